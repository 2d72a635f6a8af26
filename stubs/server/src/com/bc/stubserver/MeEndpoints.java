package com.bc.stubserver;

import com.bc.model.AboutRiTaoPicture;
import com.bc.model.MemberCenter;
import com.bc.model.response.AppBaseResponse;
import com.bc.model.response.GetAboutRiTaoPictureResponse;
import com.bc.model.response.GetMemberCenterResponse;
import com.bc.model.response.GetUserCenterPictureResponse;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The personal centre: the member's summary (its orders counted by state, its
 * after-sales sheets, unused coupons and favourites, its VIP level), the banner, the favourites
 * (pages numbered from 1, latest first) and the browsing history (pages numbered from 0, latest
 * first) and clearing it, feedback, the about pictures.
 */
public class MeEndpoints {

    public static void register(final ShopServer s) {
        s.on("个人中心", data -> {
            Store.Account member = s.store.member(ShopServer.str(data, "MemberGuid"));
            if (member == null) return ShopServer.fail("请先登录");
            MemberCenter center = Store.copy(member, MemberCenter.class);
            List<String> states = Arrays.asList(Store.Order.UNPAID, Store.Order.PAID, Store.Order.SENT, Store.Order.RECEIVED);
            int[] counts = new int[states.size()];
            for (Store.Order order : s.store.orders) {
                int state = states.indexOf(order.getSaleOrderStatus());
                if (state >= 0 && member.getGuid().equals(order.memberGuid)) counts[state]++;
            }
            center.setWaitingToPay(counts[0]);
            center.setWaitingToDelivery(counts[1]);
            center.setWaitingToSign(counts[2]);
            center.setWaitingToAssessment(counts[3]);
            center.setReturnsOrRefunds(afterSaleSheets(s, member.getGuid()));
            for (Store.MemberCoupon held : s.store.memberCoupons) {
                if (held.getMemberGuid().equals(member.getGuid()) && CouponEndpoints.status(held) == CouponEndpoints.UNUSED) {
                    center.setCouponCount(center.getCouponCount() + 1);
                }
            }
            center.setFavoriteCount(Store.listOf(s.store.favorites, member.getGuid()).size());
            GetMemberCenterResponse response = ShopServer.ok(new GetMemberCenterResponse());
            response.setMemberCenter(center);
            return response;
        });

        s.on("个人中心广告图", data -> {
            GetUserCenterPictureResponse response = ShopServer.ok(new GetUserCenterPictureResponse());
            response.value = s.store.userCenterPicture;
            return response;
        });

        s.on("getMyCollect", data -> {
            String memberGuid = ShopServer.str(data, "MemberGuid");
            if (s.store.member(memberGuid) == null) return ShopServer.fail("请先登录");
            List<String> favorites = new ArrayList<>(Store.listOf(s.store.favorites, memberGuid));
            Collections.reverse(favorites);
            List<com.bc.model.response.collect.MasterSaleProduct> products = new ArrayList<>();
            for (String guid : page(favorites, data, 1)) {
                products.add(Store.copy(s.store.product(guid), com.bc.model.response.collect.MasterSaleProduct.class));
            }
            com.bc.model.response.collect.MasterSaleProductCollectionResponse response =
                    ShopServer.ok(new com.bc.model.response.collect.MasterSaleProductCollectionResponse());
            response.setMasterSaleProductCollection(products);
            return response;
        });

        s.on("浏览记录", data -> {
            String memberGuid = ShopServer.str(data, "MemberGuid");
            if (s.store.member(memberGuid) == null) return ShopServer.fail("请先登录");
            com.bc.model.response.u5546u54c1u5217u8868.MasterSaleProductCollectionResponse response =
                    ShopServer.ok(new com.bc.model.response.u5546u54c1u5217u8868.MasterSaleProductCollectionResponse());
            response.setMasterSaleProductCollection(CatalogEndpoints.listed(s.store, page(Store.listOf(s.store.history, memberGuid), data, 0)));
            return response;
        });

        s.on("clearMemberBrowsingHistory", data -> {
            String memberGuid = ShopServer.str(data, "MemberGuid");
            if (s.store.member(memberGuid) == null) return ShopServer.fail("请先登录");
            s.store.history.remove(memberGuid);
            return ShopServer.ok(new AppBaseResponse());
        });

        s.on("addFeedBack", data -> {
            Store.FeedBack feedBack = new Store.FeedBack();
            feedBack.memberGuid = ShopServer.str(data, "MemberGuid");
            feedBack.content = ShopServer.str(data, "Content");
            feedBack.contact = ShopServer.str(data, "TelephoneOrEmail");
            feedBack.time = Store.now();
            if (s.store.member(feedBack.memberGuid) == null) return ShopServer.fail("请先登录");
            if (feedBack.content == null || feedBack.content.trim().isEmpty()) return ShopServer.fail("请输入反馈内容");
            s.store.feedBacks.add(feedBack);
            return ShopServer.ok(new AppBaseResponse());
        });

        s.on("关于日淘", data -> {
            List<AboutRiTaoPicture> pictures = new ArrayList<>(s.store.aboutPictures);
            pictures.sort(Comparator.comparingInt(picture -> Integer.parseInt(picture.getSortCode())));
            GetAboutRiTaoPictureResponse response = ShopServer.ok(new GetAboutRiTaoPictureResponse());
            response.setAboutRiTaoPictureCollection(pictures);
            return response;
        });
    }

    /** one page of a list: page StartIndex (the first numbered first) of Count */
    private static List<String> page(List<String> all, JsonObject data, int first) {
        int count = data.get("Count").getAsInt();
        int from = Math.max(data.get("StartIndex").getAsInt() - first, 0) * count;
        return all.subList(Math.min(from, all.size()), Math.min(from + count, all.size()));
    }

    /** how many after-sales sheets the member has */
    static int afterSaleSheets(ShopServer s, String memberGuid) {
        int count = 0;
        for (Store.AfterSale sheet : s.store.afterSaleSheets) {
            if (sheet.memberGuid.equals(memberGuid)) count++;
        }
        return count;
    }
}
