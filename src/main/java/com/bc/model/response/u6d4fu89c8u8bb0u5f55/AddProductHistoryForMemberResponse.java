package com.bc.model.response.u6d4fu89c8u8bb0u5f55;

import com.bc.model.response.AppBaseResponse;

/**
 * 添加浏览记录返回
 */
public class AddProductHistoryForMemberResponse extends AppBaseResponse {
}
