package com.example.hospitalscreen.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * One line of text that scrolls horizontally (marquee) when it is wider than the view. The
 * view reports itself focused, so the marquee runs without taking the focus.
 */
public class HScrollTextView extends AppCompatTextView {

    public HScrollTextView(Context context) {
        super(context);
        init();
    }

    public HScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);  //一直滚动
    }

    @Override
    public boolean isFocused() {
        // TextView starts the marquee only for a focused or selected view.
        return true;
    }
}
