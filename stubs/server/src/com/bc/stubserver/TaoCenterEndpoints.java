/*
 * Serves the affiliate-centre requests from the in-memory Store, with each endpoint registered
 * through on, which finds the member by MemberGuid and turns away unknown or non-VIP members
 * before the handler runs. sales picks the paid orders whose shareMemberGuid is the affiliate.
 * commission adds up ReturnProfitAmount times quantity in fen. figures puts that commission into
 * one of three buckets by order state: done is settled, received is under audit, and any other
 * state is expected; index 3 sums the affiliate's withdrawals. The amount that can be withdrawn is
 * the settled total minus the withdrawals. 提现 checks a request against that amount before adding
 * it to store.withdrawals, which figures and 收支明细 read on later calls.
 */
package com.bc.stubserver;

import com.bc.model.BalanceOfPaymentDetails;
import com.bc.model.TaoKeCenter;
import com.bc.model.TaoKeSaleOrder;
import com.bc.model.TaoKeSaleOrderDetail;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.ApplyMemberWithdrawerResponse;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.GetMemberBalanceOfPaymentDetailsResponse;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.GetMySubordinatesCollectionResponse;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.GetTaoKeCenterResponse;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.GetTaoKeSaleOrderCollectionResponse;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.GetTaoKeSaleOrderDetailResponse;
import com.bc.model.response.userorder.WfxSaleOrderGoodsDetail;
import com.bc.model.u6dd8u5ba2u4e2du5fc3.MySubordinates;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The affiliate (淘客) centre, open to VIP members. An affiliate's sales are the paid
 * orders that carry it as their share member (the referrer); each earns it the ReturnProfitAmount
 * of every product bought. The commission of an order is expected while the order is on its way
 * (待发货, 待收货), under audit once received (待评价) and settled when done (已完成). The settled
 * commission is the income, the withdrawals applied for are the expense, and what is left may be
 * withdrawn. Its customers are the members it referred and those who bought through it.
 */
public class TaoCenterEndpoints {

    /** an endpoint for the affiliate that asks */
    interface AffiliateHandler {
        Object handle(Store.Account affiliate, JsonObject data);
    }

    public static void register(final ShopServer s) {
        on(s, "淘客中心", (affiliate, data) -> {
            long[] figures = figures(s.store, affiliate);
            TaoKeCenter center = new TaoKeCenter();
            center.setMemberGuid(affiliate.getGuid());
            center.setExpectedAmount(Store.money(figures[0]));
            center.setAuditAmount(Store.money(figures[1]));
            center.setTotalAmount(Store.money(figures[2]));
            center.setWithdrawAmount(Store.money(figures[3]));
            center.setCanWithdrawAmount(Store.money(figures[2] - figures[3]));
            GetTaoKeCenterResponse response = ShopServer.ok(new GetTaoKeCenterResponse());
            response.setTaoKeCenter(center);
            return response;
        });

        on(s, "销售订单", (affiliate, data) -> {
            List<TaoKeSaleOrder> orders = new ArrayList<>();
            for (Store.Order order : sales(s.store, affiliate)) {
                TaoKeSaleOrder sale = Store.copy(order, TaoKeSaleOrder.class);
                sale.setSaleDate(order.getGeneratedTime());
                sale.setSaleProfit(Store.money(commission(s.store, order)));
                sale.setClearing(Store.Order.DONE.equals(order.getSaleOrderStatus()));
                orders.add(0, sale);
            }
            GetTaoKeSaleOrderCollectionResponse response = ShopServer.ok(new GetTaoKeSaleOrderCollectionResponse());
            response.setTaoKeSaleOrderCollection(orders);
            return response;
        });

        on(s, "销售订单展开", (affiliate, data) -> {
            Store.Order order = s.store.order(ShopServer.str(data, "SaleOrderGuid"));
            if (order == null || !sales(s.store, affiliate).contains(order)) return ShopServer.fail("订单不存在");
            TaoKeSaleOrderDetail detail = Store.copy(order, TaoKeSaleOrderDetail.class);
            detail.setBuyerName(s.store.member(order.memberGuid).getNickName());
            detail.setVIPName(affiliate.getNickName());
            detail.setVIPTelephone(affiliate.getTelephone());
            GetTaoKeSaleOrderDetailResponse response = ShopServer.ok(new GetTaoKeSaleOrderDetailResponse());
            response.setTaoKeSaleOrderDetail(detail);
            return response;
        });

        on(s, "我的客户", (affiliate, data) -> {
            List<Store.Account> customers = new ArrayList<>();
            for (Store.Account member : s.store.members) {
                if (affiliate.getGuid().equals(member.shareMemberGuid)) customers.add(member);
            }
            for (Store.Order order : sales(s.store, affiliate)) {
                Store.Account buyer = s.store.member(order.memberGuid);
                if (!customers.contains(buyer)) customers.add(buyer);
            }
            List<MySubordinates> shown = new ArrayList<>();
            for (Store.Account customer : customers) {
                shown.add(Store.copy(customer, MySubordinates.class));
            }
            GetMySubordinatesCollectionResponse response = ShopServer.ok(new GetMySubordinatesCollectionResponse());
            response.setMySubordinatesCollection(shown);
            return response;
        });

        on(s, "收支明细", (affiliate, data) -> {
            List<BalanceOfPaymentDetails> lines = new ArrayList<>();
            for (Store.Order order : sales(s.store, affiliate)) {
                if (Store.Order.DONE.equals(order.getSaleOrderStatus())) {
                    lines.add(line("佣金收入 " + order.getSaleOrderID(), order.getGeneratedTime(), commission(s.store, order)));
                }
            }
            for (Store.Withdrawal withdrawal : s.store.withdrawals) {
                if (withdrawal.memberGuid.equals(affiliate.getGuid())) {
                    lines.add(line("提现至 " + withdrawal.account, withdrawal.time, -withdrawal.cents));
                }
            }
            lines.sort((a, b) -> b.getGeneratedTime().compareTo(a.getGeneratedTime()));
            GetMemberBalanceOfPaymentDetailsResponse response = ShopServer.ok(new GetMemberBalanceOfPaymentDetailsResponse());
            response.setBalanceOfPaymentDetailsCollection(lines);
            return response;
        });

        on(s, "提现", (affiliate, data) -> {
            String account = ShopServer.str(data, "WithdrawerAccount");
            JsonObject amount = data.getAsJsonObject("AppliedAmount");
            long cents = amount == null ? 0 : Store.cents(amount.get("Value").getAsDouble());
            long[] figures = figures(s.store, affiliate);
            ApplyMemberWithdrawerResponse response = ShopServer.ok(new ApplyMemberWithdrawerResponse(false));
            if (account == null || account.trim().isEmpty()) {
                response.setErrorMessage("请输入提现账号");
            } else if (cents <= 0) {
                response.setErrorMessage("请输入提现金额");
            } else if (cents > figures[2] - figures[3]) {
                response.setErrorMessage("提现金额超出可提现金额 " + Store.yuan(figures[2] - figures[3]) + " 元");
            } else {
                Store.Withdrawal withdrawal = new Store.Withdrawal();
                withdrawal.memberGuid = affiliate.getGuid();
                withdrawal.account = account.trim();
                withdrawal.cents = cents;
                withdrawal.time = Store.now();
                s.store.withdrawals.add(withdrawal);
                response = ShopServer.ok(new ApplyMemberWithdrawerResponse(true));
            }
            return response;
        });
    }

    /** registers an endpoint that only a VIP member may use */
    private static void on(ShopServer s, String path, AffiliateHandler handler) {
        s.on(path, data -> {
            Store.Account member = s.store.member(ShopServer.str(data, "MemberGuid"));
            if (member == null) return ShopServer.fail("请先登录");
            if (member.getVIP() <= 0) return ShopServer.fail("您还不是淘客会员");
            return handler.handle(member, data);
        });
    }

    /** the paid orders that came through the affiliate, oldest first */
    static List<Store.Order> sales(Store store, Store.Account affiliate) {
        List<Store.Order> sales = new ArrayList<>();
        for (Store.Order order : store.orders) {
            if (affiliate.getGuid().equals(order.shareMemberGuid) && order.isPaid()) sales.add(order);
        }
        return sales;
    }

    /** the order's commission in fen: each product's ReturnProfitAmount times its quantity */
    static long commission(Store store, Store.Order order) {
        long cents = 0;
        for (WfxSaleOrderGoodsDetail goods : order.getSaleOrderGoodsDetailCollection()) {
            cents += Store.cents(store.product(goods.getProductGuid()).getReturnProfitAmount().getValue()) * goods.getQuantity();
        }
        return cents;
    }

    /** the affiliate's commission expected, under audit and settled, and its withdrawals, in fen */
    static long[] figures(Store store, Store.Account affiliate) {
        long[] figures = new long[4];
        for (Store.Order order : sales(store, affiliate)) {
            String state = order.getSaleOrderStatus();
            figures[Store.Order.DONE.equals(state) ? 2 : Store.Order.RECEIVED.equals(state) ? 1 : 0] += commission(store, order);
        }
        for (Store.Withdrawal withdrawal : store.withdrawals) {
            if (withdrawal.memberGuid.equals(affiliate.getGuid())) figures[3] += withdrawal.cents;
        }
        return figures;
    }

    private static BalanceOfPaymentDetails line(String operation, String time, long cents) {
        BalanceOfPaymentDetails line = new BalanceOfPaymentDetails();
        line.setOperationType(operation);
        line.setGeneratedTime(time);
        line.setAmount(Store.money(cents));
        return line;
    }
}
