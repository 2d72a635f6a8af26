package com.bc.stubserver;

import com.bc.model.WfxPrepareSaleOrder;
import com.bc.model.response.address.MemberAddress;
import com.bc.model.response.u7528u6237u8ba2u5355.CreateSaleOrderResponse;
import com.bc.model.response.u7528u6237u8ba2u5355.PrepareSaleOrderResponse;
import com.bc.model.response.userorder.WfxSaleOrderGoodsDetail;
import com.bc.model.u8d2du7269u8f66.MemberShopCartDetail;
import com.bc.util.StringUtil;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Checkout: the order prepared from the cart's selected lines (购物车去下单) or from one product
 * (立即购买), priced with the chosen coupon, the delivery fees of the delivery-fee rules and the
 * receiver (address, ID card); and the order made from them (提交订单, told apart by Action),
 * which takes the bought lines out of the cart and uses up the coupon.
 */
public class CheckoutEndpoints {

    /** a refusal, with the message the app shows */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** what the member pays for lines, in fen */
    static class Bill {
        List<Store.CartLine> lines;
        long goods, fee, waivedFee, discount;
        int quantity;
        Store.MemberCoupon coupon;

        long total() {
            return goods + fee - discount;
        }
    }

    public static void register(final ShopServer s) {
        s.on("购物车去下单", refusing(data -> prepare(s.store, data, lines(s.store, data, true))));
        s.on("立即购买", refusing(data -> prepare(s.store, data, lines(s.store, data, false))));
        s.on("提交订单", "CreateSaleOrderAction", refusing(data -> create(s.store, data, true)));
        s.on("提交订单", "CreateSaleOrderNowAction", refusing(data -> create(s.store, data, false)));
    }

    /** the handler, with its Refused answered as a refusal */
    private static ShopServer.Handler refusing(ShopServer.Handler handler) {
        return data -> {
            try {
                return handler.handle(data);
            } catch (Refused e) {
                return ShopServer.fail(e.getMessage());
            }
        };
    }

    /** the lines bought: the member's selected cart lines, or the one product (SaleProductGuid, Quantity) of a buy-now */
    private static List<Store.CartLine> lines(Store store, JsonObject data, boolean fromCart) {
        String memberGuid = ShopServer.str(data, "MemberGuid");
        if (store.member(memberGuid) == null) throw new Refused("请先登录");
        if (fromCart) {
            List<Store.CartLine> lines = CartEndpoints.selected(store, memberGuid);
            if (lines.isEmpty()) throw new Refused("请选择要结算的商品");
            return lines;
        }
        Store.Product product = store.product(ShopServer.str(data, "SaleProductGuid"));
        if (product == null) throw new Refused("商品不存在");
        Store.CartLine line = new Store.CartLine();
        line.memberGuid = memberGuid;
        line.saleProductGuid = product.getGuid();
        line.quantity = data.get("Quantity").getAsInt();
        line.selected = true;
        if (line.quantity < Math.max(1, product.getMinQuantity())) throw new Refused("购买数量不能少于" + Math.max(1, product.getMinQuantity()) + "件");
        return Collections.singletonList(line);
    }

    /**
     * The bill of the lines: goods; per delivery-fee rule, its fee unless the rule's goods reach
     * its free amount; the coupon's discount (its value, at most the goods it applies to), when the
     * goods it applies to reach its threshold.
     */
    static Bill bill(Store store, String memberGuid, List<Store.CartLine> lines, String memberCouponGuid) {
        Bill bill = new Bill();
        bill.lines = lines;
        Map<String, Long> byRule = new LinkedHashMap<>();
        for (Store.CartLine line : lines) {
            bill.goods += CartEndpoints.amount(store, line);
            bill.quantity += line.quantity;
            byRule.merge(store.product(line.saleProductGuid).getDeliveryFeeRule(), CartEndpoints.amount(store, line), Long::sum);
        }
        for (Map.Entry<String, Long> rule : byRule.entrySet()) {
            Store.DeliveryRule deliveryRule = store.deliveryRule(rule.getKey());
            if (rule.getValue() >= Store.cents(deliveryRule.freeAmount)) {
                bill.waivedFee += Store.cents(deliveryRule.fee);
            } else {
                bill.fee += Store.cents(deliveryRule.fee);
            }
        }
        if (memberCouponGuid == null || memberCouponGuid.isEmpty() || StringUtil.EmptyGuid.equals(memberCouponGuid)) return bill;
        Store.MemberCoupon held = store.memberCoupon(memberGuid, memberCouponGuid);
        if (held == null || CouponEndpoints.status(held) != CouponEndpoints.UNUSED || held.getStartTime().compareTo(Store.now()) > 0) throw new Refused("优惠券不可用");
        Store.Coupon coupon = store.coupon(held.getSaleCouponGuid());
        long applies = 0;
        for (Store.CartLine line : lines) {
            if (coupon.saleProductGuids.contains(store.product(line.saleProductGuid).getProductGuid())) {
                applies += CartEndpoints.amount(store, line);
            }
        }
        if (applies < Store.cents(Double.parseDouble(coupon.getSaleCouponBuyParameter1()))) {
            throw new Refused("未满足优惠券使用条件：" + coupon.getDescription() + "（" + coupon.getRangeDescription() + "）");
        }
        bill.discount = Math.min(applies, Store.cents(Double.parseDouble(coupon.getSaleCouponGetParameter1())));
        bill.coupon = held;
        return bill;
    }

    private static Object prepare(Store store, JsonObject data, List<Store.CartLine> lines) {
        String memberGuid = ShopServer.str(data, "MemberGuid");
        Bill bill = bill(store, memberGuid, lines, ShopServer.str(data, "MemberSaleCouponGuid"));
        WfxPrepareSaleOrder order = new WfxPrepareSaleOrder();
        // the chosen address, else the member's default one
        MemberAddress address = store.address(memberGuid, ShopServer.str(data, "ReceiverAddressGuid"));
        for (MemberAddress own : store.addresses) {
            if (address == null && own.isDefault() && own.getMemberGuid().equals(memberGuid)) address = own;
        }
        order.setReceiverAddressGuid(address == null ? StringUtil.EmptyGuid : address.getGuid());
        order.setReceiverName(address == null ? "" : address.getiDCardInfo().getName());
        order.setReceiverPhone(address == null ? "" : address.getMobilePhone());
        order.setReceiverAddress(address == null ? "请选择收货地址" : addressText(address));
        for (Store.MemberIdCard card : store.idCards) {
            if (card.isDefault && card.memberGuid.equals(memberGuid)) {
                order.setMemberCustomClearIDCardGuid(card.getGuid());
                order.setCustomClearName(card.getName());
                order.setCustomClearID(card.getID());
            }
        }
        order.setWarehouseName(store.warehouse.getName());
        List<MemberShopCartDetail> details = new ArrayList<>();
        for (Store.CartLine line : lines) {
            details.add(CartEndpoints.detail(store, line));
        }
        order.setMemberShopCartDetailCollection(details);
        order.setTotalQuantity(bill.quantity);
        order.setExcludePost(bill.fee == 0);
        order.setDeliveyFee(Store.money(bill.fee == 0 ? bill.waivedFee : bill.fee));
        order.setDiscountAmount(Store.money(0));
        order.setCouponValue(Store.money(bill.discount));
        order.setMemberSaleCouponGuid(bill.coupon == null ? StringUtil.EmptyGuid : bill.coupon.guid);
        if (bill.coupon != null) {
            order.setCouponDescription(store.coupon(bill.coupon.getSaleCouponGuid()).getDescription() + "，已减" + Store.yuan(bill.discount) + "元");
        } else {
            // how many of the member's coupons these lines could use
            int usable = 0;
            for (Store.MemberCoupon held : store.memberCoupons) {
                try {
                    usable += held.getMemberGuid().equals(memberGuid) && bill(store, memberGuid, lines, held.guid).coupon != null ? 1 : 0;
                } catch (Refused e) {
                    // not for these lines
                }
            }
            order.setCouponDescription(usable > 0 ? usable + "张可用" : "无可用优惠券");
        }
        order.setTotalAmount(Store.money(bill.total()));
        PrepareSaleOrderResponse response = ShopServer.ok(new PrepareSaleOrderResponse());
        response.setWfxPrepareSaleOrder(order);
        return response;
    }

    private static String addressText(MemberAddress address) {
        return address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getiDCardInfo().getAddress();
    }

    /** the order of the lines, to the chosen address and ID card (both required), with the coupon */
    private static Object create(Store store, JsonObject data, boolean fromCart) {
        List<Store.CartLine> lines = lines(store, data, fromCart);
        String memberGuid = ShopServer.str(data, "MemberGuid");
        for (Store.CartLine line : lines) {
            Store.Product product = store.product(line.saleProductGuid);
            if (line.quantity > product.getCurrentStock()) throw new Refused(product.getDescription() + " 库存不足");
        }
        MemberAddress address = store.address(memberGuid, ShopServer.str(data, "ReceiverAddressGuid"));
        if (address == null) throw new Refused("请选择收货地址");
        Store.MemberIdCard card = store.idCard(memberGuid, ShopServer.str(data, "MemberCustomClearIDCardGuid"));
        if (card == null) throw new Refused("请选择实名认证信息");
        Bill bill = bill(store, memberGuid, lines, ShopServer.str(data, "MemberSaleCouponGuid"));

        Store.Order order = new Store.Order();
        order.setSaleOrderGuid(UUID.randomUUID().toString());
        order.setGeneratedTime(Store.now());
        order.setSaleOrderID("RT" + order.getGeneratedTime().replaceAll("[^0-9]", "") + String.format("%04d", store.orders.size() + 1));
        order.memberGuid = memberGuid;
        String share = ShopServer.str(data, "ShareMemberGuid");
        order.shareMemberGuid = store.member(share) != null && !share.equals(memberGuid) ? share : store.member(memberGuid).shareMemberGuid;
        order.addressGuid = address.getGuid();
        order.idCardGuid = card.getGuid();
        order.customerMessage = ShopServer.str(data, "CustomerMessage");
        order.setConsignee(address.getiDCardInfo().getName());
        order.setConsigneeTelephone(address.getMobilePhone());
        order.setConsigneeAddress(addressText(address));
        order.setConsigneeIDCardNumber(card.getID());
        List<WfxSaleOrderGoodsDetail> goods = new ArrayList<>();
        for (Store.CartLine line : lines) {
            Store.Product product = store.product(line.saleProductGuid);
            WfxSaleOrderGoodsDetail item = new WfxSaleOrderGoodsDetail();
            item.setSaleOrderGoodsGuid(UUID.randomUUID().toString());
            item.setSaleOrderID(order.getSaleOrderID());
            item.setGeneratedTime(order.getGeneratedTime());
            item.setProductGuid(product.getGuid());
            item.setGoodsName(product.getDescription());
            item.setSaleProductModel(product.getShortDescription());
            item.setSalePrice(product.getPrice());
            item.setSaleProductPicture(product.picture);
            item.setQuantity(line.quantity);
            goods.add(item);
        }
        order.setSaleOrderGoodsDetailCollection(goods);
        order.setQuantity(bill.quantity);
        order.setTotalGoodsAmount(Store.money(bill.goods));
        order.setFreight(Store.money(bill.fee));
        order.setCoupon(Store.money(bill.discount));
        order.setTotalAmount(Store.money(bill.total()));
        order.setOrderPaymentAmount(Store.money(bill.total()));
        order.setState(Store.Order.UNPAID);
        if (bill.coupon != null) {
            order.memberCouponGuid = bill.coupon.guid;
            bill.coupon.setSaleOrderGuid(order.getSaleOrderGuid());
            bill.coupon.setUsedTime(order.getGeneratedTime());
        }
        store.orders.add(order);
        if (fromCart) store.cart.removeAll(lines);

        CreateSaleOrderResponse response = ShopServer.ok(new CreateSaleOrderResponse());
        response.setSuccess(true);
        response.setMessage("下单成功");
        response.setSaleOrderGuid(order.getSaleOrderGuid());
        response.setSaleOrderID(order.getSaleOrderID());
        response.setTotalAmount(order.getTotalAmount());
        return response;
    }
}
