/*
 * Wraps its text at the "、" separator so that line breaks fall between separated items. On a draw
 * where the shown text does not equal mesureText, onDraw rebuilds it with getMeasureText from the
 * measured width and sets the result before drawing. mesureText holds the last wrapped string.
 */
package com.example.hospitalscreen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zhou.logutils.Logger;

public class AutoLineTextView extends AppCompatTextView {

    private Logger log = new Logger(getClass().getSimpleName());

    final private String splitChar = "、";
    private String mesureText = null;

    public AutoLineTextView(Context context) {
        super(context);
    }

    public AutoLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // After setText puts the wrapped string in place, a later draw whose getText() equals
        // mesureText skips rewrapping.
        if (mesureText == null || !getText().equals(mesureText)) {
            mesureText = getMeasureText();
            log.v("set new String:" + mesureText);
            setText(mesureText);
        }
        super.onDraw(canvas);
    }

    /**
     * Greedy line filling: each piece keeps its trailing separator except the last, and a newline
     * is added before a piece that would not fit. Example: for pieces A, B, C where "A、B、" fits
     * and "A、B、C" does not, the result is "A、B、\nC". Empty text yields an empty string.
     */
    private String getMeasureText() {

        // Read during onDraw, so the view has already been measured. The padding is not drawn on.
        int textViewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        String text = getText().toString();
        text = text.replaceAll("\r", "");

        String[] splitText = text.split(splitChar);

        StringBuilder textEntry = new StringBuilder();
        StringBuilder tmp = new StringBuilder();

        // 横向添加到数据结束
        for (int i = 0; i < splitText.length; i++) {
            tmp.append(splitText[i]);

            tmp.append((splitText.length - 1 == i ? "" : splitChar));

            float textlength = getPaint().measureText(tmp.toString());
            // This is only logged. A single piece wider than the view still ends up on a line of
            // its own, because the next combination fails too.
            if (textlength > textViewWidth) {
                log.e("measure text width error");
            }

            if ((i + 1) < splitText.length) {
                float nexttextlen = getPaint().measureText(
                        tmp.toString() + splitText[(i + 1)] + (splitText.length - 1 == i + 1 ? "" : splitChar));
                // The test is strictly less than, so a combination exactly as wide as the view
                // starts a new line.
                if (nexttextlen < textViewWidth) {
                    // 追加
                    log.d("measure next text");
                } else { // 跳转，再组合
                    textEntry.append(tmp.toString());
                    textEntry.append("\n");
                    tmp.delete(0, tmp.toString().length());
                }
            } else { // 最后一次测量了，此时填充
                textEntry.append(tmp.toString());
            }
        }

        return textEntry.toString();
    }
}
