/*
 * Shows the comments on one product. The product guid from the intent is sent in a single request,
 * and the response supplies both the product header and the comment list. The header shows the
 * short description, the description in tvNum, the currency symbol, the formatted price and the
 * picture, and the comments fill a CommunityListAdapter. Clicks are not handled.
 */
package com.bc.ritao.ui.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.ProductDetail.BrandProduct;
import com.bc.model.ProductDetail.SaleProductComment;
import com.bc.model.request.comment.GetSaleProductCommentCollectionRequest;
import com.bc.model.response.comment.GetSaleProductCommentCollectionResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u8bc4u8bba.CommunityListAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.base.ImageLoad;
import com.bc.util.RiTaoMoneyFormatter;
import com.bc.widget.MyListView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CommentListActivity extends BaseActivity {

    private SimpleDraweeView sdvAllOrder;
    private TextView tvNum;
    private TextView tvProductName;
    private TextView tvPrice;
    private TextView tvPriceTag;
    private MyListView lvComment;
    private CommunityListAdapter adapter;

    private BrandProduct brandProduct;
    private List<SaleProductComment> saleProductCommentDetailCollection;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        // The request starts before initView, but initData, run from its callback, uses the view
        // fields, so it relies on the response arriving after initView returns.
        getCommentList(getIntent().getStringExtra("saleProductGuid"));
        initView();
    }

    private void initView() {
        tvNum = findViewById(R.id.tvNum);
        tvProductName = findViewById(R.id.tvProductName);
        tvPrice = findViewById(R.id.tvPrice);
        tvPriceTag = findViewById(R.id.tvPriceTag);
        sdvAllOrder = findViewById(R.id.sdvAllOrder);
        lvComment = findViewById(R.id.lvComment);
    }

    /**
     * Fills the header and list from brandProduct and saleProductCommentDetailCollection, both set
     * just before by the response callback.
     */
    private void initData(){
        tvProductName.setText(brandProduct.getShortDescription());
        tvNum.setText(brandProduct.getDescription());
        tvPriceTag.setText(brandProduct.getPrice().getMoneySymbol());
        tvPrice.setText(RiTaoMoneyFormatter.format(brandProduct.getPrice().getValue()));
        ImageLoad.loadURL(sdvAllOrder, brandProduct.getPicture());
        adapter = new CommunityListAdapter(mContext, saleProductCommentDetailCollection);
        lvComment.setAdapter(adapter);
    }

    private void getCommentList(String saleProductGuid){
        BCHttpRequest2.getCommentInterface()
                .getSaleProductCommentCollection(new GetSaleProductCommentCollectionRequest(saleProductGuid))
                .compose(HttpResponseHelper.getData())
                .subscribe(new BaseSubscribe<GetSaleProductCommentCollectionResponse>(mContext) {
                    @Override
                    protected void _onNext(GetSaleProductCommentCollectionResponse getSaleProductCommentCollectionResponse) {
                        brandProduct = getSaleProductCommentCollectionResponse.getBrandProduct();
                        saleProductCommentDetailCollection = getSaleProductCommentCollectionResponse.getSaleProductCommentDetailCollection();
                        initData();
                    }

                    // On failure nothing is filled in, and the screen keeps its layout defaults.
                    @Override
                    protected void _onFail(FieldError fError) {

                    }
                });
    }

    @Override
    public void OnClick(View v) {

    }
}
