/*
 * Drives the contract detail screen: each public method shows loading, sends one request through
 * ContractApi or, for status changes, UpdateContractStatusRequest, then reports the outcome to the
 * attached ContractDetailView. Every method handles a transport failure and a response failing
 * isSuccess the same way, hiding loading and then showing an error. On success, loadUserCosts and
 * loadOnlineContracts hide loading themselves, while the other methods call the view with loading
 * still showing.
 */
package app.contract.mvp;

import app.contract.status.UpdateContractStatusRequest;
import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.ContractDetailBean;
import com.teltevex.talentservice.bean.ContractUserCostBean;
import com.teltevex.talentservice.bean.ElectronicContractListBean;
import com.teltevex.talentservice.bean.FindCerBean;
import com.teltevex.talentservice.bean.requestbean.SaveContractPhotos;

import java.util.List;
import java.util.Map;

/**
 * 合同详情模块 Presenter
 * 负责处理合同信息加载、更新及删除等核心业务逻辑
 */
public class ContractPresenter extends BasePresenter<ContractDetailView> {
    /**
     * Both request objects are created once in the constructor and reused by every call on this
     * presenter.
     */
    public ContractApi contractApi;
    public UpdateContractStatusRequest statusApi;


    public ContractPresenter(ContractDetailView view) {
        // The view is attached first so that it is set before any method below can start a
        // request.
        attachView(view);
        contractApi = new ContractApi();
        statusApi = new UpdateContractStatusRequest();
    }

    /**
     * 加载缴费记账列表
     * @param code 合同编码
     */
    public void loadUserCosts(String code) {
        view.showLoading();
        contractApi.getContractUserCost(code, new ApiCallback<BaseBean<List<ContractUserCostBean>>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                // The exception text is passed unchanged and may be null.
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<List<ContractUserCostBean>> response) {
                // Loading is hidden before the isSuccess check, so both the list path and the
                // error path end with the indicator off.
                view.hideLoading();
                if (response.isSuccess()) {
                    view.showUserCosts(response.getData());
                } else {
                    view.showError(response.getMessage());
                }
            }
        });
    }

    /**
     * 签署电子合同
     */
    public void checkCertification() {
        view.showLoading();
        contractApi.findCertificationResult(null,new ApiCallback<BaseBean<FindCerBean>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                // A transport failure here shows a fixed message instead of the exception text.
                view.showError("签署电子合同失败");
            }

            @Override
            public void onSuccess(BaseBean<FindCerBean> response) {
                // On success, loading stays on when showCertificationResult runs.
                if (response.isSuccess()) {

                    view.showCertificationResult(response.getData());
                } else {
                    view.hideLoading();
                    view.showError(response.getMessage());
                }
            }
        });
    }

    /**
     * 加载合同详情信息
     * @param code 合同code
     */
    public void loadContractDetail(String code) {
        view.showLoading();
        contractApi.findContractByCode(code, new ApiCallback<BaseBean<ContractDetailBean>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<ContractDetailBean> response) {
                // On success, loading stays on when showContractDetail runs; only the failure
                // branches hide it.
                if (response.isSuccess()) {
                    view.showContractDetail(response.getData());
                } else {
                    view.hideLoading();
                    view.showError(response.getMessage());
                }
            }
        });
    }

    /**
     * 更新合同状态
     * @param map 请求参数集合
     */
    public void updateStatus(Map<String, String> map) {
        // The map is sent unchanged; ContractStatusListener fills it with the keys id and status.
        view.showLoading();
        statusApi.updateStatus(map, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean response) {
                if (response.isSuccess()) {
                    // Only the fact of success reaches the view; the response body is not passed
                    // on.
                    view.onStatusSaved();
                } else {
                    view.hideLoading();
                    view.showError(response.getMessage());
                }
            }
        });

    }

    /**
     * 保存合同照片信息
     * @param saveContractPhotos 照片保存请求体
     */
    public void savePhotos(SaveContractPhotos saveContractPhotos) {
        view.showLoading();
        contractApi.savePhotos(saveContractPhotos, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError("上传合同照片失败");
            }

            @Override
            public void onSuccess(BaseBean response) {
                if (response.isSuccess()) {
                    // As with status updates, success is signalled without response data and with
                    // loading still on.
                    view.onPhotosSaved();
                } else {
                    view.hideLoading();
                    view.showError(response.getMessage());
                }
            }
        });
    }

    /**
     * 加载电子合同列表
     * @param code 合同code
     */
    public void loadOnlineContracts(String code) {
        view.showLoading();
        contractApi.getOnlineContracts(code, new ApiCallback<BaseBean<List<ElectronicContractListBean>>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<List<ElectronicContractListBean>> response) {
                // Same order as loadUserCosts: loading is hidden before either outcome is shown.
                view.hideLoading();
                if (response.isSuccess()) {
                    view.showElectronicContracts(response.getData());
                } else {
                    view.showError(response.getMessage());
                }
            }
        });
    }

    /**
     * 上传并预览合同照片
     * @param uploadedImages 待上传的照片列表
     */
    public void uploadPhotos(List<LocalMedia> uploadedImages) {
        view.showLoading();
        // The images go up first; only their returned paths are written back into the list.
        contractApi.uploadPhotos(uploadedImages, new ApiCallback<BaseBean<List<String>>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError("上传合同照片失败");
            }

            @Override
            public void onSuccess(BaseBean<List<String>> response) {
                // A successful response with null data takes the error branch and shows the
                // response message.
                if (response.isSuccess() && response.getData() != null) {
                    List<String> uploadPathList = response.getData();
                    // The i-th returned path overwrites the path of the i-th image in place, so
                    // with two images and paths [p0, p1], image 0 gets p0 and image 1 gets p1.
                    // This pairing relies on the response listing paths in upload order and no
                    // more of them than there are images.
                    for (int i = 0; i < uploadPathList.size(); i++) {
                        LocalMedia localMedia = uploadedImages.get(i);
                        localMedia.setPath(uploadPathList.get(i));
                    }
                    // The list object given to this method is passed on, now holding the returned
                    // paths.
                    view.showPhotos(uploadedImages);
                } else {
                    view.hideLoading();
                    view.showError(response.getMessage());
                }
            }
        });
    }

    /**
     * 删除合同
     * @param id 合同ID
     */
    public void deleteContract(String id) {
        view.showLoading();
        // The id is sent as the contractId query parameter by ContractApi.deleteContract.
        contractApi.deleteContract(id, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean response) {
                if (response.isSuccess()) {
                    // Loading stays on when onDeleteSuccess runs.
                    view.onDeleteSuccess();
                } else {
                    view.hideLoading();
                    view.showError(response.getMessage());
                }
            }
        });
    }
}
