/*
 * Stand-in for the shop's REST server, which can't be had here. It serves, on 127.0.0.1 only, every
 * endpoint that network.ApiRequestService calls, in memory, starting from stubs/shop-data.json:
 * accounts and sessions, catalogue, per-user carts, checkout addresses, orders, branches, the
 * slideshow album, the language labels and the uploaded avatars. Replies use the envelope that
 * model.BaseResponse and network.CallBack read. Start it alone with: mvn -B test-compile exec:java
 * -Dexec.mainClass=shopserver.ShopServer -Dexec.classpathScope=test [-Dexec.arguments=PORT]
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {
    public static final String DATA_FILE = "stubs/shop-data.json";
    private static final String API = "/api/rest/";
    private static final String PHOTOS = "/members/edit/photo/";

    private final HttpServer server;
    private JsonObject data;
    /** email -> account, as the data file gives it, with later changes. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** token -> {user email, secret} */
    private final Map<String, String[]> sessions = new HashMap<>();
    /** email -> cart product id -> {product id, quantity} */
    private final Map<String, Map<Integer, int[]>> carts = new HashMap<>();
    private final Map<String, JsonObject> shippingAddresses = new HashMap<>();
    private final Map<String, JsonObject> billingAddresses = new HashMap<>();
    private final Map<String, List<JsonObject>> orders = new HashMap<>();
    /** address path of an uploaded picture -> its bytes */
    private final Map<String, byte[]> photos = new HashMap<>();
    private final List<JsonObject> contactRequests = new ArrayList<>();
    private final List<String> resetRequests = new ArrayList<>();
    private int nextId = 1000;

    public ShopServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        reset();
    }

    /** Starts on the given port, or on a free one when it is 0. */
    public static ShopServer start(int port) throws IOException {
        ShopServer shop = new ShopServer(port);
        shop.server.start();
        return shop;
    }

    public static void main(String[] args) throws IOException {
        ShopServer shop = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Shop server stand-in at " + shop.baseUrl());
    }

    /** The address that RetrofitClient takes as its api.base.url setting. */
    public String baseUrl() {
        return host() + API;
    }

    private String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets every change and starts again from the data file. */
    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(Files.readString(Path.of(DATA_FILE))).getAsJsonObject();
        users.clear();
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("email").getAsString(), user.getAsJsonObject().deepCopy());
        }
        for (Map<?, ?> map : List.of(sessions, carts, shippingAddresses, billingAddresses, orders, photos)) map.clear();
        contactRequests.clear();
        resetRequests.clear();
    }

    // What the server holds, for the tests to read and to set up.

    public synchronized String[] signIn(String email) {
        String[] session = {UUID.randomUUID().toString(), UUID.randomUUID().toString()};
        sessions.put(session[0], new String[]{email, session[1]});
        return session;
    }

    public synchronized JsonObject user(String email) {
        return users.get(email);
    }

    public synchronized Map<Integer, Integer> cart(String email) {
        Map<Integer, Integer> byProduct = new LinkedHashMap<>();
        for (int[] item : cartOf(email).values()) byProduct.put(item[0], item[1]);
        return byProduct;
    }

    public synchronized void addToCart(String email, int productId, int quantity) {
        cartOf(email).put(nextId++, new int[]{productId, quantity});
    }

    public synchronized void addSection(String storeId, JsonObject section) {
        data.getAsJsonObject("sections").getAsJsonArray(storeId).add(section);
    }

    public synchronized List<JsonObject> orders(String email) {
        return new ArrayList<>(orders.getOrDefault(email, List.of()));
    }

    public synchronized JsonObject shippingAddress(String email) {
        return shippingAddresses.get(email);
    }

    public synchronized byte[] photo(String email) {
        JsonElement image = users.get(email).get("image_profile");
        return image == null ? null : photos.get(image.getAsString().substring(host().length()));
    }

    public synchronized List<JsonObject> contactRequests() {
        return new ArrayList<>(contactRequests);
    }

    public synchronized List<String> resetRequests() {
        return new ArrayList<>(resetRequests);
    }

    // HTTP

    /** A refusal that the app shows: a field error (as JSON text) or, with 401, a plain message. */
    private static class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }

        static Refusal field(String field, String message) {
            JsonObject errors = new JsonObject();
            errors.addProperty(field, message);
            return new Refusal(400, errors.toString());
        }
    }

    private static class Request {
        String method;
        String path;
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        String token;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        if (exchange.getRequestMethod().equals("GET") && path.startsWith(PHOTOS)) {
            sendPhoto(exchange, exchange.getRequestURI().getPath());
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            Request request = read(exchange);
            JsonElement response;
            synchronized (this) {
                response = route(request);
            }
            reply.addProperty("status_code", 200);
            reply.add("response", response);
        } catch (Refusal refusal) {
            reply.addProperty("status_code", refusal.code);
            reply.addProperty("message", refusal.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.addProperty("status_code", 500);
            reply.addProperty("message", "{\"error\":\"" + e + "\"}");
        }
        send(exchange, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Answers the address of an uploaded picture with its bytes, or 404 when nothing was uploaded there. */
    private void sendPhoto(HttpExchange exchange, String path) throws IOException {
        byte[] photo;
        synchronized (this) {
            photo = photos.get(path);
        }
        if (photo != null) {
            send(exchange, "image/jpeg", photo);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getRawPath();
        request.token = exchange.getRequestHeaders().getFirst("oauth_token");
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart body at its boundary; each part's headers end at the first blank line. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(Pattern.quote(delimiter))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            String headers = part.substring(0, headersEnd);
            String content = part.substring(headersEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher name = PART_NAME.matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher fileName = FILE_NAME.matcher(headers);
            if (fileName.find()) {
                request.files.put(name.group(1), bytes);
                request.fileNames.put(name.group(1), new String(fileName.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                request.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String[] match(Request request, String method, String pattern) {
        if (!request.method.equals(method)) return null;
        Matcher m = Pattern.compile(pattern).matcher(request.path);
        if (!m.matches()) return null;
        String[] groups = new String[m.groupCount()];
        for (int i = 0; i < groups.length; i++) groups[i] = m.group(i + 1);
        return groups;
    }

    private JsonElement route(Request r) throws Refusal {
        String[] p;
        if ((p = match(r, "POST", API + "signup")) != null) return signup(r);
        if ((p = match(r, "POST", API + "login")) != null) return login(r);
        if ((p = match(r, "POST", API + "forgot-password")) != null) return forgotPassword(r);
        if ((p = match(r, "POST", API + "members/settings/password")) != null) return changePassword(r);
        if ((p = match(r, "POST", "/members/edit/photo")) != null) return changePhoto(r);
        if ((p = match(r, "GET", API + "get-language-data")) != null) return languageData(r);
        if ((p = match(r, "GET", API + "sitestore/section/(\\d+)")) != null) return orEmpty(data.getAsJsonObject("sections"), p[0]);
        if ((p = match(r, "GET", API + "sitestore/product/section-product/(\\d+)/(\\d+)")) != null)
            return sectionProducts(p[0], p[1]);
        if ((p = match(r, "GET", API + "sitestore/product/highlight/(\\d+)/")) != null)
            return products(p[0], product -> product.get("highlight").getAsBoolean());
        if ((p = match(r, "GET", API + "sitestore/product/featured/(\\d+)/")) != null)
            return products(p[0], product -> product.get("featured").getAsBoolean());
        if ((p = match(r, "GET", API + "sitestore/product/view/(\\d+)")) != null) return productView(Integer.parseInt(p[0]));
        if ((p = match(r, "POST", API + "sitestore/product/add-to-cart/(\\d+)/(\\d+)")) != null) return addToCart(r, p[0], Integer.parseInt(p[1]));
        if ((p = match(r, "POST", API + "sitestore/product/contact-seller/(\\d+)/(\\d+)")) != null) return contactSeller(r, p[0], Integer.parseInt(p[1]));
        if ((p = match(r, "GET", API + "sitestore/cart")) != null) return cartReply(userOf(r));
        if ((p = match(r, "POST", API + "sitestore/cart/update-quantity")) != null) return updateQuantity(r);
        if ((p = match(r, "DELETE", API + "sitestore/cart/delete-product/(\\d+)")) != null) return deleteFromCart(r, Integer.parseInt(p[0]));
        if ((p = match(r, "GET", API + "sitestore/checkout/address")) != null) return checkoutAddress(userOf(r));
        if ((p = match(r, "POST", API + "sitestore/checkout/address")) != null) return saveAddress(r);
        if ((p = match(r, "POST", API + "sitestore/checkout/validating-order")) != null) return placeOrder(r);
        if ((p = match(r, "GET", API + "sitestore/orders")) != null) return orderList(r);
        if ((p = match(r, "GET", API + "sitestore/orders/view/(\\d+)")) != null) return orderView(r, p[0]);
        if ((p = match(r, "GET", API + "sitestore/all-branch/(\\d+)")) != null) return orEmpty(data.getAsJsonObject("branches"), p[0]);
        if ((p = match(r, "GET", API + "sitestore/album/(\\d+)")) != null && "slideshow".equals(r.params.get("type"))) {
            JsonObject album = new JsonObject();
            album.add("banner", orEmpty(data.getAsJsonObject("album"), p[0]));
            return album;
        }
        throw new Refusal(404, "No such page: " + r.method + " " + r.path);
    }

    // Accounts

    private String userOf(Request r) throws Refusal {
        String[] session = r.token == null ? null : sessions.get(r.token);
        if (session == null) throw new Refusal(401, "Please sign in to continue");
        return session[0];
    }

    private String required(Request r, String field) throws Refusal {
        String value = r.params.get(field);
        if (value == null || value.trim().isEmpty()) throw Refusal.field(field, "Please enter " + field);
        return value.trim();
    }

    private JsonObject session(String email) {
        String[] session = signIn(email);
        JsonObject user = users.get(email);
        JsonObject profile = new JsonObject();
        profile.addProperty("user_id", user.get("user_id").getAsString());
        profile.addProperty("displayname", user.get("first_name").getAsString() + " " + user.get("last_name").getAsString());
        if (user.has("image_profile")) profile.add("image_profile", user.get("image_profile"));
        JsonObject reply = new JsonObject();
        reply.addProperty("oauth_token", session[0]);
        reply.addProperty("oauth_secret", session[1]);
        reply.add("user", profile);
        return reply;
    }

    private JsonElement signup(Request r) throws Refusal {
        String email = required(r, "email");
        String password = required(r, "password");
        if (users.containsKey(email)) throw Refusal.field("email", "Someone has already registered this email address");
        if (!password.equals(r.params.get("passconf"))) throw Refusal.field("passconf", "Passwords don't match");
        if (!"1".equals(r.params.get("terms"))) throw Refusal.field("terms", "Please accept the terms");
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(nextId++));
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("first_name", required(r, "1_1_3_alias_first_name"));
        user.addProperty("last_name", required(r, "1_1_4_alias_last_name"));
        user.addProperty("language", r.params.get("language"));
        users.put(email, user);
        return session(email);
    }

    private JsonElement login(Request r) throws Refusal {
        String email = required(r, "email");
        JsonObject user = users.get(email);
        if (user == null || !user.get("password").getAsString().equals(r.params.get("password"))) {
            throw Refusal.field("password", "Invalid email or password");
        }
        return session(email);
    }

    private JsonElement forgotPassword(Request r) throws Refusal {
        String email = required(r, "email");
        if (!users.containsKey(email)) throw Refusal.field("email", "No account has this email address");
        resetRequests.add(email);
        return null;
    }

    private JsonElement changePassword(Request r) throws Refusal {
        JsonObject user = users.get(userOf(r));
        if (!user.get("password").getAsString().equals(r.params.get("oldPassword"))) {
            throw Refusal.field("oldPassword", "The current password is wrong");
        }
        String password = required(r, "password");
        if (!password.equals(r.params.get("passwordConfirm"))) throw Refusal.field("passwordConfirm", "Passwords don't match");
        user.addProperty("password", password);
        return null;
    }

    private JsonElement changePhoto(Request r) throws Refusal {
        String email = userOf(r);
        byte[] photo = r.files.get("photo");
        if (photo == null || photo.length == 0) throw Refusal.field("photo", "Please choose a picture");
        String path = PHOTOS + r.fileNames.get("photo");
        photos.put(path, photo);
        users.get(email).addProperty("image_profile", host() + path);
        return null;
    }

    private JsonElement languageData(Request r) throws Refusal {
        if (!data.get("csvfor").getAsString().equals(r.params.get("csvfor"))) throw Refusal.field("csvfor", "Unknown app");
        return data.getAsJsonObject("labels");
    }

    // Catalogue

    private interface Filter {
        boolean keep(JsonObject product);
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static JsonArray orEmpty(JsonObject byStore, String storeId) {
        return byStore.has(storeId) ? byStore.getAsJsonArray(storeId) : new JsonArray();
    }

    private JsonObject product(int productId) throws Refusal {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("product_id").getAsInt() == productId) return e.getAsJsonObject();
        }
        throw Refusal.field("product", "No such product");
    }

    private static double unitPrice(JsonObject product) {
        double discounted = product.get("discounted_amount").getAsDouble();
        return discounted != 0 ? discounted : product.get("price").getAsDouble();
    }

    private static JsonObject price(JsonObject product) {
        JsonObject price = new JsonObject();
        for (String key : new String[]{"price", "discounted_amount", "discount_percentage", "in_stock"}) price.add(key, product.get(key));
        return price;
    }

    /** A product as lists show it; related products carry their price under information. */
    private static JsonObject summary(JsonObject product) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"product_id", "store_id", "title", "price", "discounted_amount"}) item.add(key, product.get(key));
        item.add("image", product.getAsJsonArray("images").get(0));
        JsonObject information = new JsonObject();
        information.add("price", price(product));
        item.add("information", information);
        return item;
    }

    private JsonArray products(String storeId, Filter filter) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (product.get("store_id").getAsString().equals(storeId) && filter.keep(product)) list.add(summary(product));
        }
        return list;
    }

    private JsonArray sectionProducts(String storeId, String sectionId) {
        return products(storeId, product -> contains(product.getAsJsonArray("sections"), sectionId));
    }

    private JsonElement productView(int productId) throws Refusal {
        JsonObject product = product(productId);
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"title", "rating_avg", "review_count", "contact_for_price"}) detail.add(key, product.get(key));
        JsonArray images = new JsonArray();
        for (JsonElement image : product.getAsJsonArray("images")) {
            JsonObject entry = new JsonObject();
            entry.add("image", image);
            images.add(entry);
        }
        detail.add("images", images);
        JsonArray related = new JsonArray();
        for (JsonElement id : product.getAsJsonArray("related")) related.add(summary(product(id.getAsInt())));
        JsonObject relatedProducts = new JsonObject();
        relatedProducts.addProperty("totalItemCount", related.size());
        relatedProducts.add("products", related);
        JsonObject information = new JsonObject();
        information.add("description", product.get("description"));
        information.add("price", price(product));
        information.add("relatedProducts", relatedProducts);
        detail.add("information", information);
        return detail;
    }

    private JsonElement contactSeller(Request r, String storeId, int productId) throws Refusal {
        product(productId);
        JsonObject request = new JsonObject();
        request.addProperty("store_id", storeId);
        request.addProperty("product_id", productId);
        request.addProperty("name", r.params.getOrDefault("name", ""));
        request.addProperty("mobileno", required(r, "mobileno"));
        contactRequests.add(request);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Thank you, the seller will call you soon");
        return reply;
    }

    // Cart

    private Map<Integer, int[]> cartOf(String email) {
        return carts.computeIfAbsent(email, k -> new LinkedHashMap<>());
    }

    private JsonElement addToCart(Request r, String storeId, int productId) throws Refusal {
        String email = userOf(r);
        JsonObject product = product(productId);
        if (!product.get("store_id").getAsString().equals(storeId)) throw Refusal.field("product", "This product is not sold here");
        if (!product.get("in_stock").getAsBoolean()) throw Refusal.field("product", "This product is out of stock");
        for (int[] item : cartOf(email).values()) {
            if (item[0] == productId) {
                item[1]++;
                return new JsonObject();
            }
        }
        addToCart(email, productId, 1);
        return new JsonObject();
    }

    private int[] cartItem(String email, String cartProductId) throws Refusal {
        int[] item = cartOf(email).get(Integer.valueOf(cartProductId));
        if (item == null) throw Refusal.field("cartproduct_id", "This product is not in your cart");
        return item;
    }

    private JsonElement updateQuantity(Request r) throws Refusal {
        String email = userOf(r);
        int[] item = cartItem(email, required(r, "cartproduct_id"));
        int quantity;
        try {
            quantity = Integer.parseInt(required(r, "quantity"));
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        if (quantity < 1) throw Refusal.field("quantity", "Please choose a quantity of at least 1");
        item[1] = quantity;
        return cartReply(email);
    }

    private JsonElement deleteFromCart(Request r, int cartProductId) throws Refusal {
        String email = userOf(r);
        cartItem(email, String.valueOf(cartProductId));
        cartOf(email).remove(cartProductId);
        return cartReply(email);
    }

    /** The cart with its stores keyed by store id; an empty cart has no stores. */
    private JsonObject cartReply(String email) throws Refusal {
        JsonObject stores = new JsonObject();
        int count = 0, quantity = 0;
        for (Map.Entry<Integer, int[]> entry : cartOf(email).entrySet()) {
            JsonObject product = product(entry.getValue()[0]);
            String storeId = product.get("store_id").getAsString();
            if (!stores.has(storeId)) {
                JsonObject store = new JsonObject();
                store.addProperty("name", storeName(storeId));
                store.add("products", new JsonArray());
                store.addProperty("subTotal", 0.0);
                store.addProperty("totalProductsQuantity", 0);
                stores.add(storeId, store);
            }
            JsonObject store = stores.getAsJsonObject(storeId);
            JsonObject row = new JsonObject();
            row.addProperty("cartproduct_id", entry.getKey());
            row.add("product_id", product.get("product_id"));
            row.add("title", product.get("title"));
            row.addProperty("quantity", entry.getValue()[1]);
            row.addProperty("price", unitPrice(product));
            row.add("image", product.getAsJsonArray("images").get(0));
            store.getAsJsonArray("products").add(row);
            store.addProperty("subTotal", store.get("subTotal").getAsDouble() + unitPrice(product) * entry.getValue()[1]);
            store.addProperty("totalProductsQuantity", store.get("totalProductsQuantity").getAsInt() + entry.getValue()[1]);
            count++;
            quantity += entry.getValue()[1];
        }
        for (String storeId : stores.keySet()) {
            JsonObject store = stores.getAsJsonObject(storeId);
            store.addProperty("totalProductsCount", store.getAsJsonArray("products").size());
            store.add("total", store.get("subTotal"));
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("currency", "SAR");
        cart.add("stores", stores);
        cart.addProperty("totalProductsCount", count);
        cart.addProperty("totalProductsQuantity", quantity);
        return cart;
    }

    private static String storeName(String storeId) {
        return "10".equals(storeId) ? "Alrajhi store" : "Store " + storeId;
    }

    // Checkout and orders

    private static final String[] ADDRESS_FIELDS = {"f_name", "l_name", "phone", "country", "state", "city", "locality", "zip", "address"};

    private JsonElement checkoutAddress(String email) {
        JsonObject values = new JsonObject();
        values.add("shippingAddress", shippingAddresses.get(email));
        values.add("billingAddress", billingAddresses.get(email));
        JsonObject reply = new JsonObject();
        reply.add("formValues", values);
        return reply;
    }

    private JsonObject address(Request r, String kind) throws Refusal {
        JsonObject address = new JsonObject();
        for (String field : ADDRESS_FIELDS) address.addProperty(field, required(r, field + "_" + kind));
        address.addProperty("address_" + kind + "_id", String.valueOf(nextId++));
        return address;
    }

    private JsonElement saveAddress(Request r) throws Refusal {
        String email = userOf(r);
        JsonObject billing = address(r, "billing");
        JsonObject shipping = address(r, "shipping");
        billingAddresses.put(email, billing);
        shippingAddresses.put(email, shipping);
        return new JsonObject();
    }

    private static JsonArray lines(JsonObject address) {
        JsonArray lines = new JsonArray();
        lines.add(address.get("f_name").getAsString() + " " + address.get("l_name").getAsString());
        for (String field : new String[]{"address", "locality", "city", "state", "zip", "country", "phone"}) lines.add(address.get(field));
        return lines;
    }

    private JsonElement placeOrder(Request r) throws Refusal {
        String email = userOf(r);
        String storeId = required(r, "store_id");
        JsonObject shipping = shippingAddresses.get(email), billing = billingAddresses.get(email);
        if (shipping == null || !shipping.get("address_shipping_id").getAsString().equals(r.params.get("address_shipping_id"))
                || billing == null || !billing.get("address_billing_id").getAsString().equals(r.params.get("address_billing_id"))) {
            throw Refusal.field("address", "Please add your shipping and billing address");
        }
        JsonObject store = cartReply(email).getAsJsonObject("stores").getAsJsonObject(storeId);
        if (store == null) throw Refusal.field("cart", "Your cart is empty");
        JsonArray products = new JsonArray();
        for (JsonElement e : store.getAsJsonArray("products")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("product_sku", product(row.get("product_id").getAsInt()).get("sku").getAsString());
            for (String key : new String[]{"quantity", "title", "price", "image"}) item.add(key, row.get(key));
            products.add(item);
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", String.valueOf(nextId++));
        order.addProperty("order_date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date()));
        order.addProperty("order_status", "Pending");
        order.addProperty("delivery_time", "3 to 5 days");
        order.addProperty("payment_method", "Cash on delivery");
        order.addProperty("shipping_method", "Home delivery");
        order.addProperty("store_id", storeId);
        order.add("products", products);
        order.addProperty("tax", 0.0);
        order.addProperty("shipping_method_price", 0.0);
        order.add("sub_total", store.get("subTotal"));
        order.add("total", store.get("total"));
        order.add("billing_address", lines(billing));
        order.add("shipping_address", lines(shipping));
        orders.computeIfAbsent(email, k -> new ArrayList<>()).add(order);
        for (JsonElement row : store.getAsJsonArray("products")) cartOf(email).remove(row.getAsJsonObject().get("cartproduct_id").getAsInt());
        return new JsonObject();
    }

    private JsonElement orderList(Request r) throws Refusal {
        String email = userOf(r);
        String storeId = required(r, "store_id");
        JsonArray list = new JsonArray();
        for (JsonObject order : orders.getOrDefault(email, List.of())) {
            if (!order.get("store_id").getAsString().equals(storeId)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"order_id", "order_date", "order_status", "total"}) row.add(key, order.get(key));
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("orders", list);
        return reply;
    }

    private JsonElement orderView(Request r, String orderId) throws Refusal {
        for (JsonObject order : orders.getOrDefault(userOf(r), List.of())) {
            if (!order.get("order_id").getAsString().equals(orderId)) continue;
            JsonObject head = new JsonObject();
            for (String key : new String[]{"order_id", "order_date", "order_status", "delivery_time"}) head.add(key, order.get(key));
            JsonObject payment = new JsonObject();
            payment.add("payment_method", order.get("payment_method"));
            JsonObject shipping = new JsonObject();
            shipping.add("name", order.get("shipping_method"));
            JsonObject store = new JsonObject();
            for (String key : new String[]{"products", "tax", "shipping_method_price", "sub_total", "total"}) store.add(key, order.get(key));
            JsonObject stores = new JsonObject();
            stores.add(order.get("store_id").getAsString(), store);
            JsonObject view = new JsonObject();
            view.add("orders", head);
            view.add("payment", payment);
            view.add("shipping", shipping);
            view.add("stores", stores);
            view.add("billing_address", order.get("billing_address"));
            view.add("shipping_address", order.get("shipping_address"));
            return view;
        }
        throw Refusal.field("order_id", "No such order");
    }
}
