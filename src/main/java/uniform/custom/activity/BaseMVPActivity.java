/*
 * Adds a presenter to the base activity, created by the subclass, attached before the base
 * onCreate and detached before the base onDestroy.
 */
package uniform.custom.activity;

import android.os.Bundle;

import app.ui.base2.MvpView;
import app.ui.base2.Presenter;

public abstract class BaseMVPActivity<T extends Presenter> extends BaseAppCompatActivity implements MvpView {

    public T presenter;

    public BaseMVPActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Attached before super.onCreate because that call may already run initData; a null
        // presenter is skipped.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public abstract T createPresenter();
}
