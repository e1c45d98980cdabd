/*
 * Presenter that only attaches the image list view when constructed and adds no behaviour of its
 * own.
 */
package app.ui.imagelist;

import app.ui.base2.BasePresenter;

public class ImagePresenter extends BasePresenter<ImageListView> {
    public ImagePresenter(ImageListView mView) {
        this.attachView(mView);
    }

}
