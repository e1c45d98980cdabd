package app.ui.base2;

/**
 * <p>Presenter这一层的抽象实现，其中对象view就是当前绑定的View</p>
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {

    /**
     * Null before attachView and after detachView, so check it before use.
     */
    public V view;

    public BasePresenter() {
    }

    /**
     * Attaches the view at once, for presenters built with their view.
     */
    public BasePresenter(V view) {
        attachView(view);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * Returns the bound view, or null once it is detached.
     */
    public V getView() {
        return view;
    }

}
