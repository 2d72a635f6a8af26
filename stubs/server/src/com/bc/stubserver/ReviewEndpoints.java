package com.bc.stubserver;

import com.bc.model.ProductDetail.SaleProductComment;
import com.bc.model.ProductDetail.SaleProductCommentPicture;
import com.bc.model.response.AppBaseResponse;
import com.bc.model.response.userorder.WfxSaleOrderGoodsDetail;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Writing a review of received goods: the review joins the product's reviews (Store.reviews, which
 * the product's comments show) and the goods leave the order's waiting list (Order.reviewedGoods);
 * once all its goods are reviewed the order is 已完成.
 */
public class ReviewEndpoints {

    public static void register(final ShopServer s) {
        s.on("addSaleProductComment", data -> {
            Store.Account member = s.store.member(ShopServer.str(data, "MemberGuid"));
            if (member == null) return ShopServer.fail("请先登录");
            Store.Order order = s.store.order(ShopServer.str(data, "SaleOrderGuid"));
            if (order == null || !order.memberGuid.equals(member.getGuid())) return ShopServer.fail("订单不存在");
            if (!Store.Order.RECEIVED.equals(order.getSaleOrderStatus())) return ShopServer.fail("订单" + order.getSaleOrderStatus() + "，不能评价");
            WfxSaleOrderGoodsDetail goods = null;
            for (WfxSaleOrderGoodsDetail line : order.getSaleOrderGoodsDetailCollection()) {
                if (line.getProductGuid().equals(ShopServer.str(data, "SaleProductGuid")) && !order.reviewedGoods.contains(line.getSaleOrderGoodsGuid())) {
                    goods = line;
                    break;
                }
            }
            if (goods == null) return ShopServer.fail("该商品已评价");
            SaleProductComment review = new SaleProductComment();
            review.setGuid(UUID.randomUUID().toString());
            review.setSaleProductGuid(goods.getProductGuid());
            review.setSaleOrderGuid(order.getSaleOrderGuid());
            review.setMemberGuid(member.getGuid());
            review.setMemberNickName(member.getNickName());
            review.setMemberAvatar(member.getPhoto());
            review.setContent(ShopServer.str(data, "Content"));
            review.setCommentDateTime(Store.now());
            List<SaleProductCommentPicture> pictures = new ArrayList<>();
            if (data.has("CommentPictureList")) {
                for (JsonElement url : data.getAsJsonArray("CommentPictureList")) {
                    SaleProductCommentPicture picture = new SaleProductCommentPicture();
                    picture.setGuid(UUID.randomUUID().toString());
                    picture.setSaleProductCommentGuid(review.getGuid());
                    picture.setPicture(url.getAsString());
                    pictures.add(picture);
                }
            }
            review.setPictureCollection(pictures);
            s.store.reviews.add(review);
            order.reviewedGoods.add(goods.getSaleOrderGoodsGuid());
            if (order.reviewedGoods.size() == order.getSaleOrderGoodsDetailCollection().size()) order.setState(Store.Order.DONE);
            return ShopServer.ok(new AppBaseResponse());
        });
    }
}
