/*
 * Connects RemoteInterviewActivity's fields to the inflated layout. Each bound id is looked up as
 * a required view and cast to the field's type. The two clickable views also get a debouncing
 * listener that forwards to the activity's onClick.
 */
package com.teltevex.talentservice.module.interview.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;

public class RemoteInterviewActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup throws with the quoted description if the layout lacks the id or the view has
   * another class, so layout ids and field types must stay in step.
   */
  public RemoteInterviewActivity_ViewBinding(final RemoteInterviewActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.tv_end_interview, "field 'tvEndInterview' and method 'onClick'");
      target.tvEndInterview = Utils.castView(view, R.id.tv_end_interview, "field 'tvEndInterview'", TextView.class);
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap does
    // not open the confirm dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
      target.tvNoRoom = Utils.findRequiredViewAsType(source, R.id.tv_no_room, "field 'tvNoRoom'", TextView.class);
      target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
      target.llRoomNumber = Utils.findRequiredViewAsType(source, R.id.ll_room_number, "field 'llRoomNumber'", LinearLayoutCompat.class);
      target.llRoomLayout = Utils.findRequiredViewAsType(source, R.id.ll_room_layout, "field 'llRoomLayout'", LinearLayoutCompat.class);
      target.tvRoomPeopelNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_peopel_number, "field 'tvRoomPeopelNumber'", TextView.class);
      target.llRoomPeopelNumber = Utils.findRequiredViewAsType(source, R.id.ll_room_peopel_number, "field 'llRoomPeopelNumber'", LinearLayoutCompat.class);
    // The create/enter button shares the same onClick, which tells the two buttons apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_credit_houser, "field 'tvCreditHouser' and method 'onClick'");
      target.tvCreditHouser = Utils.castView(view, R.id.tv_credit_houser, "field 'tvCreditHouser'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
