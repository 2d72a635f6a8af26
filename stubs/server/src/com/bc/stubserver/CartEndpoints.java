package com.bc.stubserver;

import com.bc.model.response.u8d2du7269u8f66.AddToShopCartResponse;
import com.google.gson.JsonObject;

/**
 * The members' shop carts: a product (one spec) goes in with a quantity, within its stock; the
 * answer gives the cart's new total quantity.
 */
public class CartEndpoints {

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
    }
}
