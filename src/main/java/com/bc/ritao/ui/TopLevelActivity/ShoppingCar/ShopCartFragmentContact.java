package com.bc.ritao.ui.TopLevelActivity.ShoppingCar;

import com.bc.model.Money;
import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.bc.model.u8d2du7269u8f66.WfxMemberShopCartWarehouse;
import com.bc.ritao.base.BaseView;
import com.bc.widget.XNumberWidget_v4;

import java.util.List;

/**
 * Contract between the cart screen and its presenter. ShopCartFragmentView lists what the fragment
 * must render: cart rows, suggestions, totals and the end of loading. ShopCartFragmentImp lists
 * the actions the fragment requests. In selectProduct, one guid is StringUtil.EmptyGuid to say
 * whether a warehouse or a product is meant.
 */
public interface ShopCartFragmentContact {
    /**
     * 界面实现接口
     */
    interface ShopCartFragmentView extends BaseView {
        /**
         * hide while loading has finished
         */
        void loadingFinish() ;
        /**
         * move to top
         */
        void moveToTop();

        /**
         * 设置推荐商品更新
        */
        void setSuggestProductList(List<MasterSaleProduct> masterSaleProducts);

        /**
         * 设置购物车列表更新
         */
        void setShopCartContentList(List<WfxMemberShopCartWarehouse> shopCartWarehouses);


        /**
         * 设置商品总价和商品总个数
        * @param money 金额
         * @param shopNum 商品个数
        */
        void setTotalPriceAndCount(Money money, int shopNum);
    }

    /**
     * 界面回调接口
     */
    interface ShopCartFragmentImp {

        /**
         * 初始化购物车
        */
        void InitShopCart() ;
        /**
         * 根据是否显示loading界面，更新购物车列表
         */
        void getShopCartList(boolean showLoading, boolean showSuggestProduct);

        /**
        * 预提交订单
        */
        void preSubmitOrder(String warehouseGuid, String deliveryGuid);

        /**
         * 选择或取消购物车商品
         *
         * @param warehouseGuid 仓库标识
         * @param saleProductGuid 商品标识
         * @param memberID 会员标识
         */
         void selectProduct(String warehouseGuid, String saleProductGuid, String memberID);

        /**
         * 删除购物车商品
         *
         * @param saleProductGuid 商品标识
         * @param memberID 会员标识
         */
         void deleteProduct(String saleProductGuid, String memberID);

        /**
         * 修改数量
         *
         * @param number 订单数量
         * @param memberID 会员ID
         * @param saleProductGuid 商品ID
         */
        void modifyNumber(int number, String memberID, String saleProductGuid, XNumberWidget_v4 widget);
    }
}
