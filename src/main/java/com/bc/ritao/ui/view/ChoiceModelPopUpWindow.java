/*
 * A full-screen popup that offers model choices in a grid, with a clear icon and a buy-now button.
 * The constructor inflates the layout, applies the window settings in setProperty, then wires the
 * views in initView. It fills the grid with 21 identical entries. Taps on clear and buy-now go to
 * the listener as an int code and leave the popup open. A tap on the backdrop view dismisses it.
 */
package com.bc.ritao.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.model.TestModel;
import com.bc.ritao.R;
import com.bc.ritao.adapter.ChoiceModelGridAdapter;
import com.bc.ritao.base.BaseApplication;

public class ChoiceModelPopUpWindow extends PopupWindow implements View.OnClickListener {

    private View view;
    private LayoutInflater inflater;
    private Context context;
    private View vCancel;

    private TextView tvProductName;
    private ImageView ivClear;
    private GridView gvModel;
    private TextView tvProductPrice;
    private TextView tvBuyNow;


    /**
     * Called on every clear or buy-now tap without a null check, so it must be non-null.
     */
    ClickResultListener listener;

    public ChoiceModelPopUpWindow(Context context, ClickResultListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        inflater = BaseApplication.getLayoutInflater();
        // Inflating with a null parent ignores the layout's root size settings. The window size
        // comes from setProperty instead.
        view = inflater.inflate(R.layout.popup_choice_model, null);
        setContentView(view);
        setProperty();
        initView();
    }

    private void initView() {
        vCancel = view.findViewById(R.id.vCancel);
        vCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiceModelPopUpWindow.this.dismiss();
            }
        });
        tvProductName = view.findViewById(R.id.tvProductName);
        ivClear = view.findViewById(R.id.ivClear);
        gvModel = view.findViewById(R.id.gvModel);
        tvProductPrice = view.findViewById(R.id.tvProductPrice);
        tvBuyNow = view.findViewById(R.id.tvBuyNow);

        ivClear.setOnClickListener(this);
        tvBuyNow.setOnClickListener(this);

        // The same entry (0, "黑/灰34") is added 21 times, so the grid always shows 21 identical
        // cells, whatever product the popup is opened for.
        adapter = new ChoiceModelGridAdapter(context);
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        adapter.addItem(new TestModel(0,"黑/灰34"));
        gvModel.setAdapter(adapter);
    }


    /**
     * Assigned in initView, which the constructor calls, so it is set before any later use.
     */
    private ChoiceModelGridAdapter adapter;

    /**
     * MATCH_PARENT in both directions covers the screen, so the backdrop view can catch outside
     * taps. Being focusable lets the popup take key events such as back. A background drawable is
     * set because some Android versions need one on a PopupWindow before back or outside touches
     * will dismiss it.
     */
    private void setProperty() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    public interface ClickResultListener {
        public void ClickResult(int click);
    }

    /**
     * CLEAR has no initializer, so it holds 0, and BUY_NOW is 1. Neither is final, so any code can
     * change the codes the listener receives.
     */
    public static int CLEAR;
    public static int BUY_NOW = 1;

    @Override
    public void onClick(View v) {
        // Handles only the two registered ids. Any other view id is ignored.
        switch (v.getId()) {
            case R.id.tvBuyNow:
                listener.ClickResult(BUY_NOW);
                break;
            case R.id.ivClear:
                listener.ClickResult(CLEAR);
                break;
            default:
                break;
        }
    }
}
