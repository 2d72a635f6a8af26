/*
 * Marked @Deprecated, so any code that uses it compiles with a deprecation warning. It still reads
 * the products in a member's favorites from FavoriteProductForMemberCollection into a list, which
 * is null when the key is absent.
 */
package com.bc.model.response.u6211u7684u6536u85cf;

import com.bc.model.FavoriteProductForMember;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//获取会员收藏夹中的商品集合请求响应类
@Deprecated
public class GetFavoriteProductForMemberCollectionResponse extends AppBaseResponse  {

    /*
    * 会员收藏夹中的商品集合
    */
    @SerializedName("FavoriteProductForMemberCollection")
    private List<FavoriteProductForMember> favoriteProductForMemberCollection;

    public List<FavoriteProductForMember> getFavoriteProductForMemberCollection() {
        return favoriteProductForMemberCollection;
    }

    public void setFavoriteProductForMemberCollection(List<FavoriteProductForMember> favoriteProductForMemberCollection) {
        this.favoriteProductForMemberCollection = favoriteProductForMemberCollection;
    }
}
