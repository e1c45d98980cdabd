/*
 * Loads one staff member's details and saves new or edited staff through StaffApi, reporting to a
 * StaffEditView. Each call shows the loading state before its request, and both callbacks hide it
 * first. A response with isSuccess() false shows the server's message, while a transport failure
 * shows a fixed toast.
 */
package e.i.a.b.n.staff;

import com.teltevex.talentservice.bean.AddStaffBean;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.StaffDetailBean;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;

import java.util.HashMap;
import java.util.List;

public class StaffEditPresenter extends BasePresenter<StaffEditView> {
    public StaffApi api = new StaffApi();

    public StaffEditPresenter(StaffEditView view) {
        this.attachView(view);
    }

    /**
     * userId is the only parameter sent. On success the data is passed to showStaffDetail exactly
     * as returned.
     */
    public void loadStaffDetail(String userId) {
        view.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        api.findStaffByUserId(params,new ApiCallback<BaseBean<StaffDetailBean>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showToast("获取员工详情失败");
            }

            @Override
            public void onSuccess(BaseBean<StaffDetailBean> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    view.showStaffDetail(baseBean.getData());
                } else {
                    view.showToast(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * Creates staff. The request carries name, phone, status, permissions and branch ids, but no
     * id, userId or adminId, which saveStaff sets. Both methods post to the same saveOrUpdate
     * endpoint, so those three fields are what set the two requests apart.
     */
    public void addStaff(List<StaffDetailBean.PermissionBean> staffPermissionBeans,Integer status,String name,String phone,List<Integer> branchList){
        AddStaffBean params=new AddStaffBean();
        params.setName(name);
        params.setPermissions(staffPermissionBeans);
        params.setPhone(phone);
        params.setStatus(status);
        params.setBranchIds(branchList);

        view.showLoading();
        api.saveOrUpdateStaff(params,new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showToast("新增员工失败");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    view.onSaveSuccess();
                } else {
                    view.showToast(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * Updates an existing staff member. id, userId and adminId identify the record and are sent
     * alongside the same fields addStaff sends. On success onSaveSuccess runs, as in addStaff.
     */
    public void saveStaff(List<StaffDetailBean.PermissionBean> staffPermissionBeans, Integer id,Integer userId,Integer adminId,Integer status,String name,String phone,List<Integer> branchList){

        AddStaffBean params=new AddStaffBean();
        params.setId(id);
        params.setUserId(userId);
        params.setName(name);
        params.setPermissions(staffPermissionBeans);
        params.setPhone(phone);
        params.setStatus(status);
        params.setBranchIds(branchList);
        params.setAdminId(adminId);

        view.showLoading();
        api.saveOrUpdateStaff(params,new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showToast("修改员工信息失败");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    view.onSaveSuccess();
                } else {
                    view.showToast(baseBean.getMessage());
                }
            }
        });
    }
}
