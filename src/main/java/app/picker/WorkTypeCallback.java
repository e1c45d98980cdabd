/*
 * Callback that receives the work types picked in WorkTypeDialog, keyed in a SparseArray.
 */
package app.picker;

import android.util.SparseArray;

import com.teltevex.talentservice.bean.WorkTypeItemBean;

public interface WorkTypeCallback {
    // 回调方法，在点击“确定”按钮时被调用
    void onWorkTypesSelected(SparseArray<WorkTypeItemBean> selectedWorkTypes);
}
