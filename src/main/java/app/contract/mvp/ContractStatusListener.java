/*
 * Confirm-dialog listener that turns a chosen status item into a status update for the contract
 * shown in a ContractDetailActivity. On confirm it reads the contract id from that activity and
 * the code from itemInfo, then sends both through the activity's presenter, cast to
 * ContractPresenter.
 */
package app.contract.mvp;

import app.util.DialogUtils;

import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 合同状态点击监听
 */
public class ContractStatusListener implements DialogUtils.ConfirmDialogListener{
    public final ContractDetailActivity activity;
    public final BasicItemInfoEnumsBean itemInfo;
    public ContractStatusListener(ContractDetailActivity contractDetailActivity, BasicItemInfoEnumsBean itemInfo) {
        this.activity = contractDetailActivity;
        this.itemInfo = itemInfo;
    }

    @Override
    public void onConfirm() {
        Map<String, String> map = new HashMap<>();
        map.put("id" , ContractDetailActivity.getContractId(activity));
        // Appending an empty string turns the code into the String the map needs, whatever type
        // getCode returns.
        map.put("status" , itemInfo.getCode()+"");

        ((ContractPresenter) ContractDetailActivity.getPresenterAlt(activity)).updateStatus(map);
    }

    /**
     * Cancelling sends nothing, so no update request is made.
     */
    @Override
    public void onCancel() {

    }
}
