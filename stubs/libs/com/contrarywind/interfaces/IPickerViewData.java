package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's (com.contrarywind:Android-PickerView, not on Maven Central)
 * IPickerViewData: an item that gives the picker the text it shows for itself.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
