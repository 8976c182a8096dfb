/*
 * Assigns the fragment's two recycler views from the layout by id, and unbind clears them again;
 * unbind can run only once per binding. No listeners are registered, so unbind only nulls fields.
 */
package com.example.hospitalscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hospitalscreen.R;

public class DoctorFragment_ViewBinding implements Unbinder {
  private DoctorFragment target;

  @UiThread
  public DoctorFragment_ViewBinding(DoctorFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if an id is missing from source.
    target.doctorInchargeRecycler = Utils.findRequiredViewAsType(source, R.id.doctorInChargeRecyclerView, "field 'doctorInchargeRecycler'", RecyclerView.class);
    target.doctorSchedulingRecycle = Utils.findRequiredViewAsType(source, R.id.doctorSchedulingRecycleView, "field 'doctorSchedulingRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorFragment target = this.target;
    // target is nulled before the fields, so a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doctorInchargeRecycler = null;
    target.doctorSchedulingRecycle = null;
  }
}
