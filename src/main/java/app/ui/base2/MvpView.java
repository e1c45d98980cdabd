package app.ui.base2;

/**
 * View side of the MVP pair: presenters call these to show progress and errors. A screen
 * overrides the ones it shows; the others do nothing.
 */
public interface MvpView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showError(String message) {
    }
}
