/*
 * Callbacks CompanyPresenter uses to hand the loaded user, permission, branch and account data to
 * the screen, plus one failure signal shared by user info and branch loading.
 */
package app.store;

import com.teltevex.talentservice.bean.AccountInfoBean;
import com.teltevex.talentservice.bean.OrganListData;
import com.teltevex.talentservice.bean.UserInfoBean;
import com.teltevex.talentservice.bean.UserPermissionsBean;

import java.util.List;

import app.ui.base2.MvpView;

public interface CompanyView extends MvpView {

    /**
     * 显示用户信息
     */
    void showUserInfo(UserInfoBean data);

    /**
     * 显示员工权限
     */
    void showPermissions(UserPermissionsBean data);

    /**
     * 加载失败
     */
    void showLoadFailed();

    /**
     * 展示门店列表
     */
    void showBranches(List<OrganListData> organData);

    /**
     * 显示账户信息
     */
    void showAccount(AccountInfoBean data);

}
