/*
 * Looks up the three views of the recommended-template layout in the inflated source and stores
 * them in the fragment's fields. findRequiredViewAsType fails if a view is absent or of another
 * type; unbind clears the fields and the stored target.
 */
package com.teltevex.talentservice.module.contract.template.recommended;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

public class GaldeVelFragment_ViewBinding implements Unbinder {
  private GaldeVelFragment target;

  public GaldeVelFragment_ViewBinding(GaldeVelFragment target, View source) {
    this.target = target;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_recommended_template2_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.fragment_recommended_template2_listrv, "field 'mListRv'", RecyclerView.class);
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.fragment_recommended_template2_list_empty_view, "field 'listEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GaldeVelFragment target = this.target;
    // A second unbind call returns at once, because the first call cleared target.
    if (target == null) return;
    this.target = null;

    target.mRefresh = null;
    target.mListRv = null;
    target.listEmptyView = null;
  }
}
