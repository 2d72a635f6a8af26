/*
 * Binds each income and expense row from a BalanceOfPaymentDetails. The operation type and
 * generated time are shown as given, and the amount is shown as its currency symbol followed by
 * the RiTaoMoneyFormatter output.
 */
package com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6dd8u5ba2u4e2du5fc3.u6536u652fu660eu7ec6;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.model.BalanceOfPaymentDetails;
import com.bc.ritao.R;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.util.RiTaoMoneyFormatter;

/**
 * 收支明细列表: 类型, 时间和金额
 */
public class BudgetDetailListAdapter extends AppBaseAdapter<BalanceOfPaymentDetails> {

    public BudgetDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_budget_detail, position);
        BalanceOfPaymentDetails detail = getItem(position);
        ((TextView) holder.getView(R.id.tvOperationType)).setText(detail.getOperationType());
        ((TextView) holder.getView(R.id.tvGeneratedTime)).setText(detail.getGeneratedTime());
        TextView tvAmount = holder.getView(R.id.tvAmount);
        // With a null amount the text is cleared rather than kept, so a reused row cannot show the
        // previous entry's amount.
        tvAmount.setText(detail.getAmount() == null ? "" : detail.getAmount().getMoneySymbol() + RiTaoMoneyFormatter.format(detail.getAmount().getValue()));
        return holder.getConvertView();
    }
}
