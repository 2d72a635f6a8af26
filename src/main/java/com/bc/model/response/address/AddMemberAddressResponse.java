package com.bc.model.response.address;

import com.bc.model.response.AppBaseResponse;

/**
 * 服务注释: 新增会员收货地址
 * 文件名：AddMemberAddressResponse.java
 */
public class AddMemberAddressResponse extends AppBaseResponse {
}
