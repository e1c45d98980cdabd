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

    /**
     * Runs on confirm and sends the activity's contract id, with the chosen item's code as the new
     * status.
     */
    @Override
    public void updateContractStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("id" , activity.getId());
        map.put("status" , itemInfo.getCode()+"");

        activity.getPresenterAlt().updateStatus(map);
    }

    /**
     * Cancelling sends nothing and leaves the status unchanged.
     */
    @Override
    public void onCancel() {

    }
}
