package com.teltevex.talentservice.module.customer.detail.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.ui.c_2;

import com.teltevex.talentservice.R;

public class ContractRecordFragment_ViewBinding implements Unbinder {
    /**
     * Copies the two views from source onto target; each lookup passes its field name to c_2.d.
     */
    public ContractRecordFragment_ViewBinding(ContractRecordFragment target, View source) {
        target.mListRv = c_2.d(source, R.id.mListRv, "field 'mListRv'", RecyclerView.class);
        target.listEmptyView = c_2.d(source, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
    }

    /**
     * Nothing is released, so the bound views stay set on target.
     */
    public void unbind() {

    }
}
