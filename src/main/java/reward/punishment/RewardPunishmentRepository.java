/*
 * Thin network layer: uploadPhotos hands the list to ApiRequest.uploadImages, and
 * saveRewardPunishment posts the bean as JSON to a fixed relative path. Both report only through
 * the given callback.
 */
package reward.punishment;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.AddRewardPunishmentBean;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.UploadFileBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.List;

public class RewardPunishmentRepository {

    public void uploadPhotos(List<LocalMedia> photos, ApiCallback<UploadFileBean> callback) {
        ApiRequest.uploadImages(photos, callback);
    }

    public void saveRewardPunishment(AddRewardPunishmentBean bean, ApiCallback<BaseBean> callback) {
        String url = "belreria-hr/v1/rewardPunishment/saveRewardPunishment";
        ApiRequest.postJson(url, bean, callback);
    }

}
