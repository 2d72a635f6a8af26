/*
 * Lists after-sale (refund) sheets, each row showing the sheet ID, status, paid amount and refund
 * amount, plus a nested list of the goods on that sheet. The adapter reads its own List rather
 * than the base class's items, and getCount, getItem and getItemId all use that list. Taps in a
 * nested list are forwarded to one listener set through setOnInnerItemClickListener, together with
 * the outer row's position.
 */
package com.bc.ritao.adapter.u9000u6b3e;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bc.model.response.userorder.AfterSaleSheetDetail;
import com.bc.ritao.R;
import com.bc.ritao.annotation.UseLayoutResources;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.util.RiTaoMoneyFormatter;
import com.bc.widget.MyListView;

import java.util.List;

@UseLayoutResources(R.layout.item_refund_list)
public class RefundListAdapter extends AppBaseAdapter<AfterSaleSheetDetail> {

    /**
     * Supplied by the constructor, this list drives getView, getCount and getItem. A null list
     * would fail on the first getCount.
     */
    private List<AfterSaleSheetDetail> afterSaleSheetCollection;

    /**
     * These view fields are overwritten on every getView call and hold only the last bound row's
     * views.
     */
    private TextView tvAfterSaleSheetID;
    private TextView tvAfterSaleSheetStatus;
    private TextView tvPaidMoney;
    private TextView tvRefundMoney;

    private AdapterView.OnItemClickListener onInnerItemClickListener;


    public RefundListAdapter(Context context,List<AfterSaleSheetDetail> afterSaleSheetCollection) {
        super(context);
        this.afterSaleSheetCollection=afterSaleSheetCollection;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The row model comes from afterSaleSheetCollection, not from the base class's getItem.
        AfterSaleSheetDetail model=afterSaleSheetCollection.get(position);
        ViewHolder holder=ViewHolder.get(getContext(),convertView,parent,R.layout.item_refund_list,position);

        //售后单号
        tvAfterSaleSheetID=holder.getView(R.id.tvCustomerServiceOrderNo);
        tvAfterSaleSheetID.setText(model.getAfterSaleSheetID());

        //售后单状态
        tvAfterSaleSheetStatus=holder.getView(R.id.tvRefundState);
        tvAfterSaleSheetStatus.setText(model.getStatus());

        //支付了的钱
        tvPaidMoney=holder.getView(R.id.tvPayedMoney);
        // Both getPaymentAmount() and its value must be non-null here, as no null branch exists.
        tvPaidMoney.setText(model.getPaymentAmount().getMoneySymbol()+ RiTaoMoneyFormatter.format(model.getPaymentAmount().getValue()));

        //退款金额
        tvRefundMoney=holder.getView(R.id.tvRefundMoney);
        // The refund amount is shown with the payment amount's currency symbol, and only its value
        // is taken from getReturnAmount().
        tvRefundMoney.setText(model.getPaymentAmount().getMoneySymbol()+RiTaoMoneyFormatter.format(model.getReturnAmount().getValue()));

        //子列表
        MyListView mlvItem = holder.getView(R.id.listView);
        // A new inner adapter is built for every bind. It is given the goods list both by its
        // constructor and by setList.
        RefundListInnerListAdapter refundListInnerListAdapter = new RefundListInnerListAdapter(getContext(),model.getAfterSaleOrderGoodsList());
        mlvItem.setAdapter(refundListInnerListAdapter);
        refundListInnerListAdapter.setList(model.getAfterSaleOrderGoodsList());

        mlvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(onInnerItemClickListener!=null){
                    // The outer row's position replaces the inner index i. The listener therefore
                    // learns which refund sheet was tapped, not which goods item inside it.
                    onInnerItemClickListener.onItemClick(adapterView,view,position,l);
                }

            }
        });

        return holder.getConvertView();
    }

    public void setOnInnerItemClickListener(AdapterView.OnItemClickListener onInnerItemClickListener){
        this.onInnerItemClickListener=onInnerItemClickListener;
    }

    @Override
    public int getCount() {
        return afterSaleSheetCollection.size();
    }

    @Override
    public AfterSaleSheetDetail getItem(int position) {
        return afterSaleSheetCollection.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item ID.
        return position;
    }

}
