/*
 * Callback that AreaPicker calls with the caller's tag and the chosen province, city and district.
 */
package app.picker;

import com.teltevex.talentservice.bean.SelectedAreaBean;

public interface AreaSelectListener {
    public void onAreaSelected(int tag, SelectedAreaBean data);
}
