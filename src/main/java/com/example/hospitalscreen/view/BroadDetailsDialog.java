/*
 * Shows a title, a time and a body text in a dialog inflated from broad_details_layout, with its
 * TextViews bound by ButterKnife in the constructor. Callers fill the views through the setters.
 * show() stretches the window to the screen size minus fixed margins, and dismiss() releases the
 * bindings, after which the setters do nothing because the fields are null.
 */
package com.example.hospitalscreen.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.hospitalscreen.R;
import com.example.hospitalscreen.base.BaseDialog;
import com.zhou.logutils.Logger;

public class BroadDetailsDialog extends BaseDialog {
    private final Logger logger = new Logger(getClass().getSimpleName());

    private Context mContext;

    private Unbinder unbinder;

    @BindView(R.id.detailsText)
    TextView detailsView;

    @BindView(R.id.detailsTitleText)
    TextView detailsTitle;

    @BindView(R.id.detailsTextTime)
    TextView detailsTime;

    public BroadDetailsDialog(Context context) {
        super(context);
        mContext = context;
        logger.d("new broad details dialog ,set content view");
        View view = LayoutInflater.from(context).inflate(R.layout.broad_details_layout, null, false);
        setContentView(view);
        // The inflated view is the binding source, so the fields are usable right after
        // construction, before show().
        unbinder = ButterKnife.bind(this, view);
    }

    public void setTitle(String title) {
        // This null check lets a setter called after dismiss do nothing instead of throwing.
        if (detailsTitle != null)
            detailsTitle.setText(title);
    }

    public void setTime(String time) {
        if (detailsTime != null)
            detailsTime.setText(time);
    }

    public void setText(String text) {
        if (detailsView != null)
            detailsView.setText(text);
    }

    @Override
    public void show() {
        logger.d("broad details dialog show");
        super.show();
        // Resizing comes after super.show(), so the new layout params apply to the shown window.
        setDialogWandH();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        logger.d("broad details dialog dismiss");
        // The unbinder is nulled so a second dismiss does not call unbind again, which the binding
        // class rejects with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void setDialogWandH() {
        // Width is the screen width minus 200 px and height is the screen height minus 100 px; a
        // 1920×1080 display gives a 1720×980 window.
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels - 200;
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels - 100;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow == null ? null : dialogWindow.getAttributes();
        if (lp != null) {
            lp.width = screenWidth;
            lp.height = screenHeight;
            getWindow().setAttributes(lp);
            logger.d("set dialog new width and height");
        }
    }
}
