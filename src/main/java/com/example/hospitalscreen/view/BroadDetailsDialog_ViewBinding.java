/*
 * Assigns BroadDetailsDialog's three TextView fields by id from a source view and clears them on
 * unbind. The one-argument constructor searches the dialog window's decor view. Each lookup throws
 * when the id is absent or not a TextView.
 */
package com.example.hospitalscreen.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hospitalscreen.R;

public class BroadDetailsDialog_ViewBinding implements Unbinder {
  private BroadDetailsDialog target;

  @UiThread
  public BroadDetailsDialog_ViewBinding(BroadDetailsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BroadDetailsDialog_ViewBinding(BroadDetailsDialog target, View source) {
    this.target = target;

    target.detailsView = Utils.findRequiredViewAsType(source, R.id.detailsText, "field 'detailsView'", TextView.class);
    target.detailsTitle = Utils.findRequiredViewAsType(source, R.id.detailsTitleText, "field 'detailsTitle'", TextView.class);
    target.detailsTime = Utils.findRequiredViewAsType(source, R.id.detailsTextTime, "field 'detailsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadDetailsDialog target = this.target;
    // Only one unbind is allowed per binding, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsView = null;
    target.detailsTitle = null;
    target.detailsTime = null;
  }
}
