/*
 * Shows the remark list for one record whose id, name and header image arrive as intent extras
 * written by launch. initData builds an outer list whose only content is a header view; that
 * header holds a nested RecyclerView bound to talkAdapter, so initRecycleView must run before
 * createEmptyView. The presenter receives this activity as its view and calls back into
 * showTalkList, showEmptyState and the loading methods. A delete is confirmed in a dialog and then
 * sent to the presenter with the deleting flag already set. The two buttons open a share dialog or
 * the add screen, and each click is then reported to the analytics helper.
 */
package com.teltevex.talentservice.module.domestic.evaluate;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.TalkListBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.domestic.evaluate.widget.CenterTextView;

import talent.evaluate.adapter.EmptyAdapter;
import talent.evaluate.adapter.TalkListAdapter;
import talk.contract.TalkListView;
import talent.evaluate.presenter.TalkPresenter;
import app.share.ui.ShareDialog;
import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.CommonUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen listing remarks for one belreria record. The outer list only holds the EmptyAdapter
 * header; the remark items live in the nested RecyclerView inside that header, driven by
 * talkAdapter.
 */
public class DomesticTalkActivity extends BaseMVPActivity<TalkPresenter> implements TalkListView {
    /**
     * Row index of the last item child click, passed to the adapters in showEmptyState.
     */
    public int selectedPosition;
    /**
     * These view ids are the same ones looked up in DomesticTalkActivity_ViewBinding.
     */
    @BindView(2131231603)
    public RecyclerView recycleTalkParent;
    @BindView(2131231959)
    public TextView tvAddTeacher;
    @BindView(2131232139)
    public TextView tvInviteOtherPeple;

    public RelativeLayout footerView;
    /**
     * Assigned in createEmptyView from the inflated header, so setEmptyViewVisible works only
     * after initData has run.
     */
    public RelativeLayout emptyView;

    /**
     * Created in setupAdapter with no data and attached to the nested list inside the header.
     */
    public TalkListAdapter talkAdapter;
    public TalkListAdapter talkAdapterCopy;
    public EmptyAdapter emptyAdapter;
    public int belreRiaId;
    public String belreRiaName;
    public String belreRiaHeader;
    /**
     * pageNum and pageSize are sent as request parameters by buildRequestParams.
     */
    public int pageNum = 1;
    public int pageSize = 100;
    /**
     * Set when a delete is confirmed; showEmptyState reads it to choose between its two branches.
     */
    public boolean deleting = false;
    /**
     * Created once in initData and reused for every invite click.
     */
    public ShareDialog shareHelper;

    /**
     * These extra keys must match the ones read in initData. A missing belreRiaId reads back as
     * 0.
     */
    public static void launch(Context context, int refId, String belreRiaName, String belreRiaHeader) {

        Intent intent = new Intent();
        intent.putExtra("belreRiaId", refId);
        intent.putExtra("belreRiaName", belreRiaName);
        intent.putExtra("belreRiaHeader", belreRiaHeader);
        intent.setClass(context, DomesticTalkActivity.class);
        context.startActivity(intent);
    }

    @Override
    public TalkPresenter createPresenter() {
        return new TalkPresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_domestic_makting_talk;
    }

    /**
     * The header is inflated against the outer list's parent for layout params but not attached,
     * because EmptyAdapter adds it as a header itself. Building it also runs setupAdapter, so
     * talkAdapter and emptyView exist only once this has returned.
     */
    public final View createEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.widget_list_empty_footer, (ViewGroup) recycleTalkParent.getParent(), false);
        TextView viewTitle = (TextView) view.findViewById(R.id.tv_title);
        // The cast requires tv_text in this layout to be a CenterTextView, otherwise it throws
        // ClassCastException.
        TextView viewText = (CenterTextView) view.findViewById(R.id.tv_text);
        RecyclerView recyclerEmpty = (RecyclerView) view.findViewById(R.id.recycler_empty);
        emptyView = (RelativeLayout) view.findViewById(R.id.rl_empty_view);

        viewTitle.setText("老师备注");
        viewText.setText("暂无备注，请添加备注");
        setupAdapter(recyclerEmpty);
        return view;
    }

    public final void initRecycleView() {
        LinearLayoutManager recycleManager = new LinearLayoutManager(this);
        recycleManager.setOrientation(RecyclerView.VERTICAL);
        // The outer adapter gets no items, so the header is the only thing the outer list shows.
        emptyAdapter = new EmptyAdapter(R.layout.widget_list_empty_footer);
        recycleTalkParent.setLayoutManager(recycleManager);
        recycleTalkParent.setAdapter(emptyAdapter);
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.initActivityStyle(this, false, true, R.color.white);
        setHeaderTitle("评价/备注", true);
        // A missing id extra reads back as 0, which is then sent in every request.
        belreRiaId = getIntent().getIntExtra("belreRiaId", 0);
        belreRiaName = getIntent().getStringExtra("belreRiaName");
        belreRiaHeader = getIntent().getStringExtra("belreRiaHeader");
        // The null check keeps a single share dialog if initData runs again.
        if (null == shareHelper) {
            shareHelper = new ShareDialog(this);
        }
        initRecycleView();
        // emptyAdapter is only set by initRecycleView, so this line must come after it.
        emptyAdapter.setHeaderView(createEmptyView());
        recycleTalkParent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int margin16 = DensityUtils.dpToPx(DomesticTalkActivity.this, 16.0F);
                int margin15 = DensityUtils.dpToPx(DomesticTalkActivity.this, 15.0F);
                // Margins change only when scrolling stops, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false when the list cannot move further down, that
                    // is, at its bottom; only then is the 15 dp bottom margin added, and anywhere
                    // else it is 0.
                    if (!recyclerView.canScrollVertically(1)) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recycleTalkParent.getLayoutParams();
                        layoutParams.setMargins(margin16, 0, margin16, margin15);
                        recycleTalkParent.setLayoutParams(layoutParams);
                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recycleTalkParent.getLayoutParams();
                        layoutParams.setMargins(margin16, 0, margin16, 0);
                        recycleTalkParent.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    /**
     * Example: with belreRiaId 42 and the default paging, this gives belreRiaId=42, pageNum=1,
     * pageSize=100, type=1.
     */
    public final Map<String, String> buildRequestParams(int showDetail) {
        // Every value is turned into a string by concatenation with "".
        Map<String, String> map = new HashMap<>();
        map.put("belreRiaId", "" + belreRiaId);
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        map.put("type", "" + showDetail);
        return map;
    }

    public final void setupAdapter(RecyclerView recyclerEmpty) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with a null list and is filled later by showTalkList.
        talkAdapter = new TalkListAdapter(this, R.layout.item_makting_talk, null);
        recyclerEmpty.setLayoutManager(manager);
        recyclerEmpty.setAdapter(talkAdapter);
        talkAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is recorded before the dialog opens, so showEmptyState can use it after
                // the delete returns.
                selectedPosition = position;
                final TalkListBean.TalkListBeanItem talkItem = (TalkListBean.TalkListBeanItem) adapter.getData().get(position);
                // Only the tv_delete child is handled; clicks on other children only update
                // selectedPosition.
                switch (view.getId()) {
                    case R.id.tv_delete:
                        DialogUtils.showConfirmDialog(DomesticTalkActivity.this, "确认删除老师备注信息?", "", "确认", true, new DialogUtils.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                // Setting the flag before the request means the presenter's later
                                // callback takes the delete branch of showEmptyState.
                                deleting = true;
                                // The item id is captured when the click happens, so the delete
                                // targets that item even if the list changes while the dialog is
                                // open.
                                presenter.deleteComment(talkItem.getId());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * GONE also removes the footer's space from the layout, unlike INVISIBLE.
     */
    public final void setFooterVisible(boolean isVisible) {
        if (isVisible) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    public final void setEmptyViewVisible(boolean isVisible) {
        if (isVisible) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyState() {
        // In the delete branch, talkAdapter gets its own current list back with lastPosition set
        // to its size. The empty view is shown only when that list is empty.
        if (deleting) {
            talkAdapter.setSelectedPosition(selectedPosition);
            List<TalkListBean.TalkListBeanItem> dataCopy = talkAdapter.getData();
            talkAdapter.setLastPosition(dataCopy.size());
            talkAdapter.replaceData(dataCopy);
            talkAdapter.notifyDataSetChanged();
            if (dataCopy.size() > 0) {
                setEmptyViewVisible(false);
            } else {
                setEmptyViewVisible(true);
            }
        } else {
            // In the other branch, talkAdapter's items are appended to talkAdapterCopy, and the
            // footer is shown only when there are no items.
            talkAdapterCopy.setSelectedPosition(selectedPosition);
            List<TalkListBean.TalkListBeanItem> dataCopy = talkAdapter.getData();
            talkAdapterCopy.setLastPosition(dataCopy.size());
            talkAdapterCopy.appendData(dataCopy);
            talkAdapterCopy.notifyDataSetChanged();
            if (dataCopy.size() > 0) {
                setFooterVisible(false);
            } else {
                setFooterVisible(true);
            }
        }

    }

    @Override
    public void showTalkList(BaseBean<TalkListBean> response) {
        // response.getData() is dereferenced directly; a null list is handled below the same way
        // as an empty one.
        List<TalkListBean.TalkListBeanItem> talkList = response.getData().getList();
        if (null != talkList && talkList.size() > 0) {
            setEmptyViewVisible(false);
            // lastPosition is set to this page's size, not the running total. Every resume loads
            // the list again, so it replaces what is shown.
            talkAdapter.setLastPosition(talkList.size());
            talkAdapter.setList(talkList);
            talkAdapter.notifyDataSetChanged();
        } else {
            // An empty or null page only shows the empty view; talkAdapter keeps any items it
            // already held.
            setEmptyViewVisible(true);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void onNetReconnected() {
        super.onNetReconnected();
        // Reloads the list with type 1 once the network comes back.
        presenter.loadTalkList(buildRequestParams(1));
    }

    @OnClick({R.id.tv_add_teacher, R.id.tv_invite_other_peple})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_other_peple:
                String imgUrl = belreRiaHeader;
                imgUrl = CommonUtils.passThroughText(imgUrl, 72, 72);
                // Example: belreRiaId 42 gives "evaluate?refId=42".
                String linkUrl = "evaluate?refId=" + belreRiaId;
                String title = "邀请评价";
                // The record name is joined into the text, so a null name appears as "null".
                String content = "为了给您提供更好的服务，请您对" + belreRiaName + "的服务做一下评价吧~";
                shareHelper.showShareWithUrl(title, content, imgUrl, linkUrl);
                break;
            case R.id.tv_add_teacher:
                // Passes the record id, name and header image on to the add screen.
                AddTeacherTalkActivity.launch(this, belreRiaId, 1, 1,-1, belreRiaName, belreRiaHeader);
                break;
        }
        // Reached for both buttons after the switch, so every click that comes through here is
        // tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
