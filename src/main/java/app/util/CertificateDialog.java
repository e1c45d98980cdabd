/*
 * Builds a new certificate dialog on every showDialog call, after closing any earlier one. The
 * chosen picture is kept in selectedList; the picker callback replaces it and the confirm handler
 * reads it. A non-empty photoUrl switches on editing mode: the current picture is loaded, delete
 * is shown, and picking a new picture becomes optional. Confirm checks the name first, then the
 * picture, and passes both to DialogCallback. Cancel only dismisses the dialog.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.teltevex.talentservice.R;

import java.util.ArrayList;
import java.util.List;

import image.loader.ImageLoader;

/**
 * Dialog to add or edit a certificate: its picture (tap to pick one from the gallery or camera)
 * and its name. Confirm hands the picked pictures and the name to the callback and leaves the
 * dialog open; the caller dismisses it once the upload is done. Delete is offered only when an
 * existing certificate (photoUrl) is edited.
 */
public class CertificateDialog {

    /**
     * Both methods run on the click that triggers them, and neither one closes the dialog.
     */
    public interface DialogCallback {
        void onSubmit(List<LocalMedia> selectedList, String certificateName);

        void onDelete();
    }

    /**
     * Only the most recent dialog is held, so dismiss acts on that one alone.
     */
    public Dialog dialog;
    public List<LocalMedia> selectedList = new ArrayList<>();

    public void showDialog(Activity activity, String title, String hint, String confirmText, String name, String photoUrl, boolean cancelable, DialogCallback callback) {
        // Closing the old dialog and resetting the list stops a picture picked for an earlier
        // certificate from being submitted with this one.
        dismiss();
        selectedList = new ArrayList<>();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_certificate, null, false);
        TextView tvTitle = view.findViewById(R.id.tv_certificate_title);
        ImageView ivImage = view.findViewById(R.id.iv_certificate_image);
        EditText etName = view.findViewById(R.id.et_certificate_name);
        TextView tvDelete = view.findViewById(R.id.tv_certificate_delete);
        TextView tvCancel = view.findViewById(R.id.tv_certificate_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_certificate_confirm);

        tvTitle.setText(title);
        etName.setHint(hint);
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
            // Moves the cursor to the end of the prefilled name.
            etName.setSelection(etName.getText().length());
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        boolean editing = !TextUtils.isEmpty(photoUrl);
        if (editing) {
            ImageLoader.getInstance().loadUrl(activity, photoUrl, ivImage);
        }
        tvDelete.setVisibility(editing ? View.VISIBLE : View.GONE);

        // Single-pick gallery with camera and compression enabled; a picked picture replaces
        // selectedList and shows in the preview.
        ivImage.setOnClickListener(v -> PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(true)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result leaves the earlier choice untouched.
                        if (result != null && result.size() > 0) {
                            selectedList = result;
                            LocalMedia media = result.get(0);
                            // Shows the compressed file when one was made, otherwise the original
                            // path.
                            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                            ImageLoader.getInstance().loadFile(activity, path, ivImage, 0);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
        tvDelete.setOnClickListener(v -> callback.onDelete());
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            String certificateName = etName.getText().toString().trim();
            if (TextUtils.isEmpty(certificateName)) {
                ToastUtils.showShortToast("请输入证书名字");
                return;
            }
            // When editing, an empty selectedList means the existing picture is kept, and onSubmit
            // receives the empty list.
            if (!editing && selectedList.isEmpty()) {
                ToastUtils.showShortToast("请选择证书图片");
                return;
            }
            callback.onSubmit(selectedList, certificateName);
        });

        dialog = new Dialog(activity, R.style.DefaultDialogStyle);
        dialog.setContentView(view);
        // cancelable controls both the back button and taps outside the dialog.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    public void dismiss() {
        // Does nothing when no dialog has been built yet or it is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
