/*
 * Renders one SaleProductDetail as a scrolling product page inside ProductDetailActivity.
 * getInstance puts the detail in the arguments, and onCreate hands it to the presenter.
 * onCreateView binds every widget and decides from that first detail whether the brand and "you
 * may need" blocks exist at all. onActivityCreated then calls setNewViewState, which fills each
 * section and hides any whose data is missing: the picture banner, prices, tags, spec chips,
 * delivery, shipping and return rows, features, a sample comment, the brand, linked products,
 * topics and detail pictures. Clicks go through OnClick, the grid item listeners,
 * OnCategoryTextClick and the topic pager. A spec chip click recolours the chips and asks the
 * presenter for that product's detail.
 */
package com.bc.ritao.ui.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.bc.model.Money;
import com.bc.model.ProductDetail.Brand;
import com.bc.model.ProductDetail.BrandProduct;
import com.bc.model.ProductDetail.DeliveryFeeRule;
import com.bc.model.ProductDetail.DeliverySpeedRule;
import com.bc.model.ProductDetail.ReturnRule;
import com.bc.model.ProductDetail.SaleCoupon;
import com.bc.model.ProductDetail.SaleProduct;
import com.bc.model.ProductDetail.SaleProductComment;
import com.bc.model.ProductDetail.SaleProductDetail;
import com.bc.model.ProductDetail.SaleProductDetailPicture;
import com.bc.model.ProductDetail.SaleProductPicture;
import com.bc.model.ProductDetail.SaleProductSimpleDetailCollectionForLinked;
import com.bc.model.ProductDetail.SaleProductSpecial;
import com.bc.model.Topic;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u5546u54c1u8be6u60c5.ProductDetailBrandAdapter;
import com.bc.ritao.adapter.u5546u54c1u8be6u60c5.ProductDetailFeatureAdapter;
import com.bc.ritao.adapter.u5546u54c1u8be6u60c5.ProductDetailYouNeedAdapter;
import com.bc.ritao.adapter.u8bc4u8bba.CommunityGridPicAdapter;
import com.bc.ritao.base.BaseFragment;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.ProductDetailNetworkImageHolder;
import com.bc.ritao.ui.TopicDetail.TopicDetailActivity;
import com.bc.ritao.ui.WebViewActivity;
import com.bc.ritao.ui.comment.CommentListActivity;
import com.bc.util.RiTaoMoneyFormatter;
import com.bc.util.ScreenUtils;
import com.bc.util.StringUtil;
import com.bc.util.ViewUtil;
import com.bc.widget.MyGridView;
import com.bc.widget.RedCornerTextView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/** 产品详情 */
public class ProductDetailFragment_v2 extends BaseFragment<ProductDetailFragmentContract_v2.FragmentView, ProductDetailFragmentPresenter_v2> implements ProductDetailFragmentContract_v2.FragmentView
{
    public static final String TAG = "ProductDetailFragment_v2";
    /**
     * Each code is put into the "urlLink" extra of the WebViewActivity intent when the matching
     * row is clicked in OnClick; they are static and not final, so any code can reassign them.
     */
    public static String WEB_BAOYOU = "1";  //包邮
    public static String WEB_FAHUO = "2";   //发货
    public static String WEB_TUIHUO = "3";  //退货
    public static String WEB_ZHENGPIN = "4";  //正品

    /**
     * Rebuilt on every setNewViewState call and holds at most two entries: the delivery fee
     * indicator and the first coupon's indicator.
     */
    private List<String> detailTags; // 详情页标签

    private ConvenientBanner<SaleProductPicture> 商品轮播主图;
    /**
     * Each price is a symbol/value pair; the 淘客价 pair and the 市场价 pair are never shown together,
     * see setNewViewState.
     */
    TextView 销售价符号,销售价,市场价符号,市场价,淘客价符号,淘客价;
    private TextView 销售数量;
    LinearLayout 满减标签容器; // 销售价,市场价下的标签.满减,优惠等
    TextView 商品描述, 商品详细描述;     // 商品信息
    private FlowLayout 商品已选规格布局;
    private RelativeLayout 发货布局, 退货布局, 包邮布局;
    LinearLayout 市场价布局;
    RelativeLayout 淘客价布局;

    /**
     * The spacers and lines around the shipping, delivery, return and topic rows are hidden or
     * shown together with their row, so a hidden row leaves no stray gap or divider.
     */
    private Space 包邮隔线1, 包邮隔线2, 发货隔线1, 发货隔线2, 退货隔线1, 退货隔线2, 相关专题空间1, 相关专题空间2;
    private View 包邮线, 发货线, 退货线, 相关专题线;
    TextView 包邮信息, 发货信息, 退货信息;
    private TextView 相关专题标题;

    MyGridView 产品支持的特性; // 产品特性

    private ProductDetailFeatureAdapter featureAdapter;

    LinearLayout 评论总布局, 查看这条评论, 查看更多评论;
    SimpleDraweeView 评论人头像;               // 评论人头像
    TextView 评论人昵称, 评论内容, 更多评论数量;

    /**
     * Recreated for each comment that has pictures, since it is built from that comment's picture
     * list.
     */
    CommunityGridPicAdapter adapter;

    MyGridView 评论图片;

    /**
     * Both brand layouts are hidden once, in onCreateView, when brand products 2 and 3 are both
     * null; setNewViewState never makes them visible again.
     */
    LinearLayout 商品所属品牌布局2;
    RelativeLayout 商品所属品牌布局;
    SimpleDraweeView 商品品牌图标;
    TextView 商品品牌名称, 商品品牌描述, 商品品牌详细描述, 品牌商品数量;
    LinearLayout 查看更多品牌商品;
    MyGridView 品牌展示商品;

    private ProductDetailBrandAdapter productDetailBrandAdapter;// 品牌展示商品适配器

    MyGridView 你也许还需要;
    private ProductDetailYouNeedAdapter youNeedAdapter;

    RelativeLayout 关联专题总布局;// 专题
    /**
     * ivCarIcon is only bound here and exposed through getIvCarIcon; nothing in this class draws
     * into it.
     */
    ImageView 关联专题向左, 关联专题向右, ivCarIcon;
    ViewPager 关联专题; // 关联专题的广告

    LinearLayout 图文详情; // 图文详情图片容器
    private View rootView;

    /**
     * Wrappers around whole sections; setNewViewState toggles them per section, and
     * llFeatureSeparater is also a click target for the genuine-goods page.
     */
    private LinearLayout llFeatureSeparater=null;
    private LinearLayout llCommentSeparater=null;
    private LinearLayout llBrandSeparater=null;
    private LinearLayout llYouNeedSeparater=null;
    private LinearLayout llbannerZhuantiSeparater=null;
    //产品子类别view的ids
    private List<Integer> tvCategoryIdsList=new ArrayList<>();

    /**
     * Views registered with this are told apart by reference comparison; the intent is built up
     * front but only started for the three rule rows and the feature separator.
     */
    @Override
    public void OnClick(View view)
    {
        Intent in = new Intent(mContext,WebViewActivity.class);
        if (view == 关联专题向左)
        {
            // The pager has children only once its adapter has created pages; at the first page
            // the left arrow stays put, unlike the right arrow, which wraps.
            if (关联专题.getChildCount() > 0)
            {
                int i = 关联专题.getCurrentItem();
                if (i > 0)
                {
                    关联专题.setCurrentItem(--i);
                } else
                {
                    关联专题.setCurrentItem(0);
                }
            }
        } else if (view == 关联专题向右)
        {
            // Example with three topics: i becomes 3, then --i makes it 2; current item 1 moves to
            // 2, current item 2 is not below 2 and wraps to 0.
            int i = 关联专题.getChildCount() > 0 ? 关联专题.getAdapter().getCount() : 0;
            if (i > 0)
            {
                int k = 关联专题.getCurrentItem();

                if (k < --i)
                {
                    关联专题.setCurrentItem(++k);
                } else
                {
                    关联专题.setCurrentItem(0);
                }
            }
        } else if (view==包邮布局) //包邮
        {
            in.putExtra("urlLink",WEB_BAOYOU);
            in.putExtra("title","包邮");
            startActivity(in);
        }else if (view == 发货布局) //发货
        {
            in.putExtra("urlLink",WEB_FAHUO);
            in.putExtra("title","发货");
            startActivity(in);
        }else if (view == 退货布局) //退货
        {
            in.putExtra("urlLink",WEB_TUIHUO);
            in.putExtra("title","退货");
            startActivity(in);
        }else if(view == 查看更多评论)          //查看更多评论
        {
            // Uses the guid of whatever detail the presenter holds at click time.
            startActivity(new Intent(mContext, CommentListActivity.class).putExtra("saleProductGuid", mPresenter.getSaleProductDetail().getGuid()));
        }else if(view == 查看更多品牌商品)          //查看更多品牌商品
        {
            // Opens the product list filtered by the brand guid, with startType 0.
            startActivity(new Intent(mContext, ProductListActivity.class).putExtra("brandGuid", mPresenter.getSaleProductDetail().getBrandObject().getGuid()).putExtra("startType", 0));
        }else if(view == 查看这条评论)          //查看这条评论: 不做处理
        {
        }else if(view == llFeatureSeparater) //正品
        {
            // Reached through llFeatureSeparater, the only separator given this fragment as its
            // click listener.
            in.putExtra("urlLink",WEB_ZHENGPIN);
            in.putExtra("title","正品保证");
            startActivity(in);
        }
    }

    @Override
    public ProductDetailFragmentPresenter_v2 initPresenter()
    {
        return new ProductDetailFragmentPresenter_v2(mContext);
    }

    /**
     * The detail goes in as a Serializable under "detail", which is the key onCreate reads back.
     */
    public static ProductDetailFragment_v2 getInstance(SaleProductDetail saleProductDetail)
    {
        ProductDetailFragment_v2 productDetailFragment = new ProductDetailFragment_v2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", saleProductDetail);
        productDetailFragment.setArguments(bundle);
        return productDetailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // onCreateView reads the presenter's detail without a null check, so it depends on this
        // step having stored a detail from the arguments.
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            SaleProductDetail detail = (SaleProductDetail) bundle.getSerializable("detail");
            mPresenter.setSaleProductDetail(detail);
        }
        // The three adapters are created here, before onCreateView attaches them to their grids,
        // and they outlive view recreation.
        youNeedAdapter = new ProductDetailYouNeedAdapter(mContext);
        featureAdapter = new ProductDetailFeatureAdapter(mContext);
        productDetailBrandAdapter = new ProductDetailBrandAdapter(mContext);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // inflate with attachToRoot false, since the fragment manager adds the returned view to
        // the container itself.
        rootView =inflater.inflate(R.layout.fragment_product_detail_normal, container, false);
        商品轮播主图 = rootView.findViewById(R.id.banner);
        销售价符号 = rootView.findViewById(R.id.tvMoneySymbol);
        销售价 = rootView.findViewById(R.id.tvMoney);

        市场价布局 =rootView.findViewById(R.id.llOriginPrice);
        市场价符号 = rootView.findViewById(R.id.tvOriginMoneySymbol);
        市场价 = rootView.findViewById(R.id.tvOriginMoney);
        淘客价布局 =rootView.findViewById(R.id.rlPriceTao);
        淘客价符号 = rootView.findViewById(R.id.tvMoneySymbolTao);
        淘客价 = rootView.findViewById(R.id.tvMoneyTao);
        销售数量=rootView.findViewById(R.id.tvSoldCount);
        满减标签容器 = rootView.findViewById(R.id.llLabelContent);
        商品描述 = rootView.findViewById(R.id.tvProductDescription);
        商品详细描述 = rootView.findViewById(R.id.tvProductDetailDescription);
        商品已选规格布局 = rootView.findViewById(R.id.flowlayout);
        包邮隔线1 = rootView.findViewById(R.id.bySpace1);
        包邮隔线2 = rootView.findViewById(R.id.bySpace2);
        包邮线 = rootView.findViewById(R.id.byLine);
        包邮布局 =rootView.findViewById(R.id.rlBaoYou);
        包邮布局.setOnClickListener(this);
        包邮信息 = rootView.findViewById(R.id.tvBaoyouInfo);
        发货隔线1 = rootView.findViewById(R.id.fhSpace1);
        发货隔线2 = rootView.findViewById(R.id.fhSpace2);
        发货线 = rootView.findViewById(R.id.fhLine);
        发货布局 =rootView.findViewById(R.id.rlFaHuo);
        发货布局.setOnClickListener(this);
        发货信息 = rootView.findViewById(R.id.tvFahuoInfo);
        退货隔线1 = rootView.findViewById(R.id.thSpace1);
        退货隔线2 = rootView.findViewById(R.id.thSpace2);
        退货线 = rootView.findViewById(R.id.thLine);
        退货布局 =rootView.findViewById(R.id.rlTuiHuo);
        退货布局.setOnClickListener(this);
        退货信息 = rootView.findViewById(R.id.tvTuihuoInfo);
        产品支持的特性 = rootView.findViewById(R.id.gvFeature);
        产品支持的特性.setAdapter(featureAdapter);
        评论总布局 = rootView.findViewById(R.id.llComment);
        评论人头像 = rootView.findViewById(R.id.ivCommenterLogo);
        评论人昵称 = rootView.findViewById(R.id.tvCommenterName);
        评论内容 = rootView.findViewById(R.id.tvComment);
        评论图片 = rootView.findViewById(R.id.gvPic);
        查看这条评论 = rootView.findViewById(R.id.llCheckThisComment);
        查看这条评论.setOnClickListener(this);
        查看更多评论 = rootView.findViewById(R.id.llCheckMoreComment);
        查看更多评论.setOnClickListener(this);
        更多评论数量 = rootView.findViewById(R.id.tvCommentNum);
        商品所属品牌布局 = rootView.findViewById(R.id.rlBrandArea);
        商品所属品牌布局2 = rootView.findViewById(R.id.rlBrandArea2);
        商品品牌图标 = rootView.findViewById(R.id.ivBrandLogo);
        商品品牌名称 = rootView.findViewById(R.id.tvBrandName);
        商品品牌描述 = rootView.findViewById(R.id.tvBrandDescription);
        查看更多品牌商品 = rootView.findViewById(R.id.llCheckMore);
        查看更多品牌商品.setOnClickListener(this);
        品牌商品数量 = rootView.findViewById(R.id.tvBrandProductNum);
        商品品牌详细描述 = rootView.findViewById(R.id.tvBrandDescriptionDetail);
        品牌展示商品 = rootView.findViewById(R.id.gvProductBrand);
        品牌展示商品.setAdapter(productDetailBrandAdapter);
        品牌展示商品.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The position indexes the brand adapter, whose items are the BrandProduct slots
                // added in setNewViewState; the cast depends on that.
                getActivity().startActivity(new Intent(getContext(), ProductDetailActivity.class).putExtra("productGuid", ((BrandProduct) productDetailBrandAdapter.getItem(position)).getGuid()));
            }
        });
        // Decided from the detail held at view creation; later details passed to setNewViewState
        // do not change these two layouts.
        if (mPresenter.getSaleProductDetail().getBrandProduct2()==null&&mPresenter.getSaleProductDetail().getBrandProduct3()==null){
            商品所属品牌布局.setVisibility(View.GONE);
            商品所属品牌布局2.setVisibility(View.GONE);
        }
        你也许还需要 = rootView.findViewById(R.id.gvYouNeed);
        你也许还需要.setAdapter(youNeedAdapter);
        你也许还需要.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The cast matches the linked product list given to youNeedAdapter in
                // setNewViewState.
                getActivity().startActivity(new Intent(getContext(), ProductDetailActivity.class).putExtra("productGuid", ((SaleProductSimpleDetailCollectionForLinked) youNeedAdapter.getItem(position)).getGuid()));
            }
        });
        // Like the brand check above, the whole llyouNeed block is hidden once here, while
        // setNewViewState only toggles llYouNeedSeparater.
        if (mPresenter.getSaleProductDetail().getSaleProductSimpleDetailCollectionForLinked()==null||mPresenter.getSaleProductDetail().getSaleProductSimpleDetailCollectionForLinked().size()==0){
            rootView.findViewById(R.id.llyouNeed).setVisibility(View.GONE);
        }
        关联专题总布局 = rootView.findViewById(R.id.rlBannerArea);
        关联专题向左 = rootView.findViewById(R.id.ivToLeft);
        关联专题向左.setOnClickListener(this);
        关联专题向右 = rootView.findViewById(R.id.ivToRight);
        关联专题向右.setOnClickListener(this);
        关联专题 = rootView.findViewById(R.id.bannerZhuanti);
        相关专题标题 = rootView.findViewById(R.id.tvBannerTip);
        相关专题空间1 = rootView.findViewById(R.id.ztSpace1);
        相关专题空间2 = rootView.findViewById(R.id.ztSpace2);
        相关专题线 = rootView.findViewById(R.id.ztLine);
        图文详情 = rootView.findViewById(R.id.detailPictures);
        ivCarIcon = rootView.findViewById(R.id.ivCarIcon);
        llFeatureSeparater=rootView.findViewById(R.id.llFeatureSeparater);
        llFeatureSeparater.setOnClickListener(this);
        llCommentSeparater=rootView.findViewById(R.id.llCommentSeparater);
        llBrandSeparater=rootView.findViewById(R.id.llBrandSeparater);
        llYouNeedSeparater=rootView.findViewById(R.id.llYouNeedSeparater);
        llbannerZhuantiSeparater=rootView.findViewById(R.id.llbannerZhuantiSeparater);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Filling happens here, after every view is bound and the activity exists, because
        // setNewViewState ends by casting getActivity() to ProductDetailActivity.
        setNewViewState(mPresenter.getSaleProductDetail());
    }

    @Override
    public void setNewViewState(SaleProductDetail saleProductDetail)
    {
        // A null detail leaves every view as it was and skips the activity update at the end.
        if (saleProductDetail == null)
            return;

        List<SaleProductPicture> pictureList = saleProductDetail.getSaleProductPictureCollection();
        if (pictureList != null)
        {
            // setPages replaces the banner's pages with the new list; the two drawables are the
            // unselected and selected indicator dots, and no page change listener is set.
            商品轮播主图.setPages(new CBViewHolderCreator<ProductDetailNetworkImageHolder>()
                                  {
                                      @Override
                                      public ProductDetailNetworkImageHolder createHolder()
                                      {
                                          return new ProductDetailNetworkImageHolder();
                                      }
                                  }
                    , pictureList).setPageIndicator(new int[]{R.drawable.main_uncheck, R.drawable.main_checked}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).setOnPageChangeListener(null);
        }

        // An exception while building the sold count text is shown as a toast instead of stopping
        // the rest of the fill.
        try
        {
            销售数量.setText("已售: "+Integer.toString(saleProductDetail.getSoldCount())+"件");
        }catch (Exception e)
        {
            showToast(e.getMessage());
        }
        // A null price leaves the previous price text in place.
        Money price= saleProductDetail.getPrice();
        if (price!=null){
            销售价符号.setText(price.getMoneySymbol());
            销售价.setText(RiTaoMoneyFormatter.format(price.getValue()));
        }

        // Three cases: VIP level 0 shows the market price; a non-zero level with a member price
        // shows the member price and hides the market price; a non-zero level without one falls
        // back to the market price, as in the first case.
        if (saleProductDetail.getvIPLevel()==0){
            淘客价布局.setVisibility(View.GONE);
            市场价布局.setVisibility(View.VISIBLE);
            Money marketPrice=saleProductDetail.getMarketPrice();

            if (marketPrice!=null)
            {
                市场价符号.setText(marketPrice.getMoneySymbol());
                市场价.setText(RiTaoMoneyFormatter.format(marketPrice.getValue()));
            }
        }else {
            Money memberPrice = saleProductDetail.getMemberPrice();
            if (memberPrice != null)
            {
                淘客价布局.setVisibility(View.VISIBLE);
                淘客价.setText(RiTaoMoneyFormatter.format(memberPrice.getValue()));
                淘客价符号.setText(memberPrice.getMoneySymbol());
                市场价布局.setVisibility(View.GONE);
            }else {
                淘客价布局.setVisibility(View.GONE);
                市场价布局.setVisibility(View.VISIBLE);
                Money marketPrice=saleProductDetail.getMarketPrice();

                if (marketPrice!=null)
                {
                    市场价符号.setText(marketPrice.getMoneySymbol());
                    市场价.setText(RiTaoMoneyFormatter.format(marketPrice.getValue()));
                }
            }
        }

        detailTags = new ArrayList<>();
        // The fee indicator is added only when it is non-null and non-empty, while the first
        // coupon's indicator is added whenever the coupon list is non-empty. With both present,
        // the tag list is [fee, coupon].
        if (saleProductDetail.getDeliveryFeeRuleObject().getIndicator() != null&&!"".equals(saleProductDetail.getDeliveryFeeRuleObject().getIndicator())) detailTags.add(saleProductDetail.getDeliveryFeeRuleObject().getIndicator());
        if (saleProductDetail.getSaleCouponCollection().size() > 0) detailTags.add(((SaleCoupon) saleProductDetail.getSaleCouponCollection().get(0)).getIndicator());
        添加商品优惠标签(detailTags);

        商品描述.setText(saleProductDetail.getDescription());
        商品详细描述.setText(saleProductDetail.getDetailDescription());

        // Chips are rebuilt from scratch on every call, so repeated calls do not stack views.
        动态生成商品分类(saleProductDetail.getSaleProductCollection());

        DeliveryFeeRule feeRule = saleProductDetail.getDeliveryFeeRuleObject();
        包邮信息.setText(feeRule.getDescription());
        // A rule whose guid equals StringUtil.EmptyGuid counts as absent, so its row, both spacers
        // and its line are hidden; its description text is still set first. The same test is used
        // for the delivery and return rules below.
        if(feeRule.getGuid().compareTo(StringUtil.EmptyGuid) == 0)
        {
            包邮布局.setVisibility(View.GONE);
            包邮隔线1.setVisibility(View.GONE);
            包邮隔线2.setVisibility(View.GONE);
            包邮线.setVisibility(View.GONE);
        }
        else
        {
            包邮布局.setVisibility(View.VISIBLE);
            包邮隔线1.setVisibility(View.VISIBLE);
            包邮隔线2.setVisibility(View.VISIBLE);
            包邮线.setVisibility(View.VISIBLE);
        }
        DeliverySpeedRule deliverySpeedRule = saleProductDetail.getDeliverySpeedRuleObject();
        发货信息.setText(deliverySpeedRule.getDescription());
        if(deliverySpeedRule.getGuid().compareTo(StringUtil.EmptyGuid) == 0)
        {
            发货布局.setVisibility(View.GONE);
            发货隔线1.setVisibility(View.GONE);
            发货隔线2.setVisibility(View.GONE);
            发货线.setVisibility(View.GONE);
        }
        else
        {
            发货布局.setVisibility(View.VISIBLE);
            发货隔线1.setVisibility(View.VISIBLE);
            发货隔线2.setVisibility(View.VISIBLE);
            发货线.setVisibility(View.VISIBLE);
        }
        ReturnRule returnRule = saleProductDetail.getReturnRuleObject();
        退货信息.setText(returnRule.getDescription());
        if(returnRule.getGuid().compareTo(StringUtil.EmptyGuid) == 0)
        {
            退货布局.setVisibility(View.GONE);
            退货隔线1.setVisibility(View.GONE);
            退货隔线2.setVisibility(View.GONE);
            退货线.setVisibility(View.GONE);
        }
        else
        {
            退货布局.setVisibility(View.VISIBLE);
            退货隔线1.setVisibility(View.VISIBLE);
            退货隔线2.setVisibility(View.VISIBLE);
            退货线.setVisibility(View.VISIBLE);
        }

        // The feature list is cleared before the new items are added, so features from an earlier
        // detail do not remain.
        List<SaleProductSpecial> saleProductSpecialCollection = saleProductDetail.getSaleProductSpecialCollection();
        if (saleProductSpecialCollection!=null&&saleProductSpecialCollection.size()>0)
        {
            llFeatureSeparater.setVisibility(View.VISIBLE);
            featureAdapter.clearList();
            featureAdapter.addListAndRefresh(saleProductSpecialCollection);
        }else{
            llFeatureSeparater.setVisibility(View.GONE);
        }

        SaleProductComment commentDetail = saleProductDetail.getSaleProductCommentDetail();
        // A comment is shown only when a comment object exists and the comment count is non-zero;
        // either one missing hides the whole comment block and its separator.
        if(commentDetail!=null&&saleProductDetail.getSaleProductCommentQuantity()!=0)
        {
            评论总布局.setVisibility(View.VISIBLE);
            llCommentSeparater.setVisibility(View.VISIBLE);
            ImageLoad.loadURL(评论人头像,commentDetail.getMemberAvatar());
            评论人昵称.setText(commentDetail.getMemberNickName());
            评论内容.setText(commentDetail.getContent());
            更多评论数量.setText(String.valueOf(saleProductDetail.getSaleProductCommentQuantity()));
            // With no pictures the grid is hidden and its old adapter is kept; otherwise a new
            // adapter over this comment's pictures replaces it.
            if(commentDetail.getPictureCollection().size()==0)
            {
                评论图片.setVisibility(View.GONE);
            }else {
                评论图片.setVisibility(View.VISIBLE);
                adapter = new CommunityGridPicAdapter(mContext, commentDetail.getPictureCollection());
                评论图片.setAdapter(adapter);
            }
        }
        else
        {
            评论总布局.setVisibility(View.GONE);
            llCommentSeparater.setVisibility(View.GONE);
        }

        Brand brandObject = saleProductDetail.getBrandObject();
        if(brandObject != null)
        {
            ImageLoad.loadURL(商品品牌图标, brandObject.getPicture());
            商品品牌名称.setText(brandObject.getName());
            商品品牌描述.setText(brandObject.getDescription());
            商品品牌详细描述.setText(brandObject.getDetailDescription());
            llBrandSeparater.setVisibility(View.VISIBLE);
        }
        else
        {
            llBrandSeparater.setVisibility(View.GONE);
        }
        // Set even when there is no brand object, in which case the brand separator is hidden.
        品牌商品数量.setText(String.valueOf(saleProductDetail.getBrandProductQuantity()));

        // Only the separator is toggled here; the outer llyouNeed block is shown or hidden once,
        // in onCreateView.
        if(saleProductDetail.getSaleProductSimpleDetailCollectionForLinked() != null && saleProductDetail.getSaleProductSimpleDetailCollectionForLinked().size() > 0 ){
            youNeedAdapter.setListAndRefresh(saleProductDetail.getSaleProductSimpleDetailCollectionForLinked());
            llYouNeedSeparater.setVisibility(View.VISIBLE);
        }else{
            llYouNeedSeparater.setVisibility(View.GONE);
        }
        // The grid is cleared and refilled from the three fixed brand product slots, skipping
        // nulls, so it holds zero to three items; one refresh follows all the adds.
        productDetailBrandAdapter.clearList();
        if(saleProductDetail.getBrandProduct1() != null) productDetailBrandAdapter.addItem(saleProductDetail.getBrandProduct1());
        if(saleProductDetail.getBrandProduct2() != null) productDetailBrandAdapter.addItem(saleProductDetail.getBrandProduct2());
        if(saleProductDetail.getBrandProduct3() != null) productDetailBrandAdapter.addItem(saleProductDetail.getBrandProduct3());
        productDetailBrandAdapter.refresh();

        // Each non-empty topic list gets a fresh MyAdapter; when the list is empty the area is
        // hidden but the old adapter stays on the pager.
        List<Topic> topicList = saleProductDetail.getTopicCollection();
        if (topicList != null&&topicList.size()>0)
        {
            llbannerZhuantiSeparater.setVisibility(View.VISIBLE);
            关联专题总布局.setVisibility(View.VISIBLE);
            相关专题标题.setVisibility(View.VISIBLE);
            相关专题空间1.setVisibility(View.VISIBLE);
            相关专题空间2.setVisibility(View.VISIBLE);
            相关专题线.setVisibility(View.VISIBLE);
            关联专题.setAdapter(new MyAdapter(topicList));
        }
        else{
            关联专题总布局.setVisibility(View.GONE);
            相关专题标题.setVisibility(View.GONE);
            相关专题空间1.setVisibility(View.GONE);
            相关专题空间2.setVisibility(View.GONE);
            相关专题线.setVisibility(View.GONE);
            llbannerZhuantiSeparater.setVisibility(View.GONE);
        }

        // Cleared first so repeated calls replace the detail pictures instead of appending to
        // them.
        图文详情.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (SaleProductDetailPicture url : saleProductDetail.getSaleProductDetailPictureCollection())
        {
            // With a null parent the item root's layout attributes are not applied, and addView
            // below gives it default LinearLayout params.
            LinearLayout w = (LinearLayout) inflater.inflate(R.layout.item_product_detail_pic, null);
            SimpleDraweeView i = w.findViewById(R.id.img);
            // FIT_START scales the image to fit inside the view and aligns it to the top-left.
            i.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_START);
            ImageLoad.loadURL(i, url.getPicture());
            图文详情.addView(w);
        }

        //更新商品详情页面的bean
        ((ProductDetailActivity)getActivity()).updateSaleProductDetailBean(saleProductDetail);

    }

    /**
     * 根据给定的标签,向满减标签容器添加相应的文字标签
     *
     * @param tagString 标签文字列表
     */
    private void 添加商品优惠标签(List<String> tagString)
    {
        // For n tags this adds 2n children: a 5dp Space before each RedCornerTextView, so even the
        // first tag starts with a gap. An empty list just leaves the container empty.
        满减标签容器.removeAllViews();
        for (int i = 0; i < tagString.size(); i++)
        {
            Space space = new Space(mContext);
            // dip2px turns 5dp into pixels for the current screen density; the same value is used
            // for the tag's side padding below.
            LinearLayout.LayoutParams spaceLayoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(mContext, 5.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            space.setLayoutParams(spaceLayoutParams);
            满减标签容器.addView(space);

            RedCornerTextView tv = new RedCornerTextView(mContext);
            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textLayoutParams.gravity = Gravity.CENTER;
            tv.setLayoutParams(textLayoutParams);
            tv.setTextColor(Color.parseColor("#E15868"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setPadding(ScreenUtils.dip2px(mContext, 5.0F), 0, ScreenUtils.dip2px(mContext, 5.0F), 0);
            tv.setText(tagString.get(i));
            满减标签容器.addView(tv);
        }
    }

    /**
     * 动态生成商品分类
     *
     * @param list 商品子分类列表
     */
    private void 动态生成商品分类(List<SaleProduct> list)
    {
        // Clearing the id list together with the chips keeps the two in step for
        // OnCategoryTextClick.
        tvCategoryIdsList.clear();
        商品已选规格布局.removeAllViews();
        for (int i = 0; i < list.size(); i++)
        {
            SaleProduct saleProduct = list.get(i);
            TextView textView = new TextView(mContext);
            // A generated id lets OnCategoryTextClick find this chip again under rootView with
            // findViewById.
            int id = ViewUtil.generateViewId();
            textView.setId(id);
            tvCategoryIdsList.add(id);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The 15dp left margin is converted to pixels, but setPadding below takes raw pixels,
            // so that padding does not scale with density.
            params.setMargins(ScreenUtils.dip2px(mContext, 15), 0, 0, 0);
            textView.setLayoutParams(params);
            textView.setPadding(15, 7, 15, 7);
            textView.setText(saleProduct.getShortDescription());

            // The chip whose product guid equals the current detail's guid is drawn as selected
            // (solid background); all others get the outlined style. saleProductGuid must not be
            // null, since equals is called on it.
            String currentProductGuid=mPresenter.getSaleProductDetail().getGuid();//当前商品的guid
            String saleProductGuid=saleProduct.getGuid();
            // 选中的
            if (saleProductGuid.equals(currentProductGuid))
            {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_product_detail_solid_red));
                textView.setTextColor(Color.parseColor("#ffffff"));
            }
            // 没被选中
            else
            {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_product_detail_strock_grey));
                textView.setTextColor(Color.parseColor("#616161"));
            }
            // Each listener carries only its chip's id; the position is recovered by searching
            // tvCategoryIdsList.
            textView.setOnClickListener(new OnCategoryTextClick(id));
            商品已选规格布局.addView(textView);
        }
    }


    /**
     * 商品子分类Text Click事件
     */
    private class OnCategoryTextClick implements View.OnClickListener
    {
        /**
         * Holds the generated view id of the chip this listener is attached to.
         */
        private int id;
        public OnCategoryTextClick(int id)
        {
            this.id=id;
        }

        @Override
        public void onClick(View v)
        {
            // 遍历并判断点击的是哪个
            for (int i=0;i<tvCategoryIdsList.size();i++)
            {
                // Every chip is found under rootView by its stored id, so the clicked chip and all
                // others are restyled in one pass.
                TextView tv=rootView.findViewById(tvCategoryIdsList.get(i));
                // Example: three chips and a tap on the second gives a match at i = 1, so chip 1
                // turns red, chips 0 and 2 turn grey, and the guid at collection index 1 goes to
                // the activity and the presenter.
                if (id==tvCategoryIdsList.get(i))
                {
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_product_detail_solid_red));
                    tv.setTextColor(Color.parseColor("#ffffff"));

                    ((ProductDetailActivity)getActivity()).setSelectedProductOfCategoryGuid(mPresenter.getSaleProductDetail().getSaleProductCollection().get(i).getGuid());
                    // Read from the presenter's current collection, which must still be the list
                    // the chips were built from for index i to refer to the tapped product.
                    String productGuid=mPresenter.getSaleProductDetail().getSaleProductCollection().get(i).getGuid();
                    mPresenter.getProductDetailInfo(productGuid,null);
                }else{
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_product_detail_strock_grey));
                    tv.setTextColor(Color.parseColor("#616161"));
                }
            }
        }
    }

    /**
     * Returns the car icon bound in onCreateView, or null before the view exists.
     */
    public ImageView getIvCarIcon()
    {
        return ivCarIcon;
    }

    /**
     * Builds one image view per topic up front and loads its picture right away; instantiateItem
     * and destroyItem only attach and detach these prebuilt views, so the views and their loaded
     * images are reused when a page comes back.
     */
    private class MyAdapter extends PagerAdapter {
        private List<Topic> topicList;
        private List<SimpleDraweeView> viewList;

        MyAdapter(List<Topic> topicList) {
            this.topicList = topicList;
            viewList = new ArrayList<>();
            for (int i = 0; i < topicList.size(); i++) {
                WrapContentDraweeView draweeView = new WrapContentDraweeView(mContext);
                // Full width with wrap-content height and adjusted view bounds, so each topic
                // image takes its height from its own aspect ratio.
                draweeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                draweeView.setAdjustViewBounds(true);
                draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_START);
                ImageLoad.loadURL(draweeView, topicList.get(i).getPicture());
                viewList.add(draweeView);

            }
        }

        @Override
        public int getCount() {
            return topicList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // position is both the index into viewList and into topicList; the click listener is
            // set again each time the page is created.
            container.addView(viewList.get(position));
            viewList.get(position).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Opens the topic detail with the whole Topic serialized under the "Topic"
                    // key.
                    Topic topic = topicList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Topic", topic);
                    startActivity(new Intent(mContext, TopicDetailActivity.class).putExtras(bundle));
                }
            });
            return viewList.get(position);
        }

        /**
         * Only detaches the view from the pager; the view stays in viewList for the next
         * instantiateItem.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * Identity comparison is enough because instantiateItem returns the page view itself as
         * the key object.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
