/*
 * Contract for binding an MvpView to a presenter and releasing it.
 */
package app.ui.base2;

/**
 * Presenter接口，提供绑定和解除绑定View的方法。
 */
public interface Presenter<T extends MvpView> {

    void attachView(T mvpView);

    void detachView();
}
