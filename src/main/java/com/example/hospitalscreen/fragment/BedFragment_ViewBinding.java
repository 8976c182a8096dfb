/*
 * Connects a BedFragment to its layout: the constructor finds the recycler and label views by id,
 * assigns them into the fragment, and wires the two page buttons to previousBedPage and
 * nextBedPage. unbind reverses this once, nulling the fragment's view fields and removing the
 * click listeners.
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

public class BedFragment_ViewBinding implements Unbinder {
  private BedFragment target;

  private View previousPageBtnView;

  private View nextPageBtnView;

  @UiThread
  public BedFragment_ViewBinding(final BedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source, so
    // the layout must contain every bound id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bedRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pageShowView = Utils.findRequiredViewAsType(source, R.id.pageShowView, "field 'pageShowView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.previousPageBtn, "method 'previousBedPage'");
    previousPageBtnView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap turns the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.previousBedPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextPageBtn, "method 'nextBedPage'");
    nextPageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nextBedPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BedFragment target = this.target;
    // A second unbind throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pageShowView = null;

    // The button views are kept only so that these listeners, which hold the fragment, can be
    // detached.
    previousPageBtnView.setOnClickListener(null);
    previousPageBtnView = null;
    nextPageBtnView.setOnClickListener(null);
    nextPageBtnView = null;
  }
}
