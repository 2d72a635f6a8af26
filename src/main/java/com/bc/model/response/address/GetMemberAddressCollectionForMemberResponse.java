/*
 * Response carrying a member's saved addresses as a list of MemberAddress objects, read from the
 * JSON key MemberAddressesCollection and handed out by reference through the getter.
 */
package com.bc.model.response.address;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 服务注释: 服务返回用户收货信息
 * 文件名：GetMemberAddressCollectionForMemberResponse.java
 */
public class GetMemberAddressCollectionForMemberResponse extends AppBaseResponse{

    @SerializedName("MemberAddressesCollection")
    private List<MemberAddress> memberAddressesCollection;

    public List<MemberAddress> getMemberAddressesCollection() {
        return memberAddressesCollection;
    }

    public void setMemberAddressesCollection(List<MemberAddress> memberAddressesCollection) {
        this.memberAddressesCollection = memberAddressesCollection;
    }
}
