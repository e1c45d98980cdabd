/*
 * Presenter for creating a contract: it turns option strings into selectable items for the view
 * and checks a filled AddContractBean before saving it. submitContract stops at the first failing
 * field with a toast. Only when every check passes does it show loading and call ContractModel,
 * whose callback hides loading and then reports either success or a message to the attached view.
 */
package app.contract.ui;

import android.text.TextUtils;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.ChooseItemBean;
import com.teltevex.talentservice.bean.requestbean.AddContractBean;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.util.PhoneUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ContractPresenter extends BasePresenter<ContractView> {

    public ContractModel contractModel;

    /**
     * Attaches the view before anything else so that submitContract's callback can reach it.
     */
    public ContractPresenter(ContractView view) {
        attachView(view);
        contractModel = new ContractModel();
    }

    /**
     * Builds one item per string, in order, unselected by default. An empty selectFlags leaves all
     * items unselected; otherwise it must have at least data.size() entries, since flag i goes to
     * item i.
     */
    public ArrayList<ChooseItemBean> buildChooseItems(List<String> data, List<Boolean> selectFlags) {
        ArrayList<ChooseItemBean> itemBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ChooseItemBean chooseItemBean = new ChooseItemBean();
            chooseItemBean.setTitle(data.get(i));
            if (selectFlags.size() > 0) {
                chooseItemBean.setSelect(selectFlags.get(i));
            }
            itemBeans.add(chooseItemBean);
        }
        return itemBeans;
    }

    /**
     * Checks run in a fixed order, and the first failure both toasts and returns, so the user sees
     * one message at a time; for example, an empty phone stops before the phone format or the name
     * is checked.
     */
    public void submitContract(AddContractBean bean) {
        String customerPhone = bean.getCustomerPhone();
        if (TextUtils.isEmpty(customerPhone)) {
            ToastUtils.showShortToast("客户手机号不能为空");
            return;
        }
        if (!PhoneUtils.isValidPhone(customerPhone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(bean.getCustomerName())) {
            ToastUtils.showShortToast("客户姓名不能为空");
            return;
        }
        if (bean.getType() == null) {
            ToastUtils.showShortToast("合同类型不能为空");
            return;
        }
        if (bean.getBelreriaId() == null) {
            ToastUtils.showShortToast("家政员不能为空");
            return;
        }
        if (bean.getCustomerServiceCharge() == null) {
            ToastUtils.showShortToast("客户服务费不能为空");
            return;
        }
        Float belreriaSalary = bean.getBelreriaSalary();
        if (belreriaSalary == null) {
            ToastUtils.showShortToast("家政员工资不能为空");
            return;
        }
        // Null is checked first because comparing an unboxed null Float would throw.
        if (belreriaSalary <= 0) {
            ToastUtils.showShortToast("家政员工资需要大于0");
            return;
        }
        Integer workType = bean.getContractWorkType();
        // A null work type skips the work-time checks entirely; type 0 only requires a value,
        // while any other type also requires it to be above zero.
        if (workType != null) {
            if (workType == 0) {
                Integer workDays = bean.getWorkDays();
                if (workDays == null) {
                    ToastUtils.showShortToast("月工作天数不能为空");
                    return;
                }
            } else {
                Integer workHours = bean.getWorkDays();
                if (workHours == null) {
                    ToastUtils.showShortToast("月工作小时数不能为空");
                    return;
                }
                if (workHours <= 0) {
                    ToastUtils.showShortToast("月工作小时数需要大于0");
                    return;
                }
            }
        }
        if (TextUtils.isEmpty(bean.getStartTime())) {
            ToastUtils.showShortToast("合同开始时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(bean.getEndTime())) {
            ToastUtils.showShortToast("合同结束时间不能为空");
            return;
        }
        view.showLoading();
        contractModel.saveContract(bean, new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showMessage("发起合同失败");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                view.hideLoading();
                // A response can arrive without error yet still report failure; in that case its
                // server message is shown instead of the saved callback.
                if (baseBean.isSuccess()) {
                    view.onContractSaved();
                } else {
                    view.showMessage(baseBean.getMessage());
                }
            }
        });
    }
}
