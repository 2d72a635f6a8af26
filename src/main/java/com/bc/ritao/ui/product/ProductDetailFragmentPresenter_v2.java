/*
 * Reloads a sale product's detail for the fragment and caches the latest result, which the
 * fragment can read back with getSaleProductDetail or replace with setSaleProductDetail. Each load
 * uses the member id stored in SP and shows progress through ProgressSubscribe on the presenter's
 * context.
 */
package com.bc.ritao.ui.product;

import android.content.Context;

import com.bc.model.FieldError;
import com.bc.model.ProductDetail.SaleProductDetail;
import com.bc.model.request.GetSaleProductDetailRequest;
import com.bc.model.response.GetSaleProductDetailResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.view.ProductInfoPopUpWindow;
import com.bc.util.SP;

public class ProductDetailFragmentPresenter_v2 extends BasePresenter<ProductDetailFragmentContract_v2.FragmentView> implements ProductDetailFragmentContract_v2.FragmentImp{
    private SaleProductDetail detail;

    public SaleProductDetail getSaleProductDetail(){
        return detail;
    }
    public void setSaleProductDetail(SaleProductDetail detail){
        this.detail=detail;
    }

    public ProductDetailFragmentPresenter_v2(Context context) {
        super(context);
    }

    /**
     * 请求商品明细，刷新页面和弹窗
     * @param productGuid
     */
    @Override
    public void getProductDetailInfo(String productGuid,final ProductInfoPopUpWindow popUpWindow) {
        // On success the cached detail is replaced first, then the view is redrawn and the popup,
        // when one was passed, is reset to the same detail; failures change nothing.
        BCHttpRequest2.getProductInterface().getSaleProductDetail(new GetSaleProductDetailRequest(productGuid, SP.getInstance(mContext).getMemberId())).compose(HttpResponseHelper.getData()).subscribe(new ProgressSubscribe<GetSaleProductDetailResponse>(mContext) {
            @Override
            protected void _onNext(GetSaleProductDetailResponse responseBean) {
                detail = responseBean.getSaleProductDetail();
                mView.setNewViewState(detail);
                // A null popup only skips the popup refresh; the view is still updated.
                if (popUpWindow!=null) {
                    popUpWindow.resetViews(detail);
                }
            }

            @Override
            protected void _onFail(FieldError responseError) {

            }
        });
    }
}
