/*
 * Screen callbacks that ContractPresenter calls when contract requests finish. Each request
 * toggles loading, then either delivers data or signals a finished action, or else shows an error
 * message.
 */
package app.contract.mvp;

import app.ui.base2.MvpView;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.ContractDetailBean;
import com.teltevex.talentservice.bean.ContractUserCostBean;
import com.teltevex.talentservice.bean.ElectronicContractListBean;
import com.teltevex.talentservice.bean.FindCerBean;

import java.util.List;

/**
 * 合同详情视图接口类
 */
public interface ContractDetailView extends MvpView {

    void showLoading();

    void hideLoading();

    void showContractDetail(ContractDetailBean detailBean);

    void showUserCosts(List<ContractUserCostBean> costBeans);

    void showCertificationResult(FindCerBean data);

    void showElectronicContracts(List<ElectronicContractListBean> list);

    /**
     * Receives the list given to ContractPresenter.uploadPhotos, with each path replaced by a
     * returned path.
     */
    void showPhotos(List<LocalMedia> uploadedImages);
    void onDeleteSuccess();

    void showError(String message);

    /**
     * Called after a status update succeeds; the presenter does not hide loading first.
     */
    void onStatusSaved();

    void onPhotosSaved();

}
