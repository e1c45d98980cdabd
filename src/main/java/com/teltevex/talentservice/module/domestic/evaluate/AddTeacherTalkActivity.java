/*
 * Builds the screen where a teacher note is added: four star ratings, a free-text remark, up to 30
 * photos and a multi-select list of work-risk tags. initData reads the reference ids from the
 * launching Intent, asks the presenter for the tag list, and stacks a rating header and a comment
 * header on an otherwise empty RecyclerView. showWarningDialog, the TalkWarningView callback that
 * receives the tag list, builds the bottom dialog. Ratings, selected tag codes and picked photos
 * stay in activity fields until submit, which either passes the photos to the presenter's
 * uploadImages or calls submitComment directly. submitComment packs everything into a CommentInfo
 * for presenter.saveComment, and clearWarnings closes the screen; in the photo grid an entry whose
 * file name contains "R.id" stands for the add tile and is appended after the real photos.
 */
package com.teltevex.talentservice.module.domestic.evaluate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.CommentInfo;
import com.teltevex.talentservice.bean.WanningBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;

import app.config.AppConfigManager;
import talent.evaluate.adapter.EmptyAdapter;
import talent.evaluate.adapter.MediaAdapter;
import talent.evaluate.adapter.WarningTagAdapter;
import talk.contract.TalkWarningView;
import talent.evaluate.presenter.CommentPresenter;
import app.util.ClickThrottle;
import app.util.GlideImageEngine;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;
import widget.image.preview.ImagePreviewBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:备注
 */
public class AddTeacherTalkActivity extends BaseMVPActivity<CommentPresenter> implements TalkWarningView {

    /**
     * Filled from the launch Intent extras "refId", "refType" and "type", 0 when absent, and
     * passed unchanged into the CommentInfo on submit.
     */
    public int referenceId;
    public int referenceType;
    public int talkType;

    //当前用户头像
    public String headImage;
    //当前用户昵称
    public String nickname;
    /**
     * Star values per rating row, truncated to int; 0 means the row was never rated, and submit is
     * refused while all four are 0.
     */
    public int rating1, rating2, rating3, rating4;

    /**
     * Real paths of the picked photos, rebuilt from the grid data each time a photo is tapped for
     * preview.
     */
    public List<String> image_path_list = new ArrayList<>();
    /**
     * The list from the last gallery pick with the add tile appended at the end; at submit its
     * size decides whether photos are uploaded.
     */
    public List<LocalMedia> media_list = new ArrayList<>();
    /**
     * Tags that were marked as selected when the dialog's confirm button was last pressed.
     */
    public List<WanningBean.WanningInfo> selected_warnings = new ArrayList<>();

    @BindView(R.id.rv_add_teacher_talk)
    public RecyclerView rvAddTeacherTalk;
    @BindView(R.id.submit_talk_info)
    public TextView submitTalkInfo;
    public EmptyAdapter talkAdapter;
    public TextView wanningHint, wanningText;
    /**
     * Selected tag values joined with "丶" for display, and their codes joined with ",", which are
     * sent as the comment's warning codes; both are rebuilt from scratch on each confirm.
     */
    public StringBuffer warningText = new StringBuffer();
    public StringBuffer warningCodes = new StringBuffer();
    public EditText commentInput;
    /**
     * Text captured in beforeTextChanged and checked in afterTextChanged for the 200-character
     * notice.
     */
    public CharSequence temp;  //监听前的文本

    /**
     * Stays null until showWarningDialog has built it, so tapping the risk row before then does
     * nothing.
     */
    public Dialog wanningDialog;

    /**
     * Starts this screen with the ids and display values as extras; readIntentExtras stores
     * "refId", "refType" and "type" into fields.
     */
    public static void launch(Context context, int refId, int refType, int type, int userid,
                              String belreRiaName, String belreRiaHeader) {
        Intent intent = new Intent();
        intent.putExtra("refId", refId);
        intent.putExtra("refType", refType);
        intent.putExtra("type", type);
        intent.putExtra("userid", userid);
        intent.putExtra("belreRiaName", belreRiaName);
        intent.putExtra("belreRiaHeader", belreRiaHeader);
        intent.setClass(context, AddTeacherTalkActivity.class);
        context.startActivity(intent);
    }


    /**
     * Forwards the given image strings to submitComment, so the comment is saved with them as its
     * images.
     */
    @Override
    public void showWarnings(List<String> imgaes) {
        submitComment(imgaes);
    }

    /**
     * @Description:工作风险列表
     */
    @Override
    public void showWarningDialog(WanningBean wanning) {
        // The payload is cast to a list of tag entries; each call builds a fresh dialog that
        // replaces any earlier one.
        List<WanningBean.WanningInfo> warninglist = (List<WanningBean.WanningInfo>) wanning.getData();
        showWanningDialog(warninglist);
    }

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }


    /**
     * Order matters: setupTalkList must create talkAdapter before headers are added, and the
     * rating header is added first so it sits above the comment header.
     */
    @Override
    public void initData(Intent savedInstanceState) {
        ActivityUtils.setStatusBar(this, false, true, R.color.theme_color);
        setHeaderTitle("添加老师备注", true);
        //获取传递过来的参数
        readIntentExtras();
        //获取工作风险列表
        presenter.loadWarnInfos();
        setupTalkList();
        //添加到适配器
        talkAdapter.addHeaderView(createRatingView());
        talkAdapter.addHeaderView(createCommentView());
    }

    /**
     * @Description:评论view
     */
    public final View createCommentView() {
        View mView = getLayoutInflater().inflate(R.layout.item_add_teacher_talk_comment, (ViewGroup) rvAddTeacherTalk.getParent(),
                false);
        TextView tv = mView.findViewById(R.id.tv_order_info_title);
        RecyclerView rv_order_images = mView.findViewById(R.id.rv_order_images);
        commentInput = mView.findViewById(R.id.et_order_input);
        // Only warns with a long toast once the text length reaches 200; it does not trim or block
        // input.
        commentInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            if (temp.length() >= 200){
                Toast.makeText(AddTeacherTalkActivity.this,"最多可输入200字",Toast.LENGTH_LONG).show();
            }
            }
        });
        tv.setText("备注内容");
        // The photo grid starts with just the add tile.
        List<LocalMedia> pictures = createDefaultMediaList();
        setupMediaGrid(rv_order_images, pictures);
        return mView;
    }

    /**
     * @Description: 评分view
     */
    public final View createRatingView() {
        View mView = getLayoutInflater().inflate(R.layout.item_add_teacher_talk_rating, (ViewGroup) rvAddTeacherTalk.getParent(),
                false);

        RatingBar first_ratingbar = mView.findViewById(R.id.first_ratingbar);
        RatingBar second_ratingbar = mView.findViewById(R.id.second_ratingbar);
        RatingBar third_ratingbar = mView.findViewById(R.id.third_ratingbar);
        RatingBar fourth_ratingbar = mView.findViewById(R.id.fourth_ratingbar);

        TextView first_rating_tv = mView.findViewById(R.id.first_rating_tv);
        TextView second_rating_tv = mView.findViewById(R.id.second_rating_tv);
        TextView third_rating_tv = mView.findViewById(R.id.third_rating_tv);
        TextView fourth_rating_tv = mView.findViewById(R.id.fourth_rating_tv);

        TextView tv = mView.findViewById(R.id.tv_order_info_title);
        // These two views are toggled by the tag dialog's confirm button, so this header must
        // exist before any confirm.
        wanningHint = mView.findViewById(R.id.choise_hint);
        wanningText = mView.findViewById(R.id.choise_text);
        RelativeLayout risk_talk_rl = mView.findViewById(R.id.risk_talk_rl);
        tv.setText("工作考评打分");

        // Each bar gets a position 1 to 4 so its listener writes into the matching rating field.
        bindRatingBar(first_ratingbar, first_rating_tv, 1);
        bindRatingBar(second_ratingbar, second_rating_tv, 2);
        bindRatingBar(third_ratingbar, third_rating_tv, 3);
        bindRatingBar(fourth_ratingbar, fourth_rating_tv, 4);

        // The risk row opens the tag dialog, provided the tag list has already arrived and built
        // it.
        risk_talk_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (wanningDialog != null) {
                    wanningDialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return mView;
    }


    /**
     * @Description: 工作风险多选列表显示
     */
    public void showWanningDialog(List<WanningBean.WanningInfo> wanninglist) {

        // A new dialog is built on every call; it is only shown later, from the risk row.
        wanningDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View dilog_view = LayoutInflater.from(this).inflate(R.layout.layout_wanning_dialog, null);
        RecyclerView choise_rv = dilog_view.findViewById(R.id.choise_rv);
        TextView cancel = dilog_view.findViewById(R.id.cancel);
        TextView affirm = dilog_view.findViewById(R.id.affirm);

        setupWanningList(choise_rv, wanninglist);
        wanningDialog.setContentView(dilog_view);

        // Stretches the content to the full screen width and pins the window to the bottom, like
        // an action sheet.
        ViewGroup.LayoutParams layoutParams = dilog_view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dilog_view.setLayoutParams(layoutParams);
        wanningDialog.getWindow().setGravity(Gravity.BOTTOM);
        wanningDialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancel only dismisses: flags toggled on the items stay set, so they still show
                // as checked next time and are picked up by a later confirm.
                wanningDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        affirm.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                wanningDialog.dismiss();
                // Clears the previous result so a confirm with nothing checked leaves empty text
                // and codes.
                warningText.setLength(0);
                warningCodes.setLength(0);
                selected_warnings.clear();
                // Collects every item whose isSelect flag is set, in list order.
                for (int j = 0; j < wanninglist.size(); j++) {
                    WanningBean.WanningInfo selected_wanninginfo = wanninglist.get(j);
                    if (selected_wanninginfo.isSelect()) {
                        selected_warnings.add(selected_wanninginfo);
                    }
                }

                // Separators go only between items: values A, B with codes 1, 3 give "A丶B" and
                // "1,3"; a single item gives just "A" and "1".
                for (int i = 0; i < selected_warnings.size(); i++) {
                    WanningBean.WanningInfo wanningInfo = selected_warnings.get(i);
                    if (i == selected_warnings.size() - 1) {//最后一个值
                        warningText.append(wanningInfo.getValue());
                        warningCodes.append(wanningInfo.getCode());
                    } else {
                        warningText.append(wanningInfo.getValue() + "丶");
                        warningCodes.append(wanningInfo.getCode() + ",");
                    }
                }

                // With at least one tag the joined text replaces the hint; with none the hint is
                // shown again.
                if (selected_warnings.size() > 0) {
                    wanningHint.setVisibility(View.GONE);
                    wanningText.setVisibility(View.VISIBLE);
                } else {
                    wanningText.setVisibility(View.GONE);
                    wanningHint.setVisibility(View.VISIBLE);
                }
                wanningText.setText(warningText.toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * 创建默认media list
     */
    public final List<LocalMedia> createDefaultMediaList() {
        // The file name "R.id" marks the add-photo tile; the grid and submit code check names with
        // contains("R.id") to tell it from real photos.
        List<LocalMedia> list = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setFileName("R.id");
        list.add(localMedia);
        return list;
    }


    /**
     * 添加照片的adapter
     *
     * @param mRecyclerView
     */
    public final void setupMediaGrid(final RecyclerView mRecyclerView, List<LocalMedia> list) {
        // Four columns per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(mRecyclerView.getContext(), 4, GridLayoutManager.VERTICAL, false);
        final MediaAdapter adapter = new MediaAdapter(this, R.layout.item_media, list);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Removes the tapped photo from the adapter data but never the add tile, so the
                // grid keeps a way to add more.
                List<LocalMedia> media = quickAdapter.getData();
                media.get(media.size() - 1).getFileName();
                String path_name_other = media.get(position).getFileName();
                if (media.size() > 0 && !path_name_other.contains("R.id")) {
                    media.remove(position);
                }
                adapter.notifyDataSetChanged();
            }
        });

        //设置Item增加、点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                // 点击cell后侦听事件
                List<LocalMedia> media = (List<LocalMedia>) quickAdapter.getData();
                String path_name = media.get(position).getFileName();
                // Tapping the add tile opens the gallery unless the list already holds more than
                // 30 entries; tapping a photo opens the preview instead.
                if (path_name.contains("R.id")) {
                    if (media.size() > 30) {
                        ToastUtils.showShortToast("最多只能上传30张照片");
                        return;
                    }
                    openPictureSelector(position, media, adapter);
                } else {
                    // Collects the real paths of all non-tile entries; with the tile last, the
                    // tapped position is also the photo's index here, e.g. position 2 of [p0, p1,
                    // p2, tile] previews p2.
                    image_path_list.clear();
                    for (LocalMedia localMedia : media) {
                        if (!localMedia.getFileName().contains("R.id")) {
                            image_path_list.add(localMedia.getRealPath());
                        }
                    }

                    // 放大点击打开的当前图片
                    ImagePreviewBuilder preview = ImagePreviewBuilder.getInstance();
                    preview.setContext(mRecyclerView.getContext());
                    preview.setIndex(position);
                    preview.setImageList(image_path_list);
                    preview.setPlaceholder(R.drawable.ic_default);
                    preview.start();
                }
            }
        });
    }

    /**
     * @Description: 多选列表的adapter
     */
    public final void setupWanningList(RecyclerView choise_rv, List<WanningBean.WanningInfo> wanninglist) {

        // Three tags per row; each tap flips the item's isSelect flag and redraws, and the confirm
        // button reads the flags later.
        final LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        choise_rv.setLayoutManager(layoutManager);
        final WarningTagAdapter adapter = new WarningTagAdapter(R.layout.layout_wanning_items, wanninglist);
        choise_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {

                WanningBean.WanningInfo warinfo = (WanningBean.WanningInfo) quickAdapter.getData().get(position);
                warinfo.setSelect(!warinfo.isSelect());//点击后改变选中状态
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void clearWarnings() {
        //关闭备注界面
        finish();
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_add_teacher_talk;
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissLoading();
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoading(this);
    }

    public final void readIntentExtras() {
        //获取传递的参数
        Intent intent = getIntent();
        referenceId = intent.getIntExtra("refId", 0);
        referenceType = intent.getIntExtra("refType", 0);
        talkType = intent.getIntExtra("type", 0);
        intent.getIntExtra("userid", 0);
    }

    public final void setupTalkList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Created without data; what the screen shows comes from the header views added in
        // initData.
        talkAdapter = new EmptyAdapter(R.layout.empty_list_item);
        rvAddTeacherTalk.setLayoutManager(layoutManager);
        rvAddTeacherTalk.setAdapter(talkAdapter);
    }


    /**
     * Reads the remark text, ratings, reference fields and warning codes at call time, and the
     * user's head image and nickname from the stored user info, then hands the whole record to
     * presenter.saveComment.
     */
    public final void submitComment(List<String> imgaes) {
        String comments = commentInput.getText().toString();

        // Argument order follows CommentInfo's constructor, which takes the ratings at scattered
        // positions in the order 4, 3, 2, 1.
        CommentInfo mcomment = new CommentInfo(rating4, referenceId, referenceType, comments, rating3, talkType, -1,
                warningCodes.toString(), rating2, rating1, imgaes);
        headImage = AppConfigManager.getInstance().getUserInfo().getHeadImage();
        nickname = AppConfigManager.getInstance().getUserInfo().getNickname();
        mcomment.setUserHead(headImage);
        mcomment.setUserName(nickname);
        presenter.saveComment(mcomment);
    }

    /**
     * @Description:绑定ratingbar的选择事件
     */
    public final void bindRatingBar(RatingBar ratingBar, TextView rating_tv, int position) {
        // The rating is truncated to int, so 3.5 stars counts as 3 for both the label and the
        // stored field; a position outside 1 to 4 only updates the label.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            @SensorsDataInstrumented
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                setRatingText((int) rating, rating_tv);
                switch (position) {
                    case 1:
                        rating1 = (int) rating;
                        break;
                    case 2:
                        rating2 = (int) rating;
                        break;
                    case 3:
                        rating3 = (int) rating;
                        break;
                    case 4:
                        rating4 = (int) rating;
                        break;
                    default:
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar);
            }
        });

    }


    /**
     * Maps the star count to a label: 2 to 5 each get their own word, and everything else,
     * including 0 and 1, shows "不佳".
     */
    public final void setRatingText(int rating, TextView rating_tv) {
        switch (rating) {
            case 2:
                rating_tv.setText("一般");
                break;
            case 3:
                rating_tv.setText("不错");
                break;
            case 4:
                rating_tv.setText("满意");
                break;
            case 5:
                rating_tv.setText("超赞");
                break;

            default:
                rating_tv.setText("不佳");
                break;
        }
    }

    /**
     * Removes the add tile before opening the gallery so the picker gets only real photos as its
     * preselection; the callback appends the tile again. Images only, 1 to 30 picks, compressed at
     * quality 60, camera allowed.
     */
    public final void openPictureSelector(int position, List<LocalMedia> media, MediaAdapter adapter) {
        media.remove(position);
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .isCameraAroundState(true)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(30)
                .minSelectNum(1)
                .imageSpanCount(4)
                .compressQuality(60)
                .isReturnEmpty(true)
                .isOpenClickSound(true)
                .isCompress(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(true)
                .selectionData(media)
                .forResult(new GalleryResultCallback(adapter, media));

    }


    /**
     * Receives the gallery outcome for one grid, holding that grid's data list and a weak
     * reference to its adapter.
     */
    public class GalleryResultCallback implements OnResultCallbackListener<LocalMedia> {

        public List<LocalMedia> mediaList;
        public WeakReference<MediaAdapter> adapterRef;

        public GalleryResultCallback(MediaAdapter adapter, List<LocalMedia> media) {
            adapterRef = new WeakReference<>(adapter);
            mediaList = media;
        }

        @Override
        public void onCancel() {
            // On cancel the tile removed in openPictureSelector is put back at the end of the same
            // list, without redrawing the grid.
            LocalMedia image = new LocalMedia();
            image.setFileName("R.id");
            mediaList.add(image);
        }

        @Override
        public void onResult(List<LocalMedia> list) {
            // The result replaces the previous selection wholesale; media_list and the grid then
            // share the new list with the add tile appended last, e.g. 3 picks give 4 entries.
            media_list.clear();
            media_list = list;
            mediaList = list;
            LocalMedia image = new LocalMedia();
            image.setFileName("R.id");
            mediaList.add(image);
            MediaAdapter adapter = adapterRef.get();
            adapter.setNewData(mediaList);
            adapter.notifyDataSetChanged();
        }

    }


    @OnClick(R.id.submit_talk_info)
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_talk_info:
                // Nothing is submitted unless ClickThrottle allows this click.
                if (ClickThrottle.isClickAllowed()) {
                    // At least one of the four ratings must be nonzero.
                    if (rating4 == 0 && rating3 == 0 && rating2 == 0 && rating1 == 0) {
                        ToastUtils.showShortToast("请为工作考评打分");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // More than one entry means at least one photo besides the trailing tile; a
                    // copy with the tile stripped goes to uploadImages, e.g. 4 entries upload 3,
                    // and with no photos the comment is submitted at once with an empty image
                    // list.
                    if (media_list.size() > 1) {
                        ArrayList<LocalMedia> uploads = new ArrayList<>(media_list);
                        if (uploads.get(uploads.size() - 1).getFileName().contains("R.id")) {
                            uploads.remove(uploads.size() - 1);
                        }
                        presenter.uploadImages(uploads);
                    } else {
                        submitComment(new ArrayList<>());
                    }
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
