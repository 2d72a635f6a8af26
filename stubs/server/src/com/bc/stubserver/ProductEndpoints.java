/*
 * The detail matches specs through their shared ProductGuid when it gathers coupons, topics and
 * reviews. Among main products, the brand count includes the product itself, but the three brand
 * products and the same-category list leave it out. Browsing moves the spec to the front of the
 * member's history without duplicating it, and reviewsOf lists reviews in the reverse of
 * store.reviews order. The /link/ context takes the path after its six-character prefix as the
 * link code.
 */
package com.bc.stubserver;

import com.bc.model.Topic;
import com.bc.model.TopicDetail;
import com.bc.model.TopicProduct;
import com.bc.model.ProductDetail.BrandProduct;
import com.bc.model.ProductDetail.SaleCoupon;
import com.bc.model.ProductDetail.SaleProductComment;
import com.bc.model.ProductDetail.SaleProductDetail;
import com.bc.model.ProductDetail.SaleProductSimpleDetailCollectionForLinked;
import com.bc.model.response.GetSaleProductDetailResponse;
import com.bc.model.response.collect.AddToFavoriteProductForMemberResponse;
import com.bc.model.response.comment.GetSaleProductCommentCollectionResponse;
import com.bc.model.response.link.GetFixedUrlLinkResponse;
import com.bc.model.response.u4e13u9898u8be6u60c5.GetTopicProductCollectionResponse;
import com.bc.model.response.u6d4fu89c8u8bb0u5f55.AddProductHistoryForMemberResponse;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

/**
 * The product page: one spec's detail as the asking member sees it (favourite or not, VIP level,
 * sold out), with its specs, brand and three brand products, coupons, topics, the other products of
 * its category and the latest review; the member's visits and favourites; the fixed pages of the
 * rules (getLink answers GET /link/CODE, served here); a topic's products; a product's reviews.
 */
public class ProductEndpoints {

    static final String BASE = "http://localhost:" + ShopServer.PORT + "/";

    public static void register(final ShopServer s, HttpServer http) {
        s.on("GetSaleProductDetail", (JsonObject data) -> {
            Store.Product product = s.store.product(ShopServer.str(data, "SaleProductID"));
            if (product == null) return ShopServer.fail("商品不存在");
            Store.Account member = s.store.member(ShopServer.str(data, "MemberID"));
            SaleProductDetail detail = Store.copy(product, SaleProductDetail.class);
            detail.setStockInfo(product.getCurrentStock() > 0 ? "库存" + product.getCurrentStock() + "件" : "已售罄");
            detail.setFavorite(member != null && Store.listOf(s.store.favorites, member.getGuid()).contains(product.getGuid()));
            detail.setvIPLevel(member == null ? 0 : member.getVIP());

            List<SaleCoupon> coupons = new ArrayList<>();
            for (Store.Coupon coupon : s.store.saleCoupons) {
                if (coupon.saleProductGuids.contains(product.getProductGuid())) coupons.add(Store.copy(coupon, SaleCoupon.class));
            }
            detail.setSaleCouponCollection(coupons);
            List<Topic> topics = new ArrayList<>();
            for (TopicDetail topic : s.store.topics) {
                for (TopicProduct item : topic.getTopicProductCollection()) {
                    Store.Product other = s.store.product(item.getSaleProductGuid());
                    if (other != null && other.getProductGuid().equals(product.getProductGuid())) {
                        Topic found = Store.copy(topic, Topic.class);
                        found.setTopicProductCollection(null);
                        topics.add(found);
                        break;
                    }
                }
            }
            detail.setTopicCollection(topics);

            List<SaleProductComment> reviews = reviewsOf(s.store, product);
            detail.setSaleProductCommentQuantity(reviews.size());
            detail.setSaleProductCommentDetail(reviews.isEmpty() ? null : reviews.get(0));

            for (com.bc.model.ProductDetail.Brand brand : s.store.brands) {
                if (brand.getGuid().equals(product.getBrandGuid())) detail.setBrandObject(brand);
            }
            List<BrandProduct> brandProducts = new ArrayList<>();
            List<SaleProductSimpleDetailCollectionForLinked> linked = new ArrayList<>();
            int brandQuantity = 0;
            for (Store.Product other : s.store.saleProducts) {
                if (!other.isMainProduct()) continue;
                boolean sameBrand = other.getBrandGuid().equals(product.getBrandGuid());
                if (sameBrand) brandQuantity++;
                if (other.getProductGuid().equals(product.getProductGuid())) continue;
                if (sameBrand) brandProducts.add(Store.copy(other, BrandProduct.class));
                if (other.getCategory3().equals(product.getCategory3())) linked.add(Store.copy(other, SaleProductSimpleDetailCollectionForLinked.class));
            }
            detail.setBrandProductQuantity(brandQuantity);
            detail.setBrandProduct1(brandProducts.size() > 0 ? brandProducts.get(0) : null);
            detail.setBrandProduct2(brandProducts.size() > 1 ? brandProducts.get(1) : null);
            detail.setBrandProduct3(brandProducts.size() > 2 ? brandProducts.get(2) : null);
            detail.setSaleProductSimpleDetailCollectionForLinked(linked);

            GetSaleProductDetailResponse response = ShopServer.ok(new GetSaleProductDetailResponse());
            response.setSaleProductDetail(detail);
            return response;
        });

        s.on("添加浏览记录", (JsonObject data) -> {
            String memberGuid = ShopServer.str(data, "MemberGuid");
            if (s.store.member(memberGuid) == null) return ShopServer.fail("请先登录");
            Store.Product product = s.store.product(ShopServer.str(data, "SaleProductGuid"));
            if (product == null) return ShopServer.fail("商品不存在");
            List<String> history = Store.listOf(s.store.history, memberGuid);
            history.remove(product.getGuid());
            history.add(0, product.getGuid());
            return ShopServer.ok(new AddProductHistoryForMemberResponse());
        });

        // a favourite again is taken out: IsAdd tells which it now is
        s.on("addToFavorite", (JsonObject data) -> {
            String memberGuid = ShopServer.str(data, "MemberGuid");
            if (s.store.member(memberGuid) == null) return ShopServer.fail("请先登录");
            Store.Product product = s.store.product(ShopServer.str(data, "SaleProductGuid"));
            if (product == null) return ShopServer.fail("商品不存在");
            List<String> favorites = Store.listOf(s.store.favorites, memberGuid);
            AddToFavoriteProductForMemberResponse response = ShopServer.ok(new AddToFavoriteProductForMemberResponse());
            response.setAdd(!favorites.remove(product.getGuid()));
            if (response.isAdd()) favorites.add(product.getGuid());
            return response;
        });

        s.on("getLink", (JsonObject data) -> {
            String code = ShopServer.str(data, "UrlLinkType");
            if (code == null || !s.store.urlLinks.containsKey(code)) return ShopServer.fail("没有这个页面");
            GetFixedUrlLinkResponse response = ShopServer.ok(new GetFixedUrlLinkResponse());
            response.setValue(BASE + "link/" + code);
            return response;
        });
        http.createContext("/link/", exchange -> {
            Store.UrlLink link = s.store.urlLinks.get(exchange.getRequestURI().getPath().substring(6));
            if (link == null) {
                ShopServer.send(exchange, 404, new byte[0], "text/plain");
                return;
            }
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + link.title + "</title></head><body><h1>"
                    + link.title + "</h1><p>" + link.content + "</p></body></html>";
            ShopServer.send(exchange, 200, page.getBytes("UTF-8"), "text/html; charset=utf-8");
        });

        // the products come with their labels; the app groups them by label
        s.on("专题详情", (JsonObject data) -> {
            String topicGuid = ShopServer.str(data, "TopicGuid");
            for (TopicDetail topic : s.store.topics) {
                if (!topic.getGuid().equals(topicGuid)) continue;
                TopicDetail detail = Store.copy(topic, TopicDetail.class);
                s.store.markNoStock(detail.getTopicProductCollection());
                GetTopicProductCollectionResponse response = ShopServer.ok(new GetTopicProductCollectionResponse());
                response.setTopicDetail(detail);
                return response;
            }
            return ShopServer.fail("专题不存在");
        });

        s.on("getSaleProductCommentCollection", (JsonObject data) -> {
            Store.Product product = s.store.product(ShopServer.str(data, "SaleProductGuid"));
            if (product == null) return ShopServer.fail("商品不存在");
            GetSaleProductCommentCollectionResponse response = ShopServer.ok(new GetSaleProductCommentCollectionResponse());
            response.setBrandProduct(Store.copy(product, BrandProduct.class));
            response.setSaleProductCommentDetailCollection(reviewsOf(s.store, product));
            return response;
        });
    }

    /** the reviews of every spec of the product, newest first */
    static List<SaleProductComment> reviewsOf(Store store, Store.Product product) {
        List<SaleProductComment> reviews = new ArrayList<>();
        for (SaleProductComment review : store.reviews) {
            Store.Product spec = store.product(review.getSaleProductGuid());
            if (spec != null && spec.getProductGuid().equals(product.getProductGuid())) reviews.add(0, review);
        }
        return reviews;
    }
}
