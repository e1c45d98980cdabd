/*
 * Each load method issues one CompanyApi request and maps the reply onto CompanyView, accepting a
 * reply only when its code is 0 and isSuccess is true. The view is attached in the constructor
 * before the API object is created, so loads may start immediately and in any order. Failure
 * handling differs per call: user info reports showLoadFailed on both failure paths, branches
 * report it only for a rejected reply and toast on transport errors, and account and permission
 * errors are dropped.
 */
package app.store;

import com.teltevex.talentservice.bean.AccountInfoBean;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.OrganListData;
import com.teltevex.talentservice.bean.UserInfoBean;
import com.teltevex.talentservice.bean.UserPermissionsBean;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.util.ToastUtils;

import java.util.List;

/**
 * Passes user, branch, account and permission results to CompanyView. Unlike BelreriaPresenter,
 * it stores nothing itself.
 */
public class CompanyPresenter extends BasePresenter<CompanyView> {

    public CompanyApi companyApi;

    public CompanyPresenter(CompanyView view) {
        attachView(view);
        companyApi = new CompanyApi();
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        companyApi.getUserInfo(new ApiCallback<BaseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<UserInfoBean> userInfoBean) {
                int code = userInfoBean.getCode();
                boolean success = userInfoBean.isSuccess();
                // Success needs both code 0 and the success flag. Otherwise the view shows its
                // load-failed state, as it does on transport errors.
                if (code == 0 && success) {
                    // The user data is forwarded without a null check.
                    view.showUserInfo(userInfoBean.getData());
                } else {
                    view.showLoadFailed();
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.showLoadFailed();
            }
        });
    }

    /**
     * 门店列表
     */
    public void loadBranches() {
        companyApi.findAdminBranchList(new ApiCallback<BaseBean<List<OrganListData>>>() {
            @Override
            public void onSuccess(BaseBean<List<OrganListData>> listBaseBean) {
                int code = listBaseBean.getCode();
                boolean success = listBaseBean.isSuccess();
                if (code == 0 && success) {
                    if (listBaseBean.getData() != null) {
                        // An accepted reply with null data shows nothing at all, neither branches
                        // nor the failure state.
                        view.showBranches(listBaseBean.getData());
                    }
                } else {
                    view.showLoadFailed();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Transport errors surface as a toast here, not through showLoadFailed, so the
                // view gets no callback in this case.
                ToastUtils.showShortToast("获取租户门店列表失败");
            }
        });
    }

    /**
     * 记录登录门店
     */
    public void recordLogin() {
        companyApi.recordLogin(new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean simpleBean) {
                int code = simpleBean.getCode();
                boolean success = simpleBean.isSuccess();
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * 获取账户信息
     */
    public void loadAccount() {
        companyApi.findMoneyAccount(new ApiCallback<BaseBean<AccountInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<AccountInfoBean> accountInfoBeanBaseBean) {
                int code = accountInfoBeanBaseBean.getCode();
                boolean success = accountInfoBeanBaseBean.isSuccess();
                if (code == 0 && success) {
                    // No null check: an accepted reply passes its data straight to showAccount,
                    // and a rejected one leaves the view untouched.
                    view.showAccount(accountInfoBeanBaseBean.getData());
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * 获取员工权限
     */
    public void loadPermissions() {
        companyApi.getPermissions(new ApiCallback<BaseBean<UserPermissionsBean>>() {
            @Override
            public void onSuccess(BaseBean<UserPermissionsBean> userInfoBean) {
                int code = userInfoBean.getCode();
                boolean success = userInfoBean.isSuccess();
                if (code == 0 && success) {
                    // Only accepted replies call showPermissions; rejected replies and transport
                    // errors leave the view unchanged.
                    view.showPermissions(userInfoBean.getData());
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

}
