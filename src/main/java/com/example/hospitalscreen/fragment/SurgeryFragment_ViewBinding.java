/*
 * Wires the fragment's three RecyclerView fields from an inflated view and clears them again. The
 * constructor fills the fields, and unbind may run only once after it.
 */
package com.example.hospitalscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hospitalscreen.R;

/**
 * Binds the surgery list and the two check lists. There are no click handlers to clear.
 */
public class SurgeryFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. Null marks the bindings as cleared.
   */
  private SurgeryFragment target;

  @UiThread
  public SurgeryFragment_ViewBinding(SurgeryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a RecyclerView, so a layout
    // lacking any of the three fails here rather than later.
    target.surgeryRecycler = Utils.findRequiredViewAsType(source, R.id.surgeryRecycler, "field 'surgeryRecycler'", RecyclerView.class);
    target.checkTodayRecycler = Utils.findRequiredViewAsType(source, R.id.checkTodayRecycler, "field 'checkTodayRecycler'", RecyclerView.class);
    target.checkTomorrowRecycler = Utils.findRequiredViewAsType(source, R.id.checkTomorrowRecycler, "field 'checkTomorrowRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurgeryFragment target = this.target;
    // A second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surgeryRecycler = null;
    target.checkTodayRecycler = null;
    target.checkTomorrowRecycler = null;
  }
}
