package com.bc.stubserver;

import com.bc.model.AboutRiTaoPicture;
import com.bc.model.Category;
import com.bc.model.Member;
import com.bc.model.TopLayer;
import com.bc.model.TopicDetail;
import com.bc.model.ProductDetail.Brand;
import com.bc.model.ProductDetail.SaleCoupon;
import com.bc.model.ProductDetail.SaleProduct;
import com.bc.model.ProductDetail.SaleProductComment;
import com.bc.model.ProductDetail.SaleProductDetail;
import com.bc.model.response.address.CustomCity;
import com.bc.model.response.address.CustomDistrict;
import com.bc.model.response.address.CustomProvince;
import com.bc.model.response.share.GetShareInfoResponse;
import com.bc.model.IDCard;
import com.bc.model.Money;
import com.bc.model.ProductDetail.DeliveryFeeRule;
import com.bc.model.response.address.MemberAddress;
import com.bc.model.response.coupon.MemberSaleCoupon;
import com.bc.model.response.userorder.AfterSaleSheetDetail;
import com.bc.model.response.userorder.AfterSaleSheetHistoryNode;
import com.bc.model.response.userorder.LastLogisticsSheetDetail;
import com.bc.model.response.userorder.WfxSaleOrderDetail;
import com.bc.model.u7269u6d41u4fe1u606f.LogisticsSheetDetail;
import com.bc.model.u8d2du7269u8f66.Warehouse;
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
        /** linked logins: the WeChat, QQ or Weibo id by ThirdPartyType (1, 2, 3) */
        public Map<Integer, String> thirdPartyIds = new java.util.HashMap<>();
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

    /** SMS codes: the latest code sent to a phone, refused after its time */
    public static class SmsCode {
        public String code;
        public long expires;
    }

    /** the SMS codes by phone */
    public final Map<String, SmsCode> smsCodes = new java.util.HashMap<>();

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

    /* product pages, favourites, history, reviews, shares */
    /** a fixed page that the product page links to */
    public static class UrlLink {
        @SerializedName("Title")
        public String title;
        @SerializedName("Content")
        public String content;
    }

    /** the fixed pages by their urlLink code: 1 包邮, 2 发货, 3 退货, 4 正品保证 */
    @SerializedName("UrlLinks")
    public Map<String, UrlLink> urlLinks;
    /** the products' reviews, oldest first (the reviews written in the app are added here) */
    @SerializedName("Reviews")
    public List<SaleProductComment> reviews;
    /** each member's favourite sale products (spec guids), by member guid */
    public final Map<String, List<String>> favorites = new java.util.HashMap<>();
    /** each member's browsing history (spec guids), latest first, by member guid */
    public final Map<String, List<String>> history = new java.util.HashMap<>();
    /** what was shared, by its ShareInfoGuid */
    public final Map<String, GetShareInfoResponse> shares = new java.util.HashMap<>();

    /** the member's list in one of the maps above, made when missing */
    public static List<String> listOf(Map<String, List<String>> lists, String memberGuid) {
        List<String> list = lists.get(memberGuid);
        if (list == null) lists.put(memberGuid, list = new ArrayList<>());
        return list;
    }

    /* ---- shipping, coupons held, orders; the addresses and ID cards that checkout reads ---- */

    /** the warehouse every product ships from */
    @SerializedName("Warehouse")
    public Warehouse warehouse;

    /** a delivery-fee rule (a product's DeliveryFeeRule guid): free from FreeAmount (yuan) of goods on, else Fee */
    public static class DeliveryRule extends DeliveryFeeRule {
        @SerializedName("FreeAmount")
        public double freeAmount;
        @SerializedName("Fee")
        public double fee;
    }

    @SerializedName("DeliveryFeeRules")
    public List<DeliveryRule> deliveryFeeRules;

    /** a coupon a member holds (redeemed with its code); used once SaleOrderGuid and UsedTime are set */
    public static class MemberCoupon extends MemberSaleCoupon {
        @SerializedName("MemberSaleCouponGuid")
        public String guid;
    }

    public final List<MemberCoupon> memberCoupons = new ArrayList<>();

    /** an ID card (real-name record) of a member */
    public static class MemberIdCard extends IDCard {
        @SerializedName("MemberGuid")
        public String memberGuid;
        @SerializedName("IsDefault")
        public boolean isDefault;
    }

    /** the members' delivery addresses (MemberAddress.MemberGuid) and ID cards */
    public final List<MemberAddress> addresses = new ArrayList<>();
    public final List<MemberIdCard> idCards = new ArrayList<>();

    /**
     * An order, made at checkout: the app's WfxSaleOrderDetail (as the order screens show it: goods
     * lines, receiver, freight, coupon, amounts, buttons) plus what the shop keeps. Its state is
     * SaleOrderStatus, set with setState (which also sets the buttons the app shows for it):
     * 待付款 (made, unpaid) → 待发货 (paid) → 待收货 (sent) → 待评价 (received) → 已完成 (reviewed);
     * 待付款 → 已取消 (cancelled). The payment services answer unpaid: only a test's own call, pay(),
     * makes an order paid.
     */
    public static class Order extends WfxSaleOrderDetail {
        public static final String UNPAID = "待付款", PAID = "待发货", SENT = "待收货", RECEIVED = "待评价", DONE = "已完成", CANCELLED = "已取消";

        public String memberGuid;
        /** the member whose share the order came through (the referrer), or null */
        public String shareMemberGuid;
        /** the MemberCoupon used on it, or null */
        public String memberCouponGuid;
        public String addressGuid;
        public String idCardGuid;
        public String customerMessage;
        /** its goods (SaleOrderGoodsGuid) reviewed by the member; waiting for review are the others */
        public final List<String> reviewedGoods = new ArrayList<>();
        /** the payment requests made for it (RequestPaymentGuid) */
        public final List<String> paymentRequests = new ArrayList<>();
        public String paidTime;

        public void setState(String state) {
            setSaleOrderStatus(state);
            List<String> buttons = UNPAID.equals(state) ? java.util.Arrays.asList("取消订单", "立即支付")
                    : PAID.equals(state) ? java.util.Arrays.asList("提醒发货", "申请退款")
                    : SENT.equals(state) ? java.util.Arrays.asList("订单跟踪", "确认收货")
                    : RECEIVED.equals(state) || DONE.equals(state) ? java.util.Arrays.asList("订单跟踪", "申请退货")
                    : new ArrayList<String>();
            setDisplayButtonForList(buttons);
            setDisplayButtonForDetail(buttons);
        }

        public boolean isPaid() {
            return !UNPAID.equals(getSaleOrderStatus()) && !CANCELLED.equals(getSaleOrderStatus());
        }

        /** the payment arrived (tests only) */
        public void pay() {
            paidTime = now();
            setState(PAID);
        }

        /* shipping and its logistics */
        /** the courier and its tracking number, once shipped */
        public String company, logisticsNumber;
        /** the logistics history, latest first */
        public final List<LogisticsSheetDetail> logistics = new ArrayList<>();
        /** how often the member asked the seller to ship */
        public int reminders;

        /** a logistics line, now: the newest, shown on the order's detail */
        public void track(String content) {
            LogisticsSheetDetail line = new LogisticsSheetDetail();
            line.setLogisticsSheetGuid(java.util.UUID.randomUUID().toString());
            line.setContent(content);
            line.setRefreshTime(now());
            logistics.add(0, line);
            setLastLogisticsSheetDetail(copy(line, LastLogisticsSheetDetail.class));
        }
    }

    public final List<Order> orders = new ArrayList<>();

    /* ---- after-sales sheets ---- */

    /**
     * An after-sales sheet: a member's request for a refund or return of a paid order's goods, as
     * the after-sales list shows it (AfterSaleSheetDetail: Status, ReturnAmount, PaymentAmount, the
     * goods) plus what the shop keeps. history holds its steps, oldest first: the application, then
     * what the shop does (advance; the shop's side has no screen in the app, so only tests call it).
     */
    public static class AfterSale extends AfterSaleSheetDetail {
        public String memberGuid;
        public String saleOrderGuid;
        /** the order's goods (SaleOrderGoodsGuid) it is for */
        public final List<String> goods = new ArrayList<>();
        public String remark;
        public List<String> pictures;
        public String appliedTime;
        public final List<AfterSaleSheetHistoryNode> history = new ArrayList<>();

        /** the next step: the sheet's new status and what the member is told */
        public void advance(String status, String content) {
            setStatus(status);
            AfterSaleSheetHistoryNode node = new AfterSaleSheetHistoryNode();
            node.setProcessDateTime(now());
            node.setContent(content);
            history.add(node);
        }
    }

    /** every member's after-sales sheets, oldest first */
    public final List<AfterSale> afterSaleSheets = new ArrayList<>();

    /** the sheet with this guid, or null */
    public AfterSale afterSale(String guid) {
        for (AfterSale sheet : afterSaleSheets) {
            if (sheet.getAfterSaleSheetGuid().equals(guid)) return sheet;
        }
        return null;
    }

    /* ---- shipping, the waiting-for-review picture ---- */

    /** the couriers' service telephones, by company */
    @SerializedName("Couriers")
    public Map<String, String> couriers;
    /** the picture above the goods waiting for a review */
    @SerializedName("WaitingCommentPicture")
    public String waitingCommentPicture;

    /** the seller ships a paid order with a courier (待发货 → 待收货): the seller's act, for tests, not an app call */
    public void ship(Order order, String company, String number) {
        if (!Order.PAID.equals(order.getSaleOrderStatus())) throw new IllegalStateException("只有待发货的订单可以发货");
        order.company = company;
        order.logisticsNumber = number;
        order.setState(Order.SENT);
        order.track("您的订单已从" + warehouse.getName() + "出库");
        order.track(company + "已揽收，运单号：" + number);
    }
    /* ---- the personal centre and the affiliate centre ---- */

    /** the personal centre's banner picture */
    @SerializedName("UserCenterPicture")
    public String userCenterPicture;

    /** a feedback sent from the app */
    public static class FeedBack {
        public String memberGuid, content, contact, time;
    }

    public final List<FeedBack> feedBacks = new ArrayList<>();

    /** a withdrawal an affiliate applied for: paid out of its settled commission to its account */
    public static class Withdrawal {
        public String memberGuid, account, time;
        public long cents;
    }

    public final List<Withdrawal> withdrawals = new ArrayList<>();

    public DeliveryRule deliveryRule(String guid) {
        for (DeliveryRule rule : deliveryFeeRules) {
            if (rule.getGuid().equals(guid)) return rule;
        }
        return null;
    }

    public Coupon coupon(String guid) {
        for (Coupon coupon : saleCoupons) {
            if (coupon.getGuid().equals(guid)) return coupon;
        }
        return null;
    }

    /** the member's coupon with this guid, or null */
    public MemberCoupon memberCoupon(String memberGuid, String guid) {
        for (MemberCoupon held : memberCoupons) {
            if (held.guid.equals(guid) && held.getMemberGuid().equals(memberGuid)) return held;
        }
        return null;
    }

    /** the delivery address with this Guid, or null */
    public MemberAddress address(String guid) {
        for (MemberAddress address : addresses) {
            if (address.getGuid().equals(guid)) return address;
        }
        return null;
    }

    /** the ID card with this Guid, or null */
    public MemberIdCard idCard(String guid) {
        for (MemberIdCard card : idCards) {
            if (card.getGuid().equals(guid)) return card;
        }
        return null;
    }

    /** the member's address with this guid, or null */
    public MemberAddress address(String memberGuid, String guid) {
        for (MemberAddress address : addresses) {
            if (address.getGuid().equals(guid) && address.getMemberGuid().equals(memberGuid)) return address;
        }
        return null;
    }

    /** the member's ID card with this guid, or null */
    public MemberIdCard idCard(String memberGuid, String guid) {
        for (MemberIdCard card : idCards) {
            if (card.getGuid().equals(guid) && card.memberGuid.equals(memberGuid)) return card;
        }
        return null;
    }

    /** the order with this SaleOrderGuid or SaleOrderID, or null */
    public Order order(String guidOrId) {
        for (Order order : orders) {
            if (order.getSaleOrderGuid().equals(guidOrId) || order.getSaleOrderID().equals(guidOrId)) return order;
        }
        return null;
    }

    /** the member's cart lines */
    public List<CartLine> cart(String memberGuid) {
        List<CartLine> lines = new ArrayList<>();
        for (CartLine line : cart) {
            if (line.memberGuid.equals(memberGuid)) lines.add(line);
        }
        return lines;
    }

    /** an amount in fen (cents) */
    public static long cents(double yuan) {
        return Math.round(yuan * 100);
    }

    /** fen as the app's Money, in yuan */
    public static Money money(long cents) {
        Money money = new Money();
        money.setValue(cents / 100.0);
        money.setAccuracy(2);
        money.setMoneySymbol("¥");
        return money;
    }

    /** fen as yuan text, e.g. "21.00" */
    public static String yuan(long cents) {
        return String.format(java.util.Locale.ROOT, "%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    /** the time as the shop writes it, e.g. "2024-05-01 12:00:00" (such texts compare in time order) */
    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
    }

    /** browsing: the category tab's "为你推荐" ad picture, and every search made */
    @SerializedName("RecommendTopAd")
    public String recommendTopAd;
    public final List<Search> searches = new ArrayList<>();

    /** a search: who made it (the empty guid for a guest) and its words; cleared ones leave the member's history, not the hot searches */
    public static class Search {
        public String memberGuid;
        public String content;
        public boolean cleared;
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

    /** marks a topic's products sold out when their spec has no stock */
    public void markNoStock(List<com.bc.model.TopicProduct> items) {
        if (items == null) return;
        for (com.bc.model.TopicProduct item : items) {
            Product product = product(item.getSaleProductGuid());
            item.setNoStock(product == null || product.getCurrentStock() <= 0);
        }
    }

    /** the object as another model class (the keys both have), e.g. a Product as a MasterSaleProduct */
    public static <T> T copy(Object from, Class<T> type) {
        return ShopServer.gson.fromJson(ShopServer.gson.toJsonTree(from), type);
    }
}
