/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each bound view by id,
 * assigns it to the matching field and wires the broadDetails view to showBroadDetails. unbind
 * reverses this, nulling every field and removing the click listener, and may succeed only once
 * per binding.
 */
package com.example.hospitalscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hospitalscreen.R;
import com.example.hospitalscreen.view.HScrollTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View broadDetailsView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // from the layout or the view has another type.
    target.countView = Utils.findRequiredViewAsType(source, R.id.countRecycler, "field 'countView'", RecyclerView.class);
    target.nurseView = Utils.findRequiredViewAsType(source, R.id.nurseRecycler, "field 'nurseView'", RecyclerView.class);
    target.callView = Utils.findRequiredViewAsType(source, R.id.callRecycle, "field 'callView'", RecyclerView.class);
    target.nurse1 = Utils.findRequiredViewAsType(source, R.id.countNurseText1, "field 'nurse1'", TextView.class);
    target.nurse2 = Utils.findRequiredViewAsType(source, R.id.countNurseText2, "field 'nurse2'", TextView.class);
    target.nurse3 = Utils.findRequiredViewAsType(source, R.id.countNurseText3, "field 'nurse3'", TextView.class);
    target.nurse4 = Utils.findRequiredViewAsType(source, R.id.countNurseText4, "field 'nurse4'", TextView.class);
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollTextView, "field 'scrollTextView'", HScrollTextView.class);
    target.broadTextView = Utils.findRequiredViewAsType(source, R.id.broadTextView, "field 'broadTextView'", HScrollTextView.class);
    target.curCallBedView = Utils.findRequiredViewAsType(source, R.id.curCallBedView, "field 'curCallBedView'", TextView.class);
    broadDetailsView = Utils.findRequiredView(source, R.id.broadDetails, "method 'showBroadDetails'");
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a fast double tap opens a single board dialog.
    broadDetailsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBroadDetails();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets HomeFragment's posted updates see that their views are gone
    // and return early.
    target.countView = null;
    target.nurseView = null;
    target.callView = null;
    target.nurse1 = null;
    target.nurse2 = null;
    target.nurse3 = null;
    target.nurse4 = null;
    target.scrollTextView = null;
    target.broadTextView = null;
    target.curCallBedView = null;

    broadDetailsView.setOnClickListener(null);
    broadDetailsView = null;
  }
}
