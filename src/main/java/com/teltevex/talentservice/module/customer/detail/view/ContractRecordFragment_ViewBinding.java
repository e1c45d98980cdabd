package com.teltevex.talentservice.module.customer.detail.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

public class ContractRecordFragment_ViewBinding implements Unbinder {
    private ContractRecordFragment target;

    /**
     * Copies the two views from source onto target; each lookup passes its field name to Utils.findRequiredViewAsType.
     */
    public ContractRecordFragment_ViewBinding(ContractRecordFragment target, View source) {
        this.target = target;
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.mListRv, "field 'mListRv'", RecyclerView.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
    }

    /**
     * Clears the bound views from target so they are no longer held.
     */
    public void unbind() {
        ContractRecordFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.mListRv = null;
        target.listEmptyView = null;
    }
}
