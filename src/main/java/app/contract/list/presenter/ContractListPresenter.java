/*
 * Drives the contract list screen: it builds query parameter maps, passes them with a belreriaId
 * to WorkContractApi, and routes each asynchronous reply to the attached ContractListView as a
 * contract list, a dropdown list or an error message. The two contract queries share the same
 * reply handling. A successful reply with data shows the list, while a successful reply without
 * data or a failed reply shows an error, and a null reply does nothing. buildStatusFilterItems
 * makes no network call and supplies a fixed set of status choices for a filter.
 */
package app.contract.list.presenter;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.ContractListBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.contract.api.WorkContractApi;
import app.contract.list.view.ContractListView;
import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;

/**
 * Presenter for the contract list screen. Results reach the view only through view, which
 * attachView sets in the constructor.
 */
public class ContractListPresenter extends BasePresenter<ContractListView> {
    /**
     * Network model for contract and lookup queries, created in the constructor after the view is
     * attached.
     */
    public WorkContractApi model;

    public ContractListPresenter(ContractListView view) {
        attachView(view);
        model = new WorkContractApi();
    }

    /**
     * Numbers are sent as decimal strings, so customerId 42 becomes "42" under the key
     * createUserId. queryStr is stored as given under name, so a null stays a null map value.
     */
    public void queryContractList(int belreriaId,int customerId,int orderByType,int type,int status,String queryStr){
        view.detachView();
        HashMap<String,String> params = new HashMap<>();
        params.put("createUserId",customerId+"");
        params.put("orderByType",orderByType+"");
        params.put("type",type+"");
        params.put("status",status+"");
        params.put("name",queryStr);
        model.queryContracts(belreriaId, params, new ApiCallback<BaseBean<ContractListBean>>() {
            @Override
            public void onSuccess(BaseBean<ContractListBean> data) {
                // A null reply is ignored, so neither the list nor an error is shown.
                if (data != null) {
                    if (data.isSuccess()) {
                        // A successful reply with no payload is reported as an error ("获取数据为空",
                        // data empty) rather than shown as an empty list.
                        if (data.getData() == null) {
                            view.showError("获取数据为空");
                        } else
                            view.showContractList(data.getData());
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The exception is dropped and the user sees a fixed "failed to get contract list"
                // message instead of its cause.
                view.showError("获取合同列表失败");
            }
        });

    }

    /**
     * Handles replies the same way as queryContractList, but the map holds only name, so no
     * creator, order, type or status parameters are sent.
     */
    public void queryContractsByName(int belreriaId,String queryStr){
        view.detachView();
        HashMap<String,String> params = new HashMap<>();
        params.put("name",queryStr);
        model.queryContracts(belreriaId, params, new ApiCallback<BaseBean<ContractListBean>>() {
            @Override
            public void onSuccess(BaseBean<ContractListBean> data) {
                if (data != null) {
                    if (data.isSuccess()) {
                        if (data.getData() == null) {
                            view.showError("获取数据为空");
                        } else
                            view.showContractList(data.getData());
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.showError("获取合同列表失败");
            }
        });
    }


    /**
     * 加载客户归属列表
     */
    public void loadCustomerWorkTypes(){
        // A reply whose isSuccess is false is ignored without any message; only onFailure shows an
        // error here.
        model.queryEmployees(new ApiCallback<BaseBean<List<WorkTypeItemBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<WorkTypeItemBean>> data) {
                if(data.isSuccess()){
                    view.showCustomerWorkTypes(data.getData());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.showError("获取客户归属列表失败");
            }
        });
    }

    /**
     * 加载家政员工作类别列表
     */
    public void loadHousekeeperWorkTypes(){
        // Follows the same pattern as loadCustomerWorkTypes but through queryWorkTypes, delivering
        // the list to showHousekeeperWorkTypes.
        model.queryWorkTypes(new ApiCallback<BaseBean<List<WorkTypeItemBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<WorkTypeItemBean>> data) {
                if(data.isSuccess()){
                    view.showHousekeeperWorkTypes(data.getData());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.showError("获取家政员工作类别失败");
            }
        });
    }

    /**
     * Returns a fresh list on each call with every entry unselected, in display order. Id -1 "all
     * statuses" comes first, then ids 1 to 6: not started, in service, paused, cancelled,
     * completed and signed.
     */
    public List<WorkTypeItemBean> buildStatusFilterItems(){
        List<WorkTypeItemBean> filterItems = new ArrayList<>();
        WorkTypeItemBean bean0 = new WorkTypeItemBean();
        bean0.setName("全部状态");
        bean0.setId(-1);
        bean0.setSelect(false);

        WorkTypeItemBean bean1 = new WorkTypeItemBean();
        bean1.setName("未开始");
        bean1.setId(1);
        bean1.setSelect(false);

        WorkTypeItemBean bean2 = new WorkTypeItemBean();
        bean2.setName("服务中");
        bean2.setId(2);
        bean2.setSelect(false);

        WorkTypeItemBean bean3 = new WorkTypeItemBean();
        bean3.setName("暂停服务");
        bean3.setId(3);
        bean3.setSelect(false);

        WorkTypeItemBean bean4 = new WorkTypeItemBean();
        bean4.setName("取消服务");
        bean4.setId(4);
        bean4.setSelect(false);

        WorkTypeItemBean bean5 = new WorkTypeItemBean();
        bean5.setName("已完成");
        bean5.setId(5);
        bean5.setSelect(false);

        WorkTypeItemBean bean6 = new WorkTypeItemBean();
        bean6.setName("已签约");
        bean6.setId(6);
        bean6.setSelect(false);

        // Insertion order is the display order, so the all-statuses entry stays at index 0.
        filterItems.add(bean0);
        filterItems.add(bean1);
        filterItems.add(bean2);
        filterItems.add(bean3);
        filterItems.add(bean4);
        filterItems.add(bean5);
        filterItems.add(bean6);
        return filterItems;
    }
}
