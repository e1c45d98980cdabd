/*
 * Drives the profile screen. Each public method builds a parameter map or takes a picked image
 * list, calls ProfileModel, and turns the asynchronous callback into view calls. A callback first
 * checks the response's isSuccess flag: a failed response sends the server message to showError,
 * while a transport failure shows a fixed text. The presenter holds the attached view and one
 * model it creates itself, and keeps no other state between calls.
 */
package app.ui.account;

import android.util.Log;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.util.ToastUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.UploadFileBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfilePresenter extends BasePresenter<ProfileView> {

    public ProfileModel model;

    public ProfilePresenter(ProfileView view) {
        // The view is attached before any request is made, because every callback below calls
        // methods on it.
        attachView(view);
        model = new ProfileModel();
    }

    /**
     * On success the view gets headImage exactly as passed in; a failure status in the response is shown as an error.
     */
    public void updateHeadImage(final String headImage) {
        Map<String, String> params = new HashMap<>();
        params.put("headImage", headImage);
        model.updateProfile(params, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError("上传头像失败,请重新上传");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                view.hideLoading();
                // Success hands back the caller's own headImage value, not anything read from the
                // response.
                if (baseBean.isSuccess()) {
                    view.showHeadImage(headImage);
                } else {
                    view.showError(baseBean.getMessage());
                }
            }
        });
    }


    /**
     * Sends the nickname URL-encoded as UTF-8; for example, "Tom Lee" becomes "Tom+Lee". On
     * success the view is only told that the update happened and does not receive the new value.
     */
    public void updateNickname(String nickname) {
        Map<String, String> params = new HashMap<>();
        try {
            params.put("nickname", URLEncoder.encode(nickname, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            e.printStackTrace();
        }
        view.showLoading();
        model.updateProfileFields(params, new ApiCallback<BaseBean>() {

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError("修改用户昵称失败");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    view.onNicknameUpdated();
                } else {
                    view.showError(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * Uploads the picked images and passes the view only the first URL in the response data list;
     * for example, data [a, b] shows a.
     */
    public void uploadImage(List<LocalMedia> selectList) {
        view.showLoading();
        model.uploadImages(selectList, new ApiCallback<UploadFileBean>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                // A transport failure is shown as a toast directly instead of going through the
                // view's showError.
                ToastUtils.showShortToast("图片上传失败，请重新提交");
            }

            @Override
            public void onSuccess(UploadFileBean baseModel) {

                Log.i("AddOrEditPresenter", "baseModel==========" + baseModel.toString());

                if (baseModel.isSuccess()) {
                    String url = baseModel.getData().get(0);
                    view.showImageUploaded(url);
                } else {
                    view.showError(baseModel.getMessage());
                }
            }
        });
    }

}
