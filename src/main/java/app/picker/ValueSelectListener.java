/*
 * Callback for a picked value, given with the two option indexes it came from.
 */
package app.picker;

public interface ValueSelectListener {
    void onValueSelected(int options1, int options2, String value);
}
