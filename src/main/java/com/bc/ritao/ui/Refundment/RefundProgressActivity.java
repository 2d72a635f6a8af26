/*
 * Shows the history of one after-sale sheet whose guid arrives in the "afterSaleSheetGuid" extra.
 * onCreate starts the history request, then binds the header text views and the two containers.
 * When the response arrives, initData fills in the sheet id, applied time and refund amount. It
 * then inflates one row per history node into llNoteList and one row per returned goods entry into
 * llGoodsList.
 */
package com.bc.ritao.ui.Refundment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.userorder.GetAfterSaleSheetHistoryRequest;
import com.bc.model.response.userorder.AfterSaleOrderGoods;
import com.bc.model.response.userorder.AfterSaleSheetHistoryDetail;
import com.bc.model.response.userorder.AfterSaleSheetHistoryNode;
import com.bc.model.response.userorder.GetAfterSaleSheetHistoryResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.base.ImageLoad;
import com.bc.util.RiTaoMoneyFormatter;
import com.facebook.drawee.view.SimpleDraweeView;

/***
 * 退款进度
 */

public class RefundProgressActivity extends BaseActivity{

    private AfterSaleSheetHistoryDetail afterSaleSheetHistoryDetail;
    private TextView tvAfterSaleSheetID;
    private TextView tvAppliedTime;
    private TextView tvPayment;
    private LinearLayout llNoteList;
    private LinearLayout llGoodsList;
    private String afterSaleSheetGuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_progress);
        afterSaleSheetGuid = getIntent().getStringExtra("afterSaleSheetGuid");
        // initData writes into the views found by initView, so initView must have run before the
        // response callback fires.
        getAfterSaleSheetDetail(afterSaleSheetGuid);
        initView();
    }

    private void initView(){
        tvAfterSaleSheetID = findViewById(R.id.tvAfterSaleSheetId);
        tvAppliedTime = findViewById(R.id.tvAppliedTime);
        tvPayment = findViewById(R.id.tvAmount);
        llNoteList = findViewById(R.id.noteListView);
        llGoodsList = findViewById(R.id.goodsListView);
    }

    private void initData(){
        tvAfterSaleSheetID.setText(afterSaleSheetHistoryDetail.getAfterSaleSheetID());
        tvAppliedTime.setText(afterSaleSheetHistoryDetail.getAppliedDateTime());
        // The amount text is the money symbol followed directly by the formatted value, with
        // nothing between them.
        tvPayment.setText(afterSaleSheetHistoryDetail.getaReturnAmount().getMoneySymbol()
                +RiTaoMoneyFormatter.format(
                afterSaleSheetHistoryDetail.getaReturnAmount().getValue()));
        LinearLayout childView;
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Rows are appended without clearing the container, so each successful response adds a
        // full set of rows; an empty node list adds none.
        for (AfterSaleSheetHistoryNode afterSaleHistoryNode
                : afterSaleSheetHistoryDetail.getAfterSaleSheetHistoryNodeList()) {
            // Inflated with no parent, so the item layout's own layout_ attributes are not
            // applied; addView gives the row default LinearLayout parameters.
            childView = (LinearLayout) layoutInflater
                    .inflate(R.layout.item_refund_progress_normal,
                            null);

            ((TextView)childView.findViewById(R.id.tvAmount))
                    .setText(afterSaleHistoryNode.getContent());
            ((TextView)childView.findViewById(R.id.tvTime))
                    .setText(afterSaleHistoryNode.getProcessDateTime());
            llNoteList.addView(childView);
        }

        for (AfterSaleOrderGoods afterSaleOrderGoods
                : afterSaleSheetHistoryDetail.getAfterSaleOrderGoodsList()) {
            childView = (LinearLayout) layoutInflater
                    .inflate(R.layout.item_refund_list_inner,
                            null);
            // Each goods row shows the picture URL through ImageLoad, plus the goods name and
            // model, each in its own text view of item_refund_list_inner.
            ImageLoad.loadURL((SimpleDraweeView)childView.
                    findViewById(R.id.vProductPicture)
                    ,afterSaleOrderGoods.getSaleGoodsPicture());
            ((TextView)childView
                    .findViewById(R.id.tvProductName)).setText(afterSaleOrderGoods.getSaleGoodsName());
            ((TextView)childView
                    .findViewById(R.id.tvProductStandard)).setText(afterSaleOrderGoods.getSaleGoodsModel());
            llGoodsList.addView(childView);
        }
    }
    /***
     * 获取退款进度
     * @param afterSaleSheetGuid
     */
    private void getAfterSaleSheetDetail(String afterSaleSheetGuid){
        BCHttpRequest2.getUserOrderInterface().getAfterSaleSheetHistory(
                new GetAfterSaleSheetHistoryRequest(afterSaleSheetGuid))
                .compose(HttpResponseHelper.<GetAfterSaleSheetHistoryResponse>getData())
                .subscribe(new BaseSubscribe<GetAfterSaleSheetHistoryResponse>(mContext) {
                    @Override
                    protected void _onNext(GetAfterSaleSheetHistoryResponse response) {
                        afterSaleSheetHistoryDetail = response.getAfterSaleSheetHistoryDetail();
                        initData();
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        // On failure nothing is filled in, so the page keeps its layout defaults
                        // and only the server message is shown.
                        showToast(fieldError.getMessage());
                    }
                });
    }

    @Override
    public void OnClick(View view) {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
