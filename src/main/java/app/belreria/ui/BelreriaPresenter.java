/*
 * Connects the detail view to BelreriaApi: each public method shows loading, issues one request,
 * and routes the result back to a single view method. A failed request shows a fixed message, and
 * a response whose isSuccess is false shows the server's message. Only a successful response
 * reaches the matching view callback. All callbacks use the view attached in the constructor.
 */
package app.belreria.ui;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.HouseHolderDetailBean;
import com.teltevex.talentservice.bean.requestbean.DetailUpdateWorkStatus;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class BelreriaPresenter extends BasePresenter<BelreriaView> {

    public BelreriaApi api;

    public BelreriaPresenter(BelreriaView view) {
        super();
        // The view is attached before any request can be made, since every callback reads it.
        attachView(view);
        api = new BelreriaApi();
    }

    /**
     * 删除家政员
     * @param httpId id
     * @param userId 用户id
     */
    public void deleteBelreria(String httpId,String userId){
        view.showLoading();
        api.deleteBelreria(httpId,userId,new ApiCallback<BaseBean>() {

            @Override
            public void onFailure(Exception e) {
                view.showToast("删除家政员失败");
            }

            @Override
            public void onSuccess(BaseBean response) {
                if (response.isSuccess()){
                    view.onDeleteSuccess();
                }else {
                    view.showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * 收藏/取消收藏家政员
     * @param id 家政员ID
     * @param toCollect 目标收藏状态
     */
    public void toggleCollect(String id, boolean toCollect) {
        view.showLoading();
        api.toggleCollect(toCollect,id,new ApiCallback<BaseBean>() {

            @Override
            public void onFailure(Exception e) {
                view.showToast("收藏失败");
            }

            @Override
            public void onSuccess(BaseBean response) {
                if (response.isSuccess()) {
                    // The collected state is set only after the server confirms, and to the
                    // requested target rather than a flipped value, so repeating a call with the
                    // same flag leaves the view unchanged.
                    view.setCollected(toCollect);
                } else {
                    view.showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * 获取家政员详情
     * @param id 家政员Id
     */
    public void loadDetail(String id){
        view.showLoading();
        api.findBelreriaById(id, new ApiCallback<BaseBean<HouseHolderDetailBean>>() {
            @Override
            public void onFailure(Exception e) {
                view.showToast("获取家政员详情失败");
            }

            @Override
            public void onSuccess(BaseBean<HouseHolderDetailBean> response) {
                if (response.isSuccess()) {
                    view.showDetail(response.getData());
                } else {
                    view.showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as loadDetail, but against the snapshot endpoint, with the data delivered to
     * showSnapshot instead of showDetail.
     */
    public void loadSnapshot(String id) {
        view.showLoading();
        api.findSnapshotById(id, new ApiCallback<BaseBean<HouseHolderDetailBean>>() {
            @Override
            public void onFailure(Exception e) {
                view.showToast("获取简历快照详情失败");
            }

            @Override
            public void onSuccess(BaseBean<HouseHolderDetailBean> response) {
                if (response.isSuccess()) {
                    view.showSnapshot(response.getData());
                } else {
                    view.showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * 更改上户状态
     *
     * @param id            上户信息的id
     * @param workStatus    更改后的上户状态
     */
    public void updateWorkStatus(String id,String workStatus) {
        view.showLoading();
        DetailUpdateWorkStatus data = new DetailUpdateWorkStatus();
        // The request carries a list of updates; this method always sends exactly one entry.
        List<DetailUpdateWorkStatus.UpdateWorkStatusDtosBean> list = new ArrayList<>();
        DetailUpdateWorkStatus.UpdateWorkStatusDtosBean anOn = new DetailUpdateWorkStatus.UpdateWorkStatusDtosBean();
        // Both strings must be decimal integers: for example "12" and "2" become 12 and 2. A
        // non-numeric value makes Integer.parseInt throw before any request is sent, after
        // showLoading has already run.
        anOn.setId(Integer.parseInt(id));
        anOn.setWorkStatus(Integer.parseInt(workStatus));
        list.add(anOn);
        data.setUpdateWorkStatusDtos(list);
        api.updateWorkStatus(data, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.showToast("更改上户状态失败");
            }

            @Override
            public void onSuccess(BaseBean response) {
                if (response.isSuccess()) {
                    // Only a notification is sent; the presenter does not reload the detail
                    // itself.
                    view.onWorkStatusUpdated();
                } else {
                    view.showToast(response.getMessage());
                }
            }
        });
    }
}
