/*
 * Deletes a confirmed image from one of the fragment's three media grids. The tile is removed from
 * the grid adapter's data. The URL at the same index is removed from the fragment list chosen by
 * request code: 101 medical report, 102 questionnaire, 103 photo. This index pairing matches grids
 * built by buildMediaList, where the URL-backed items come first, in URL order, and the add tile
 * comes last.
 */
package com.teltevex.talentservice.module.housekeeper.add.photo.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.entity.LocalMedia;

import app.util.DialogUtils;

import java.util.List;

/**
 * 图片删除回调
 */
public class ImageDeleteCallback implements DialogUtils.ConfirmDialogListener {
    public final ImageItemClick itemClick;
    public final BaseQuickAdapter adapter;
    public final int position;

    public ImageDeleteCallback(ImageItemClick itemClick, BaseQuickAdapter adapter, int position) {
        this.itemClick = itemClick;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        List<LocalMedia> data1 = adapter.getData();
        String s = data1.get(data1.size() - 1).getFileName();
        String fileName = data1.get(position).getFileName();
        // The add tile, whose file name contains "R.id", is never removed.
        if (data1.size() > 0 && !fileName.contains("R.id")) {

            data1.remove(position);
            LogUtil.i("position=======================" + position);
            // Any other request code removes only the tile and leaves every URL list untouched.
            switch (itemClick.requestCode) {
                case 101:
                    // The size and index guards skip URL removal when no URL sits at that index;
                    // for example, position 3 with only 2 loaded URLs removes just the tile.
                    if(itemClick.fragment.medicalReportUrls.size() >0 && position <itemClick.fragment.medicalReportUrls.size()) {
                        itemClick.fragment.medicalReportUrls.remove(position);
                    }
                    break;
                case 102:
                    if(itemClick.fragment.questionnaireUrls.size()>0 && position < itemClick.fragment.questionnaireUrls.size()) {
                        itemClick.fragment.questionnaireUrls.remove(position);
                    }

                    break;
                case 103:
                    if(itemClick.fragment.photoUrls.size()>0 && position < itemClick.fragment.photoUrls.size()) {
                        itemClick.fragment.photoUrls.remove(position);
                    }
                    break;
            }
        }
        // Refreshes through the PhotoAdapter held by ImageItemClick, which is the same adapter
        // bound to the tapped grid in setupMediaGrid.
        itemClick.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {
        // 不删除操作
    }
}
