/*
 * Loads the recommend page for one guid through a chain of requests and passes each result to the
 * fragment's view. getData fetches the category collection first, then the topic collection. It
 * splits the topics into runs of one type and passes each run to BindView, which picks the view
 * generator for that type. When the topic request completes it starts getWeiNiTuiJian, and that
 * request's completion starts getDaJiaDouZaiMai, so the sections load one after another. Every
 * request carries the guid field, so handleArguments must run before getData for the argument's
 * guid to be sent.
 */
package com.bc.ritao.ui.TopLevelActivity.HomePage;

import android.content.Context;
import android.os.Bundle;

import com.bc.model.Category;
import com.bc.model.FieldError;
import com.bc.model.Topic;
import com.bc.model.request.u9996u9875.GetCategoryCollectionForFrontRequest;
import com.bc.model.request.u9996u9875.GetMasterSaleProductForTopLayerRequest;
import com.bc.model.request.u9996u9875.GetSuggestedProdcutCollectionRequest;
import com.bc.model.request.u9996u9875.GetTopicCollectionForFrontRequest;
import com.bc.model.response.u9996u9875.GetCategoryCollectionForFrontResponse;
import com.bc.model.response.u9996u9875.GetMasterSaleProductForTopLayerResponse;
import com.bc.model.response.u9996u9875.GetSuggestedProdcutCollectionResponse;
import com.bc.model.response.u9996u9875.GetTopicCollectionForFrontResponse;
import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.base.BasePresenter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Presenter half of the RecommendFragmentView contract, holding the request guid and the last
 * topic list received.
 */
public class RecommendFragmentPresenter extends BasePresenter<RecommendFragmentView.FragmentView>implements RecommendFragmentView.FragmentPresenterImp {

    //控件的布局
    public class TopicBlock {
        /**
         * 顺序
         */
        public int Order = 0;
        /**
         * Topic type of the block, taken from its first topic; a merged run of type 3 followed by
         * type 4 keeps 3.
         */
        public int Type = 0;
        public List<Topic> Topics = new ArrayList<Topic>();

        /**
         * Takes type before order, the reverse of the field order, so callers must pass the type
         * first.
         */
        public TopicBlock(int type, int order, List<Topic> topics) {
            this.Order = order;
            this.Type = type;
            this.Topics = topics;
        }
    }

    /**
     * Orders blocks by ascending Order; blocks are built with order 0 in this class.
     */
    public class TopicBlockSort implements Comparator {
        public int compare(Object o1, Object o2) {
            TopicBlock t1 = (TopicBlock)o1;
            TopicBlock t2 = (TopicBlock)o2;
            if(t1.Order > t2.Order){
                return 1;
            }
            return -1;

        }
    }

    /**
     * Sent with every request; stays empty until handleArguments reads a Bundle, and becomes null
     * if that Bundle has no "guid" key.
     */
    private String guid = "";
    /**
     * Replaced by each topic response; getData reads it only inside that response's callback.
     */
    private List<Topic> topicList = new ArrayList<Topic>();

    public RecommendFragmentPresenter(Context context) {
        super(context);
    }

    /**
     * A null Bundle leaves the previous guid unchanged.
     */
    public void handleArguments(Bundle arg) {
        if (arg != null) {
            guid = arg.getString("guid");
        }
    }

    @Override
    public void getData() {
        // The topic request is made inside this callback, so categories are always known before
        // any topic block is bound.
        BCHttpRequest2.getMainInterface().getCategoryCollectionForFront(new GetCategoryCollectionForFrontRequest(guid)).
                compose(HttpResponseHelper.<GetCategoryCollectionForFrontResponse>getData()).
                subscribe(new BaseSubscribe<GetCategoryCollectionForFrontResponse>(mContext) {
                    @Override
                    protected void _onNext(GetCategoryCollectionForFrontResponse getCategoryCollectionForFrontResponse) {
                        final List<Category> categoryList = getCategoryCollectionForFrontResponse.getCategoryCollection();

                        // An empty list becomes null so BindView skips the category view; it is
                        // final because the anonymous subscriber below captures it.
                        final List<Category> categorys = categoryList.size() > 0 ? categoryList : null;

                        BCHttpRequest2.getMainInterface().getTopicCollectionForFront(new GetTopicCollectionForFrontRequest(guid)).
                                compose(HttpResponseHelper.<GetTopicCollectionForFrontResponse>getData()).
                                subscribe(new ProgressSubscribe<GetTopicCollectionForFrontResponse>(mContext) {
                                    @Override
                                    protected void _onNext(GetTopicCollectionForFrontResponse getTopicCollectionResponse) {
                                        topicList = getTopicCollectionResponse.getTopicCollection();
                                        int lastType = -1;
                                        List<Topic> topics = new ArrayList<Topic>();
                                        for (int i = 0; i < topicList.size(); i++) {
                                            int type = topicList.get(i).getType();
                                            // A new block starts when the type changes, except
                                            // that a 4 right after a run that began with 3 joins
                                            // that run. Types [1,1,3,4,2] give blocks 1:[a,b],
                                            // 3:[c,d] and 2:[e].
                                            if (lastType != type && !(lastType == 3 && type == 4)) {
                                                // lastType is -1 only before the first topic, so no
                                                // empty block is bound at the start.
                                                if (lastType != -1) {
                                                    TopicBlock tb = new TopicBlock(lastType,0, topics);
                                                    BindView(tb.Type, tb.Topics,categorys);
                                                }
                                                // A fresh list keeps the block just bound from
                                                // picking up later topics.
                                                topics =new ArrayList<Topic>();
                                                lastType = type;
                                            }

                                            // Every case appends the topic, so a block holds all
                                            // topics of its run whatever their type.
                                            switch (type){
                                                case 1:
                                                    topics.add(topicList.get(i));
                                                    break;
                                                case 3:
                                                case 4:
                                                    topics.add(topicList.get(i));
                                                    break;
                                                default:
                                                    topics.add(topicList.get(i));
                                                    break;
                                            }
                                        }
                                        // The last run is bound here because the loop only binds a
                                        // block when the next one starts; an empty topic list
                                        // leaves lastType at -1 and binds nothing.
                                        if(lastType!=-1) {
                                            TopicBlock tb = new TopicBlock(lastType,0, topics);
                                            BindView(tb.Type, tb.Topics,categorys);
                                        }
                                    }

                                    @Override
                                    protected void _onFail(FieldError fieldError) {
                                        mView.showToast(fieldError.getMessage());
                                    }

                                    @Override
                                    public void onDealtComplete() {
                                        // Continues the chain with the suggested products once the
                                        // topic request is done.
                                        getWeiNiTuiJian();
                                    }
                                });
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        mView.showToast(fieldError.getMessage());
                    }

                    // The chain continues from the nested topic subscriber, not from here.
                    @Override
                    public void onDealtComplete() {

                    }
                });
    }

    /**
     * Sends one block to the matching view generator; does nothing once the view is detached.
     */
    private void BindView(int type, List<Topic> topics,List<Category> cs) {
        if (mView == null) {
            return;
        }

        // Types other than 1 to 6 have no case and produce no view.
        switch (type){
            case 1:
                mView.generateType1View(topics);
                break;
            case 2:
                mView.generateType2View(topics);
                break;
            case 3:
            case 4:
                mView.generateType34View(topics);
                // The category view is built after each type 3/4 block, only when the category
                // list was not empty.
                if(cs!=null) {
                    mView.generateChangYongFenLei(cs);
                }
                break;
            case 5:
                mView.generateType5View(topics);
                break;
            case 6:
                mView.generateType6View(topics);
                break;
        }
    }


    @Override
    public void getWeiNiTuiJian() {
        // Second step of the chain; its completion starts getDaJiaDouZaiMai.
        BCHttpRequest2.getMainInterface().getSuggestedProdcutCollection(new GetSuggestedProdcutCollectionRequest(guid)).
                compose(HttpResponseHelper.<GetSuggestedProdcutCollectionResponse>getData()).
                subscribe(new BaseSubscribe<GetSuggestedProdcutCollectionResponse>(mContext) {
                    @Override
                    protected void _onNext(GetSuggestedProdcutCollectionResponse getSuggestedProdcutCollectionResponse) {
                        List<MasterSaleProduct> wntj = getSuggestedProdcutCollectionResponse.getMasterSaleProductCollection();
                        // A null or empty collection adds no section.
                        if (wntj != null && wntj.size() != 0) {
                            if (mView != null) {
                                mView.generateWeinituijian(wntj);
                            }
                        }
                    }

                    @Override
                    public void onDealtComplete() {
                        getDaJiaDouZaiMai();
                    }

                    // Failures here show no toast.
                    @Override
                    protected void _onFail(FieldError fieldError) {

                    }
                });

    }

    @Override
    public void getDaJiaDouZaiMai() {
        // Last step of the chain; it starts no further request.
        BCHttpRequest2.getMainInterface().getMasterSaleProductForTopLayer(new GetMasterSaleProductForTopLayerRequest(guid)).
                compose(HttpResponseHelper.<GetMasterSaleProductForTopLayerResponse>getData()).
                subscribe(new BaseSubscribe<GetMasterSaleProductForTopLayerResponse>(mContext) {
                    @Override
                    protected void _onNext(GetMasterSaleProductForTopLayerResponse getMasterSaleProductForTopLayerResponse) {
                        List<MasterSaleProduct> dajiaweizai = getMasterSaleProductForTopLayerResponse.getMasterSaleProductCollection();
                        // An empty collection adds no section.
                        if (dajiaweizai.size() > 0) {
                            if (mView != null) {
                                mView.generateDajiadouzaimai(dajiaweizai);
                            }
                        }
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        mView.showToast(fieldError.getMessage());
                    }

                });

    }

    @Override
    public void getChangYongFenLei() {
        // Loads only the categories, then starts the same suggested-products step that getData
        // reaches after its topics.
        BCHttpRequest2.getMainInterface().getCategoryCollectionForFront(new GetCategoryCollectionForFrontRequest(guid))
                .compose(HttpResponseHelper.<GetCategoryCollectionForFrontResponse>getData()).subscribe(
                new BaseSubscribe<GetCategoryCollectionForFrontResponse>(mContext) {
                    @Override
                    protected void _onNext(GetCategoryCollectionForFrontResponse getCategoryCollectionForFrontResponse) {
                        if (getCategoryCollectionForFrontResponse.getCategoryCollection().size() > 0) {
                            if (mView != null) {
                                mView.generateChangYongFenLei(getCategoryCollectionForFrontResponse.getCategoryCollection());
                            }
                        }
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        mView.showToast(fieldError.getMessage());
                    }

                    @Override
                    public void onDealtComplete() {
                        getWeiNiTuiJian();
                    }
                }
        );
    }

}
