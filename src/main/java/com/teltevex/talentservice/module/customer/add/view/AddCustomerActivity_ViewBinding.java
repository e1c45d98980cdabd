/*
 * Butter Knife binding for AddCustomerActivity: looks up each annotated view in the source root
 * and assigns it to the activity's field with a checked cast, then gives the three picker rows and
 * the submit button a debounced click listener that forwards to onButtonClick. The required
 * lookups throw if an id is missing from the layout or the view has another type, so a mismatch
 * fails at bind time rather than on first use.
 */
package com.teltevex.talentservice.module.customer.add.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.widget.AutoEditInputHorizontalView;

public class AddCustomerActivity_ViewBinding implements Unbinder {
  public AddCustomerActivity_ViewBinding(AddCustomerActivity target, View source) {
    target.evMarks = Utils.findRequiredViewAsType(source,R.id.evMarks, "field 'evMarks'", EditText.class);
    target.marksLeftNum = Utils.findRequiredViewAsType(source,R.id.marksLeftNum, "field 'marksLeftNum'", TextView.class);

    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    View customerDemand = Utils.findRequiredView(source,R.id.customerDemand, "field 'customerDemand' and method 'onButtonClick'");
    target.customerDemand = Utils.castView(customerDemand,R.id.customerDemand, "field 'customerDemand'", AutoAddCustomerItemView.class);
    // Butter Knife's debouncing drops further clicks on any bound view until the current one has
    // been handled, so a quick double tap does not open a picker or submit twice.
    customerDemand.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    View customerSource = Utils.findRequiredView(source, R.id.customerSource, "field 'customerSource' and method 'onButtonClick'");
    target.customerSource = Utils.castView(customerSource,R.id.customerSource, "field 'customerSource'", AutoAddCustomerItemView.class);
    customerSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.customerName = Utils.findRequiredViewAsType(source,R.id.customerName, "field 'customerName'", AutoEditInputHorizontalView.class);
    target.customerPhone = Utils.findRequiredViewAsType(source,R.id.customerPhone, "field 'customerPhone'", AutoEditInputHorizontalView.class);
    View employmentArea = Utils.findRequiredView(source,R.id.employmentArea, "field 'employmentArea' and method 'onButtonClick'");
    target.employmentArea = Utils.castView(employmentArea,R.id.employmentArea, "field 'employmentArea'", AutoAddCustomerItemView.class);
    employmentArea.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.detailAddress = Utils.findRequiredViewAsType(source,R.id.detailAddress, "field 'detailAddress'", AutoEditInputHorizontalView.class);
    // Submit has no field; the view is looked up only to attach the listener, and onButtonClick
    // tells it apart by its id.
    View submit = Utils.findRequiredView(source, R.id.btn_submit, "method 'onButtonClick'");
    submit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
