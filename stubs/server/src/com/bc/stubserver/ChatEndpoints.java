package com.bc.stubserver;

import com.sun.net.httpserver.HttpServer;

import java.net.URLDecoder;

/**
 * The customer-service chat page that the app's ChatActivity opens in a WebView (the chat service
 * cannot be had): GET /chat lists the stored messages above a form; POST /chat stores the form
 * field "message" in the Store and answers with the same page. Nobody answers the messages.
 */
public class ChatEndpoints {

    public static void register(final ShopServer s, HttpServer http) {
        http.createContext("/chat", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                for (String field : new String(ShopServer.readAll(exchange.getRequestBody()), "UTF-8").split("&")) {
                    String message = field.startsWith("message=") ? URLDecoder.decode(field.substring(8), "UTF-8").trim() : "";
                    if (!message.isEmpty()) s.store.chatMessages.add(message);
                }
            }
            StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>客服</title></head><body><ul>");
            for (String message : s.store.chatMessages) {
                page.append("<li>").append(message.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</li>");
            }
            page.append("</ul><form method=\"post\" action=\"/chat\"><input name=\"message\"><button type=\"submit\">发送</button></form></body></html>");
            ShopServer.send(exchange, 200, page.toString().getBytes("UTF-8"), "text/html; charset=utf-8");
        });
    }
}
