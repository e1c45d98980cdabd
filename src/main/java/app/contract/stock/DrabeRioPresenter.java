/*
 * Loads a history list and a detail record for the contract stock screen and passes each result to
 * the attached DrabeRioView. The constructor attaches the view and creates one DrabeRioRequest,
 * which both load methods reuse. Each load method sends one asynchronous GET. In its callback, a
 * response flagged as a success hands its data to the view. A response that is not a success
 * forwards the server's message to showError, and a transport failure sends a fixed error text to
 * showError.
 */
package app.contract.stock;

import com.facebook.stetho.common.LogUtil;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.DrabeRioDetailBean;
import com.teltevex.talentservice.bean.DrabeRioListBean;

import java.util.List;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;

public class DrabeRioPresenter extends BasePresenter<DrabeRioView> {
    /**
     * Created once in the constructor and shared by both load methods; the request object keeps no
     * state between calls.
     */
    public DrabeRioRequest request;

    public DrabeRioPresenter(DrabeRioView view) {
        // The view must be attached before any request starts, because the callbacks below read
        // view when the response arrives.
        attachView(view);
        request = new DrabeRioRequest();
    }

    public void loadContractTemplate(int pageNum) {
        // The page number is passed straight to the request object, which builds the actual call.
        request.loadHistoryList(pageNum, new ApiCallback<BaseBean<List<DrabeRioListBean>>>() {
            @Override
            public void onFailure(Exception e) {
                view.showError("获取合同模板信息失败");
            }

            @Override
            public void onSuccess(BaseBean<List<DrabeRioListBean>> bean) {
                if (bean.isSuccess()) {
                    view.showStockList(bean.getData());
                } else {
                    view.showError(bean.getMessage());
                }
            }
        });
    }

    public void loadStockDetail() {
        // Logs each detail request before it is sent.
        LogUtil.e("=======获取合同库存详情=====");
        request.loadCompanyInfo(new ApiCallback<BaseBean<DrabeRioDetailBean>>() {
            @Override
            public void onFailure(Exception e) {
                view.showError("获取合同库存详情失败");
            }

            @Override
            public void onSuccess(BaseBean<DrabeRioDetailBean> bean) {
                if (bean.isSuccess()) {
                    view.showStockDetail(bean.getData());
                } else {
                    view.showError(bean.getMessage());
                }
            }
        });
    }
}
