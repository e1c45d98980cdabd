package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView: up to three wheels of options, either
 * linked (the second column lists the children of the first, the third those of the second) or
 * independent (setNPicker). returnData() reports the chosen indexes to the OnOptionsSelectListener.
 * An item shows IPickerViewData.getPickerViewText(), any other item its toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;

    private boolean linked;
    private List<T> options1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private List<T> options2;
    private List<T> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener, int layoutRes,
                             CustomListener customListener, boolean outSideCancelable) {
        super(context, layoutRes, customListener, outSideCancelable);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linked && picker == wheel1) {
                    wheel2.setValue(0);
                    refreshLinked();
                } else if (linked && picker == wheel2) {
                    wheel3.setValue(0);
                    refreshLinked();
                }
                if (OptionsPickerView.this.changeListener != null) {
                    OptionsPickerView.this.changeListener.onOptionsSelectChanged(
                            wheel1.getValue(), wheel2.getValue(), wheel3.getValue());
                }
            }
        };
        wheel1.setOnValueChangedListener(onChange);
        wheel2.setOnValueChangedListener(onChange);
        wheel3.setOnValueChangedListener(onChange);
        setLabels(wheel1, new String[0]);
        setLabels(wheel2, new String[0]);
        setLabels(wheel3, new String[0]);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        linked = true;
        options1 = options1Items;
        linked2 = options2Items;
        linked3 = options3Items;
        setLabels(wheel1, labels(options1));
        refreshLinked();
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        setLabels(wheel1, labels(options1));
        setLabels(wheel2, labels(options2));
        setLabels(wheel3, labels(options3));
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setValue(option1);
        if (linked) {
            refreshLinked();
        }
        wheel2.setValue(option2);
        if (linked) {
            refreshLinked();
        }
        wheel3.setValue(option3);
    }

    /** Reports the chosen indexes, as the library does when its submit button is pressed. */
    public void returnData() {
        if (selectListener != null) {
            selectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), null);
        }
    }

    private void refreshLinked() {
        int i1 = wheel1.getValue();
        List<T> second = linked2 != null && i1 < linked2.size() ? linked2.get(i1) : null;
        setLabels(wheel2, labels(second));
        int i2 = wheel2.getValue();
        List<List<T>> thirdGroup = linked3 != null && i1 < linked3.size() ? linked3.get(i1) : null;
        List<T> third = thirdGroup != null && i2 < thirdGroup.size() ? thirdGroup.get(i2) : null;
        setLabels(wheel3, labels(third));
    }

    private static String[] labels(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData
                    ? String.valueOf(((IPickerViewData) item).getPickerViewText()) : String.valueOf(item);
        }
        return labels;
    }
}
