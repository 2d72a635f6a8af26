/*
 * Draws a thin rounded border in a fixed colour around the text view's bounds, then draws the
 * normal text on top.
 */
package com.bc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带红色圆角边框的TextView
 *
 */
public class RedCornerTextView extends TextView {

    private Paint paint = new Paint();

    public RedCornerTextView(Context context) {
        super(context);
    }

    public RedCornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedCornerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Measured size is used, so the border spans the whole view, padding included.
        int w = getMeasuredWidth();//view实际宽度
        int h = getMeasuredHeight();//view实际高度

        // The shared Paint is set up again on every draw with the same values.
        paint.setAntiAlias(true);//设置画笔为抗锯齿
        paint.setColor(Color.parseColor("#E15868"));//设置画笔颜色
        paint.setStyle(Paint.Style.STROKE);//空心效果
        paint.setStrokeWidth(1);//设置空心边框宽度

        RectF rect = new RectF();
        rect.left = 0;
        rect.right = w;
        rect.top = 0;
        rect.bottom = h;

        // The corner radius is 10 pixels on both axes. The border is drawn before super.onDraw, so
        // the text paints over it.
        canvas.drawRoundRect(rect, 10, 10, paint);
        super.onDraw(canvas);
    }
}
