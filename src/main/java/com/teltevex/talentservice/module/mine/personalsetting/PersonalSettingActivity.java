/*
 * Shows the signed-in user's avatar and URL-decoded display name, and lets the user change the
 * name through an edit dialog, pick a new avatar from the gallery or camera, or open the password
 * screen. Changes go through ProfilePresenter and come back through the ProfileView callbacks. A
 * confirmed name is kept in nickname before updateNickname is called, so onNicknameUpdated can
 * show it. A picked image is passed to uploadImage, and showImageUploaded hands the returned URL
 * to updateHeadImage. showHeadImage and onNicknameUpdated each post RefreshSettingUserInfo on the
 * default EventBus so other subscribers reload the user data.
 */
package com.teltevex.talentservice.module.mine.personalsetting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.event.RefreshSettingUserInfo;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.domestic.evaluate.widget.CircularImage;

import com.bumptech.glide.request.RequestOptions;
import app.config.AppConfigManager;
import app.ui.account.ProfilePresenter;
import app.ui.account.ProfileView;
import app.util.DialogUtils;
import app.util.GlideImageEngine;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;

/**
 * 个人设置
 */

public class PersonalSettingActivity extends BaseMVPActivity<ProfilePresenter> implements ProfileView {

    /**
     * Shows the decoded display name; written by loadUserInfo and by onNicknameUpdated.
     */
    @BindView(R.id.external_address)
    public TextView mExternalAddress;
    /**
     * Avatar view; loadUserInfo and showHeadImage load into it through Glide.
     */
    @BindView(R.id.head_img_iv)
    public CircularImage mHeadImgIv;

    /**
     * Decoded current display name: it prefills the edit dialog and, after a confirm, holds the
     * new text that onNicknameUpdated shows. It stays null until loadUserInfo finds a stored name.
     */
    public String nickname;
    /**
     * Static, so one list is shared by every instance of this activity; each picker result
     * overwrites it.
     */
    private static List<LocalMedia> mediaList = new ArrayList<>();

    @Override
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_personal_setting;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setupActivity(this, false, true, R.color.white);
        setHeaderTitle("个人设置", true);
        loadUserInfo();
    }

    /**
     * Reads both values from the AppConfigManager user info on each call. An empty avatar URL
     * leaves the view as the layout set it. The name is URL-decoded as UTF-8, so a stored "a%20b"
     * or "a+b" shows as "a b".
     */
    public final void loadUserInfo() {
        String headImgUrl = AppConfigManager.getInstance().getUserInfo().getHeadImage();
        String externalAddress = AppConfigManager.getInstance().getUserInfo().getNickname();
        if (!TextUtils.isEmpty(headImgUrl)) {
            Glide.with(this).load(headImgUrl).apply(headImageOptions()).into(mHeadImgIv);
        }
        if (!TextUtils.isEmpty(externalAddress)) {
            try {
                nickname = URLDecoder.decode(externalAddress, "UTF-8");
                mExternalAddress.setText(URLDecoder.decode(externalAddress, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Java always supports UTF-8, so this branch is not expected; if it is taken,
                // nickname and the label keep their earlier values.
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the starting selection handed to openPictureSelector: one LocalMedia whose only set
     * property is the file name, the literal "R.id".
     */
    public final List<LocalMedia> buildMediaList() {
        List<LocalMedia> localMedia = new ArrayList<>();
        LocalMedia fileItem = new LocalMedia();
        fileItem.setFileName("R.id");
        localMedia.add(fileItem);
        return localMedia;
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * The ids match the three rows wired in PersonalSettingActivity_ViewBinding; any other id
     * falls through the switch with no action.
     */
    @OnClick({R.id.head_img_rl, R.id.nickname_rl, R.id.pwd_rl})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.nickname_rl:
                showUpdateDialog();
                break;
            case R.id.head_img_rl:
                openPictureSelector(buildMediaList());
                break;
            case R.id.pwd_rl:
                startActivity(new Intent(this, UpdatePwdActivity.class));
                break;
        }
    }

    private void showUpdateDialog() {
        // The dialog opens prefilled with the current decoded nickname, and the 10 passed after
        // the flag matches the 10-character limit stated in the hint.
        DialogUtils.showEditDialogWithText(this, "修改对外称呼", nickname,  "请输入对外称呼（限10个字）", "确认", true, 10,
                new DialogUtils.InputDialogListener() {
                    @Override
                    public void onConfirm(String text, PopupWindow popup) {
                        // Empty text keeps the popup open and shows a toast instead. Non-empty
                        // text is stored before the presenter call so that onNicknameUpdated can
                        // display it.
                        if (!TextUtils.isEmpty(text)) {
                            nickname = text;
                            presenter.updateNickname(text);
                            popup.dismiss();
                        } else {
                            ToastUtils.showShortToast("没有填写对外称呼");
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling leaves nickname and the label unchanged.
                        return;
                    }
                });
    }

    /**
     * 打开PictureSelector
     *
     * @param selectList 起始已选资源集合
     */
    public final void openPictureSelector(List<LocalMedia> selectList) {
        // 打开相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideImageEngine.getInstance())//Glide加载引擎
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new PictureResultListener(selectList));//结果回调
    }

    /**
     * 更新用户头像UI
     */
    @Override
    public void showHeadImage(String headImgUrl) {
        // Default options show default_user_icon while the new URL loads and if it fails; the
        // event then lets other screens refresh.
        Glide.with(this).load(headImgUrl).apply(defaultHeadOptions()).into(mHeadImgIv);
        EventBus.getDefault().post(new RefreshSettingUserInfo());
    }

    /**
     * 更新用户昵称UI
     */
    @Override
    public void onNicknameUpdated() {
        // Shows the text stored in nickname by the dialog's confirm handler.
        mExternalAddress.setText(nickname);
        EventBus.getDefault().post(new RefreshSettingUserInfo());
    }

    @Override
    public void showImageUploaded(String headImgUrl) {
        // Links the two avatar steps: the URL from the upload is passed on to be saved as the
        // user's head image.
        presenter.updateHeadImage(headImgUrl);
    }

    /**
     * Returns the same options as defaultHeadOptions; loadUserInfo uses this method and
     * showHeadImage uses the static one.
     */
    public final RequestOptions headImageOptions() {
        RequestOptions options = defaultHeadOptions();
        return options;
    }

    /**
     * Placeholder and error both use default_user_icon, so an avatar that is still loading or
     * fails to load shows the default icon.
     */
    public static RequestOptions defaultHeadOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.default_user_icon);
        options.error(R.mipmap.default_user_icon);
        return options;
    }

    /**
     * 图片选择器回调
     */
    public class PictureResultListener implements OnResultCallbackListener<LocalMedia> {
        /**
         * Starts as the list given to openPictureSelector and is replaced by each result.
         */
        public List<LocalMedia> selectList;

        public PictureResultListener(List<LocalMedia> localMedia) {
           selectList = localMedia;

        }

        @Override
        public void onResult(List<LocalMedia> result) {
           // Both the listener's list and the static mediaList take the result before the empty
           // check, so a null or empty result still replaces them but uploads nothing.
           selectList = result;
           mediaList = result;
            // LocalMedia 里面返回的path
            // 1.media.getPath(); 原图path
            // 2.media.getCutPath();裁剪后path，判断media.isCut();是否为true
            // 3.media.getCompressPath();压缩后path，判断media.isCompressed();是否为true
            if (selectList == null || selectList.size() == 0) return;
            // Only the first item is examined; the picker is set to single mode with one item at
            // most.
            LocalMedia media = selectList.get(0);
            // 原图
            String path = media.getPath();
            if (media.isCut()) {
                // 裁剪过
                path = media.getCutPath();
            }
            if (media.isCompressed()) {
                // 压缩过
                path = media.getCompressPath();
            }
            // Starts the avatar upload with the selected list.
            presenter.uploadImage(selectList);
        }

        @Override
        public void onCancel() {
            // On cancel, adds a placeholder item named "R.id", like the one buildMediaList
            // creates, to the current list; nothing is uploaded.
            LocalMedia item = new LocalMedia();
            item.setFileName("R.id");
            selectList.add(item);
        }
    }
}
