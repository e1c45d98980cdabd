/*
 * Screen callback for one page of operation logs.
 */
package app.oplog.view;

import com.teltevex.talentservice.bean.OperationLogListBean;

import app.ui.base2.MvpView;

/**
 * 操作日志
 */
public interface OperationLogView extends MvpView {

    /**
     * Receives the whole page object returned by the server.
     */
    void showLogs(OperationLogListBean data);
}
