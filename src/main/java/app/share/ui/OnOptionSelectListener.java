/*
 * Receives the 1-based index, 1 or 2, of the option tapped in OptionPopupWindow.
 */
package app.share.ui;

public interface OnOptionSelectListener {
    void onOptionSelected(int index);
}
