/*
 * Builds full-screen PopupWindow dialogs from layouts: text-input dialogs, two organisation
 * pickers, two-button confirm dialogs (plain or HTML content) and an image dialog. Each method
 * inflates its layout and shows or hides optional views depending on whether the text arguments
 * are empty. It then creates the window, wires click handlers that dismiss and/or notify the
 * listener, and shows the window centred. The button and root handlers also report the click to
 * the Sensors Data auto-track helper. The input dialogs do not close on confirm; they pass the
 * window to the listener instead.
 */
package app.util;

import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.OrganListData;

import app.ui.organ.adapter.OrganListAdapter;
import app.store.BottomDividerDecoration;
import app.store.OrganAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import image.loader.ImageLoader;

import java.util.List;

public class DialogUtils {

    /**
     * onConfirm receives the window because the input dialogs stay open on confirm; the caller
     * must dismiss it, for example after validating the text.
     */
    public interface InputDialogListener {
        void onConfirm(String text, PopupWindow window);
        void onCancel();
    }

    /**
     * Used by the button dialogs, which dismiss themselves after onConfirm.
     */
    public interface ConfirmDialogListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Receives the item tapped in showOrganPopup.
     */
    public interface OrganSelectCallback {
        void onSelect(OrganListData data);
    }

    /**
     * Receives the item tapped in showOrganListPopup.
     */
    public interface OrganPickListener {
        void onPick(OrganListData data);
    }

    /**
     * If editHint is empty, the edit field is hidden and the dialog acts as a titled message with
     * buttons. Confirm then reports the hidden field's text, which nothing can type into.
     */
    public static void showEditDialogWithMaxLength(Context context, String title, String editHint, String confirmText, boolean showCancelBtn, int maxLength, final InputDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog, null, false);
        Button confirmBtn = view.findViewById(R.id.yes);
        LinearLayout root = view.findViewById(R.id.root);
        Button btnCancel =  view.findViewById(R.id.no);
        View line = view.findViewById(R.id.view);
        // The cancel button and its divider line are shown or hidden together.
        if (showCancelBtn) {
            btnCancel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        EditText editText = view.findViewById(R.id.edt);
        // The filter caps both typed and pasted input at maxLength characters.
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmBtn.setText(confirmText);
        }
        if (!TextUtils.isEmpty(editHint)) {
            editText.setHint(editHint);
        } else {
            editText.setVisibility(View.GONE);
        }
        // Fills the screen in both dimensions and is focusable, so the EditText can take keyboard
        // input. With clipping disabled, the window may extend past the screen bounds.
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setClippingEnabled(false);

        // Cancel closes the window first, then calls onCancel; with a null listener it only
        // closes.
        btnCancel.setOnClickListener(v -> {
            if (window.isShowing())
                window.dismiss();
            if (listener!=null) {
                listener.onCancel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Confirm reaches the listener only while the window is showing and does not dismiss it.
        // The dialog stays up until the listener calls window.dismiss().
        confirmBtn.setOnClickListener(v -> {
            if (window.isShowing() && listener!=null) {
                String text = editText.getText().toString();
                listener.onConfirm(text, window);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Taps on the background are only tracked; they do not close the dialog.
        root.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        window.setFocusable(true);
        // Shown centred with zero offset; the layout decides where the visible box sits inside the
        // full-screen window.
        window.showAtLocation(window.getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Same as showEditDialogWithMaxLength, but the field is prefilled with text and always
     * visible. hint is used only when text is empty.
     */
    public static void showEditDialogWithText(Context context, String title, String text, String hint, String confirmText, boolean showCancelBtn, int maxLength, final InputDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog, null, false);
        Button confirmBtn = view.findViewById(R.id.yes);
        LinearLayout root = view.findViewById(R.id.root);
        Button btnCancel =  view.findViewById(R.id.no);
        View line = view.findViewById(R.id.view);
        if (showCancelBtn) {
            btnCancel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        EditText editText = view.findViewById(R.id.edt);
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmBtn.setText(confirmText);
        }
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            // Text longer than maxLength is trimmed by the filter, and the cursor index must lie
            // within the stored text.
            editText.setSelection(editText.getText().length());
        } else {
            editText.setHint(hint);
        }
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setClippingEnabled(false);

        btnCancel.setOnClickListener(v -> {
            if (window.isShowing())
                window.dismiss();
            if (listener!=null) {
                listener.onCancel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // As in the other input dialog, confirm leaves the window open for the listener to
        // dismiss.
        confirmBtn.setOnClickListener(v -> {
            if (window.isShowing() && listener!=null) {
                String txt = editText.getText().toString();
                listener.onConfirm(txt, window);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        root.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        window.setFocusable(true);
        window.showAtLocation(window.getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 选择机构弹窗
     */
    public static void showOrganPopup(Context context, List<OrganListData> data, DialogUtils.OrganSelectCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_branch, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // The adapter starts empty; its data is set after the window is already showing.
        BaseQuickAdapter<OrganListData, BaseViewHolder> adapter = new OrganListAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(false);
        window.showAtLocation(window.getContentView(), Gravity.CENTER, 0, 0);
        adapter.setList(data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is looked up by position in the adapter's current list. The callback
                // runs before dismiss and has no null check, so callback must be non-null.
                OrganListData organListBean = (OrganListData) adapter.getData().get(position);
                callback.onSelect(organListBean);
                if (window.isShowing()) {
                    window.dismiss();
                }
            }
        });
    }

    /**
     * Unlike showOrganPopup, this picker is focusable and outside-touchable, and a tap on ll_root
     * also dismisses it. Closing that way never calls the listener, so the caller gets no result.
     */
    public static void showOrganListPopup(Context context, List<OrganListData> data, String organ, OrganPickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_branch, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayout root = view.findViewById(R.id.ll_root);
        // Receives context and organ along with the list, which is filled after the window shows.
        BaseQuickAdapter adapter = new OrganAdapter(context, null, organ);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new BottomDividerDecoration());
        recyclerView.setAdapter(adapter);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setClippingEnabled(false);
        window.showAtLocation(window.getContentView(), Gravity.CENTER, 0, 0);
        adapter.setList(data);
        // listener.onPick runs before dismiss and has no null check, so listener must be non-null.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            OrganListData organListBean = (OrganListData) adapter1.getData().get(position);
            listener.onPick(organListBean);
            if (window.isShowing()) {
                window.dismiss();
            }
        });
        root.setOnClickListener(v -> {
            if (window.isShowing()) {
                window.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Delegates with a null cancelText, so the cancel button keeps the label from the layout.
     */
    public static void showConfirmDialog(Context context, String title, String content, String confirmText, boolean showCancelBtn, final ConfirmDialogListener listener) {
        showTwoButtonDialog(context, title, content, null, confirmText, showCancelBtn, listener);
    }

    /**
     * Empty title or content hides that view; an empty cancelText or confirmText keeps the
     * layout's default label.
     */
    public static void showTwoButtonDialog(Context context, String title, String content, String cancelText, String confirmText, boolean showCancelBtn, final ConfirmDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_two_button, null, false);
        Button confirmBtn = view.findViewById(R.id.yes);
        LinearLayout root = view.findViewById(R.id.root);
        Button btnCancel =  view.findViewById(R.id.no);
        View  line = view.findViewById(R.id.view);
        if (showCancelBtn) {
            btnCancel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            btnCancel.setText(cancelText);
        }
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmBtn.setText(confirmText);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // Cancel dismisses first and then calls onCancel, even if the window was no longer
        // showing.
        btnCancel.setOnClickListener(v -> {
            if (window.isShowing())
                window.dismiss();
            if (listener!=null) {
                listener.onCancel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Confirm calls onConfirm while the window is still up and then dismisses it. A click
        // after the window has closed does nothing.
        confirmBtn.setOnClickListener(v -> {
            if (window.isShowing()) {
                if (listener!=null) {
                    listener.onConfirm();
                }
                window.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        root.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        // Focus is turned off after construction. The buttons still take taps, but Back and other
        // key events are not delivered to the window.
        window.setFocusable(false);
        window.setClippingEnabled(false);
        window.showAtLocation(window.getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Same flow as showTwoButtonDialog, but inflates dialog_html and renders content as HTML.
     */
    public static void showHtmlDialog(Context context, String title, String content, String cancelText, String confirmText, boolean showCancelBtn, final ConfirmDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_html, null, false);
        Button confirmBtn = view.findViewById(R.id.yes);
        LinearLayout root = view.findViewById(R.id.root);
        Button btnCancel =  view.findViewById(R.id.no);
        View  line = view.findViewById(R.id.view);
        if (showCancelBtn) {
            btnCancel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            btnCancel.setText(cancelText);
        }
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmBtn.setText(confirmText);
        }
        if (!TextUtils.isEmpty(content)) {
            // Tags become styled text, e.g. "<b>Note</b>" is shown as the word Note in bold.
            tvContent.setText(Html.fromHtml(content));
        } else {
            tvContent.setVisibility(View.GONE);
        }
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        btnCancel.setOnClickListener(v -> {
            if (window.isShowing())
                window.dismiss();
            if (listener!=null) {
                listener.onCancel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        confirmBtn.setOnClickListener(v -> {
            if (window.isShowing()) {
                if (listener!=null) {
                    listener.onConfirm();
                }
                window.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        root.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        window.setFocusable(false);
        window.setClippingEnabled(false);
        window.showAtLocation(window.getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * btnCancel is shown by showCancelBtn and labelled with confirmText. btnConfirm is shown by
     * showCloseBnt and labelled with showCancelText. The title is set even when empty.
     */
    public static void showImageDialog(Context context, String imgSrc, String title, String confirmText, boolean showCancelBtn, String
            showCancelText, boolean showCloseBnt, final ConfirmDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_agreement, null, false);
        LinearLayout root = view.findViewById(R.id.ll_container);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView imgView = view.findViewById(R.id.ivContent);
        TextView btnCancel =  view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        View viewLine = view.findViewById(R.id.viewLine);

        tvTitle.setText(title);
        ImageLoader.getInstance().loadUrl(context, imgSrc, imgView);
        if (showCancelBtn) {
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText(confirmText);
        } else {
            btnCancel.setVisibility(View.GONE);
        }
        if (showCloseBnt) {
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setText(showCancelText);
        } else {
            btnConfirm.setVisibility(View.GONE);
        }
        // The divider appears only when both buttons are visible.
        if (showCancelBtn && showCloseBnt) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
        }

        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // btnCancel dismisses and then calls onCancel.
        btnCancel.setOnClickListener(v -> {
            if (window.isShowing()) {
                window.dismiss();
            }
            if (listener!=null) {
                listener.onCancel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // btnConfirm calls onConfirm and then dismisses, but only while the window is showing.
        btnConfirm.setOnClickListener(v -> {
            if (window.isShowing()) {
                if (listener!=null) {
                    listener.onConfirm();
                }
                window.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        root.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        window.setClippingEnabled(false);
        window.setFocusable(false);
        window.showAtLocation(window.getContentView(), Gravity.CENTER, 0, 0);
    }
}
