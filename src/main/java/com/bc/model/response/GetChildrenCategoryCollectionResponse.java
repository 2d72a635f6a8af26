package com.bc.model.response;

@Deprecated
/**
 * 服务注释: 分类子列表 返回对象
 * 文件名：GetChildrenCategoryCollectionResponse.java
 * 已经废弃
 */
public class GetChildrenCategoryCollectionResponse extends AppBaseResponse {
}
