/*
 * Looks up the list activity's three fields and attaches click listeners to the back and add
 * views. Both listeners call onClicked, which chooses the action by view id. Each lookup throws if
 * its id is missing from the layout or has the wrong widget type. DebouncingOnClickListener
 * suppresses rapid repeated clicks, which keeps a double tap on add from opening two screens.
 * unbind releases nothing.
 */
package com.teltevex.talentservice.module.rewardpunishment.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

public class RewardPunishmentListActivity_ViewBinding implements Unbinder {
  public RewardPunishmentListActivity_ViewBinding(final RewardPunishmentListActivity target,
                                                  View source) {
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mListRv'", RecyclerView.class);
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_list_empty_view, "field 'listEmptyView'", LinearLayout.class);

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.ic_add_reward_punishment, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
