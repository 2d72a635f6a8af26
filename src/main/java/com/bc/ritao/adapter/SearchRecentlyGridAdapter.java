package com.bc.ritao.adapter;

/**
 * 搜索页 最近搜索的格子适配器. SearchActivity 只声明了这个类型的字段, 没有创建它
 * (最近搜索由 FlowLayout 显示), 所以这里没有成员.
 */
public class SearchRecentlyGridAdapter {
}
