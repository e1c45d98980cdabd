/*
 * Creates and attaches the presenter before BaseFragment's onActivityCreated runs initData and
 * loadData, so those hooks can use it, and detaches it when the view is destroyed; a null
 * presenter is skipped.
 */
package app.ui.base2;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseMvpFragment<T extends Presenter> extends BaseFragment implements MvpView{

    public T presenter;
    public abstract T createPresenter();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        presenter = createPresenter();
        if (presenter != null){
            presenter.attachView(this);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (presenter != null) {
            presenter.detachView();
        }
    }

}
