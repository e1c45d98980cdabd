package uniform.custom.widget.listener;

/**
 * Callbacks a list view uses to get data from its owner; tabIndex tells the owner which list is
 * asking.
 */
public interface RefreshListener {

    /**
     * 下拉刷新
     *
     * @param tabIndex 刷新tab Position
     */
    void refresh(int tabIndex);

    /**
     * 禁止下拉刷新
     *
     * @return boolean
     */
    boolean isRefreshDisabled();

    /**
     * 禁止加载更多
     *
     * @return boolean
     */
    boolean isLoadMoreDisabled();

    /**
     * 加载更多
     *
     * @param tabIndex 刷新tab Position
     */
    void loadMore(int tabIndex);
}
