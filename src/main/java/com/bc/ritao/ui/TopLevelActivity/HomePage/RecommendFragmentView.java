/*
 * Contract between the recommend fragment and its presenter. FragmentView holds the builders the
 * presenter calls once per topic block type and for each product or category section.
 * FragmentPresenterImp lists the loads the fragment can start, which the presenter chains one
 * after another.
 */
package com.bc.ritao.ui.TopLevelActivity.HomePage;

import com.bc.model.Category;
import com.bc.model.Topic;
import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.bc.ritao.base.BaseView;

import java.util.List;

public interface RecommendFragmentView {
    /**
     * 表示层接口
     */
    interface FragmentView extends BaseView {

        /**
         * 获取投放到前端的专题
         */
        void generateType1View(List<Topic> topicList);

        /**
         * 醒目区动态生成
         *
         * @param topicList 获取到的专题列表
         */
        void generateType2View(List<Topic> topicList);

        /**
         * 推广类专题和区域图片跳转(以下专题类型可能是多个在一块儿)
         *
         * @param topicList 获取到的专题列表
         */
        void generateType34View(List<Topic> topicList);

        /**
         * 单品
         *
         * @param categoryList 获取到的专题列表
         */
        void generateType5View(List<Topic> categoryList);

        /**
         * 推广类专题和区域图片跳转
         *
         * @param topicList 获取到的专题列表
         */
        void generateType6View(List<Topic> topicList);

        /**
         * 处理微你推荐
         */
        void generateWeinituijian(List<MasterSaleProduct> masterSaleProductCollection);

        /**
         * Receives a non-empty product list from the last request in the chain.
         */
        void generateDajiadouzaimai(List<MasterSaleProduct> initGuss);

        /**
         * Called after a type 3/4 block, or by getChangYongFenLei, with a non-empty list.
         */
        void generateChangYongFenLei(List<Category> cs);

    }

    /**
     * Presenter接口
     */
    interface FragmentPresenterImp {

        /**
         * Starts the whole chain: categories, topics, then both product sections.
         */
        void getData();

        void getWeiNiTuiJian();

        void getDaJiaDouZaiMai();

        /**
         * Loads categories alone and then continues with getWeiNiTuiJian.
         */
        void getChangYongFenLei();
    }

}
