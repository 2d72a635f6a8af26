/*
 * Declares how the detail fragment's presenter reloads a product and pushes it to both the
 * fragment view and an open popup.
 */
package com.bc.ritao.ui.product;

import com.bc.model.ProductDetail.SaleProductDetail;
import com.bc.ritao.base.BaseView;
import com.bc.ritao.ui.view.ProductInfoPopUpWindow;

public interface ProductDetailFragmentContract_v2 {
    /**
     * Redraws the fragment for a newly loaded detail.
     */
    interface FragmentView extends BaseView {
        void setNewViewState(SaleProductDetail detail);

    }
    interface FragmentImp {
        /**
         * 根据productGuid,请求商品明细，通过popUpWindow重置商品明细页的内容
         * @param productGuid
         * @param popUpWindow
         */
        void getProductDetailInfo(String productGuid, ProductInfoPopUpWindow popUpWindow);
    }
}
