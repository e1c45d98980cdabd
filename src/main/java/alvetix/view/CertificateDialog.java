/*
 * A full-width, centred dialog that shows one worker's certificate card: name, birthday date,
 * certificate number and head image. The views are inflated and wired once in the constructor.
 * toggleCertificate acts as a switch: it closes the dialog if it is open, and otherwise fills it
 * from an item and shows it. Tapping outside, pressing back or tapping the close icon dismisses
 * it.
 */
package alvetix.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.AlveTixItemBean;
import com.teltevex.talentservice.module.widget.bigimage.RoundImageView;

import image.loader.ImageLoader;

public class CertificateDialog extends Dialog {

    public TextView nameText;
    public TextView birthdayText;
    public TextView certificateNumberText;
    public ImageView closeIcon;
    public RoundImageView headImage;
    public Context context;

    public CertificateDialog(Context mContext) {
        super(mContext, R.style.DefaultDialogStyle);
        initView(mContext);
    }

    public void initView(Context mContext) {
        this.context = mContext;
        // The view is inflated with no parent, so it has no layout params until setContentView
        // attaches it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_certificate_dialog, null);

        closeIcon = view.findViewById(R.id.iv_answer_dialog_close);
        nameText = view.findViewById(R.id.tv_answer_dialog_certificate_name);
        birthdayText = view.findViewById(R.id.tv_answer_dialog_certificate_birthday);

        headImage = view.findViewById(R.id.iv_answer_dialog_certificate_head_image);
        certificateNumberText = view.findViewById(R.id.tv_answer_dialog_certificate_number);
        setContentView(view);
        // This must come after setContentView, because Window.setContentView(View) is what gives
        // the view its MATCH_PARENT params. Before that call getLayoutParams would be null.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is set to the screen width in pixels, so the card spans the display.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.DialogAnimationStyle);
        setCanceledOnTouchOutside(true);
        setCancelable(true);


        closeIcon.setOnClickListener(v -> {
            dismiss();
        });
    }

    @SuppressLint("SetTextI18n")
    public void toggleCertificate(AlveTixItemBean item) {

        // When the dialog is already open, the passed item is ignored and the dialog just closes.
        if (isShowing()) {
            dismiss();
            return;
        } else {
            nameText.setText(item.getName());
            if (!TextUtils.isEmpty(item.getBirthday())) {
                // Only the text before the first space is kept, so a date followed by a time shows
                // just the date. An empty birthday leaves the previous text.
                birthdayText.setText(item.getBirthday().split(" ")[0]);
            }
            certificateNumberText.setText("证书编号：" + item.getCertificateNumber());
            ImageLoader.getInstance().loadUrlSized(context, item.getHeadImg(), headImage, 8, R.drawable.image_pic_bg);
            show();
        }

    }

}
