/*
 * A full-screen brand filter popup with a brand grid, taken from an adapter the caller supplies,
 * and reset and confirm buttons. Every interaction goes through one int callback. A tapped brand
 * sends its grid position (0 or more), the backdrop sends -101, reset sends -99 and confirm sends
 * -100. The popup never dismisses itself, so the listener must call dismiss when it wants the
 * popup closed.
 */
package com.bc.ritao.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.ritao.R;
import com.bc.ritao.adapter.u5546u54c1u5217u8868.ProductListBrandGridAdapter;
import com.bc.ritao.base.BaseApplication;

public class ProductBrandPopUpWindow extends PopupWindow {
    private View view;
    private LayoutInflater inflater;
    private Context context;
    private TextView tvReset;
    private TextView tvSure;
    private View vCancel;
    private GridView gvBrand;
    private ClickResultListener listener;
    private ProductListBrandGridAdapter adapter;

    /**
     * The caller owns the adapter, so brand data and any selection state stay with the caller and
     * persist across reopened popups that share it.
     */
    public ProductBrandPopUpWindow(Context context, ProductListBrandGridAdapter adapter, ClickResultListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.adapter = adapter;
        inflater = BaseApplication.getLayoutInflater();
        view = inflater.inflate(R.layout.popup_product_brand, null);
        setContentView(view);
        setProperty();
        initView();
    }

    private void setProperty() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    private void initView() {
        vCancel = view.findViewById(R.id.vCancel);
        tvReset = view.findViewById(R.id.tvReset);
        tvSure = view.findViewById(R.id.tvSure);
        vCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other popups, a backdrop tap does not dismiss here. It only reports
                // -101.
                listener.ClickResult(-101);
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ClickResult(-99);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ClickResult(-100);
            }
        });

        gvBrand = view.findViewById(R.id.gvBrand);
        gvBrand.setAdapter(adapter);
        gvBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the zero-based adapter index, so it can never clash with the
                // negative button codes.
                listener.ClickResult(position);
            }
        });
    }

    /**
     * One callback for both brand taps and buttons. Values of 0 and above are grid positions, and
     * -99, -100 and -101 are reset, confirm and backdrop.
     */
    public interface ClickResultListener {
        public void ClickResult(int position);
    }
}
