/*
 * Shows a single-column wheel built from a list of enum beans and reports the chosen bean's code
 * and name, together with a caller-supplied id, to a ValueSelectListener. showPicker stores the id
 * and the list, builds the wheel on its first call through createPicker and only reloads the
 * options afterwards, then sets the header text and shows the wheel. The confirm button calls
 * returnData, which sends the current wheel position to the select listener. That listener reads
 * from the items field, so items must hold the same list the wheel displays.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;
import com.bigkoo.pickerview.listener.CustomListener;

public class EnumPickerHolder {
    private Context context;
    private int selectedId;

    private OptionsPickerView picker;
    private ValueSelectListener callback;
    private TextView label;
    private List<BasicItemInfoEnumsBean> items;

    public EnumPickerHolder(Context context, ValueSelectListener callback) {
        this.context = context;
        this.callback = callback;
    }

    private void createPicker(List<BasicItemInfoEnumsBean> options) {
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes into the items field set by the latest showPicker call, not the
                // list captured when the wheel was first built; both are assigned together in
                // showPicker.
                callback.onValueSelected(selectedId, items.get(options1).getCode(), items.get(options1).getName());
            }
        });

        pickerBuilder.setLayoutRes(R.layout.pickerview_custom_time_one, new CustomListener() {
            @SuppressLint("CutPasteId")
            @Override
            public void customLayout(View v) {
                TextView cancel = (TextView) v.findViewById(R.id.cancel);
                TextView submit = (TextView) v.findViewById(R.id.submit);
                // label is only assigned when this layout callback runs while the picker is being
                // built; showPicker calls setText on it afterwards.
                label = v.findViewById(R.id.time_text);
                submit.setOnClickListener(view -> {
                    // returnData sends the current position to the select listener before the
                    // wheel closes, while cancel below only closes, so no value is reported.
                    picker.returnData();
                    picker.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                cancel.setOnClickListener(view -> {
                    picker.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        });
        pickerBuilder.isCenterLabel(false);
        // Tapping outside the wheel closes it without a callback, the same as cancel.
        pickerBuilder.setOutSideCancelable(true);

        picker = pickerBuilder.build();
        picker.setPicker(options);
    }

    public void showPicker(int selectedId, final String selectedText, final List<BasicItemInfoEnumsBean> items) {
        this.selectedId = selectedId;
        this.items = items;
        if (this.picker == null) {
            createPicker(items);
        } else {
            this.picker.setPicker(items);
        }
        // Relies on label having been captured by the custom layout callback during the first
        // createPicker call.
        this.label.setText(selectedText);
        this.picker.show();
    }
}
