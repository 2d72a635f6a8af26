/*
 * Returns three separate lists for a first-level category page: recommended products, categories
 * and brands, each read from its own collection key. Nothing here links a product to an entry in
 * the other two lists. Any of them is null when its key is absent from the reply.
 */
package com.bc.model.response.u5546u54c1u5217u8868;

import com.bc.model.Category;
import com.bc.model.ProductDetail.Brand;
import com.bc.model.response.AppBaseResponse;
import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//获取类目推荐商品（一级分类）请求响应类
public class MasterSaleProductCollectionResponse extends AppBaseResponse {

    /*
    * 类目推荐商品列表
    */
    @SerializedName("MasterSaleProductCollection")
    private List<MasterSaleProduct> MasterSaleProductCollection;

    /*
    * 类目列表
    */
    @SerializedName("CategoryCollection")
    private List<Category> CategoryCollection;

    /*
    * 品牌列表
    */
    @SerializedName("BrandCollection")
    private List<Brand> BrandCollection;



    public List<MasterSaleProduct> getMasterSaleProductCollection() {
        return MasterSaleProductCollection;
    }

    /**
     * The fields and parameters differ only in the case of the first letter, so each setter
     * assigns its field without a this qualifier.
     */
    public void setMasterSaleProductCollection(List<MasterSaleProduct> masterSaleProductCollection) {
        MasterSaleProductCollection = masterSaleProductCollection;
    }

    public List<Category> getCategoryCollection() {
        return CategoryCollection;
    }

    public void setCategoryCollection(List<Category> categoryCollection) {
        CategoryCollection = categoryCollection;
    }

    public List<Brand> getBrandCollection() {
        return BrandCollection;
    }

    public void setBrandCollection(List<Brand> brandCollection) {
        BrandCollection = brandCollection;
    }

}
