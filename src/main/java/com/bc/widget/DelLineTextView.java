/*
 * Draws a line through its text; the flag is OR-ed into the current paint flags so ones already
 * set stay on.
 */
package com.bc.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带删除线的 TextView (原价)
 */
public class DelLineTextView extends TextView {

    public DelLineTextView(Context context) {
        this(context, null);
    }

    public DelLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
