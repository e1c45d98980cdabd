/*
 * Runs lazyLoad once per view lifetime, at the first moment the fragment is both visible and
 * resumed. Visibility comes from setUserVisibleHint when that is called, and otherwise from the
 * hidden state read in onResume and onHiddenChanged. onDestroyView resets every flag so a
 * recreated view loads again.
 */
package app.ui.base2;

public abstract class LazyLoadFragment<T extends Presenter> extends BaseMvpFragment<T> {

    public boolean isLoaded = false, isVisible = false, isResumed = false, userHintSet = false;

    // 页面可见且已resume时只加载一次
    public final void tryLazyLoad() {
        if (!isLoaded && isVisible && isResumed) {
            lazyLoad();
            isLoaded = true;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
        isVisible = false;
        userHintSet = false;
        isResumed = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        userHintSet = true;
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Fall back to the hidden state only when no user-visible hint has been received.
        if (!userHintSet) isVisible = !isHidden();
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        tryLazyLoad();
    }

    public abstract void lazyLoad();
}
