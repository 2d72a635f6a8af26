package com.bc.stubserver;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's shop server, which cannot be had (stubs/server, see README "The shop server").
 * Protocol as the app's Retrofit interfaces define it: POST to base URL + the @POST value, form field
 * "data" holding the request object as JSON; the answer is the response object as JSON. Requests are
 * dispatched on the URL-decoded path, and where several interfaces share a path, on the request's
 * Action. Every answer is computed from the Store; an unknown path answers 404.
 * GET /pictures/NAME serves the placeholder pictures of stubs/server/pictures; /chat is the chat page (ChatEndpoints).
 * GET /fenretix/pay is the 易汇金 payment page, which takes no money (PaymentEndpoints).
 */
public class ShopServer {

    public static final int PORT = 18765;
    /** stubs/server, relative to the project folder (where Maven runs) */
    public static final String DIR = "stubs/server/";
    public static final Gson gson = new Gson();

    /** One endpoint: the request's JSON in, the answer object out (serialized with Gson). */
    public interface Handler {
        Object handle(JsonObject data);
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer http;
    /** the data, loaded from the seed at start */
    public final Store store = Store.load();

    private ShopServer(int port) throws IOException {
        UpdateEndpoints.register(this);
        AddressEndpoints.register(this);
        UploadEndpoints.register(this);
        CartEndpoints.register(this);
        MemberEndpoints.register(this);
        CheckoutEndpoints.register(this);
        CouponEndpoints.register(this);
        OrderEndpoints.register(this);
        CatalogEndpoints.register(this);
        SearchEndpoints.register(this);
        IdCardEndpoints.register(this);
        AfterSaleEndpoints.register(this);
        ReviewEndpoints.register(this);
        MeEndpoints.register(this);
        TaoCenterEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        ChatEndpoints.register(this, http);
        ProductEndpoints.register(this, http);
        ShareEndpoints.register(this, http);
        PaymentEndpoints.register(this, http);
        http.start();
    }

    /** Starts on the port; while another process holds it, waits for it up to a minute. */
    public static ShopServer start(int port) throws IOException, InterruptedException {
        for (int i = 0; ; i++) {
            try {
                return new ShopServer(port);
            } catch (BindException e) {
                if (i == 600) throw e;
                Thread.sleep(100);
            }
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers the endpoint of a path (the @POST value). */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Registers the endpoint of a path shared by several interfaces, for one Action (its last part, e.g. "DeleteMemberAddressAction"). */
    public void on(String path, String action, Handler handler) {
        handlers.put(path + " " + action, handler);
    }

    /** The endpoint that answers a path and Action (the request's full Action or null), or null when there is none. */
    public Handler handler(String path, String action) {
        Handler handler = action == null ? null : handlers.get(path + " " + action.substring(action.lastIndexOf('.') + 1));
        return handler != null ? handler : handlers.get(path);
    }

    /** A request field, or null when it is missing. */
    public static String str(JsonObject data, String key) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** An answer with Result true. */
    public static <T extends AppBaseResponse> T ok(T response) {
        response.setResult(true);
        return response;
    }

    /** A refusal: Result false with its message. */
    public static AppBaseResponse fail(String errorMessage) {
        AppBaseResponse response = new AppBaseResponse();
        response.setErrorMessage(errorMessage);
        return response;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("uploads/")) {
                byte[] picture = store.uploads.get(path.substring(8));
                send(exchange, picture != null ? 200 : 404, picture != null ? picture : new byte[0], "image/jpeg");
                return;
            }
            if (path.startsWith("pictures/")) {
                File file = new File(DIR + path);
                send(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0], "image/png");
                return;
            }
            JsonObject data = new JsonObject();
            for (String field : new String(readAll(exchange.getRequestBody()), "UTF-8").split("&")) {
                if (field.startsWith("data=")) {
                    data = new JsonParser().parse(URLDecoder.decode(field.substring(5), "UTF-8")).getAsJsonObject();
                }
            }
            String action = str(data, "Action");
            Handler handler = handler(path, action);
            if (handler == null) {
                send(exchange, 404, ("no endpoint " + path).getBytes("UTF-8"), "text/plain; charset=utf-8");
                return;
            }
            send(exchange, 200, gson.toJson(handler.handle(data)).getBytes("UTF-8"), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes("UTF-8"), "text/plain; charset=utf-8");
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        start(PORT);
        System.out.println("商城服务器: http://localhost:" + PORT + "/ (Ctrl+C 停止)");
    }
}
