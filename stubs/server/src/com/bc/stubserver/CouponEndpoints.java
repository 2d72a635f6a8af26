package com.bc.stubserver;

import com.bc.model.response.coupon.ExchangeCouponResponse;
import com.bc.model.response.coupon.GetMemberSaleCouponCollectionResponse;
import com.bc.model.response.coupon.WfxMemberSaleCoupon;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The coupons members hold: redeemed with a seed coupon's code (at most its LimitationQuantity
 * each, while it is in force), listed by status (used on an order, unused, expired by its
 * EndTime). The list posts to the path DeleteMemberAddress with its own Action.
 */
public class CouponEndpoints {

    /** SaleCouponStatus of the app's coupon tabs */
    static final int USED = 1, UNUSED = 2, EXPIRED = 3;

    public static void register(final ShopServer s) {
        s.on("DeleteMemberAddress", "GetMemberSaleCouponCollectionAction", data -> {
            String memberGuid = ShopServer.str(data, "MemberGuid");
            if (s.store.member(memberGuid) == null) return ShopServer.fail("请先登录");
            int status = data.get("SaleCouponStatus").getAsInt();
            List<WfxMemberSaleCoupon> coupons = new ArrayList<>();
            for (Store.MemberCoupon held : s.store.memberCoupons) {
                if (held.getMemberGuid().equals(memberGuid) && status(held) == status) {
                    Store.Coupon coupon = s.store.coupon(held.getSaleCouponGuid());
                    WfxMemberSaleCoupon shown = new WfxMemberSaleCoupon();
                    shown.setMemberSaleCouponGuid(held.guid);
                    shown.setMemberGuid(memberGuid);
                    shown.setSaleCouponGuid(coupon.getGuid());
                    shown.setDescription(coupon.getDescription());
                    shown.setSaleCouponValue("¥" + coupon.getSaleCouponGetParameter1());
                    shown.setBuyRule("满" + coupon.getSaleCouponBuyParameter1() + "元可用");
                    shown.setBuyRange(coupon.getRangeDescription());
                    shown.setEndTime(held.getEndTime());
                    shown.setUsedTime(held.getUsedTime());
                    shown.setSaleOrderGuid(held.getSaleOrderGuid());
                    shown.setDisplayStatus(status == USED ? "已使用" : status == EXPIRED ? "已过期" : "未使用");
                    coupons.add(shown);
                }
            }
            GetMemberSaleCouponCollectionResponse response = ShopServer.ok(new GetMemberSaleCouponCollectionResponse());
            response.setMemberSaleCouponCollection(coupons);
            return response;
        });

        s.on("ExchangeCoupon", data -> {
            String memberGuid = ShopServer.str(data, "MemberGuid");
            if (s.store.member(memberGuid) == null) return ShopServer.fail("请先登录");
            String code = ShopServer.str(data, "CouponCode");
            Store.Coupon coupon = null;
            for (Store.Coupon each : s.store.saleCoupons) {
                if (code != null && each.couponCode.equalsIgnoreCase(code.trim())) coupon = each;
            }
            int held = 0;
            for (Store.MemberCoupon each : s.store.memberCoupons) {
                if (coupon != null && each.getMemberGuid().equals(memberGuid) && each.getSaleCouponGuid().equals(coupon.getGuid())) held++;
            }
            ExchangeCouponResponse response = ShopServer.ok(new ExchangeCouponResponse());
            if (coupon == null) {
                response.setExchangeMessage("兑换码无效");
            } else if (coupon.getEndTime().compareTo(Store.now()) < 0) {
                response.setExchangeMessage("该优惠券已过期");
            } else if (held >= coupon.getLimitationQuantity()) {
                response.setExchangeMessage("该优惠券已兑换过");
            } else {
                Store.MemberCoupon got = new Store.MemberCoupon();
                got.guid = UUID.randomUUID().toString();
                got.setMemberGuid(memberGuid);
                got.setSaleCouponGuid(coupon.getGuid());
                got.setStartTime(coupon.getStartTime());
                got.setEndTime(coupon.getEndTime());
                got.setIssuedTime(Store.now());
                s.store.memberCoupons.add(got);
                response.setSuccess(true);
                response.setMemberSaleCouponGuid(got.guid);
                response.setExchangeMessage("兑换成功");
            }
            return response;
        });
    }

    /** USED once on an order, else EXPIRED after its EndTime, else UNUSED */
    static int status(Store.MemberCoupon held) {
        return held.getSaleOrderGuid() != null ? USED : held.getEndTime().compareTo(Store.now()) < 0 ? EXPIRED : UNUSED;
    }
}
