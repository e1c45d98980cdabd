/*
 * Callbacks the contract-record presenter uses to deliver a customer's contract list or an error
 * message.
 */
package app.view;

import com.teltevex.talentservice.bean.ContractRecordListBean;

import java.util.List;

import app.ui.base2.MvpView;

public interface ContractRecordView extends MvpView {
    void showContractRecords(List<ContractRecordListBean> contracts);
    void showError(String msg);
}
