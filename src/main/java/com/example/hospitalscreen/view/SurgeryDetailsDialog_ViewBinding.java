/*
 * Connects the dialog's annotated TextView fields to the views of its layout and later releases
 * them. The constructor looks up each view by id in a source view and writes it straight into the
 * dialog's package-visible fields; unbind nulls those same fields and may run only once.
 * ButterKnife.bind in the dialog's constructor creates this binding with its inflated content view
 * as the source, and the dialog's dismiss calls unbind through the returned Unbinder.
 */
package com.example.hospitalscreen.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hospitalscreen.R;

public class SurgeryDetailsDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it first to mark them released.
   */
  private SurgeryDetailsDialog target;

  /**
   * Binds against the whole window's decor view; getWindow is used without a check, so the dialog
   * must already have a window when this runs.
   */
  @UiThread
  public SurgeryDetailsDialog_ViewBinding(SurgeryDetailsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurgeryDetailsDialog_ViewBinding(SurgeryDetailsDialog target, View source) {
    this.target = target;

    target.requestTime = Utils.findRequiredViewAsType(source, R.id.detailsRequestTime, "field 'requestTime'", TextView.class);
    target.requestDept = Utils.findRequiredViewAsType(source, R.id.detailsSurgeryDept, "field 'requestDept'", TextView.class);
    target.requestNo = Utils.findRequiredViewAsType(source, R.id.detailsRequestNo, "field 'requestNo'", TextView.class);
    target.applyCode = Utils.findRequiredViewAsType(source, R.id.detailsApplyCode, "field 'applyCode'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.detailsUserName, "field 'name'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.detailsSex, "field 'userSex'", TextView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.detailsAge, "field 'userAge'", TextView.class);
    target.deptName = Utils.findRequiredViewAsType(source, R.id.detailsDeptName, "field 'deptName'", TextView.class);
    target.bedNo = Utils.findRequiredViewAsType(source, R.id.detailsBedNo, "field 'bedNo'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.detailsPayType, "field 'payType'", TextView.class);
    target.diagName = Utils.findRequiredViewAsType(source, R.id.detailsDiagName, "field 'diagName'", TextView.class);
    target.infectionName = Utils.findRequiredViewAsType(source, R.id.detailsinfectionName, "field 'infectionName'", TextView.class);
    target.applyDeptName = Utils.findRequiredViewAsType(source, R.id.detailsApplyDept, "field 'applyDeptName'", TextView.class);
    target.applyDoc = Utils.findRequiredViewAsType(source, R.id.detailsApplyDoctor, "field 'applyDoc'", TextView.class);
    target.applySurgeryTime = Utils.findRequiredViewAsType(source, R.id.detailsSurgeryTime, "field 'applySurgeryTime'", TextView.class);
    target.hocusType = Utils.findRequiredViewAsType(source, R.id.detailsHocusType, "field 'hocusType'", TextView.class);
    target.applySurgeryName = Utils.findRequiredViewAsType(source, R.id.detailsApplySurgeryName, "field 'applySurgeryName'", TextView.class);
    target.surgeryDoc = Utils.findRequiredViewAsType(source, R.id.detailsSurgeryDoctor, "field 'surgeryDoc'", TextView.class);
    target.surgeryHelp1 = Utils.findRequiredViewAsType(source, R.id.detailsSurgeryHelpDoc1, "field 'surgeryHelp1'", TextView.class);
    target.surgeryHelp2 = Utils.findRequiredViewAsType(source, R.id.detailsSurgeryHelpDoc2, "field 'surgeryHelp2'", TextView.class);
    target.surgeryHelp3 = Utils.findRequiredViewAsType(source, R.id.detailsSurgeryHelpDoc3, "field 'surgeryHelp3'", TextView.class);
    target.hocusDoc = Utils.findRequiredViewAsType(source, R.id.detailsHocusDocName, "field 'hocusDoc'", TextView.class);
    target.incisionLevelName = Utils.findRequiredViewAsType(source, R.id.detailsIncisionLevelName, "field 'incisionLevelName'", TextView.class);
    target.memo = Utils.findRequiredViewAsType(source, R.id.detailsMemo, "field 'memo'", TextView.class);
    target.subSurgery = Utils.findRequiredViewAsType(source, R.id.detailsSubSurgery, "field 'subSurgery'", TextView.class);
    target.approval = Utils.findRequiredViewAsType(source, R.id.detailsApproval, "field 'approval'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurgeryDetailsDialog target = this.target;
    // A second call fails fast instead of nulling the fields again; the dialog avoids it by
    // dropping its Unbinder reference after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call, even though the dialog
    // object itself lives on.
    this.target = null;

    // After these lines every bound field is null, so flushDetails must not run after dismiss, or
    // its first setText will throw.
    target.requestTime = null;
    target.requestDept = null;
    target.requestNo = null;
    target.applyCode = null;
    target.name = null;
    target.userSex = null;
    target.userAge = null;
    target.deptName = null;
    target.bedNo = null;
    target.payType = null;
    target.diagName = null;
    target.infectionName = null;
    target.applyDeptName = null;
    target.applyDoc = null;
    target.applySurgeryTime = null;
    target.hocusType = null;
    target.applySurgeryName = null;
    target.surgeryDoc = null;
    target.surgeryHelp1 = null;
    target.surgeryHelp2 = null;
    target.surgeryHelp3 = null;
    target.hocusDoc = null;
    target.incisionLevelName = null;
    target.memo = null;
    target.subSurgery = null;
    target.approval = null;
  }
}
