/*
 * Assigns the pay-record list and personnel header views from source to the fragment's fields,
 * throwing if either id is missing or has another type; unbind does nothing.
 */
package com.teltevex.talentservice.module.contract.detail.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

public class ReplacementFragment_ViewBinding implements Unbinder {
    public ReplacementFragment_ViewBinding(ReplacementFragment target, View source) {
        target.payRecordList = Utils.findRequiredViewAsType(source, R.id.payRecordList, "field 'payRecordList'", RecyclerView.class);
        target.llPersonnelInfo = Utils.findRequiredViewAsType(source, R.id.llPersonnelInfo, "field 'llPersonnelInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
