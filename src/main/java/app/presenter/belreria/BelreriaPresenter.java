/*
 * Loads base-info enums, worker types, the user profile and staff permissions through BaseInfoApi
 * and CompanyApi. The first two results go to the attached BelreriaView when the reply succeeds;
 * otherwise a short toast shows the server message or a fixed text. User info and permissions are
 * stored in the AppConfigManager singleton instead of the view, and their failures are dropped
 * silently. The view is attached in the constructor, so every load may start right after
 * construction, and the four loads are independent of each other.
 */
package app.presenter.belreria;

import com.teltevex.talentservice.bean.AddBaseInfoEnumsBean;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.UserInfoBean;
import com.teltevex.talentservice.bean.UserPermissionsBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import app.api.baseinfo.BaseInfoApi;
import app.store.CompanyApi;
import app.util.ToastUtils;
import app.view.belreria.BelreriaView;
import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.config.AppConfigManager;

import java.util.List;

public class BelreriaPresenter extends BasePresenter<BelreriaView> {

    public BaseInfoApi baseInfoApi;
    public CompanyApi storeApi;

    public BelreriaPresenter(BelreriaView view) {
        attachView(view);
        baseInfoApi = new BaseInfoApi();
        storeApi = new CompanyApi();
    }

    /**
     * 获取基础信息
     */
    public void loadBaseInfo() {
        baseInfoApi.getBaseInfoEnums(new ApiCallback<BaseBean<AddBaseInfoEnumsBean>>() {
            @Override
            public void onSuccess(BaseBean<AddBaseInfoEnumsBean> enumsBeanBaseBean) {
                // Only isSuccess decides here; the numeric code is not checked, unlike the user
                // info and permission loads below, which also require code 0. The data is
                // forwarded without a null check.
                if (enumsBeanBaseBean.isSuccess()) {
                    view.showBaseInfo(enumsBeanBaseBean.getData());
                } else {
                    ToastUtils.showShortToast(enumsBeanBaseBean.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showShortToast("获取基础信息失败");
            }
        });
    }

    /**
     * 获取家政员工作类别列表
     */
    public void loadWorkTypes() {
        baseInfoApi.getWorkTypeList(new ApiCallback<BaseBean<List<WorkTypeItemBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<WorkTypeItemBean>> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    view.showWorkTypes(listBaseBean.getData());
                } else {
                    ToastUtils.showShortToast(listBaseBean.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showShortToast("获取家政员工作类别失败");
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        storeApi.getUserInfo(new ApiCallback<BaseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<UserInfoBean> userInfoBean) {
                int code = userInfoBean.getCode();
                boolean success = userInfoBean.isSuccess();
                // The user info is stored only when code is 0, isSuccess is true and the data is
                // non-null; any other reply makes no setUserInfo call.
                if (code == 0 && success) {
                    if (userInfoBean.getData() != null) {
                        AppConfigManager.getInstance().setUserInfo(userInfoBean.getData());
                    }
                }
            }

            @Override
            public void onFailure(Exception e) { }
        });
    }

    /**
     * 获取员工权限
     */
    public void loadPermissions() {
        storeApi.getPermissions(new ApiCallback<BaseBean<UserPermissionsBean>>() {
            @Override
            public void onSuccess(BaseBean<UserPermissionsBean> userInfoBean) {
                int code = userInfoBean.getCode();
                boolean success = userInfoBean.isSuccess();
                // The same three conditions as the user info apply; a rejected reply or a null
                // body makes no setPermissions call.
                if (code == 0 && success) {
                    if (userInfoBean.getData() != null) {
                        AppConfigManager.getInstance().setPermissions(userInfoBean.getData());
                    }
                }
            }

            @Override
            public void onFailure(Exception e) { }
        });
    }

}
