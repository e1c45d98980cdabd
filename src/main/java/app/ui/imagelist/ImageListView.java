package app.ui.imagelist;

import app.ui.base2.MvpView;

/**
 * 当前类注释:显示图片
 *  */
public interface ImageListView extends MvpView {

}
