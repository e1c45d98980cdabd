/*
 * Wires AddTeacherTalkActivity's views to its fields by id: the list and the submit button are
 * looked up as required views, and submit clicks reach target.onClick through a
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and the listener.
 */
package com.teltevex.talentservice.module.domestic.evaluate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

public class AddTeacherTalkActivity_ViewBinding implements Unbinder {
    private AddTeacherTalkActivity target;
    private View submitTalkInfoView;

    public AddTeacherTalkActivity_ViewBinding(final AddTeacherTalkActivity target, View source) {
        this.target = target;
        View view;
        target.rvAddTeacherTalk = Utils.findRequiredViewAsType(source,
                R.id.rv_add_teacher_talk, "field 'rvAddTeacherTalk'",
                RecyclerView.class);
        view = Utils.findRequiredView(source,
                R.id.submit_talk_info, "field 'submitTalkInfo' and method 'onClick'");
        target.submitTalkInfo = Utils.castView(view,
                R.id.submit_talk_info, "field 'submitTalkInfo'", TextView.class);
        submitTalkInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddTeacherTalkActivity target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvAddTeacherTalk = null;
        target.submitTalkInfo = null;

        // Detaching the listener drops the button's reference back to the activity.
        submitTalkInfoView.setOnClickListener(null);
        submitTalkInfoView = null;
    }
}
