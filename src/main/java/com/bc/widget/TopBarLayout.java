/*
 * Builds a title bar by inflating a fixed layout into this RelativeLayout and keeping references
 * to its child views. It fills the title, the right-hand text and up to two right-hand icons from
 * XML attributes. The getters hand out those child views, so screens can attach listeners or
 * change content after construction. setTitle replaces the title text. setIcon only ever makes an
 * icon visible and never hides one.
 */
package com.bc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 页面标题栏: 左侧返回 (android:onClick="finishX", 即 BaseActivity.finishX), 居中标题,
 * 右侧文字和图标. 属性 app:tbTitle, app:tbRightText, app:tbRightIcon, app:tbRightIcon1,
 * 右侧图标没有给出时不显示.
 */
public class TopBarLayout extends RelativeLayout {

    private SimpleDraweeView ivLeft;
    private TextView tvTitle;
    private LinearLayout llRight;
    private TextView tvRight;
    private ImageView ivRight;
    private ImageView ivRight1;

    public TopBarLayout(Context context) {
        // With null attributes no title, text or icon comes from XML: getString gives null and
        // getResourceId gives 0.
        this(context, null);
    }

    public TopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated views as children of this bar, which is why the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_top_bar, this, true);
        ivLeft = findViewById(R.id.ivLeft);
        tvTitle = findViewById(R.id.tvTitle);
        llRight = findViewById(R.id.llRight);
        tvRight = findViewById(R.id.tvRight);
        ivRight = findViewById(R.id.ivRight);
        ivRight1 = findViewById(R.id.ivRight1);
        // This runs after super has read android:background, so a background given in XML wins
        // over the white default.
        if (getBackground() == null) {
            setBackgroundResource(R.color.white);
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBarLayout);
        tvTitle.setText(a.getString(R.styleable.TopBarLayout_tbTitle));
        tvRight.setText(a.getString(R.styleable.TopBarLayout_tbRightText));
        setIcon(ivRight, a.getResourceId(R.styleable.TopBarLayout_tbRightIcon, 0));
        setIcon(ivRight1, a.getResourceId(R.styleable.TopBarLayout_tbRightIcon1, 0));
        // recycle returns the TypedArray to the framework, so it must not be read after this
        // point.
        a.recycle();
    }

    private static void setIcon(ImageView imageView, int resId) {
        // 0 is the default passed to getResourceId, so an icon with no attribute keeps the
        // visibility its layout gives it.
        if (resId != 0) {
            imageView.setImageResource(resId);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public SimpleDraweeView getIvLeft() {
        return ivLeft;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public LinearLayout getLlRight() {
        return llRight;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public ImageView getIvRight1() {
        return ivRight1;
    }
}
