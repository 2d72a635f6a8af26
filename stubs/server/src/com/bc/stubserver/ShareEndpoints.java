package com.bc.stubserver;

import com.bc.model.TopicDetail;
import com.bc.model.response.share.GetQRCodeShareInfoResponse;
import com.bc.model.response.share.GetShareInfoResponse;
import com.bc.model.response.userorder.WfxSaleOrderGoodsDetail;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Sharing: "获取分享信息" builds the share (title, text, picture and link) of a product (ShareType 2),
 * a topic (3) or the member's order (4) and keeps it under a new ShareInfoGuid; the same path with
 * GetQRCodeShareInfoAction answers the QR-code picture of that share's link. GET /share/GUID is the shared page and
 * /share/GUID.png its QR code (ZXing).
 */
public class ShareEndpoints {

    public static void register(final ShopServer s, HttpServer http) {
        s.on("获取分享信息", "GetShareInfoAction", (JsonObject data) -> {
            String guid = ShopServer.str(data, "ParameterGuid");
            GetShareInfoResponse share = ShopServer.ok(new GetShareInfoResponse());
            int type = data.get("ShareType").getAsInt();
            if (type == 2) {
                Store.Product product = s.store.product(guid);
                if (product == null) return ShopServer.fail("商品不存在");
                share.setShareTitle(product.getDescription());
                share.setShareContent(product.getShortDescription() + " 仅售" + product.getPrice().getMoneySymbol()
                        + String.format("%.2f", product.getPrice().getValue()) + ", " + product.getDetailDescription());
                share.setSharePictureUrl(product.picture);
            } else if (type == 3) {
                for (TopicDetail topic : s.store.topics) {
                    if (!topic.getGuid().equals(guid)) continue;
                    share.setShareTitle(topic.getName());
                    share.setShareContent(topic.getSecondName() + ", " + topic.getDescription());
                    share.setSharePictureUrl(topic.getPicture());
                }
                if (share.getShareTitle().isEmpty()) return ShopServer.fail("专题不存在");
            } else if (type == 4) {
                // the member's own order: its goods
                Store.Order order = s.store.order(guid);
                if (order == null || !order.memberGuid.equals(ShopServer.str(data, "MemberGuid"))) return ShopServer.fail("订单不存在");
                StringBuilder names = new StringBuilder();
                for (WfxSaleOrderGoodsDetail goods : order.getSaleOrderGoodsDetailCollection()) {
                    names.append(names.length() == 0 ? "" : "、").append(goods.getGoodsName());
                }
                share.setShareTitle("我买了" + order.getSaleOrderGoodsDetailCollection().get(0).getGoodsName());
                share.setShareContent("共" + order.getQuantity() + "件: " + names);
                share.setSharePictureUrl(order.getSaleOrderGoodsDetailCollection().get(0).getSaleProductPicture());
            } else {
                return ShopServer.fail("没有可分享的内容");
            }
            share.setShareInfoGuid(UUID.randomUUID().toString());
            share.setShareActionLink(ProductEndpoints.BASE + "share/" + share.getShareInfoGuid());
            s.store.shares.put(share.getShareInfoGuid(), share);
            return share;
        });

        s.on("获取分享信息", "GetQRCodeShareInfoAction", (JsonObject data) -> {
            GetShareInfoResponse share = s.store.shares.get(ShopServer.str(data, "ShareInfoGuid"));
            if (share == null) return ShopServer.fail("分享信息不存在");
            GetQRCodeShareInfoResponse response = ShopServer.ok(new GetQRCodeShareInfoResponse());
            response.setPicture(share.getShareActionLink() + ".png");
            return response;
        });

        http.createContext("/share/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(7);
            GetShareInfoResponse share = s.store.shares.get(name.replace(".png", ""));
            if (share == null) {
                ShopServer.send(exchange, 404, new byte[0], "text/plain");
            } else if (name.endsWith(".png")) {
                ShopServer.send(exchange, 200, qrCode(share.getShareActionLink()), "image/png");
            } else {
                String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + share.getShareTitle() + "</title></head><body><h1>"
                        + share.getShareTitle() + "</h1><p>" + share.getShareContent() + "</p><img src=\"" + share.getSharePictureUrl() + "\"></body></html>";
                ShopServer.send(exchange, 200, page.getBytes("UTF-8"), "text/html; charset=utf-8");
            }
        });
    }

    /** a PNG of the link's QR code, black on white */
    static byte[] qrCode(String link) throws java.io.IOException {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
