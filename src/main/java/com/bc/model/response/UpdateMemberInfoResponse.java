package com.bc.model.response;

/**
 * 服务注释: 更新 修改用户信息  返回参数
 * 文件名：UpdateMemberInfoResponse.java
 */
public class UpdateMemberInfoResponse extends AppBaseResponse {
}
