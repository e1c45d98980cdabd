/*
 * Data layer for profile edits and image uploads. Every method forwards straight to ApiRequest, so
 * results reach the presenter only through the supplied callback.
 */
package app.ui.account;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.UploadFileBean;

import java.util.List;
import java.util.Map;

public class ProfileModel {
    public ProfileModel() {

    }

    public void updateProfile(Map<String, String> params, ApiCallback<BaseBean> callback) {
        ApiRequest.post("belreria-hr/v1/company/updateUser", params, callback);
    }

    /**
     * Same endpoint and same ApiRequest.post call as updateProfile; the only difference between
     * the two is the parameter map the caller passes.
     */
    public void updateProfileFields(Map<String, String> params, ApiCallback<BaseBean> callback) {
        ApiRequest.post("belreria-hr/v1/company/updateUser", params, callback);
    }

    public void uploadImages(List<LocalMedia> selectList, ApiCallback<UploadFileBean> callback) {
        ApiRequest.uploadImages(selectList, callback);
    }

}
