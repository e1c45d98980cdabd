/*
 * Connects an AlveTixView to AlveTixApi. The constructor attaches the view before any request can
 * call back into it. Each public load or apply method starts one request and sends the callback
 * result to the view: data on success, and the server message or a fixed text otherwise.
 * isInfoIncomplete is a pure check on one bean and uses no network or view state.
 */
package alvetix.view;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.AlveTixItemBean;
import com.teltevex.talentservice.bean.AlveTixListBean;
import com.teltevex.talentservice.bean.requestbean.ApplyAlveTixListRequestBean;

import app.ui.base2.BasePresenter;
import app.net.request.ApiCallback;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.util.List;

public class AlveTixPresenter extends BasePresenter<AlveTixView> {

    public AlveTixApi api;

    public AlveTixPresenter(AlveTixView alveTixView) {
        super();
        attachView(alveTixView);
        api = new AlveTixApi();
    }

    public void loadH5Url() {
        api.getCurrentSaaSH5Url(new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean listBean) {
                if (listBean.isSuccess()) {
                    // The view receives the string form of the response data.
                    view.showH5Url(listBean.getData().toString());
                } else {
                    ToastUtils.showShortToast(listBean.getMessage());
                }
            }

            // A failed H5 URL request shows nothing to the user.
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    public void applyCertificate(List<Integer> list) {
        // Loading is shown before the request and hidden in both the success and failure
        // callbacks.
        view.showLoading();
        api.requestCertificate(list, new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    view.onApplySuccess();
                } else {
                    ToastUtils.showShortToast(baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtils.showShortToast("一键申请上门证失败");
            }
        });
    }

    /**
     * A successful response passes the whole AlveTixListBean page to the view. A failure hides
     * loading and shows a fixed message.
     */
    public void loadAlveTixList(int currentPage, ApplyAlveTixListRequestBean requestAlveTix) {
        view.showLoading();
        api.queryListByCondition(currentPage, requestAlveTix, new ApiCallback<BaseBean<AlveTixListBean>>() {
            @Override
            public void onSuccess(BaseBean<AlveTixListBean> baseBean) {
                if (baseBean.isSuccess()) {
                    view.showAlveTixList(baseBean.getData());
                } else {
                    view.showMessage(baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showMessage("获取申请上门证家政员列表失败");
            }
        });
    }

    /**
     * Returns true when the item is null, when any of nine text fields fails
     * StringUtils.isNullString, or when the work type list is null or empty.
     */
    public boolean isInfoIncomplete(AlveTixItemBean item) {
        return item == null || StringUtils.isNullString(item.getName()) || StringUtils.isNullString(item.getNation()) || StringUtils.isNullString(item.getHouseholdRegister())
                || StringUtils.isNullString(item.getWorkerEducation()) || StringUtils.isNullString(item.getMaritalStatus()) || StringUtils.isNullString(item.getBirthday())
                || StringUtils.isNullString(item.getIdCard()) || StringUtils.isNullString(item.getCurrentAddress()) || StringUtils.isNullString(item.getAffiliatedCompanies())
                || item.getWorkTypeList() == null || (item.getWorkTypeList() != null && item.getWorkTypeList().size() == 0);

    }

}
