package app.contract2;

import app.ui.base2.MvpView;

/**
 * model返回数据的接口，由各个需要使用到MVP模式的View实现
 */
public interface PresenterView extends MvpView {
}
