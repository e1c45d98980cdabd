/*
 * Opens the fragment's certificate dialog when a child view of a certificate tile is tapped. The
 * dialog is prefilled with that tile's name and photo, and its result goes to a
 * CertificateEditCallback bound to the same position.
 */
package com.teltevex.talentservice.module.housekeeper.add.photo.view;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.teltevex.talentservice.bean.CertificationPhotoItem;

/**
 * 证书列表点击事件
 */
public class CertificateItemClick implements OnItemChildClickListener {
    public final PhotoFragment fragment;

    public CertificateItemClick(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CertificationPhotoItem certificationPhotoItem = (CertificationPhotoItem) adapter.getData().get(position);
        String fileName = certificationPhotoItem.getFileName();
        String photoUrl = certificationPhotoItem.getPhotoUrl();
        // Only tiles with both a name and a photo URL are editable, so the add tile, whose photo
        // URL is empty, does nothing here.
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(photoUrl)) {
            fragment.inputDialog.showDialog(fragment.getActivity(), "编辑证书", "请输入证书名字(限50字)", "确认", fileName, photoUrl, true, new CertificateEditCallback(this, position));
        }

    }
}
