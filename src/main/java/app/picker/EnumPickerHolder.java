package app.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;

import e.a.a.b.a_2;
import e.a.a.d.e_2;
import e.a.a.f.b_2;

import java.util.List;

/**
 * Holds one enum picker, built once and refreshed with new items and selectedId on every
 * showPicker call.
 */
public class EnumPickerHolder {
    private Context context;
    private int selectedId;

    private b_2 picker;
    private ValueSelectListener callback;
    private TextView label;
    private List<BasicItemInfoEnumsBean> items;

    public EnumPickerHolder(Context context, ValueSelectListener callback) {
        this.context = context;
        this.callback = callback;
    }

    private void createPicker(List<BasicItemInfoEnumsBean> options) {
        a_2 pickerBuilder = new a_2(context, new e_2() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                // Indices resolve against the items field when the user confirms, so it must match
                // the list last given to A.
                callback.onValueSelected(selectedId, items.get(options1).getCode(), items.get(options1).getName());
            }
        });

        pickerBuilder.c(R.layout.pickerview_custom_time_one, new e.a.a.d.a_2() {
            @SuppressLint("CutPasteId")
            @Override
            public void a(View v) {
                TextView cancel = (TextView) v.findViewById(R.id.cancel);
                TextView submit = (TextView) v.findViewById(R.id.submit);
                label = v.findViewById(R.id.time_text);
                submit.setOnClickListener(view -> {
                    picker.y();
                    picker.f();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                cancel.setOnClickListener(view -> {
                    picker.f();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        });
        pickerBuilder.b(false);
        pickerBuilder.f(true);

        picker = pickerBuilder.a();
        picker.A(options);
    }

    public void showPicker(int selectedId, final String selectedText, final List<BasicItemInfoEnumsBean> items) {
        // Both fields are set before the picker is built or refreshed, so a selection reports this
        // call's id and list.
        this.selectedId = selectedId;
        this.items = items;
        if (this.picker == null) {
            createPicker(items);
        } else {
            this.picker.A(items);
        }
        // label is assigned only in the layout callback given at creation; it is null until that
        // callback has run.
        this.label.setText(selectedText);
        this.picker.u();
    }
}
