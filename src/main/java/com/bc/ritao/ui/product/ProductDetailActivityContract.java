/*
 * Pairs the detail screen's view callbacks with the operations its presenter performs;
 * ProductDetailActivity implements the view side and ProductDetailActivityPresenter the operation
 * side.
 */
package com.bc.ritao.ui.product;

import com.bc.model.ProductDetail.SaleProductDetail;
import com.bc.ritao.base.BaseView;

public interface ProductDetailActivityContract {
    /**
     * Callbacks the presenter makes when its requests succeed.
     */
    interface ProductDetailActivityView extends BaseView {
        /**
         * 货品明细请求成功后展示页面中的内容
         *
         * @param responseBean
         */
        void setupViews(SaleProductDetail responseBean);

        /**
         * 设置收藏的状态
         * @param isCollected
         */
        void setCollectState(boolean isCollected);

    /**
     * 设置购物车的状态
     * @param isCarted
     */
    void setCartState(boolean isCarted);
    }

    /**
     * Operations the activity calls on its presenter.
     */
    interface ProductDetailActivityImp{
        /**
         * 根据guid获取货品的明细
         */
        void  getProductDetailInfo(String productGuid,String memberId);

        /**
         * 将商品加入收藏
         */
        void collectProduct(String memberId,String productGuid);

        /**
         * 取消收藏
         */
        void unCollectProduct();
        /**
         * 加入购物车
         */
        void addToCart(String productGuid,String memberId,int quantity);
    }
}
