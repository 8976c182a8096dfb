/*
 * Helps size RecyclerView items to their container. listenerViewMeasue hands a view's size to a
 * ViewMeasueInterface once both sides are non-zero, and setRecycleItemWAndH writes a width and
 * height into an item's layout params.
 */
package com.example.hospitalscreen.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.hospitalscreen.interfaces.ViewMeasueInterface;

/**
 * recycle子项大小工具
 */
public class RecycleScreenUtil {

    /**
     * Calls measue with the view's size once the view has one, at once if it has it already.
     */
    public static void listenerViewMeasue(View view, ViewMeasueInterface measueInterface) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            measueInterface.measue(view.getWidth(), view.getHeight());
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes that leave either side at zero are skipped, and the listener stays
                // attached until a real size arrives.
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    // Removed before measue is called, so the callback runs once even if it
                    // triggers another layout.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    measueInterface.measue(view.getWidth(), view.getHeight());
                }
            }
        });
    }

    //设置子项的宽高
    public static void setRecycleItemWAndH(BaseViewHolder holder, int width, int height) {
        // The item must already have layout params. Setting them again requests a new layout.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        holder.itemView.setLayoutParams(lp);
    }
}
