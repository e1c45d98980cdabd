/*
 * Non-generic presenter that fixes the base presenter to BaseView and attaches the given view at
 * construction.
 */
package app.ui.base;

public class BasePresenter extends app.ui.base2.BasePresenter<BaseView> {
    public BasePresenter(BaseView view) {
        attachView(view);
    }

}
