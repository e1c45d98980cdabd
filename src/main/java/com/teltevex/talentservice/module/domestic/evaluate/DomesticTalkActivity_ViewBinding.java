/*
 * Finds the activity's views by id, stores them in its fields, and sends clicks on both text views
 * to its single onClick through debouncing listeners.
 */
package com.teltevex.talentservice.module.domestic.evaluate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DomesticTalkActivity_ViewBinding implements Unbinder {
  public DomesticTalkActivity_ViewBinding(final DomesticTalkActivity target, View source) {
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
    target.recycleTalkParent = Utils.findRequiredViewAsType(source, 2131231603, "field 'recycleTalkParent'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, 2131231959, "field 'tvAddTeacher' and method 'onClick'");
    target.tvAddTeacher = Utils.castView(view, 2131231959, "field 'tvAddTeacher'", TextView.class);
    // The debouncing listener drops a second click that arrives before the first one has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131232139, "field 'tvInviteOtherPeple' and method 'onClick'");
    target.tvInviteOtherPeple = Utils.castView(view, 2131232139, "field 'tvInviteOtherPeple'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind does nothing, so the fields and listeners stay set.
   */
  @Override
  public void unbind() {
  }
}
