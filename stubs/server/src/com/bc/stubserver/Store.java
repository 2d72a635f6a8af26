package com.bc.stubserver;

import com.bc.model.AboutRiTaoPicture;
import com.bc.model.Category;
import com.bc.model.IDCard;
import com.bc.model.Member;
import com.bc.model.TopLayer;
import com.bc.model.TopicDetail;
import com.bc.model.ProductDetail.Brand;
import com.bc.model.ProductDetail.SaleCoupon;
import com.bc.model.ProductDetail.SaleProduct;
import com.bc.model.ProductDetail.SaleProductDetail;
import com.bc.model.response.address.CustomCity;
import com.bc.model.response.address.CustomDistrict;
import com.bc.model.response.address.CustomProvince;
import com.bc.model.response.address.MemberAddress;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The shop server's data, in memory: loaded from stubs/server/seed.json, whose keys are the app
 * models' JSON keys, so entries are the app's own model objects. Where a model lacks a link the
 * server needs (a city's province, a channel's topics), a subclass here adds it.
 * Members, carts and orders are added at run time.
 */
public class Store {

    /** the update file the server offers */
    public static class UpdateFile {
        @SerializedName("FileName")
        public String fileName;
        /** raise it (e.g. "2.1") to offer the file to an app of version 2.0 */
        @SerializedName("Version")
        public String version;
        /** the file, under stubs/server */
        @SerializedName("File")
        public String file;
    }

    /** a home channel (top layer) and what it shows */
    public static class Channel extends TopLayer {
        @SerializedName("TopicGuids")
        public List<String> topicGuids;
        @SerializedName("CategoryGuids")
        public List<String> categoryGuids;
        /** 大家都在买 */
        @SerializedName("ProductGuids")
        public List<String> productGuids;
        /** 为你推荐 */
        @SerializedName("SuggestedProductGuids")
        public List<String> suggestedProductGuids;
    }

    /** one spec of a product, with what the product lists show */
    public static class Product extends SaleProductDetail {
        @SerializedName("Picture")
        public String picture;
        @SerializedName("CouponTag")
        public String couponTag;
        @SerializedName("DeliveryTag")
        public String deliveryTag;
    }

    /** a coupon, its exchange code and the products (master guids) it applies to */
    public static class Coupon extends SaleCoupon {
        @SerializedName("CouponCode")
        public String couponCode;
        @SerializedName("SaleProductGuids")
        public List<String> saleProductGuids;
    }

    public static class City extends CustomCity {
        @SerializedName("ProvinceGuid")
        public String provinceGuid;
    }

    public static class District extends CustomDistrict {
        @SerializedName("CityGuid")
        public String cityGuid;
    }

    /** a member: the app's Member (NickName, Photo, Gender, Telephone, VIP) with its login */
    public static class Account extends Member {
        @SerializedName("Password")
        public String password;
        /** the member whose share brought this one (the referrer), or null */
        @SerializedName("ShareMemberGuid")
        public String shareMemberGuid;
    }

    @SerializedName("UpdateFile")
    public UpdateFile updateFile;
    @SerializedName("TopLayers")
    public List<Channel> topLayers;
    @SerializedName("Categories")
    public List<Category> categories;
    @SerializedName("Brands")
    public List<Brand> brands;
    /**
     * Every spec of every product. The seed lists each product once ("Products", its "Specs"
     * beneath): a spec is the product with the spec's own keys over it, ProductGuid is the
     * product's Guid (also the Guid of its first spec, MainProduct), and SaleProductCollection
     * holds the product's specs.
     */
    public List<Product> saleProducts = new ArrayList<>();
    @SerializedName("Topics")
    public List<TopicDetail> topics;
    @SerializedName("SaleCoupons")
    public List<Coupon> saleCoupons;
    @SerializedName("Provinces")
    public List<CustomProvince> provinces;
    @SerializedName("Cities")
    public List<City> cities;
    @SerializedName("Districts")
    public List<District> districts;
    @SerializedName("PaymentMethods")
    public List<Integer> paymentMethods;
    @SerializedName("AboutPictures")
    public List<AboutRiTaoPicture> aboutPictures;

    public List<Account> members = new ArrayList<>();

    /** a line of a member's shop cart: one product spec and its quantity */
    public static class CartLine {
        public String memberGuid;
        public String saleProductGuid;
        public int quantity;
        /** chosen for checkout */
        public boolean selected;
    }

    /** every member's cart lines */
    public final List<CartLine> cart = new ArrayList<>();
    /** files being uploaded: the server's name, the parts by index */
    public final Map<String, Map<Integer, byte[]>> uploadParts = new java.util.HashMap<>();
    /** uploaded pictures by name, served at /uploads/NAME */
    public final Map<String, byte[]> uploads = new java.util.HashMap<>();
    /** the messages sent on the chat page, oldest first */
    public final List<String> chatMessages = new ArrayList<>();

    // delivery addresses and ID cards (issue 10)
    /** every member's delivery addresses (each keeps its MemberGuid), in the order they were added */
    public final List<MemberAddress> addresses = new ArrayList<>();

    /** an ID card of a member (real-name record for customs clearance) */
    public static class IdCard extends IDCard {
        @SerializedName("MemberGuid")
        public String memberGuid;
        @SerializedName("IsDefault")
        public boolean isDefault;
    }

    /** every member's ID cards, in the order they were added */
    public final List<IdCard> idCards = new ArrayList<>();

    /** the delivery address with this Guid, or null */
    public MemberAddress address(String guid) {
        for (MemberAddress address : addresses) {
            if (address.getGuid().equals(guid)) return address;
        }
        return null;
    }

    /** the ID card with this Guid, or null */
    public IdCard idCard(String guid) {
        for (IdCard card : idCards) {
            if (card.getGuid().equals(guid)) return card;
        }
        return null;
    }

    public static Store load() {
        JsonObject seed;
        try (Reader reader = new InputStreamReader(new FileInputStream(ShopServer.DIR + "seed.json"), "UTF-8")) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Store store = ShopServer.gson.fromJson(seed, Store.class);
        for (JsonElement element : seed.getAsJsonArray("Products")) {
            JsonObject master = element.getAsJsonObject();
            JsonArray specs = master.remove("Specs").getAsJsonArray();
            List<SaleProduct> siblings = new ArrayList<>();
            for (int i = 0; i < specs.size(); i++) {
                JsonObject spec = master.deepCopy();
                for (Map.Entry<String, JsonElement> key : specs.get(i).getAsJsonObject().entrySet()) {
                    spec.add(key.getKey(), key.getValue());
                }
                spec.addProperty("ProductGuid", master.get("Guid").getAsString());
                spec.addProperty("MainProduct", i == 0);
                Product product = ShopServer.gson.fromJson(spec, Product.class);
                product.setSaleProductCollection(siblings);
                store.saleProducts.add(product);
                siblings.add(ShopServer.gson.fromJson(spec, SaleProduct.class));
            }
        }
        return store;
    }

    /** the spec with this Guid, or null */
    public Product product(String guid) {
        for (Product product : saleProducts) {
            if (product.getGuid().equals(guid)) return product;
        }
        return null;
    }

    /** the member with this Guid, or null (also for the empty guid of a logged-out app) */
    public Account member(String guid) {
        for (Account member : members) {
            if (member.getGuid().equals(guid)) return member;
        }
        return null;
    }

    /** the member's cart line of this product spec, or null */
    public CartLine cartLine(String memberGuid, String saleProductGuid) {
        for (CartLine line : cart) {
            if (line.memberGuid.equals(memberGuid) && line.saleProductGuid.equals(saleProductGuid)) return line;
        }
        return null;
    }

    /** how many items the member's cart holds */
    public int cartQuantity(String memberGuid) {
        int quantity = 0;
        for (CartLine line : cart) {
            if (line.memberGuid.equals(memberGuid)) quantity += line.quantity;
        }
        return quantity;
    }

    /** a new member with this phone and password */
    public Account addMember(String telephone, String password) {
        Account member = new Account();
        member.setGuid(java.util.UUID.randomUUID().toString());
        member.setTelephone(telephone);
        member.setNickName(telephone);
        member.password = password;
        members.add(member);
        return member;
    }

    /** the object as another model class (the keys both have), e.g. a Product as a MasterSaleProduct */
    public static <T> T copy(Object from, Class<T> type) {
        return ShopServer.gson.fromJson(ShopServer.gson.toJsonTree(from), type);
    }
}
