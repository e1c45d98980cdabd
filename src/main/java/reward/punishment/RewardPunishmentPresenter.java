/*
 * Submits a reward or punishment record in two network steps. submitRewardPunishment copies the
 * fields into one bean that is kept across calls, then uploads the photos. If the upload succeeds
 * with at least one path, the paths are stored in the bean and the bean is posted. Loading is
 * shown when the upload starts, and each outcome of the two steps either hides it or hands off to
 * the save.
 */
package reward.punishment;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.AddRewardPunishmentBean;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.UploadFileBean;

import app.net.request.ApiCallback;
import app.util.ToastUtils;
import app.ui.base2.BasePresenter;

import java.util.List;

public class RewardPunishmentPresenter extends BasePresenter<RewardPunishmentView> {

    /**
     * The same bean is reused across submissions, so a photo list from an earlier call stays until
     * a new upload replaces it.
     */
    public AddRewardPunishmentBean rewardPunishmentBean = new AddRewardPunishmentBean();
    public RewardPunishmentRepository repository;

    public RewardPunishmentPresenter(RewardPunishmentView view) {
        attachView(view);
        this.repository = new RewardPunishmentRepository();
    }

    public void submitRewardPunishment(String name, Integer type, String description,
                                       List<LocalMedia> photos) {
        rewardPunishmentBean.setRewardPunishmentName(name);
        rewardPunishmentBean.setType(type);
        rewardPunishmentBean.setRewardPunishmentDetails(description);
        // Upload always comes first; the save starts only from the upload's success branch.
        uploadPhotos(photos);
    }

    private void saveRewardPunishment() {
        repository.saveRewardPunishment(rewardPunishmentBean, new ApiCallback<BaseBean>() {

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showMessage("添加奖惩信息失败");
            }

            @Override
            public void onSuccess(BaseBean data) {
                // Loading is hidden before the result is checked, so it ends on both server
                // success and server error.
                view.hideLoading();
                if (data.isSuccess()) {
                    view.onSaveSuccess();
                } else {
                    view.showMessage(data.getMessage());
                }
            }
        });
    }

    public void uploadPhotos(List<LocalMedia> photos) {
        view.showLoading();
        repository.uploadPhotos(photos, new ApiCallback<UploadFileBean>() {

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("图片上传失败，请重新提交");
            }

            @Override
            public void onSuccess(UploadFileBean data) {
                if (data.isSuccess()) {
                    List<String> paths = data.getData();
                    // The save runs only when at least one path comes back. With zero paths
                    // the loading indicator is hidden and nothing is saved.
                    if (paths.size() > 0) {
                        rewardPunishmentBean.setPhotoList(paths);
                        saveRewardPunishment();
                    } else {
                        view.hideLoading();
                    }
                } else {
                    view.hideLoading();
                    view.showMessage(data.getMessage());
                }
            }

        });
    }

}
