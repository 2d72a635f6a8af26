/*
 * Defines the contract between the product list screen and its presenter: the view receives
 * product pages and filter options, and the presenter receives the intent, sort orders, filter
 * guids and load requests.
 */
package com.bc.ritao.ui.product;

import android.content.Intent;

import com.bc.model.Category;
import com.bc.model.ProductDetail.Brand;
import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.bc.ritao.base.BaseView;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.List;

public interface ProductListContact {

    interface  ProductListView extends BaseView{

        /**
         * Appends a page, whereas setProductListToView replaces the shown list.
         */
        void addProductListToView(List<MasterSaleProduct> productList);

        PullToRefreshGridView getPullToRefreshGridView();

        void setProductListToView(List<MasterSaleProduct> productList);

        void setProductBrandList(List<Brand> list);

        void setProductCategoryList(List<Category> list);
    }
    
    interface  productListPresenterImp{

        void setPriceOrderBy(String orderBy);

        void setPopularOrderBy(String orderBy);

        void getProductList(int type);

        void handleIntent(Intent intent);

        /**
         * Takes the guids of the chosen categories; the activity passes null on reset.
         */
        void setSelectedCategoryList(List<String> list);

        void setSelectedBrandList(List<String> list);

    }
}
