/*
 * Flow layout in which onMeasure and onLayout walk the visible children with the same wrapping
 * rule, so the rows found while measuring are the rows laid out. Each child's size includes its
 * margins. MarginLayoutParams are required, and the generateLayoutParams overrides convert any
 * other kind so that the casts in both passes hold.
 */
package com.example.hospitalscreen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.zhou.logutils.Logger;

/**
 * Lays its children out in rows, left to right. A child that does not fit in the rest of the
 * row starts a new row; the height is the sum of the row heights.
 */
public class AutoLinearLayout extends ViewGroup {

    private Logger log = new Logger(getClass().getSimpleName());

    private int gravity = Gravity.START | Gravity.TOP;

    public AutoLinearLayout(Context context) {
        this(context, null);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the standard android:gravity attribute. Without it, the START|TOP default stays.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.gravity}, defStyleAttr, 0);
        gravity = a.getInt(0, gravity);
        a.recycle();
    }

    public int getGrivate() {
        return gravity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit every child fits on one row; otherwise, the row limit is the spec
        // size less the horizontal padding.
        int maxLineWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        int totalHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Children are measured against the full specs with no width used, so a child is not
            // narrowed to the space left in its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // 放不下时换行
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                maxWidth = Math.max(maxWidth, lineWidth);
                totalHeight += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Closes the last row. With no visible children, the size is just the padding.
        if (lineWidth > 0) {
            maxWidth = Math.max(maxWidth, lineWidth);
            totalHeight += lineHeight;
            lines++;
        }
        log.v("measure lines:" + lines);

        // resolveSize keeps the content size under AT_MOST unless it exceeds the spec, and takes
        // the spec size under EXACTLY.
        setMeasuredDimension(
                resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The inner right edge, in the view's own coordinates.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // The same wrap test as in onMeasure; x > left padding means the row already holds a
            // child. The two tests must agree, or the rows laid out would not match the measured
            // height.
            if (x > getPaddingLeft() && x + childWidth > right) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The child is placed inside its margins, and x then advances by its width plus both
            // margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Makes addView convert plain LayoutParams, since onMeasure and onLayout cast to
        // MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
