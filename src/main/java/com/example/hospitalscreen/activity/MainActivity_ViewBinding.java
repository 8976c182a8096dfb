/*
 * Binds MainActivity's views and click handlers from a view hierarchy, and releases them again.
 * The constructor looks up four views by ID into the activity's fields and attaches debounced
 * click listeners that call the activity's handlers. It keeps the two button views so that unbind
 * can detach their listeners. A second unbind call throws, because the first one clears the
 * target.
 */
package com.example.hospitalscreen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hospitalscreen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View messageBtnView;

  private View settingBtnView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field or method, if the ID is absent or the
    // view has the wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragmentViewPage, "field 'viewPager'", ViewPager.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", MagicIndicator.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleView'", TextView.class);
    target.topView = Utils.findRequiredView(source, R.id.main_activity_top_view, "field 'topView'");
    View view;
    view = Utils.findRequiredView(source, R.id.messageBtn, "method 'messageBtnClick'");
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingBtn, "method 'settingBtnClick'");
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.barView = null;
    target.titleView = null;
    target.topView = null;

    // Removing the listeners stops the buttons from calling into the released activity.
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
  }
}
