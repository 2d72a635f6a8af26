/*
 * Registers handlers on the shared store's cart lines: add, clear selection, view, toggle
 * selection, set quantity and delete. All except add and clear answer with the whole cart built by
 * cart(). cart() groups a member's lines by delivery-fee rule, then by the coupon couponOf picks
 * for each product. It totals only the selected lines whose product has stock, and adds up to
 * SUGGESTIONS best-selling in-stock main products that the cart does not hold. Adding or setting a
 * quantity is refused when the line's resulting quantity would exceed the product's current stock.
 */
package com.bc.stubserver;

import com.bc.model.ProductDetail.SaleCoupon;
import com.bc.model.response.u8d2du7269u8f66.AddToShopCartResponse;
import com.bc.model.response.u8d2du7269u8f66.ClearMemberShopCartSelectedResponse;
import com.bc.model.response.u8d2du7269u8f66.GetMemberShopCartActionResponse;
import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.bc.model.u8d2du7269u8f66.MemberShopCartDetail;
import com.bc.model.u8d2du7269u8f66.WfxMemberShopCart;
import com.bc.model.u8d2du7269u8f66.WfxMemberShopCartDelivery;
import com.bc.model.u8d2du7269u8f66.WfxMemberShopCartSaleCoupon;
import com.bc.model.u8d2du7269u8f66.WfxMemberShopCartWarehouse;
import com.bc.util.StringUtil;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The members' shop carts: a product (one spec) goes in with a quantity, within its stock; the
 * answer gives the cart's new total quantity. The cart as the cart tab draws it (warehouse →
 * delivery-fee rule → coupon → lines, with the free-shipping state of each rule and the totals of
 * the selected lines), the selection of a warehouse or a line, quantities within stock, deletion.
 */
public class CartEndpoints {

    private static final int SUGGESTIONS = 6;

    public static void register(final ShopServer s) {
        s.on("AddToShopCart", (JsonObject data) -> {
            String memberGuid = ShopServer.str(data, "MemberGuid");
            if (s.store.member(memberGuid) == null) return ShopServer.fail("请先登录");
            Store.Product product = s.store.product(ShopServer.str(data, "SaleProductGuid"));
            if (product == null) return ShopServer.fail("商品不存在");
            int quantity = data.get("Quantity").getAsInt();
            Store.CartLine line = s.store.cartLine(memberGuid, product.getGuid());
            int inCart = line == null ? 0 : line.quantity;
            if (quantity < 1 || inCart + quantity > product.getCurrentStock()) return ShopServer.fail("库存不足");
            if (line == null) {
                line = new Store.CartLine();
                line.memberGuid = memberGuid;
                line.saleProductGuid = product.getGuid();
                s.store.cart.add(line);
            }
            line.quantity += quantity;
            AddToShopCartResponse response = ShopServer.ok(new AddToShopCartResponse());
            response.setSuccess(true);
            response.setTotalQuantityInShopCart(s.store.cartQuantity(memberGuid));
            return response;
        });

        s.on("ClearProduct", data -> {
            String memberGuid = ShopServer.str(data, "MemberGuid");
            for (Store.CartLine line : s.store.cart(memberGuid)) {
                line.selected = false;
            }
            ClearMemberShopCartSelectedResponse response = ShopServer.ok(new ClearMemberShopCartSelectedResponse());
            response.setWfxMemberShopCart(true);
            return response;
        });

        s.on("获取购物车内容", data -> cart(s.store, ShopServer.str(data, "MemberGuid")));

        // a product's line, or every line of a warehouse: all of them selected unless all already were
        s.on("SelectProduct", data -> {
            String memberGuid = ShopServer.str(data, "MemberGuid");
            if (s.store.member(memberGuid) == null) return ShopServer.fail("请先登录");
            String productGuid = ShopServer.str(data, "SaleProductGuid");
            List<Store.CartLine> lines = new ArrayList<>();
            if (productGuid != null && !StringUtil.EmptyGuid.equals(productGuid)) {
                Store.CartLine line = s.store.cartLine(memberGuid, productGuid);
                if (line == null) return ShopServer.fail("购物车中没有该商品");
                lines.add(line);
            } else if (s.store.warehouse.getGuid().equals(ShopServer.str(data, "WarehouseGuid"))) {
                lines.addAll(s.store.cart(memberGuid));
            } else {
                return ShopServer.fail("仓库不存在");
            }
            boolean allSelected = true;
            for (Store.CartLine line : inStock(s.store, lines)) {
                allSelected &= line.selected;
            }
            for (Store.CartLine line : inStock(s.store, lines)) {
                line.selected = !allSelected;
            }
            return cart(s.store, memberGuid);
        });

        s.on("购物车加减商品", data -> {
            String memberGuid = ShopServer.str(data, "MemberGuid");
            if (s.store.member(memberGuid) == null) return ShopServer.fail("请先登录");
            Store.CartLine line = s.store.cartLine(memberGuid, ShopServer.str(data, "SaleProductGuid"));
            if (line == null) return ShopServer.fail("购物车中没有该商品");
            int quantity = data.get("Quantity").getAsInt();
            if (quantity < 1) return ShopServer.fail("数量不能少于1个");
            if (quantity > s.store.product(line.saleProductGuid).getCurrentStock()) return ShopServer.fail("库存不足");
            line.quantity = quantity;
            return cart(s.store, memberGuid);
        });

        s.on("DeleteProduct", data -> {
            String memberGuid = ShopServer.str(data, "MemberGuid");
            if (s.store.member(memberGuid) == null) return ShopServer.fail("请先登录");
            Store.CartLine line = s.store.cartLine(memberGuid, ShopServer.str(data, "SaleProductGuid"));
            if (line == null) return ShopServer.fail("购物车中没有该商品");
            s.store.cart.remove(line);
            return cart(s.store, memberGuid);
        });
    }

    /** the lines whose product has stock (sold-out lines can be neither selected nor bought) */
    static List<Store.CartLine> inStock(Store store, List<Store.CartLine> lines) {
        List<Store.CartLine> inStock = new ArrayList<>();
        for (Store.CartLine line : lines) {
            if (store.product(line.saleProductGuid).getCurrentStock() > 0) inStock.add(line);
        }
        return inStock;
    }

    /** the member's selected lines that can be bought */
    static List<Store.CartLine> selected(Store store, String memberGuid) {
        List<Store.CartLine> selected = new ArrayList<>();
        for (Store.CartLine line : inStock(store, store.cart(memberGuid))) {
            if (line.selected) selected.add(line);
        }
        return selected;
    }

    /** price × quantity, in fen */
    static long amount(Store store, Store.CartLine line) {
        return Store.cents(store.product(line.saleProductGuid).getPrice().getValue()) * line.quantity;
    }

    /** the coupon (seed's SaleCoupons) a product's line is shown under: the one of first priority among those in force for it, or null */
    static Store.Coupon couponOf(Store store, Store.Product product) {
        Store.Coupon best = null;
        String now = Store.now();
        for (Store.Coupon coupon : store.saleCoupons) {
            if (coupon.saleProductGuids.contains(product.getProductGuid()) && coupon.getStartTime().compareTo(now) <= 0
                    && coupon.getEndTime().compareTo(now) >= 0 && (best == null || coupon.getPriority() < best.getPriority())) {
                best = coupon;
            }
        }
        return best;
    }

    /** a cart line as the app shows it (cart rows, checkout's list) */
    static MemberShopCartDetail detail(Store store, Store.CartLine line) {
        Store.Product product = store.product(line.saleProductGuid);
        Store.Coupon coupon = couponOf(store, product);
        MemberShopCartDetail detail = new MemberShopCartDetail();
        detail.setWarehouseGuid(store.warehouse.getGuid());
        detail.setWarehouseName(store.warehouse.getName());
        detail.setSaleCouponGuid(coupon == null ? null : coupon.getGuid());
        detail.setDeliveryFeeRuleGuid(product.getDeliveryFeeRule());
        detail.setSaleProductGuid(product.getGuid());
        detail.setMemberGuid(line.memberGuid);
        detail.setDescription(product.getDescription());
        detail.setShortDescription(product.getShortDescription());
        detail.setPrice(product.getPrice());
        detail.setPicture(product.picture);
        detail.setQuantity(line.quantity);
        detail.setSelected(line.selected);
        detail.setNoStock(product.getCurrentStock() < 1);
        return detail;
    }

    /** the member's cart: its lines grouped by delivery-fee rule and coupon, totals of the selected lines, suggestions */
    static Object cart(Store store, String memberGuid) {
        if (store.member(memberGuid) == null) return ShopServer.fail("请先登录");
        List<Store.CartLine> lines = store.cart(memberGuid);
        List<Store.CartLine> selected = selected(store, memberGuid);
        long total = 0;
        int quantity = 0;
        for (Store.CartLine line : selected) {
            total += amount(store, line);
            quantity += line.quantity;
        }
        WfxMemberShopCart cart = new WfxMemberShopCart();
        List<WfxMemberShopCartWarehouse> warehouses = new ArrayList<>();
        if (!lines.isEmpty()) {
            Map<String, List<Store.CartLine>> byRule = new LinkedHashMap<>();
            for (Store.CartLine line : lines) {
                byRule.computeIfAbsent(store.product(line.saleProductGuid).getDeliveryFeeRule(), k -> new ArrayList<>()).add(line);
            }
            List<WfxMemberShopCartDelivery> deliveries = new ArrayList<>();
            for (Map.Entry<String, List<Store.CartLine>> rule : byRule.entrySet()) {
                deliveries.add(delivery(store, store.deliveryRule(rule.getKey()), rule.getValue()));
            }
            WfxMemberShopCartWarehouse warehouse = new WfxMemberShopCartWarehouse();
            warehouse.setWarehouse(store.warehouse);
            warehouse.setWfxMemberShopCartDeliveryCollection(deliveries);
            warehouse.setSelected(!selected.isEmpty() && selected.size() == inStock(store, lines).size());
            warehouse.setTotalAmount(Store.money(total));
            warehouse.setDiscountAmount(Store.money(0));
            warehouses.add(warehouse);
        }
        cart.setWfxMemberShopCartWarehouseCollection(warehouses);
        cart.setTotalAmount(Store.money(total));
        cart.setTotalQuantity(quantity);
        cart.setTotalQuantityInShopCart(store.cartQuantity(memberGuid));
        cart.setWfxShopCartSuggestionSaleProductCollection(suggestions(store, lines));
        GetMemberShopCartActionResponse response = ShopServer.ok(new GetMemberShopCartActionResponse());
        response.setWfxMemberShopCart(cart);
        return response;
    }

    /** one delivery-fee rule's lines, under their coupons, and whether the selected ones ship free */
    private static WfxMemberShopCartDelivery delivery(Store store, Store.DeliveryRule rule, List<Store.CartLine> lines) {
        Map<Store.Coupon, List<Store.CartLine>> byCoupon = new LinkedHashMap<>();
        for (Store.CartLine line : lines) {
            byCoupon.computeIfAbsent(couponOf(store, store.product(line.saleProductGuid)), k -> new ArrayList<>()).add(line);
        }
        List<WfxMemberShopCartSaleCoupon> coupons = new ArrayList<>();
        for (Map.Entry<Store.Coupon, List<Store.CartLine>> group : byCoupon.entrySet()) {
            WfxMemberShopCartSaleCoupon row = new WfxMemberShopCartSaleCoupon();
            List<MemberShopCartDetail> details = new ArrayList<>();
            for (Store.CartLine line : group.getValue()) {
                details.add(detail(store, line));
            }
            row.setMemberShopCartDetailCollection(details);
            Store.Coupon coupon = group.getKey();
            if (coupon != null) {
                row.setSaleCoupon(Store.copy(coupon, SaleCoupon.class));
                long lack = Store.cents(Double.parseDouble(coupon.getSaleCouponBuyParameter1())) - selectedAmount(store, group.getValue());
                row.setSaleCouponDescription(coupon.getDescription() + (lack > 0 ? "，还差" + Store.yuan(lack) + "元" : "，已满足"));
            }
            coupons.add(row);
        }
        WfxMemberShopCartDelivery delivery = new WfxMemberShopCartDelivery();
        delivery.setDeliveryFeeRule(rule);
        delivery.setWfxMemberShopCartSaleCouponCollection(coupons);
        long lack = Store.cents(rule.freeAmount) - selectedAmount(store, lines);
        delivery.setFreeDelivery(lack <= 0);
        delivery.setDeliveryDescription(lack <= 0 ? rule.getDescription() + "，已免运费"
                : "再买" + Store.yuan(lack) + "元即可包邮，不满收取运费" + Store.yuan(Store.cents(rule.fee)) + "元");
        return delivery;
    }

    private static long selectedAmount(Store store, List<Store.CartLine> lines) {
        long amount = 0;
        for (Store.CartLine line : inStock(store, lines)) {
            if (line.selected) amount += amount(store, line);
        }
        return amount;
    }

    /** 为你推荐: the best-selling products in stock that the cart does not hold */
    private static List<MasterSaleProduct> suggestions(Store store, List<Store.CartLine> lines) {
        List<String> inCart = new ArrayList<>();
        for (Store.CartLine line : lines) {
            inCart.add(store.product(line.saleProductGuid).getProductGuid());
        }
        List<Store.Product> products = new ArrayList<>();
        for (Store.Product product : store.saleProducts) {
            if (product.isMainProduct() && product.getCurrentStock() > 0 && !inCart.contains(product.getProductGuid())) {
                products.add(product);
            }
        }
        Collections.sort(products, (a, b) -> b.getSoldCount() - a.getSoldCount());
        List<MasterSaleProduct> suggestions = new ArrayList<>();
        for (Store.Product product : products.subList(0, Math.min(SUGGESTIONS, products.size()))) {
            suggestions.add(Store.copy(product, MasterSaleProduct.class));
        }
        return suggestions;
    }
}
