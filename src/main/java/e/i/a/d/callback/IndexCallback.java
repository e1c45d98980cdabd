/*
 * Declares one callback that receives an int index.
 */
package e.i.a.d.callback;

public interface IndexCallback {
    void onChanged(int index);
}
