/*
 * Checks a billing entry on the client and, if it passes, posts it through BillingRequest,
 * reporting progress and outcome to the attached BillingView. Checks run in a fixed order, and the
 * first missing field shows a toast and stops. Loading is shown only after every check passes, and
 * both callback paths hide it before reporting success or an error.
 */
package app.billing;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.requestbean.BillingBean;

import app.ui.base2.BasePresenter;
import app.net.request.ApiCallback;
import app.util.ToastUtils;

public class BillingPresenter extends BasePresenter<BillingView> {

    public BillingRequest request;

    public BillingPresenter(BillingView view) {
        attachView(view);
        request = new BillingRequest();
    }

    public void submitBilling(BillingBean param) {
        if (param.getOrderType() == null) {
            ToastUtils.showShortToast("缴费记账类型不能为空");
            return;
        }
        if (param.getPayType() == null) {
            ToastUtils.showShortToast("账户类型不能为空");
            return;
        }
        if (param.getIncomeExpensesType() == null) {
            ToastUtils.showShortToast("缴费或支出方式不能为空");
            return;
        }
        if (param.getMoney() == null) {
            ToastUtils.showShortToast("金额不能为空");
            return;
        } else {
            // Zero or less is rejected. For example, -5 or 0 shows a toast. The value is narrowed
            // with floatValue before the comparison.
            if (param.getMoney().floatValue() <= 0) {
                ToastUtils.showShortToast("金额必须大于0");
                return;
            }
        }

        view.showLoading();
        request.saveBilling(param, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception error) {
                view.hideLoading();
                view.showError("缴费记账失败");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                view.hideLoading();
                // A reply can arrive without a transport failure and still be refused by the
                // server; its message is then shown as the error.
                if (baseBean.isSuccess()) {
                    view.onBillingSuccess();
                } else {
                    view.showError(baseBean.getMessage());
                }
            }
        });
    }
}
