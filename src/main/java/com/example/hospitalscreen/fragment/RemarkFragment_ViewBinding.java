/*
 * Links the remark page's fields and seven buttons to a RemarkFragment. The constructor fills the
 * two view fields on the target and gives each button a debouncing listener that calls the
 * matching fragment method. It also keeps each button in its own field so unbind can detach the
 * listener later. unbind can run only once, and it nulls the fields on both sides.
 */
package com.example.hospitalscreen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hospitalscreen.R;

/**
 * Binds the history list, the note box and the seven buttons of the remark page.
 */
public class RemarkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is what marks the binding as cleared.
   */
  private RemarkFragment target;

  /**
   * Button references are stored here, not on the target, only so unbind can remove their
   * listeners.
   */
  private View addBtnView;

  private View editBtnView;

  private View colorBtnView;

  private View eraseBtnView;

  private View fontSizeView;

  private View saveBtnView;

  private View returnBtnView;

  @UiThread
  public RemarkFragment_ViewBinding(final RemarkFragment target, View source) {
    // Set first because unbind reads it to know whether the binding is still live.
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time, not at first use.
    target.historyRecycle = Utils.findRequiredViewAsType(source, R.id.historyRecycle, "field 'historyRecycle'", RecyclerView.class);
    target.noteInputView = Utils.findRequiredViewAsType(source, R.id.noteInputView, "field 'noteInputView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addBtn, "method 'addBtnClick'");
    addBtnView = view;
    // Butter Knife's debouncing listener drops a rapid repeat click before doClick runs, so a
    // double tap calls addBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.editBtn, "method 'editBtnClick'");
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.editBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.colorBtn, "method 'colorBtnClick'");
    colorBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.colorBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.eraseBtn, "method 'eraseBtnClick'");
    eraseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.eraseBtnClick();
      }
    });
    // The id and the field here are fontSize, while the fragment method is fontSizeBtnClick.
    view = Utils.findRequiredView(source, R.id.fontSize, "method 'fontSizeBtnClick'");
    fontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.fontSizeBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'saveBtnClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.returnBtn, "method 'returnBtnClick'");
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.returnBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkFragment target = this.target;
    // A second call finds target already null and throws, which is why BaseFragment resets its
    // Unbinder after use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so a call that fails partway still counts as unbound.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views that are being destroyed.
    target.historyRecycle = null;
    target.noteInputView = null;

    // Removing each listener breaks the link from the view back to the target held by the
    // anonymous listener.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    colorBtnView.setOnClickListener(null);
    colorBtnView = null;
    eraseBtnView.setOnClickListener(null);
    eraseBtnView = null;
    fontSizeView.setOnClickListener(null);
    fontSizeView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
  }
}
