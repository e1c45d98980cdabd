/*
 * Runs once the user confirms deleting a certificate: it removes the entry at the edit callback's
 * position from the fragment's certificate list and redraws the adapter. Cancelling changes
 * nothing.
 */
package com.teltevex.talentservice.module.housekeeper.add.photo.view;

import com.teltevex.talentservice.bean.CertificationPhotoItem;

import app.util.DialogUtils;

import java.util.List;

/**
 * 删除确认监听回调
 */
public class DeleteConfirmCallback implements DialogUtils.ConfirmDialogListener {
    public final CertificateEditCallback editCallback;

    public DeleteConfirmCallback(CertificateEditCallback editCallback) {
        this.editCallback = editCallback;
    }

    @Override
    public void onConfirm() {
        List<CertificationPhotoItem> certificationItems = editCallback.itemClick.fragment.certificationItems;
        if (certificationItems.size() > 0) {
            // The bounds check keeps a stale position, such as 5 when only 4 entries remain, from
            // throwing.
            if (editCallback.position < editCallback.itemClick.fragment.certificationItems.size()) {
                editCallback.itemClick.fragment.certificationItems.remove(editCallback.position);
            }

        }
        // Rebinds the adapter to the fragment's list whether or not an entry was removed.
        editCallback.itemClick.fragment.certificateAdapter.setNewInstance(editCallback.itemClick.fragment.certificationItems);
        editCallback.itemClick.fragment.certificateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {
        // 不删除操作
    }
}
