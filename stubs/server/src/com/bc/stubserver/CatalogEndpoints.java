/*
 * Registers handlers that read the shared store for home channels, category lists and product
 * lists. Every product list goes through list(). It keeps the main products that match the
 * handler's predicate and gathers their brands and third-level categories for the filter panels
 * before the request's brand and category filters are applied. It then sorts by popularity and
 * afterwards by price, so price decides when both are given, and returns page StartIndex × Count.
 * Category trees are built by tree() recursing through children(), which keeps shown categories
 * sorted by SortCode.
 */
package com.bc.stubserver;

import com.bc.model.Category;
import com.bc.model.Topic;
import com.bc.model.TopLayer;
import com.bc.model.TopicDetail;
import com.bc.model.WfxCategoryDetail;
import com.bc.model.ProductDetail.Brand;
import com.bc.model.response.u5206u7c7b.GetCategoryDetailCollectionResponse;
import com.bc.model.response.u5206u7c7b.GetCommonUsageCategoryCollectionResponse;
import com.bc.model.response.u5206u7c7b.GetHotUsageCategoryCollectionResponse;
import com.bc.model.response.u5206u7c7b.GetSuggestionCategoryPictureResponse;
import com.bc.model.response.u5206u7c7b.GetTopCategoryCollectionResponse;
import com.bc.model.response.u5546u54c1u5217u8868.MasterSaleProductCollectionResponse;
import com.bc.model.response.u9996u9875.GetCategoryCollectionForFrontResponse;
import com.bc.model.response.u9996u9875.GetMasterSaleProductForTopLayerResponse;
import com.bc.model.response.u9996u9875.GetSuggestedProdcutCollectionResponse;
import com.bc.model.response.u9996u9875.GetTopLayerResponse;
import com.bc.model.response.u9996u9875.GetTopicCollectionForFrontResponse;
import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Browsing: the home channels (their categories, topics, 为你推荐 and 大家都在买), the category tab,
 * and the product lists (brand, category, coupon, free-shipping rule, search words), filtered,
 * sorted and paged as the request says. StartIndex is the page number (the app counts pages).
 */
public class CatalogEndpoints {

    static final String EMPTY_GUID = "00000000-0000-0000-0000-000000000000";

    public static void register(final ShopServer s) {
        final Store store = s.store;

        s.on("获取首页顶部的tab", data -> {
            List<TopLayer> layers = new ArrayList<>();
            for (Store.Channel channel : store.topLayers) layers.add(Store.copy(channel, TopLayer.class));
            GetTopLayerResponse response = ShopServer.ok(new GetTopLayerResponse());
            response.setTopLayerCollection(layers);
            return response;
        });

        s.on("首页常用分类", data -> {
            Store.Channel channel = channel(store, data);
            if (channel == null) return ShopServer.fail("频道不存在");
            List<Category> categories = new ArrayList<>();
            for (String guid : channel.categoryGuids) categories.add(category(store, guid));
            GetCategoryCollectionForFrontResponse response = ShopServer.ok(new GetCategoryCollectionForFrontResponse());
            response.setCategoryCollection(categories);
            return response;
        });

        s.on("首页Tab下信息", data -> {
            Store.Channel channel = channel(store, data);
            if (channel == null) return ShopServer.fail("频道不存在");
            List<Topic> topics = new ArrayList<>();
            for (String guid : channel.topicGuids) {
                for (TopicDetail detail : store.topics) {
                    if (!detail.getGuid().equals(guid)) continue;
                    Topic topic = Store.copy(detail, Topic.class);
                    store.markNoStock(topic.getTopicProductCollection());
                    topics.add(topic);
                }
            }
            GetTopicCollectionForFrontResponse response = ShopServer.ok(new GetTopicCollectionForFrontResponse());
            response.setTopicCollection(topics);
            return response;
        });

        s.on("首页为你推荐", data -> {
            Store.Channel channel = channel(store, data);
            if (channel == null) return ShopServer.fail("频道不存在");
            GetSuggestedProdcutCollectionResponse response = ShopServer.ok(new GetSuggestedProdcutCollectionResponse());
            response.setMasterSaleProductCollection(listed(store, channel.suggestedProductGuids));
            return response;
        });

        s.on("首页大家都在买", data -> {
            Store.Channel channel = channel(store, data);
            if (channel == null) return ShopServer.fail("频道不存在");
            // the channel's best sellers first
            List<MasterSaleProduct> products = listed(store, channel.productGuids);
            products.sort(Comparator.comparingInt(MasterSaleProduct::getSoldCount).reversed());
            GetMasterSaleProductForTopLayerResponse response = ShopServer.ok(new GetMasterSaleProductForTopLayerResponse());
            response.setMasterSaleProductCollection(products);
            return response;
        });

        s.on("左侧分类", data -> {
            GetTopCategoryCollectionResponse response = ShopServer.ok(new GetTopCategoryCollectionResponse());
            response.setTopCategoryCollection(children(store, EMPTY_GUID));
            return response;
        });

        s.on("getRecommendTopAd", data -> {
            GetSuggestionCategoryPictureResponse response = ShopServer.ok(new GetSuggestionCategoryPictureResponse());
            response.setValue(store.recommendTopAd);
            return response;
        });

        s.on("常用分类", data -> {
            GetCommonUsageCategoryCollectionResponse response = ShopServer.ok(new GetCommonUsageCategoryCollectionResponse());
            response.setCommonUsageCategoryCollection(usage(store, ShopServer.str(data, "ParentCommonUsageGuid"), true));
            return response;
        });

        s.on("热门分类", data -> {
            GetHotUsageCategoryCollectionResponse response = ShopServer.ok(new GetHotUsageCategoryCollectionResponse());
            response.setHotUsageCategoryCollection(usage(store, ShopServer.str(data, "ParentHotCategoryGuid"), false));
            return response;
        });

        // every top category with its sub-categories beneath, in the left list's order (the app picks its entry by position)
        s.on("右侧二级三级分类", data -> {
            Category top = category(store, ShopServer.str(data, "TopCategoryGuid"));
            if (top == null || !EMPTY_GUID.equals(top.getParentGuid())) return ShopServer.fail("分类不存在");
            GetCategoryDetailCollectionResponse response = ShopServer.ok(new GetCategoryDetailCollectionResponse());
            response.setWfxCategoryDetailCollection(tree(store, EMPTY_GUID));
            return response;
        });

        s.on("商品列表-品牌", data -> {
            String brand = ShopServer.str(data, "BrandGuid");
            if (store.brands.stream().noneMatch(b -> b.getGuid().equals(brand))) return ShopServer.fail("品牌不存在");
            return list(store, data, p -> p.getBrandGuid().equals(brand));
        });

        s.on("商品列表-分类", data -> {
            String guid = ShopServer.str(data, "CategoryGuid");
            if (category(store, guid) == null) return ShopServer.fail("分类不存在");
            return list(store, data, p -> inCategory(p, guid));
        });

        s.on("商品列表-优惠券", data -> {
            Store.Coupon coupon = null;
            for (Store.Coupon c : store.saleCoupons) {
                if (c.getGuid().equals(ShopServer.str(data, "SaleCouponGuid"))) coupon = c;
            }
            if (coupon == null) return ShopServer.fail("优惠券不存在");
            final List<String> products = coupon.saleProductGuids;
            return list(store, data, p -> products.contains(p.getGuid()) && inDelivery(store, p, data));
        });

        s.on("商品列表-包邮规则", data -> list(store, data, p -> inDelivery(store, p, data)));

        s.on("商品列表-搜索", data -> {
            final String[] words = String.valueOf(ShopServer.str(data, "SearchContent")).trim().toLowerCase().split("\\s+");
            return list(store, data, p -> {
                String text = p.getDescription() + " " + p.getKeyword();
                for (Brand brand : store.brands) {
                    if (brand.getGuid().equals(p.getBrandGuid())) text += " " + brand.getName();
                }
                for (String guid : new String[]{p.getCategory1(), p.getCategory2(), p.getCategory3()}) {
                    Category category = category(store, guid);
                    if (category != null) text += " " + category.getName();
                }
                text = text.toLowerCase();
                for (String word : words) {
                    if (!text.contains(word)) return false;
                }
                return true;
            });
        });
    }

    /**
     * A product list: the listed products (one per product, its first spec) of the source, the
     * brands and categories among them (for the filter panels), then the request's brand and
     * category filters, its sort (price over popularity) and its page.
     */
    static MasterSaleProductCollectionResponse list(Store store, JsonObject data, Predicate<Store.Product> source) {
        List<Store.Product> found = new ArrayList<>();
        Set<String> brandGuids = new LinkedHashSet<>();
        Set<String> categoryGuids = new LinkedHashSet<>();
        for (Store.Product product : store.saleProducts) {
            if (!product.isMainProduct() || !source.test(product)) continue;
            found.add(product);
            brandGuids.add(product.getBrandGuid());
            categoryGuids.add(product.getCategory3());
        }
        List<Brand> brands = new ArrayList<>();
        for (Brand brand : store.brands) {
            if (brandGuids.contains(brand.getGuid())) brands.add(brand);
        }
        List<Category> categories = new ArrayList<>();
        for (String guid : categoryGuids) categories.add(category(store, guid));

        final List<String> brandFilter = strings(data, "BrandGuidList");
        final List<String> categoryFilter = strings(data, "CategoryGuidList");
        found.removeIf(p -> !brandFilter.isEmpty() && !brandFilter.contains(p.getBrandGuid()));
        found.removeIf(p -> {
            if (categoryFilter.isEmpty()) return false;
            for (String guid : categoryFilter) {
                if (inCategory(p, guid)) return false;
            }
            return true;
        });
        sort(found, ShopServer.str(data, "PopularityOrderStr"), Comparator.comparingInt(Store.Product::getSoldCount));
        sort(found, ShopServer.str(data, "PriceOrderStr"), Comparator.comparingDouble(p -> p.getPrice().getValue()));

        int count = data.get("Count").getAsInt();
        int from = Math.min(found.size(), data.get("StartIndex").getAsInt() * count);
        MasterSaleProductCollectionResponse response = ShopServer.ok(new MasterSaleProductCollectionResponse());
        response.setMasterSaleProductCollection(listed(found.subList(from, Math.min(found.size(), from + count))));
        response.setBrandCollection(brands);
        response.setCategoryCollection(categories);
        return response;
    }

    /** "asc" or "desc" sorts (stably) by the key; anything else leaves the order */
    static void sort(List<Store.Product> products, String order, Comparator<Store.Product> key) {
        if ("asc".equals(order)) products.sort(key);
        if ("desc".equals(order)) products.sort(key.reversed());
    }

    static List<String> strings(JsonObject data, String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = data.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement guid : e.getAsJsonArray()) list.add(guid.getAsString());
        }
        return list;
    }

    static boolean inCategory(Store.Product p, String guid) {
        return guid.equals(p.getCategory1()) || guid.equals(p.getCategory2()) || guid.equals(p.getCategory3());
    }

    /** the product ships under the request's delivery-fee rule, and from its warehouse where products name one */
    static boolean inDelivery(Store store, Store.Product p, JsonObject data) {
        String rule = ShopServer.str(data, "DeliveryFeeGuid");
        String warehouse = ShopServer.str(data, "WarehouseGuid");
        JsonElement own = ShopServer.gson.toJsonTree(p).getAsJsonObject().get("WarehouseGuid");
        return (rule == null || EMPTY_GUID.equals(rule) || rule.equals(p.getDeliveryFeeRule()))
                && (warehouse == null || EMPTY_GUID.equals(warehouse) || own == null || warehouse.equals(own.getAsString()));
    }

    static List<MasterSaleProduct> listed(Store store, List<String> guids) {
        List<Store.Product> products = new ArrayList<>();
        for (String guid : guids) products.add(store.product(guid));
        return listed(products);
    }

    /** as the lists show them: sold out when the spec has no stock */
    static List<MasterSaleProduct> listed(List<Store.Product> products) {
        List<MasterSaleProduct> listed = new ArrayList<>();
        for (Store.Product product : products) {
            MasterSaleProduct item = Store.copy(product, MasterSaleProduct.class);
            item.setNoStock(product.getCurrentStock() <= 0);
            listed.add(item);
        }
        return listed;
    }

    static Store.Channel channel(Store store, JsonObject data) {
        for (Store.Channel channel : store.topLayers) {
            if (channel.getGuid().equals(ShopServer.str(data, "TopLayerGuid"))) return channel;
        }
        return null;
    }

    static Category category(Store store, String guid) {
        for (Category category : store.categories) {
            if (category.getGuid().equals(guid)) return category;
        }
        return null;
    }

    /** the shown categories under a parent, by SortCode */
    static List<Category> children(Store store, String parentGuid) {
        List<Category> children = new ArrayList<>();
        for (Category category : store.categories) {
            if (category.isDisplay() && category.getParentGuid().equals(parentGuid)) children.add(category);
        }
        children.sort(Comparator.comparingInt(Category::getSortCode));
        return children;
    }

    static List<WfxCategoryDetail> tree(Store store, String parentGuid) {
        List<WfxCategoryDetail> details = new ArrayList<>();
        for (Category category : children(store, parentGuid)) {
            WfxCategoryDetail detail = Store.copy(category, WfxCategoryDetail.class);
            detail.setSubWfxCategoryDetailCollection(tree(store, category.getGuid()));
            details.add(detail);
        }
        return details;
    }

    /** the common (or hot) categories, all of them or those beneath a parent */
    static List<Category> usage(Store store, String parentGuid, boolean common) {
        List<Category> found = new ArrayList<>();
        for (Category category : store.categories) {
            if (!category.isDisplay() || !(common ? category.isCommonUsage() : category.isHotUsage())) continue;
            boolean beneath = parentGuid == null || EMPTY_GUID.equals(parentGuid);
            for (Category up = category; !beneath && up != null; up = category(store, up.getParentGuid())) {
                beneath = up.getParentGuid().equals(parentGuid);
            }
            if (beneath) found.add(category);
        }
        found.sort(Comparator.comparingInt(Category::getSortCode));
        return found;
    }
}
