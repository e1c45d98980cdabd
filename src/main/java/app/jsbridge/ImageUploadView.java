/*
 * Receives the joined image path string or an error message.
 */
package app.jsbridge;

import app.ui.base2.MvpView;

public interface ImageUploadView extends MvpView {
    void showError(String message);
    void showImagePaths(String path);
}
