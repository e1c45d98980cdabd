/*
 * Pairs a vertical RecyclerView backed by a NumericItemListAdapter with a pull-to-refresh layout.
 * Nothing beyond the plain list is active until setRefreshListener supplies a RefreshListener.
 * setupRefreshAndLoad then registers this view with the event center and wires pull-to-refresh and
 * load-more according to the listener's flags. Both callbacks pass the current tab index.
 * onDetachedFromWindow undoes the event registration.
 */
package uniform.custom.widget.autoviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import event.bus.EventCenter;
import event.bus.EventHandler;

import java.util.List;

import app.ui.list.NumericItemListAdapter;
import uniform.custom.widget.listener.RefreshListener;

import app.data.model.ItemModel;

import uniform.custom.R;

@SuppressLint("ViewConstructor")
public class CustomRecyclerView extends FrameLayout implements EventHandler {
    public Context context;
    public RecyclerView recyclerView;
    public NumericItemListAdapter multiAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RefreshListener refreshListener;
    public ListState listState = new ListState();
    /**
     * Passed to every refresh and loadMore callback and read when the callback fires, so a
     * setTabIndex call before then changes the tab reported.
     */
    public int tabIndex = 0;


    public CustomRecyclerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * @return NumericItemListAdapter
     */
    public NumericItemListAdapter getMultiAdapter() {
        return multiAdapter;
    }

    public final void initView(Context context) {
        this.context = context;
        // Inflated into this view, so the following lookups search the layout just added.
        LayoutInflater.from(context).inflate(R.layout.auto_recyler_view, this);
        recyclerView = findViewById(R.id.detail_recycler_view);
        swipeRefreshLayout = findViewById(R.id.swipeLayout);
        // Created once per view here and reached through getMultiAdapter for data and load-more
        // settings.
        multiAdapter = new NumericItemListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(multiAdapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * 添加刷新
     */
    public void setupRefreshAndLoad() {

        // Without a listener nothing is registered or wired, so calling this before
        // setRefreshListener has no effect.
        if (refreshListener == null) {
            return;
        }

        // These three registrations are undone in onDetachedFromWindow.
        EventCenter.getInstance().registerHandler(2001, this);
        EventCenter.getInstance().registerHandler(2002, this);
        EventCenter.getInstance().registerHandler(2003, this);

        /*
         * 下拉刷新
         */
        if (refreshListener.isRefreshDisabled()) {
            swipeRefreshLayout.setEnabled(false);
        } else {
            swipeRefreshLayout.setEnabled(true);
            // Swipes go through doRefresh rather than straight to the listener, so load-more is
            // paused first.
            swipeRefreshLayout.setOnRefreshListener(this::doRefresh);
        }
        /*
         * 上拉加载更多
         */
        if (!refreshListener.isLoadMoreDisabled()) {
            // Left untouched when the listener disables load-more, so the adapter then keeps its
            // own load-more defaults.
            multiAdapter.getLoadMoreModule().setOnLoadMoreListener(
                    () -> refreshListener.loadMore(CustomRecyclerView.this.getTabIndex()));

            multiAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // Lets load-more fire even when the first page does not fill the screen.
            multiAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        }
    }

    public RefreshListener getRefreshListener() {
        return refreshListener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        setupRefreshAndLoad();
    }

    public static class ListState {
        public void reset() {
        }
    }

    public final void doRefresh() {
        // Load-more is switched off before the listener refreshes, so the adapter stops calling
        // loadMore meanwhile; within this class only a new setupRefreshAndLoad call switches it
        // back on.
        multiAdapter.getLoadMoreModule().setEnableLoadMore(false);
        listState.reset();
        refreshListener.refresh(getTabIndex());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.getInstance().unregisterHandler(2001, this);
        EventCenter.getInstance().unregisterHandler(2002, this);
        EventCenter.getInstance().unregisterHandler(2003, this);
    }

    public void setListData(List<ItemModel> listData) {
        // Replaces the adapter's items with the given list.
        multiAdapter.setList(listData);
    }
}
