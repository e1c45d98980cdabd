/*
 * Handles a tap on a child view in one media grid: it asks the user to confirm deletion and passes
 * the grid's adapter and the tapped position to an ImageDeleteCallback.
 */
package com.teltevex.talentservice.module.housekeeper.add.photo.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import profile.adapter.PhotoAdapter;
import app.util.DialogUtils;

/**
 * 操作图片列表项点击
 */
public class ImageItemClick implements OnItemChildClickListener {

    public final PhotoFragment fragment;
    /**
     * Set by setupMediaGrid to 101, 102 or 103; it tells the delete callback which of the
     * fragment's URL lists mirrors this grid.
     */
    public final int requestCode;
    public final PhotoAdapter adapter;

    public ImageItemClick(PhotoFragment fragment, int requestCode, PhotoAdapter adapter) {


        this.fragment = fragment;
        this.requestCode = requestCode;
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        DialogUtils.showConfirmDialog(fragment.getActivity(), "确认删除图片?", "", "确认", true, new ImageDeleteCallback(this,baseAdapter,position));
    }
}
