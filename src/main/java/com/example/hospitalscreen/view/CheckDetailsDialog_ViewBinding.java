/*
 * Assigns CheckDetailsDialog's sixteen TextView fields by id from a source view and clears them
 * all on unbind. The one-argument constructor searches under the dialog window's decor view. Each
 * Utils.findRequiredViewAsType call throws when its id is absent or not a TextView, so the layout
 * must contain all sixteen ids for binding to succeed.
 */
package com.example.hospitalscreen.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hospitalscreen.R;

public class CheckDetailsDialog_ViewBinding implements Unbinder {
  private CheckDetailsDialog target;

  @UiThread
  public CheckDetailsDialog_ViewBinding(CheckDetailsDialog target) {
    // The decor view of the dialog's window is the root for every lookup in this form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckDetailsDialog_ViewBinding(CheckDetailsDialog target, View source) {
    // The target is kept so that unbind clears the same dialog's fields later.
    this.target = target;

    // The quoted field name appears in the exception message when this view cannot be found.
    target.checkName = Utils.findRequiredViewAsType(source, R.id.detailsCheckUserName, "field 'checkName'", TextView.class);
    target.checkUserSex = Utils.findRequiredViewAsType(source, R.id.detailsCheckUserSex, "field 'checkUserSex'", TextView.class);
    target.checkUserAge = Utils.findRequiredViewAsType(source, R.id.detailsCheckUserAge, "field 'checkUserAge'", TextView.class);
    target.checkMedNo = Utils.findRequiredViewAsType(source, R.id.detailsCheckMedNo, "field 'checkMedNo'", TextView.class);
    target.checkApplyCode = Utils.findRequiredViewAsType(source, R.id.detailsCheckApplyCode, "field 'checkApplyCode'", TextView.class);
    target.checkUserAddr = Utils.findRequiredViewAsType(source, R.id.detailsCheckUserAddr, "field 'checkUserAddr'", TextView.class);
    target.checkDept = Utils.findRequiredViewAsType(source, R.id.detailsCheckDept, "field 'checkDept'", TextView.class);
    target.checkStatu = Utils.findRequiredViewAsType(source, R.id.detailsCheckStatu, "field 'checkStatu'", TextView.class);
    target.checkTime = Utils.findRequiredViewAsType(source, R.id.detailsCheckTime, "field 'checkTime'", TextView.class);
    target.checkProject = Utils.findRequiredViewAsType(source, R.id.detailsCheckProj, "field 'checkProject'", TextView.class);
    target.checkPlace = Utils.findRequiredViewAsType(source, R.id.detailsCheckPlace, "field 'checkPlace'", TextView.class);
    target.checkICDName = Utils.findRequiredViewAsType(source, R.id.detailsCheckICDName, "field 'checkICDName'", TextView.class);
    target.checkDescription = Utils.findRequiredViewAsType(source, R.id.detailsCheckDescription, "field 'checkDescription'", TextView.class);
    target.checkCause = Utils.findRequiredViewAsType(source, R.id.detailsCheckCause, "field 'checkCause'", TextView.class);
    target.checkPayNumber = Utils.findRequiredViewAsType(source, R.id.detailsPayNumber, "field 'checkPayNumber'", TextView.class);
    target.checkDoctor = Utils.findRequiredViewAsType(source, R.id.detailsCheckDoctor, "field 'checkDoctor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDetailsDialog target = this.target;
    // A second unbind throws because the first one already cleared target;
    // CheckDetailsDialog.dismiss nulls its unbinder so it calls this only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, a flushDetails call on this dialog throws at its first
    // setText, and setDetails catches and logs that.
    target.checkName = null;
    target.checkUserSex = null;
    target.checkUserAge = null;
    target.checkMedNo = null;
    target.checkApplyCode = null;
    target.checkUserAddr = null;
    target.checkDept = null;
    target.checkStatu = null;
    target.checkTime = null;
    target.checkProject = null;
    target.checkPlace = null;
    target.checkICDName = null;
    target.checkDescription = null;
    target.checkCause = null;
    target.checkPayNumber = null;
    target.checkDoctor = null;
  }
}
