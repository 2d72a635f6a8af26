/*
 * The three action handlers and the /fenretix/ HTTP context share the guid that 获取支付参数 stores in
 * order.paymentRequests. The payment check accepts only that guid, and the Fenretix page finds its
 * order by scanning every order for it. 获取付款方式 checks only that the order exists and is unpaid,
 * while the other two handlers first pass refusal, which also needs the order to belong to the
 * member. Amounts go through Store.cents and then Store.yuan before they are shown or signed.
 * /fenretix/return answers whatever its query holds, and any other path, or /fenretix/pay with an
 * unknown guid, gets a 404.
 */
package com.bc.stubserver;

import com.bc.model.response.u652fu4ed8.CheckPaymentResponse;
import com.bc.model.response.u652fu4ed8.GetPaymentMethodResponse;
import com.bc.model.response.u652fu4ed8.RequestPaymentResponse;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Paying an order. Payment is billing, which cannot be had here: the server hands out the
 * parameters each payment service's app side needs (WeChat's prepay fields, Alipay's order string,
 * the 易汇金 (Fenretix) page and its callback URL), signed with this shop's placeholder key, but no
 * service takes money, so every order stays unpaid (checkPaymentState answers IsPaid false) unless a
 * test's own call, Store.Order.pay(), marks it paid. GET /fenretix/pay is the Fenretix page: it shows
 * the order, takes no money and links back to the shop's callback URL (/fenretix/return).
 */
public class PaymentEndpoints {

    private static final String BASE = "http://localhost:" + ShopServer.PORT + "/";
    /** the shop's ids and signing key at the payment services: placeholders, nothing reaches them */
    private static final String WECHAT_APP_ID = "wx00000000000000", WECHAT_PARTNER_ID = "1900000000",
            ALIPAY_APP_ID = "2021000000000000", SIGN_KEY = "stub-shop-key";

    public static void register(final ShopServer s, HttpServer http) {
        s.on("获取付款方式", data -> {
            Store.Order order = s.store.order(ShopServer.str(data, "SaleOrderID"));
            if (order == null) return ShopServer.fail("订单不存在");
            if (!Store.Order.UNPAID.equals(order.getSaleOrderStatus())) return ShopServer.fail("订单不是待付款状态");
            GetPaymentMethodResponse response = ShopServer.ok(new GetPaymentMethodResponse());
            response.setPaymentMethodCollection(new ArrayList<>(s.store.paymentMethods));
            return response;
        });

        s.on("获取支付参数", data -> {
            Object refused = refusal(s.store, data);
            if (refused != null) return refused;
            Store.Order order = s.store.order(ShopServer.str(data, "SaleOrderID"));
            if (!Store.Order.UNPAID.equals(order.getSaleOrderStatus())) return ShopServer.fail("订单不是待付款状态");
            int method = data.get("PaymentMethod").getAsInt();
            if (!s.store.paymentMethods.contains(method)) return ShopServer.fail("不支持该支付方式");
            String guid = UUID.randomUUID().toString();
            order.paymentRequests.add(guid);
            String amount = Store.yuan(Store.cents(order.getOrderPaymentAmount().getValue()));
            RequestPaymentResponse response = ShopServer.ok(new RequestPaymentResponse());
            response.setRequestPaymentGuid(guid);
            response.setSaleOrderGuid(order.getSaleOrderGuid());
            if (method == 2 || method == 9) {
                response.setAppId(WECHAT_APP_ID);
                response.setPartnerId(WECHAT_PARTNER_ID);
                response.setPrepayId("wx" + guid.replace("-", ""));
                response.setNonceStr(UUID.randomUUID().toString().replace("-", ""));
                response.setTimeStamp(String.valueOf(System.currentTimeMillis() / 1000));
                response.setSign(sign("appid=" + WECHAT_APP_ID + "&noncestr=" + response.getNonceStr() + "&package=Sign=WXPay&partnerid="
                        + WECHAT_PARTNER_ID + "&prepayid=" + response.getPrepayId() + "&timestamp=" + response.getTimeStamp()));
            } else if (method == 1 || method == 7) {
                JsonObject content = new JsonObject();
                content.addProperty("out_trade_no", order.getSaleOrderID());
                content.addProperty("total_amount", amount);
                content.addProperty("subject", "订单" + order.getSaleOrderID());
                String orderString = "app_id=" + ALIPAY_APP_ID + "&biz_content=" + encode(content.toString())
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=MD5&timestamp=" + encode(Store.now()) + "&version=1.0";
                response.setOrderString(orderString + "&sign=" + sign(orderString));
            } else {
                JsonObject merchOrder = new JsonObject();
                merchOrder.addProperty("merchOrderId", order.getSaleOrderID());
                merchOrder.addProperty("amount", amount);
                merchOrder.addProperty("redirectUrl", BASE + "fenretix/pay?request=" + guid);
                response.setOrderString(merchOrder.toString());
                response.setCallbackUrl(BASE + "fenretix/return");
            }
            return response;
        });

        s.on("判断服务器是否收到支付信息", data -> {
            Object refused = refusal(s.store, data);
            if (refused != null) return refused;
            Store.Order order = s.store.order(ShopServer.str(data, "SaleOrderID"));
            if (!order.paymentRequests.contains(ShopServer.str(data, "MemberPaymentInfoGuid"))) return ShopServer.fail("支付请求不存在");
            CheckPaymentResponse response = ShopServer.ok(new CheckPaymentResponse());
            response.setPaid(order.isPaid());
            response.setResponseMessage(order.isPaid() ? "已支付" : "未支付");
            return response;
        });

        http.createContext("/fenretix/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String request = query != null && query.startsWith("request=") ? query.substring(8) : "";
            Store.Order order = null;
            for (Store.Order each : s.store.orders) {
                if (each.paymentRequests.contains(request)) order = each;
            }
            String page;
            if (exchange.getRequestURI().getPath().equals("/fenretix/pay") && order != null) {
                page = "<h3>易汇金支付</h3><p>订单号：" + order.getSaleOrderID() + "</p><p>金额：¥"
                        + Store.yuan(Store.cents(order.getOrderPaymentAmount().getValue()))
                        + "</p><p>此页面不收取任何款项，订单仍为待付款。</p><a href=\"" + BASE + "fenretix/return?request=" + request + "\">返回商户</a>";
            } else if (exchange.getRequestURI().getPath().equals("/fenretix/return")) {
                page = "<p>已返回商户。</p>";
            } else {
                ShopServer.send(exchange, 404, "no payment".getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
                return;
            }
            page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>易汇金</title></head><body>" + page + "</body></html>";
            ShopServer.send(exchange, 200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    /** a refusal when the member or the member's order (SaleOrderID) is unknown, else null */
    private static Object refusal(Store store, JsonObject data) {
        String memberGuid = ShopServer.str(data, "MemberGuid");
        if (store.member(memberGuid) == null) return ShopServer.fail("请先登录");
        Store.Order order = store.order(ShopServer.str(data, "SaleOrderID"));
        return order == null || !order.memberGuid.equals(memberGuid) ? ShopServer.fail("订单不存在") : null;
    }

    /** the parameters' signature with the shop's key (MD5, upper-case hex, as WeChat Pay signs) */
    private static String sign(String parameters) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((parameters + "&key=" + SIGN_KEY).getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
