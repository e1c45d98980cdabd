package app.oplog.view;

import app.ui.base2.MvpView;

/**
 * 操作日志
 */
public interface OperationLogView extends MvpView {
}
