/*
 * Lets a user enter a reward or punishment record (name, type, detail text capped at 100
 * characters, up to three proof photos) and submits it through RewardPunishmentPresenter. initData
 * wires the detail counter and builds a 4-column photo grid whose data keeps an add item named
 * "R.id" at its end. Tapping that item opens the picture selector, tapping a real photo previews
 * it, and a photo's child view deletes it after confirmation. MediaResultCallback stores the
 * selector's result in mediaList, which submitForm filters and validates field by field before
 * calling the presenter. onSaveSuccess posts a refresh event and closes the screen.
 */
package com.teltevex.talentservice.module.rewardpunishment.add;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.event.RefreshRewardPunishmentList;
import com.teltevex.talentservice.module.base.BaseMVPActivity;

import reward.punishment.RewardPunishmentPresenter;
import reward.punishment.RewardPunishmentView;
import profile.adapter.PhotoAdapter;
import app.util.DialogUtils;
import app.util.ToastUtils;
import app.util.GlideImageEngine;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import widget.image.preview.ImagePreviewBuilder;
import org.greenrobot.eventbus.EventBus;

/**
 * 添加奖惩信息
 */
public class AddRewardPunishmentInfoActivity extends BaseMVPActivity<RewardPunishmentPresenter> implements RewardPunishmentView {


    /**
     * Assigned by AddRewardPunishmentInfoActivity_ViewBinding from the layout's view ids; the
     * click handlers and validation below read these fields.
     */
    @BindView(R.id.reward_punishment_name_et)
    public EditText mRewardPunishmentNameEt;
    @BindView(R.id.reward_punishment_detail_et)
    public EditText mRewardPunishmentDetailEt;
    @BindView(R.id.detail_left_num_tv)
    public TextView mDetailLeftNumTv;
    @BindView(R.id.reward_type_tv)
    public TextView mRewardTypeTv;
    @BindView(R.id.punishment_type_tv)
    public TextView mPunishmentTypeTv;
    @BindView(R.id.reward_punishment_img_rv)
    public RecyclerView mRewardPunishmentImgRv;

    /**
     * Limit for the detail text: the watcher trims input beyond it, and the counter shows the
     * current length against it, e.g. "37/100".
     */
    public int maxDetailLength = 100;

    //已选择的证明图片保存在这里
    public List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * 1 means reward and 2 means punishment, set only by updateTypeSelection; it stays null until
     * a type is tapped, and submitForm refuses to submit while it is null.
     */
    public Integer infoType;


    //已有的图片地址，用于构建初始图片列表
    public List<String> imagePaths = new ArrayList<>();

    //用于大图预览的图片地址
    public List<String> selectedPaths = new ArrayList<>();


    /**
     * 启动当前Activity
     */
    public static void start(Context context) {
        // No extras are put on the intent, so imagePaths starts empty and the grid opens with only
        // the add item.
        Intent starter = new Intent();
        starter.setClass(context, AddRewardPunishmentInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_add_reward_punishment_info;
    }


    @Override
    public RewardPunishmentPresenter createPresenter() {
        return new RewardPunishmentPresenter(this);
    }

    @Override
    public void initData(Intent savedInstanceState) {
        ActivityUtils.setStatusBar(this, false, true, R.color.translate);
        setHeaderTitle("添加奖惩信息", true);
        initDetailTextWatcher();

        // On a fresh start imagePaths is empty, so buildMediaFromPaths returns the
        // single-placeholder list from createPlaceholderList.
        setupImageGrid(mRewardPunishmentImgRv, buildMediaFromPaths(imagePaths), true);
    }

    public final void initDetailTextWatcher() {
        // Keeps the counter current and cuts text past maxDetailLength, taking the excess from
        // just before the cursor so the newest typed or pasted characters are the ones removed.
        mRewardPunishmentDetailEt.addTextChangedListener(new TextWatcher() {

            /**
             * 记录最近一次输入后的文本
             */
            public CharSequence lastText;

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Updated before any trimming, so an over-long edit briefly shows e.g. "105/100"
                // until the nested pass after setText rewrites it to "100/100".
                mDetailLeftNumTv.setText(s.length() + "/" + maxDetailLength);
                int selectionEnd = mRewardPunishmentDetailEt.getSelectionEnd();
                // Example: 98 characters with the cursor at the end, paste 7 more, so length is
                // 105 and excess is 5; selectionEnd 105 ≥ 5 gives deleteStart 100, deleting 100 to
                // 105. If the cursor sits before the excess, deletion falls back to the tail
                // starting at 100.
                if (lastText.length() > maxDetailLength) {
                    int excess = s.length() - maxDetailLength;
                    int deleteStart = selectionEnd >= excess ? selectionEnd - excess : maxDetailLength;
                    s.delete(deleteStart, deleteStart + excess);
                    // setText fires the watcher again; that pass sees at most maxDetailLength
                    // characters, skips trimming and only refreshes the counter. The cursor is
                    // then moved to the end.
                    mRewardPunishmentDetailEt.setText(s);
                    mRewardPunishmentDetailEt.setSelection(s.length());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before afterTextChanged for the same edit, so lastText already holds the
                // new text when the length check runs.
                lastText = s;
            }
        });
    }


    @OnClick({R.id.reward_type_tv, R.id.punishment_type_tv, R.id.tv_save})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.reward_type_tv:
                // 处理奖励类型的点击逻辑
                updateTypeSelection(1);
                break;
            case R.id.punishment_type_tv:
                // 处理惩罚类型的点击逻辑
                updateTypeSelection(2);
                break;
            case R.id.tv_save:
                submitForm();
                break;
        }
    }

    /**
     * 过滤掉没有文件地址的证明材料
     *
     * @param originalList 原始证明材料列表
     * @return 过滤后的证明材料列表
     */
    public final List<LocalMedia> filterValidMedia(List<LocalMedia> originalList) {
        // Builds a new list and leaves the input untouched; an empty input yields an empty list,
        // which submitForm reports as a missing photo.
        List<LocalMedia> filteredList = new ArrayList<>();
        for (int i = 0; i < originalList.size(); i++) {
            Log.i("list1", "list1================" + originalList.get(i).toString());
            // The "R.id" add item never gets a path set, so it is dropped here; e.g. two chosen
            // photos plus the add item give a two-item list.
            if (!TextUtils.isEmpty(originalList.get(i).getPath())) {
                filteredList.add(originalList.get(i));
            }
        }
        return filteredList;
    }

    /**
     * 根据地址构建证明材料列表
     *
     * @param imagePaths 图片地址列表
     * @return 证明材料列表
     */
    public final List<LocalMedia> buildMediaFromPaths(List<String> imagePaths) {
        List<LocalMedia> drawablesList = new ArrayList<>();
        // Example: two paths give [edit, edit, R.id], three items with the add item last; an empty
        // list gives just the add item.
        if (imagePaths.size() > 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                // "edit" marks entries built from existing addresses; they carry only a real path,
                // not a path, so filterValidMedia would drop them.
                localMedia.setFileName("edit");
                localMedia.setRealPath(imagePaths.get(i));
                drawablesList.add(localMedia);
            }
            LocalMedia drawablePhoto = new LocalMedia();
            // A file name containing "R.id" is the marker the click handlers use to recognise the
            // add item.
            drawablePhoto.setFileName("R.id");
            drawablesList.add(drawablePhoto);
        } else {
            drawablesList = createPlaceholderList();
        }
        return drawablesList;
    }

    /**
     * 创建包含占位符的列表
     */
    public final List<LocalMedia> createPlaceholderList() {
        List<LocalMedia> placeholderList = new ArrayList<>();
        LocalMedia placeholder = new LocalMedia();
        placeholder.setFileName("R.id");
        placeholderList.add(placeholder);
        return placeholderList;
    }

    /**
     * 设置图片网格
     */
    public final void setupImageGrid(RecyclerView recyclerView, List<LocalMedia> mediaList, boolean isEditable) {
        Context context = recyclerView.getContext();
        // Four columns fit up to three photos plus the add item in one row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
        PhotoAdapter photoAdapter = new PhotoAdapter(this, R.layout.item_img_select_list, mediaList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(photoAdapter);

        // Child clicks ask for confirmation before removing; the list is edited in place and the
        // adapter is refreshed afterwards.
        photoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adp, View view, int position) {
                DialogUtils.showConfirmDialog(AddRewardPunishmentInfoActivity.this, "确认删除图片?", "", "确认", true, new DialogUtils.ConfirmDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        List<LocalMedia> photoList = adp.getData();
                        photoList.get(photoList.size() - 1).getFileName();
                        String tsString1 = photoList.get(position).getFileName();
                        // The add item is never removed, so the grid keeps its entry point for
                        // choosing photos.
                        if (photoList.size() > 0 && !tsString1.contains("R.id")) {
                            photoList.remove(position);
                            LogUtil.i("position=======================" + position);
                            // imagePaths lines up by index with the leading "edit" items, so the
                            // same position is removed to keep both lists in step.
                            if (imagePaths.size() > 0 && position < imagePaths.size()) {
                                imagePaths.remove(position);
                            }
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 获取当前的图片列表
                List<LocalMedia> photoList = (List<LocalMedia>) adapter.getData();
                // The add item opens the selector; any other item opens a preview.
                if (photoList.get(position).getFileName().contains("R.id")) {
                        // Size above 3 means three photos plus the add item already fill the
                        // limit.
                        if (photoList.size() > 3) {
                            ToastUtils.showShortToast("最多只能上传3张照片");
                            return;
                        }
                        // 打开图片选择器
                        openPictureSelector(position, photoList, photoAdapter, isEditable);
                    } else {
                        // Preview paths are rebuilt on each tap from the real paths of every
                        // non-add item.
                        selectedPaths.clear();
                        for (LocalMedia item : photoList) {
                            if (item.getFileName().contains("R.id")) {
                                continue;
                            } else {
                                selectedPaths.add(item.getRealPath());
                            }
                        }
                        ImagePreviewBuilder builder = ImagePreviewBuilder.getInstance();
                        builder.setContext(recyclerView.getContext());  //上下文
                        // The add item is last, so a photo's grid position equals its index in
                        // selectedPaths.
                        builder.setIndex(position);  //显示的位置
                        builder.setImageList(selectedPaths);
                        builder.setPlaceholder(R.drawable.rectangle);

                        builder.start();
                    }
            }
        });

    }

    /**
     * 打开图片选择器
     */
    public final void openPictureSelector(int position, List<LocalMedia> drawablePhotos, PhotoAdapter adapter, boolean isEditable) {
        // The add item is removed first so only real photos are handed to the selector as its
        // current selection; the callback puts it back.
        drawablePhotos.remove(position);
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .isCameraAroundState(true)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(4)
                .compressQuality(60)
                .isReturnEmpty(true)
                .isOpenClickSound(true)
                .isCompress(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(true)
                .selectionData(drawablePhotos)
                .forResult(new MediaResultCallback(adapter, drawablePhotos, isEditable));
    }

    /**
     * 表单提交校验
     */
    public final void submitForm() {
        // Checks run in order (name, type, detail, photos); the first failure shows a toast and
        // nothing is submitted.
        String rewardPunishmentNameStr = mRewardPunishmentNameEt.getText().toString();
        String rewardPunishmentDetailStr = mRewardPunishmentDetailEt.getText().toString();
        // Drops the add item and any entry without a path before the size check and the upload.
        List<LocalMedia> mediaList1 = filterValidMedia(mediaList);
        if (TextUtils.isEmpty(rewardPunishmentNameStr)) {
            ToastUtils.showShortToast("奖惩信息名称不能为空");
        } else if (infoType == null) {
            ToastUtils.showShortToast("类型不能为空");
        } else if (TextUtils.isEmpty(rewardPunishmentDetailStr)) {
            ToastUtils.showShortToast("奖惩信息详情不能为空");
        } else if (mediaList1.size() == 0) {
            ToastUtils.showShortToast("证明照片不能为空");
        } else {
            presenter.submitRewardPunishment(rewardPunishmentNameStr, infoType, rewardPunishmentDetailStr, mediaList1);
        }
    }

    /**
     * Bridges the picture selector back to the grid, rebuilding the adapter data after a pick or
     * restoring the add item after a cancel.
     */
    public class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {
        public WeakReference<PhotoAdapter> adapterRef;
        public List<LocalMedia> mediaList;

        public MediaResultCallback(PhotoAdapter adapter, List<LocalMedia> mediaList, boolean isEditable) {
            // Held weakly so the pending callback does not keep the adapter alive on its own.
            this.adapterRef = new WeakReference<>(adapter);
            this.mediaList = mediaList;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // 处理选中的图片列表 result
            // 清空这个列表
            AddRewardPunishmentInfoActivity.this.mediaList.clear();
            // 保存选中的图片，并在末尾追加占位项
            AddRewardPunishmentInfoActivity.this.mediaList = result;
            // This field shadows the activity's mediaList; both now refer to the result, so the
            // add item appended next is present in both.
            mediaList = result;
            LocalMedia lastDrawableSelect = new LocalMedia();
            lastDrawableSelect.setFileName("R.id");
            // Re-appends the add item at the end, e.g. two picked photos become [photo, photo,
            // R.id].
            mediaList.add(lastDrawableSelect);
            // 通知适配器数据集已更新
            PhotoAdapter adapter = adapterRef.get();
            adapter.setNewInstance(mediaList);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
            // Puts back the add item that openPictureSelector removed from the adapter's list.
            LocalMedia localMedia = new LocalMedia();
            localMedia.setFileName("R.id");
            mediaList.add(localMedia);
        }
    }


    /**
     * 更新类型的选择状态
     */
    public final void updateTypeSelection(int type) {
        // Highlights the chosen type in blue with the selected background and greys out the other.
        if (type == 1) {
            // 如果选择了奖励，更新类型為1
            infoType = type;
            mRewardTypeTv.setTextColor(ContextCompat.getColor(this, R.color.blue));
            mPunishmentTypeTv.setTextColor(ContextCompat.getColor(this, R.color.color_33));
            // 设置选择状态对应的背景资源和文字颜色
            mRewardTypeTv.setBackgroundResource(R.drawable.selected_type_background);
            mPunishmentTypeTv.setBackgroundResource(R.drawable.unselected_type_background);
        } else if (type == 2) {
            // 如果选择了惩罚，更新类型為2
            mRewardTypeTv.setTextColor(ContextCompat.getColor(this, R.color.color_33));
            mPunishmentTypeTv.setTextColor(ContextCompat.getColor(this, R.color.blue));
            // 设置选择状态对应的背景资源和文字颜色
            infoType = type;
            mRewardTypeTv.setBackgroundResource(R.drawable.unselected_type_background);
            mPunishmentTypeTv.setBackgroundResource(R.drawable.selected_type_background);
        } else {
            // Any other value only resets both views to unselected; infoType keeps its previous
            // value.
            mRewardTypeTv.setTextColor(ContextCompat.getColor(this, R.color.color_33));
            mPunishmentTypeTv.setTextColor(ContextCompat.getColor(this, R.color.color_33));
            // 设置选择状态对应的背景资源和文字颜色
            mRewardTypeTv.setBackgroundResource(R.drawable.unselected_type_background);
            mPunishmentTypeTv.setBackgroundResource(R.drawable.unselected_type_background);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void onSaveSuccess() {
        ToastUtils.showShortToast("提交成功");
        // Posts a RefreshRewardPunishmentList event on the default EventBus so subscribers can
        // reload the list, then closes this screen.
        EventBus.getDefault().post(new RefreshRewardPunishmentList());
        finish();
    }
}
