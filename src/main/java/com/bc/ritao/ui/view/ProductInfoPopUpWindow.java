/*
 * Shows a full-screen product options panel: the main picture, the selected variant's price, the
 * tax rate, the stock text, a quantity picker and one tappable tag per variant. The constructor
 * inflates the layout, applies window settings, wires the views and fills them through resetViews,
 * which can be called again with a new detail to refresh everything. Tapping a tag asks the
 * product detail fragment's presenter to load that variant, passing this window along. Confirm
 * hands the chosen variant guid and quantity to the ClickResultListener and closes the window; the
 * backdrop and the clear icon only close it.
 */
package com.bc.ritao.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.bc.model.ProductDetail.SaleProduct;
import com.bc.model.ProductDetail.SaleProductDetail;
import com.bc.model.ProductDetail.SaleProductPicture;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseApplication;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.ui.product.ProductDetailActivity;
import com.bc.ritao.ui.product.ProductDetailFragment_v2;
import com.bc.util.ScreenUtils;
import com.bc.util.ViewUtil;
import com.bc.widget.XNumberWidget_v4;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoPopUpWindow extends PopupWindow implements View.OnClickListener{
    private Context mContext;
    private LayoutInflater inflater;
    private View view;
    private SimpleDraweeView ivProduct;
    private TextView tvPrice;
    private TextView tvRateTip;
    private TextView tvStock;
    private View vCancel;
    private ImageView ivClear;
    private TextView tvRate;
    private XNumberWidget_v4 numberWidget;
    private TextView tvCommit;
    private LinearLayout llPopup;
    private FlowLayout flowlayout;
    private List<SaleProduct> saleProducts;
    private SaleProductDetail productDetail;
    private String saleProductDetailGuid;
    private List<SaleProductPicture> saleProductPictures;
    private ClickResultListener listener;
    /**
     * Ids of the generated variant tags, kept in the same order as the detail's sale product
     * collection so index i maps a tag to product i.
     */
    private List<Integer> tvCategoryIdsList = new ArrayList<>();
    /**
     * Guid of the variant that confirm reports; set by resetViews and by tag clicks, and it keeps
     * its previous value if no variant matches.
     */
    private String guid;
    private double tax;

    public ProductInfoPopUpWindow(Context mContext, ClickResultListener listener, SaleProductDetail productDetail){
        super(mContext);
        this.mContext = mContext;
        this.listener = listener;
        this.productDetail = productDetail;
        inflater = BaseApplication.getLayoutInflater();
        view = inflater.inflate(R.layout.popup_product_info, null);
        setContentView(view);
        setProperty();
        initView();
    }

    private void initView(){
        llPopup = view.findViewById(R.id.llPopup);
        // Registering even a null listener marks the panel clickable, so taps on it are consumed
        // by the panel instead of falling through to the view behind it.
        llPopup.setOnClickListener(null);
        vCancel = view.findViewById(R.id.vCancel);
        flowlayout = view.findViewById(R.id.flowlayout);
        ivProduct = view.findViewById(R.id.ivProduct);
        tvPrice = view.findViewById(R.id.tvPrice);
        tvStock = view.findViewById(R.id.tvStock);
        ivClear = view.findViewById(R.id.ivClear);
        numberWidget = view.findViewById(R.id.numberWidget);
        // The picker starts at the product's minimum quantity; this is set only here and is not
        // reapplied by resetViews.
        numberWidget.setStartNumber(productDetail.getMinQuantity());
        // Add and delete feed the accepted value back as the start number so the widget shows it;
        // the error and selection callbacks do nothing.
        numberWidget.setOnNumberAddOrDelListener(new XNumberWidget_v4.OnNumberAddOrDelListener_v4() {
            @Override
            public void onNumberReadyToAdd(int oldValue, int newValue) {
                numberWidget.setStartNumber(newValue);
            }

            @Override
            public void onNumberReadyToDelErr() {

            }

            @Override
            public void onNumberReadyToDel(int oldValue, int newValue) {
                numberWidget.setStartNumber(newValue);
            }

            @Override
            public void onNumberSelected(int oldValue, int newValue) {

            }
        });
        tvRate = view.findViewById(R.id.tvRate);
        tvRateTip = view.findViewById(R.id.tvRateTip);
        tvCommit = view.findViewById(R.id.tvCommit);
        vCancel.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        resetViews(productDetail);
    }

    private void setProperty(){
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // A non-null background lets a focusable popup close on outside touches and the back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.MyAnimationStyle);
    }

    @Override
    public void onClick(View v) {
        if(v == tvCommit){
            // The button reads "确认" only when the item is in stock, so a sold-out label turns
            // confirm into a no-op that leaves the window open.
            if(tvCommit.getText().equals("确认")){
                if(listener != null){
                    listener.ClickResult(guid, numberWidget.getInputNumber());
                }
                dismiss();
            }
        } else if (v == ivClear) {
            dismiss();
        } else if (v == vCancel) {
            dismiss();
        }
    }

    /**
     * Rebuilds the tag row from scratch, clearing old ids and views first so repeated refreshes do
     * not stack duplicate tags.
     */
    private void dynamicAddProductCategory(List<SaleProduct> saleProducts){
        tvCategoryIdsList.clear();
        flowlayout.removeAllViews();
        for(int i = 0; i < saleProducts.size(); i++){
            SaleProduct product = saleProducts.get(i);
            TextView tv = new TextView(mContext);
            int generateId = ViewUtil.generateViewId();
            tv.setId(generateId);
            tvCategoryIdsList.add(tv.getId());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The left margin is 15dp converted to pixels, while the padding below is in raw
            // pixels.
            lp.setMargins(ScreenUtils.dip2px(mContext,15),0,0,0);
            tv.setLayoutParams(lp);
            tv.setPadding(15,7,15,7);
            tv.setText(product.getShortDescription());
            // The variant matching the current detail is drawn solid red with white text; every
            // other tag gets a grey outline and grey text.
            if(product.getGuid().equals(productDetail.getGuid())){
                tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_product_detail_solid_red));
                tv.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_product_detail_strock_grey));
                tv.setTextColor(Color.parseColor("#616161"));
            }
            tv.setOnClickListener(new OnCategoryTextClick(generateId));
            flowlayout.addView(tv);
        }
    }

    /**
     * Replaces the stored detail and redraws every field from it; the sale product and picture
     * collections must be non-null.
     */
    public void resetViews(SaleProductDetail productDetail){
        this.productDetail = productDetail;
        List<SaleProductPicture> saleProductPictures = productDetail.getSaleProductPictureCollection();
        List<SaleProduct> saleProducts = productDetail.getSaleProductCollection();
        // Each main picture is loaded in turn, so with several the last one wins, and with none
        // the previous image stays.
        for(SaleProductPicture productPicture : saleProductPictures){
            if(productPicture.isMainPicture()){
                ImageLoad.loadURL(ivProduct, productPicture.getPicture());
            }
        }
        for(SaleProduct product : saleProducts){
            if(product.getGuid().equals(productDetail.getGuid())){
                // Price is the currency symbol joined to the value, e.g. symbol "$" and value 12.5
                // show as "$12.5".
                tvPrice.setText(product.getPrice().getMoneySymbol() + product.getPrice().getValue());
                guid = product.getGuid();
            }
        }
        dynamicAddProductCategory(productDetail.getSaleProductCollection());
        // The VAT rate is shown with a percent sign, e.g. 13 becomes "13%".
        tvRate.setText(productDetail.getVatRate()+"%");
        tvStock.setText(productDetail.getStockInfo());
        // Stock text "已售罄" switches the button to a grey "已售完"; anything else gives a red "确认".
        if("已售罄".equals(productDetail.getStockInfo())){
            tvCommit.setText("已售完");
            tvCommit.setBackgroundColor(0xff959698);
        } else {
            tvCommit.setText("确认");
            tvCommit.setBackgroundResource(R.color.bc_red);
        }
    }

    /**
     * Receives the chosen variant guid and quantity when confirm is tapped in stock.
     */
    public interface ClickResultListener{
        public void ClickResult(String guid, int quantity);
    }

    /**
     * Click handler for one variant tag, holding the generated id of the tag it belongs to.
     */
    private class OnCategoryTextClick implements View.OnClickListener{
        private int id;
        public OnCategoryTextClick(int id) {
            this.id = id;
        }

        @Override
        public void onClick(View v) {
            // Walks every tag: the clicked one selects its product by matching index, and all
            // others are reset to the grey style.
            for(int i = 0; i< tvCategoryIdsList.size();i++){
                TextView textView = view.findViewById(tvCategoryIdsList.get(i));
                if(id == tvCategoryIdsList.get(i)){
                    // The guid is updated before the reload so confirm reports the new variant
                    // right away.
                    guid = productDetail.getSaleProductCollection().get(i).getGuid();
                    //set price ,refresh data
                    ((ProductDetailFragment_v2)(((ProductDetailActivity) mContext).getSupportFragmentManager().findFragmentByTag("ProductDetailFragment_v2"))).mPresenter.
                            getProductDetailInfo(productDetail.getSaleProductCollection().get(i).getGuid(),ProductInfoPopUpWindow.this);
                }else{
                    // The clicked tag is not restyled here; its red style returns only when the
                    // detail is redrawn.
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_product_detail_strock_grey));
                    textView.setTextColor(Color.parseColor("#616161"));
                }
            }
        }
    }
}
