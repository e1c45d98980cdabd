/*
 * Handles the outcome of the edit dialog opened for an existing certificate tile and writes it
 * back into the owning PhotoFragment's shared certificate state. A delete request asks for
 * confirmation first, then hands removal to DeleteConfirmCallback. A submit with newly picked
 * images starts an upload, and PhotoFragment.showUploadResult later replaces the entry at
 * certificationPosition under operate type "2". A submit without new images renames the entry in
 * place and keeps its existing photo URL.
 */
package com.teltevex.talentservice.module.housekeeper.add.photo.view;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.CertificationPhotoItem;

import app.util.CertificateDialog;
import app.util.ClickThrottle;
import app.util.DialogUtils;

import java.util.List;

/**
 * 证书编辑回调
 */
public class CertificateEditCallback implements CertificateDialog.DialogCallback {
    /**
     * Path back to the fragment whose list, adapter and dialog this callback mutates.
     */
    public final CertificateItemClick itemClick;
    /**
     * Adapter index of the tile being edited, captured when the dialog was opened.
     */
    public final int position;

    public CertificateEditCallback(CertificateItemClick itemClick, int position) {
        this.itemClick = itemClick;
        this.position = position;
    }

    @Override
    public void onDelete() {
        DialogUtils.showConfirmDialog(itemClick.fragment.getActivity(), "确认删除图片?", "", "确认", true, new DeleteConfirmCallback(this));
    }

    @Override
    public void onSubmit(List<LocalMedia> selectedList, String certificateName) {
        // Drops rapid repeat taps so one submit does not start two uploads.
        if(!ClickThrottle.isClickAllowed()){
            return;
        }
        itemClick.fragment.operateType = "2";

        // Stored on the fragment rather than locally because the upload result arrives later in
        // showUploadResult, which reads these fields.
        itemClick.fragment.certificationPosition = position;
        itemClick.fragment.certificationName = certificateName;
        if (selectedList.size() > 0) {
            itemClick.fragment.getPresenterRef().uploadImages(selectedList);
        } else {
            List<CertificationPhotoItem> certificationItems = itemClick.fragment.certificationItems;
            int certificationPosition = itemClick.fragment.certificationPosition;

            // Reuses the current photo URL so a rename-only edit keeps its image; for example,
            // renaming entry 2 keeps entry 2's URL under the new name.
            CertificationPhotoItem photoItem = certificationItems.get(certificationPosition);
            String photoUrl = photoItem.getPhotoUrl();
            itemClick.fragment.certificationItems.set(itemClick.fragment.certificationPosition, new CertificationPhotoItem(itemClick.fragment.certificationName, photoUrl));
            itemClick.fragment.certificateAdapter.notifyDataSetChanged();
            itemClick.fragment.inputDialog.dismiss();
        }
    }
}
