/*
 * Loads pages of sale products for a product list screen, whose source is a brand, a category, a
 * product coupon, a free-shipping coupon or a search term. handleIntent reads startType and the
 * matching GUIDs from the launching Intent and builds the one request object of the matching kind,
 * which every later call changes in place. getProductList sends that request and hands the
 * response to the view, replacing the list on page 0 and appending otherwise, then advances
 * pageNo. Each filter or sort setter writes into the same request, resets pageNo to 0 and reloads,
 * so handleIntent must run before any of them.
 */
package com.bc.ritao.ui.product;

import android.content.Context;
import android.content.Intent;

import com.bc.model.FieldError;
import com.bc.model.request.u5546u54c1u5217u8868.GetMasterSaleProductCollectionForBrandRequest;
import com.bc.model.request.u5546u54c1u5217u8868.GetMasterSaleProductCollectionForCategoryRequest;
import com.bc.model.request.u5546u54c1u5217u8868.GetMasterSaleProductCollectionForCouponRequest;
import com.bc.model.request.u5546u54c1u5217u8868.GetMasterSaleProductCollectionForDeliveryFeeRequest;
import com.bc.model.request.u5546u54c1u5217u8868.GetMasterSaleProductCollectionForSearchContentRequest;
import com.bc.model.response.u5546u54c1u5217u8868.MasterSaleProductCollectionResponse;
import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.base.BasePresenter;

import java.util.List;

import rx.Observable;

public class ProductListPresenter extends BasePresenter<ProductListContact.ProductListView> implements ProductListContact.productListPresenterImp {


    /**
     * Sort values for setPriceOrderBy and setPopularOrderBy; ORDER_BY_NONE is the starting value
     * of both orders in every request built by handleIntent.
     */
    public static final String ORDER_BY_ASC = "asc";
    public static final String ORDER_BY_DESC = "desc";
    public static final String ORDER_BY_NONE = "";

    /**
     * Selects which of the five request fields is live; it is set only by handleIntent, and every
     * setter writes only into the request it selects.
     */
    private int startType = 0;
    /*
     * 0为品牌，1为分类，2为商品优惠券，3为免邮券，4为搜索页面;
     * @see getProductList
     */

    private String brandGuid;
    private String categoryGuid;
    private String couponGuid;
    private String deliverGuid;
    private String searchContent;
    private String warehouseGuid;
    private String deliveryFeeGuid;
    /**
     * True until the first successful response; only that response fills the view's brand and
     * category filter lists, so later filtered or sorted reloads leave those choices unchanged.
     */
    private boolean firstRequest = true;


    /**
     * Page counter written into the live request as its start index: 0 for the first page, then 1,
     * 2 and so on after each successful load.
     */
    private int pageNo=0;
    /**
     * Number of products asked for per request; it stays fixed, since only the start index changes
     * between pages.
     */
    private int pageSize = 40;

    /**
     * handleIntent creates only the request that matches startType; the others are left as they
     * are.
     */
    GetMasterSaleProductCollectionForBrandRequest brandRequest;
    GetMasterSaleProductCollectionForCategoryRequest categoryRequest;
    GetMasterSaleProductCollectionForCouponRequest couponRequest;
    GetMasterSaleProductCollectionForDeliveryFeeRequest deliveryFeeRequest;
    GetMasterSaleProductCollectionForSearchContentRequest searchContentRequest;

    public ProductListPresenter(Context context) {
        super(context);
    }

    /**
     * 意味跳转来源
     * 0 品牌 （参数brnadGuid）
     * 1分类（参数categoryGuid）
     * 2 优惠券 couponGuid warehouseGuid deliverGuid
     * 3 免邮券 deliverGuid warehouseGuid
     * 4 搜索（参数 searchContent）
     * @param intent
     */
    @Override
    public void handleIntent(Intent intent){
        // A missing extra falls back to 0, the brand source; a value outside 0 to 4 matches no
        // case and builds no request.
        startType =  intent.getIntExtra("startType",0);
        switch (startType){
            case 0:
                brandGuid = intent.getStringExtra("brandGuid");
                brandRequest = new GetMasterSaleProductCollectionForBrandRequest();
                brandRequest.setBrandGuid(brandGuid);
                brandRequest.setCount(pageSize);
                // On a fresh presenter pageNo is 0, so the first load starts at the first page.
                brandRequest.setStartIndex(pageNo);
                brandRequest.setPriceOrderStr(ORDER_BY_NONE);
                brandRequest.setPopularityOrderStr(ORDER_BY_NONE);
                break;
            case 1:
                categoryGuid = intent.getStringExtra("categoryGuid");
                categoryRequest = new GetMasterSaleProductCollectionForCategoryRequest();
                categoryRequest.setCategoryGuid(categoryGuid);
                categoryRequest.setCount(pageSize);
                categoryRequest.setStartIndex(pageNo);
                categoryRequest.setPriceOrderStr(ORDER_BY_NONE);
                categoryRequest.setPopularityOrderStr(ORDER_BY_NONE);
                break;
            case 2:
                couponGuid = intent.getStringExtra("couponGuid");
                warehouseGuid = intent.getStringExtra("warehouseGuid");
                // The coupon request also carries the warehouse, and the deliverGuid extra becomes
                // its delivery fee GUID.
                deliverGuid = intent.getStringExtra("deliverGuid");

                couponRequest = new GetMasterSaleProductCollectionForCouponRequest();
                couponRequest.setSaleCouponGuid(couponGuid);
                couponRequest.setWarehouseGuid(warehouseGuid);
                couponRequest.setDeliveryFeeGuid(deliverGuid);
                couponRequest.setCount(pageSize);
                couponRequest.setStartIndex(pageNo);
                couponRequest.setPriceOrderStr(ORDER_BY_NONE);
                couponRequest.setPopularityOrderStr(ORDER_BY_NONE);
                break;
            case 3:
                // The free-shipping source reads the same deliverGuid and warehouseGuid extras as
                // the coupon source but builds a request without a coupon GUID.
                deliverGuid = intent.getStringExtra("deliverGuid");
                warehouseGuid = intent.getStringExtra("warehouseGuid");
                deliveryFeeRequest = new GetMasterSaleProductCollectionForDeliveryFeeRequest();
                deliveryFeeRequest.setDeliveryFeeGuid(deliverGuid);
                deliveryFeeRequest.setWarehouseGuid(warehouseGuid);
                deliveryFeeRequest.setCount(pageSize);
                deliveryFeeRequest.setStartIndex(pageNo);
                deliveryFeeRequest.setPriceOrderStr(ORDER_BY_NONE);
                deliveryFeeRequest.setPopularityOrderStr(ORDER_BY_NONE);
                break;
            case 4:
                searchContent = intent.getStringExtra("searchContent");
                searchContentRequest = new GetMasterSaleProductCollectionForSearchContentRequest();
                searchContentRequest.setSearchContent(searchContent);
                searchContentRequest.setCount(pageSize);
                searchContentRequest.setStartIndex(pageNo);
                searchContentRequest.setPriceOrderStr(ORDER_BY_NONE);
                searchContentRequest.setPopularityOrderStr(ORDER_BY_NONE);
                break;
        }
    }
    /**
     * type picks the service call; internal reloads pass startType, and any value outside 0 to 4
     * falls to the brand call with brandRequest.
     */
    @Override
    public void getProductList(int type) {
        Observable observable;
        switch (type) {
            case 0://品牌
                observable = BCHttpRequest2.getProductInterface().getMasterSaleProductCollectionForBrand(brandRequest);
                break;
            case 1://分类
                observable = BCHttpRequest2.getProductInterface().getMasterSaleProductCollectionForCategory(categoryRequest);
                break;
            case 2://商品优惠券
                observable = BCHttpRequest2.getProductInterface().getMasterSaleProductCollectionForCoupon(couponRequest);
                break;
            case 3://免邮券
                observable = BCHttpRequest2.getProductInterface().getMasterSaleProductCollectionForDelivery(deliveryFeeRequest);
                break;
            case 4://搜索页面
                observable = BCHttpRequest2.getProductInterface().getMasterSaleProductCollectionForSearchContent(searchContentRequest);
                break;
            default:
                observable = BCHttpRequest2.getProductInterface().getMasterSaleProductCollectionForBrand(brandRequest);
                break;
        }
        observable
                .compose(HttpResponseHelper.<MasterSaleProductCollectionResponse>getData())
                .subscribe(new ProgressSubscribe<MasterSaleProductCollectionResponse>(mContext) {
                    @Override
                    protected void _onNext(MasterSaleProductCollectionResponse masterSaleProductCollectionResponse) {
                        if (firstRequest){
                            mView.setProductBrandList(masterSaleProductCollectionResponse.getBrandCollection());
                            mView.setProductCategoryList(masterSaleProductCollectionResponse.getCategoryCollection());
                        }
                        List<MasterSaleProduct> productList  = masterSaleProductCollectionResponse.getMasterSaleProductCollection();
                        // pageNo 0 means a first load or a reset by a filter or sort setter, so
                        // the view's list is replaced; any higher page is appended. Example: three
                        // loads with no filter change show pages 0, 1 and 2 as one list, and a
                        // filter change then replaces it with the new page 0.
                        if (pageNo==0){
                            mView.setProductListToView(productList);
                        }else{
                            mView.addProductListToView(productList);
                        }
                        // The counter advances only on success, and setPageNo copies it into the
                        // live request so the next getProductList call fetches the following page;
                        // a failed load leaves it unchanged, so a retry asks for the same page.
                        pageNo++;
                        firstRequest= false;
                        setPageNo(pageNo);
                        // Ends the pull-to-refresh state on success. On failure a toast is shown
                        // and the pull-to-refresh state is ended as well.
                        mView.getPullToRefreshGridView().onRefreshComplete();
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        mView.showToast(error.getMessage());
                        mView.getPullToRefreshGridView().onRefreshComplete();
                    }
                });
    }

    public int getPageNo() {
        return pageNo;
    }

    /**
     * Keeps pageNo and the live request's start index in step; the request object is what gets
     * sent, so changing pageNo without this call would not change the page fetched.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
        switch (startType) {
            case 0://品牌
                brandRequest.setStartIndex(pageNo);
                break;
            case 1://分类
                categoryRequest.setStartIndex(pageNo);
                break;
            case 2://商品优惠券
                couponRequest.setStartIndex(pageNo);
                break;
            case 3://免邮券
                deliveryFeeRequest.setStartIndex(pageNo);
                break;
            case 4://搜索页面
                searchContentRequest.setStartIndex(pageNo);
                break;
        }
    }

    /**
     * Replaces the brand filter on the live request, then resets to page 0 and reloads, so the
     * view's list is replaced rather than appended. A null list is passed through as null.
     */
    @Override
    public void setSelectedBrandList(List<String> selectedBrandGuidList){
        switch (startType) {
            case 0://品牌
                brandRequest.setBrandGuidList(selectedBrandGuidList==null?null:selectedBrandGuidList);
                break;
            case 1://分类
                categoryRequest.setBrandGuidList(selectedBrandGuidList==null?null:selectedBrandGuidList);
                break;
            case 2://商品优惠券
                couponRequest.setBrandGuidList(selectedBrandGuidList==null?null:selectedBrandGuidList);
                break;
            case 3://免邮券
                deliveryFeeRequest.setBrandGuidList(selectedBrandGuidList==null?null:selectedBrandGuidList);
                break;
            case 4://搜索页面
                searchContentRequest.setBrandGuidList(selectedBrandGuidList==null?null:selectedBrandGuidList);
                break;
        }
        pageNo =0;
        setPageNo(pageNo);
        getProductList(startType);
    }
    /**
     * Same flow as setSelectedBrandList but for the category filter; both filters stay on the
     * request, so a later change to one keeps the other.
     */
    @Override
    public void setSelectedCategoryList(List<String> selectedCategoryGuidList){
        switch (startType) {
            case 0://品牌
                brandRequest.setCategoryGuidList(selectedCategoryGuidList==null?null:selectedCategoryGuidList);
                break;
            case 1://分类
                categoryRequest.setCategoryGuidList(selectedCategoryGuidList==null?null:selectedCategoryGuidList);
                break;
            case 2://商品优惠券
                couponRequest.setCategoryGuidList(selectedCategoryGuidList==null?null:selectedCategoryGuidList);
                break;
            case 3://免邮券
                deliveryFeeRequest.setCategoryGuidList(selectedCategoryGuidList==null?null:selectedCategoryGuidList);
                break;
            case 4://搜索页面
                searchContentRequest.setCategoryGuidList(selectedCategoryGuidList==null?null:selectedCategoryGuidList);
                break;
        }
        pageNo =0;
        setPageNo(pageNo);
        getProductList(startType);
    }
    /**
     * Stores priceOrderBy as given and reloads from page 0; the popularity order already on the
     * request is kept, so both orders are sent together.
     */
    @Override
    public void setPriceOrderBy(String priceOrderBy){
        switch (startType) {
            case 0://品牌
                brandRequest.setPriceOrderStr(priceOrderBy);
                break;
            case 1://分类
                categoryRequest.setPriceOrderStr(priceOrderBy);
                break;
            case 2://商品优惠券
                couponRequest.setPriceOrderStr(priceOrderBy);
                break;
            case 3://免邮券
                deliveryFeeRequest.setPriceOrderStr(priceOrderBy);
                break;
            case 4://搜索页面
                searchContentRequest.setPriceOrderStr(priceOrderBy);
                break;
        }
        pageNo =0;
        setPageNo(pageNo);
        getProductList(startType);
    }
    /**
     * Like setPriceOrderBy but for the popularity order; the price order on the request is left as
     * it was.
     */
    @Override
    public void setPopularOrderBy(String popularOrderBy){
        switch (startType) {
            case 0://品牌
                brandRequest.setPopularityOrderStr(popularOrderBy);
                break;
            case 1://分类
                categoryRequest.setPopularityOrderStr(popularOrderBy);
                break;
            case 2://商品优惠券
                couponRequest.setPopularityOrderStr(popularOrderBy);
                break;
            case 3://免邮券
                deliveryFeeRequest.setPopularityOrderStr(popularOrderBy);
                break;
            case 4://搜索页面
                searchContentRequest.setPopularityOrderStr(popularOrderBy);
                break;
        }
        pageNo =0;
        setPageNo(pageNo);
        getProductList(startType);
    }

    /**
     * Returns the source code read by handleIntent, which getProductList expects as its type.
     */
    public int getStartType() {
        return startType;
    }
}
