package app.oplog.presenter;

import app.oplog.view.OperationLogView;
import app.ui.base2.BasePresenter;

/**
 * 操作日志
 */
public class OperationLogPresenter extends BasePresenter<OperationLogView> {
    /**
     * It only attaches the view and issues no requests.
     */
    public OperationLogPresenter(OperationLogView view) {
        attachView(view);
    }
}
