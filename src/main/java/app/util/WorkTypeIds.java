package app.util;

import com.teltevex.talentservice.bean.WorkTypeItemBean;

import java.util.List;

public class WorkTypeIds {

    /**
     * Ids of the selected items joined by ",", in list order, e.g. "3,7"; "" when none is selected.
     */
    public static String getSelectedIds(List<WorkTypeItemBean> list) {
        StringBuilder ids = new StringBuilder();
        for (WorkTypeItemBean item : list) {
            if (item.isSelect()) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(item.getId());
            }
        }
        return ids.toString();
    }
}
