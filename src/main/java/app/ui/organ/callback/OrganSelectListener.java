package app.ui.organ.callback;

/**
 * 选中了某条数据
 */
public interface OrganSelectListener {
    /**
     * 选中了某条数据
     * @param branch 门店branch
     * @param index 位置
     */
    void onSelect(String branch, int index);
}
