// Stand-in for the shop's REST server (test/dev only): the endpoints the app calls, with their
// state (users, carts, addresses, orders, wallet, likes, reviews, shares, margin links, bank
// details) kept in memory, and the catalogue replies computed from the seed (see Catalog).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static shopserver.Json.arr;
import static shopserver.Json.obj;
import static shopserver.Json.str;

final class Shop {
    /** Page size of every paged list (small, so paging shows with the small seed). */
    static final int PAGE = 4;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> ADDRESS_KEYS =
            List.of("cus_name", "mobile_number", "add_l1", "add_l2", "landmark", "pin", "city", "state");

    private static final class User {
        String id, name, email, mobile;
        BigDecimal wallet = BigDecimal.ZERO;
        final List<JsonObject> ledger = new ArrayList<>();
    }

    private static final class Address {
        final String owner;
        final JsonObject data;

        Address(String owner, JsonObject data) {
            this.owner = owner;
            this.data = data;
        }
    }

    private static final class Order {
        String resId;
        JsonObject data;
        JsonObject details;
        final Map<String, String> cancelRequests = new LinkedHashMap<>();
    }

    private static final class Link {
        String resId, sender, catalogId;
        BigDecimal margin;
    }

    private final Catalog catalog;
    private final String base;

    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, LinkedHashMap<String, JsonObject>> carts = new HashMap<>();
    private final Map<String, Address> addresses = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, LinkedHashMap<String, JsonObject>> reviews = new HashMap<>();
    private final List<JsonObject> shares = new ArrayList<>();
    private final Map<String, Link> links = new LinkedHashMap<>();
    private final Map<String, JsonObject> bank = new HashMap<>();
    private int nextUser = 1001, nextTxn = 1, nextCartItem = 1, nextAddress = 1, nextOrder = 100001, nextLink = 1;

    Shop(Catalog catalog, String base) {
        this.catalog = catalog;
        this.base = base;
    }

    /** The reply of an endpoint, or null when there is no such endpoint. */
    synchronized JsonObject call(String endpoint, JsonObject r) {
        switch (endpoint) {
            case "userRegistration": return register(r);
            case "getWalkthrough": return walkthrough();
            case "getHomeSlider": return slider();
            case "homecontent": return categories();
            case "firstContent": return homeReply(Catalog.newestFirst(catalog.all()), offset(r), PAGE);
            case "catCatalogueContent":
                return homeReply(catalog.inCategory(str(r, "category_id")), offset(r), PAGE);
            case "catResellersShop": return loved(r);
            case "fastProduct": return fastReply(catalog.all(), offset(r));
            case "filterByPriceinHome":
                return fastReply(catalog.where(c -> Catalog.inPrice(c, str(r, "min"), str(r, "max"))), offset(r));
            case "filterByPriceinCategory":
                return fastReply(catalog.where(c -> c.categoryId.equals(str(r, "cat_id"))
                        && Catalog.inPrice(c, str(r, "min"), str(r, "max"))), offset(r));
            case "catalogueContent": return catalogueContent(r);
            case "userlikelist": return like(r);
            case "shareHistory": return share(r);
            case "ResellersCatalogShop": return marginLink(r);
            case "productReview": return reviewList(r);
            case "putUserFeedback": return feedback(r);
            case "validatePostalCode": return pin(r);
            case "fastSearch": return searchReply(catalog.where(c -> Catalog.matches(c, str(r, "search"))), offset(r));
            case "sortnewtooldinSearch":
                return searchReply(Catalog.newestFirst(catalog.where(c -> Catalog.matches(c, str(r, "search")))), offset(r));
            case "sortoldtonewinSearch":
                return searchReply(Catalog.oldestFirst(catalog.where(c -> Catalog.matches(c, str(r, "search")))), offset(r));
            case "filterByPriceinSearch":
                return searchReply(catalog.where(c -> Catalog.matches(c, str(r, "search"))
                        && Catalog.inPrice(c, str(r, "min"), str(r, "max"))), offset(r));
            case "filterByCategoryinSearch":
                return searchReply(catalog.where(c -> Catalog.matches(c, str(r, "search"))
                        && c.categoryId.equals(str(r, "cat_id"))), offset(r));
            case "userCart": return addToCart(r);
            case "selectUserCart": return cart(str(r, "res_id"));
            case "updateCartProductQty": return updateQty(r);
            case "deleteCartProduct": return deleteFromCart(r);
            case "saveUserAddress": return saveAddress(r);
            case "retrieveUserAddress": return listAddresses(r);
            case "updateUserAddress": return updateAddress(r);
            case "deleteAddress": return deleteAddress(r);
            case "getUserOrder": return placeOrder(r);
            case "paymentResponse": return paymentResult(r);
            case "resUserOrder": return myOrders(r);
            case "requestCancellationReturn": return cancel(r);
            case "selectWallet": return wallet(r);
            case "allResellerOBankDetails": return bankDetails(r);
            case "getResellerBankDetails": return saveBankDetails(r);
            default: return null;
        }
    }

    // ---- helpers ----

    private String img(String name) {
        return base + "img/" + name + ".jpg";
    }

    private static JsonObject reply(String status, String message) {
        return obj("status", status, "message", message);
    }

    private static int offset(JsonObject r) {
        return Json.integer(r, "offset", 0);
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private JsonObject waData() {
        Catalog.WhatsApp w = catalog.seed.whatsapp;
        return obj("biz_whatsapp_number", w.bizNumber, "biz_whatsapp_text", w.bizText,
                "gen_whatsapp_number", w.genNumber, "gen_whatsapp_text", w.genText,
                "id", "1", "img_dest", img("whatsapp-banner"), "photo_url", img("whatsapp-banner"));
    }

    private int likeCount(Catalog.Product p) {
        Set<String> s = likes.get(p.imgId);
        return s == null ? 0 : s.size();
    }

    private boolean liked(Catalog.Product p, String cId) {
        Set<String> s = likes.get(p.imgId);
        return s != null && s.contains(cId);
    }

    private List<BigDecimal> ratings(Catalog.Product p) {
        Map<String, JsonObject> m = reviews.getOrDefault(p.imgId, new LinkedHashMap<>());
        return m.values().stream().map(o -> Json.decimal(str(o, "rating"), BigDecimal.ZERO)).collect(Collectors.toList());
    }

    private static BigDecimal average(List<BigDecimal> l) {
        if (l.isEmpty()) return BigDecimal.ZERO.setScale(1);
        return l.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(l.size()), 1, RoundingMode.HALF_UP);
    }

    private List<BigDecimal> ratings(Catalog.Catalogue c) {
        List<BigDecimal> l = new ArrayList<>();
        for (Catalog.Product p : c.products) l.addAll(ratings(p));
        return l;
    }

    /** "1" when rated 4 or more on average. */
    private static String satisfied(List<BigDecimal> ratings) {
        return !ratings.isEmpty() && average(ratings).compareTo(BigDecimal.valueOf(4)) >= 0 ? "1" : "0";
    }

    private long shareCount(String catalogId) {
        return shares.stream().filter(s -> str(s, "catalog_id").equals(catalogId)).count();
    }

    // ---- login, start screens, categories ----

    private JsonObject register(JsonObject r) {
        String name = str(r, "c_name").trim(), email = str(r, "c_email").trim(), mobile = str(r, "c_mobile").trim();
        if (name.isEmpty() || email.isEmpty() || mobile.isEmpty()) {
            return obj("status", "400", "message", "Name, email and mobile are required", "data", new JsonArray());
        }
        User u = usersByMobile.get(mobile);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(nextUser++);
            u.mobile = mobile;
            usersByMobile.put(mobile, u);
            users.put(u.id, u);
            ledger(u, BigDecimal.valueOf(100), "Welcome bonus", "credit");
        }
        u.name = name;
        u.email = email;
        return obj("status", "200", "message", "Logged in",
                "data", arr(List.of(obj("user_id", u.id, "type", "reseller", "account_status", "1"))));
    }

    private void ledger(User u, BigDecimal amount, String details, String type) {
        u.wallet = "credit".equals(type) ? u.wallet.add(amount) : u.wallet.subtract(amount);
        u.ledger.add(obj("transaction_id", String.format(Locale.ROOT, "TXN%05d", nextTxn++),
                "transaction_details", details, "transaction_amount", Json.plain(amount),
                "transaction_type", type));
    }

    private JsonObject walkthrough() {
        List<JsonObject> l = new ArrayList<>();
        for (Catalog.Walkthrough w : catalog.seed.walkthrough) {
            l.add(obj("id", w.id, "img_url", img("walkthrough-" + w.id)));
        }
        return obj("status", "200", "userData", arr(l));
    }

    private JsonObject slider() {
        Catalog.WhatsApp w = catalog.seed.whatsapp;
        List<JsonObject> l = new ArrayList<>();
        for (Catalog.Slide s : catalog.seed.slider) {
            l.add(obj("id", s.id, "img_dest", img("slider-" + s.id), "photo_url", img("slider-" + s.id),
                    "cat_id", s.catId, "base_activity", s.baseActivity,
                    "gen_whatsapp_number", w.genNumber, "gen_whatsapp_text", w.genText,
                    "biz_whatsapp_number", w.bizNumber, "biz_whatsapp_text", w.bizText));
        }
        return obj("status", "200", "userData", arr(l));
    }

    private JsonObject categories() {
        List<JsonObject> l = new ArrayList<>();
        for (Catalog.Category c : catalog.categories.values()) {
            l.add(obj("categoryId", c.id, "category_image", img("category-" + c.id), "categoryName", c.name,
                    "description", c.description, "items_count", catalog.inCategory(c.id).size(),
                    "tag2_color", c.tagColor, "tag2_name", c.tagName, "tag_color", c.tagColor,
                    "tag_name", c.tagName, "type", "category", "wa_data", waData()));
        }
        return obj("status", "200", "userData", arr(l));
    }

    // ---- catalogue lists ----

    private JsonObject homeItem(Catalog.Catalogue c) {
        List<JsonObject> front = new ArrayList<>(), share = new ArrayList<>();
        for (Catalog.Product p : c.products) {
            front.add(obj("thumb_img_dest", img("product-" + p.imgId + "-thumb")));
            share.add(obj("original_img_dest", img("product-" + p.imgId + "-original")));
        }
        return obj("catalogName", c.name, "catalogue_id", c.id, "catalogue_image", img("catalogue-" + c.id),
                "category_id", c.categoryId, "category_name", catalog.categories.get(c.categoryId).name,
                "description", c.description, "front_image", arr(front), "share_image", arr(share),
                "initial_cost", c.startingPrice, "is_satisfy", satisfied(ratings(c)),
                "items_count", c.products.size(), "tag_color", c.tagColor, "tag_name", c.tagName,
                "type", "catalogue", "visitor_count", String.valueOf(shareCount(c.id)), "wa_data", waData());
    }

    private JsonObject homeReply(List<Catalog.Catalogue> all, int offset, int size) {
        Json.Page<Catalog.Catalogue> p = new Json.Page<>(all, offset, size);
        Catalog.Shipping s = catalog.seed.shipping;
        return obj("status", "200", "message", p.items.isEmpty() ? "No more catalogues" : "Catalogues",
                "new_offset", p.next, "shipment_charge", String.valueOf(s.unitCharge),
                "cod_charge", String.valueOf(s.codCharge),
                "userData", arr(p.items.stream().map(this::homeItem).collect(Collectors.toList())));
    }

    /** The catalogues holding a product this c_id liked. */
    private JsonObject loved(JsonObject r) {
        String cId = str(r, "c_id");
        int limit = Json.integer(r, "limit", PAGE);
        List<Catalog.Catalogue> l = catalog.where(c -> c.products.stream().anyMatch(p -> liked(p, cId)));
        return homeReply(l, offset(r), limit > 0 ? limit : PAGE);
    }

    private JsonObject fastReply(List<Catalog.Catalogue> all, int offset) {
        Json.Page<Catalog.Catalogue> p = new Json.Page<>(all, offset, PAGE);
        List<JsonObject> l = new ArrayList<>();
        for (Catalog.Catalogue c : p.items) {
            l.add(obj("catalogue_id", c.id, "catalogue_image", img("catalogue-" + c.id), "catalogue_name", c.name,
                    "catalogue_tag", c.tagName, "starting_price", c.startingPrice,
                    "catalogue_catagory_id", c.categoryId));
        }
        return obj("status", "200", "notice", "", "new_offset", p.next, "userData", arr(l));
    }

    private JsonObject searchReply(List<Catalog.Catalogue> all, int offset) {
        Json.Page<Catalog.Catalogue> p = new Json.Page<>(all, offset, PAGE);
        List<String> order = new ArrayList<>(catalog.catalogues.keySet());
        List<JsonObject> l = new ArrayList<>();
        for (Catalog.Catalogue c : p.items) {
            l.add(obj("catalgue_creation", c.created, "catalogue_catagory_id", c.categoryId,
                    "catalogue_description", c.description, "catalogue_id", c.id,
                    "catalogue_image", img("catalogue-" + c.id), "catalogue_name", c.name,
                    "catalogue_tag", c.tagName, "catalogue_tag_color", c.tagColor,
                    "global_publish_status", "1", "is_cod_ava", c.cod, "is_satisfy", satisfied(ratings(c)),
                    "item_order", String.valueOf(order.indexOf(c.id) + 1), "keywords", c.keywords,
                    "manufacturer_id", "1", "publishing_status", "1", "sharesupercoin", "0",
                    "starting_price", c.startingPrice, "supercoin", "0",
                    "visitor_count", String.valueOf(shareCount(c.id)), "youtube", ""));
        }
        return obj("status", "200", "new_offset", p.next, "userData", arr(l));
    }

    // ---- one catalogue, likes, shares, reviews, pins ----

    private JsonObject catalogueContent(JsonObject r) {
        Catalog.Catalogue c = catalog.catalogues.get(str(r, "catalogue_id"));
        if (c == null) return obj("status", "400", "message", "Catalogue not found", "userData", new JsonArray());
        String cId = str(r, "c_id");
        List<JsonObject> sizes = new ArrayList<>();
        for (int i = 0; i < c.sizes.size(); i++) {
            sizes.add(obj("catalog_id", c.id, "psa_id", c.id + "-" + (i + 1), "size", c.sizes.get(i)));
        }
        List<JsonObject> items = new ArrayList<>();
        for (int i = 0; i < c.products.size(); i++) {
            Catalog.Product p = c.products.get(i);
            JsonObject data = obj("actual_price", p.actualPrice, "catalogue_description", c.description,
                    "catalogue_id", c.id, "catalogue_name", c.name, "category_id", c.categoryId,
                    "front_img_dis", i == 0 ? "1" : "0", "image_name", p.name, "img_id", p.imgId,
                    "like_count", String.valueOf(likeCount(p)), "micro_img_dest", img("product-" + p.imgId + "-micro"),
                    "original_img_dest", img("product-" + p.imgId + "-original"),
                    "picture_name", "product-" + p.imgId + "-original.jpg", "product_weight", p.weight,
                    "selling_price", p.sellingPrice, "thumb_img_dest", img("product-" + p.imgId + "-thumb"));
            items.add(obj("isLiked", liked(p, cId), "is_satisfy", satisfied(ratings(p)),
                    "rate_count", String.valueOf(ratings(p).size()), "properties", "Weight " + p.weight + " g",
                    "product_data", data));
        }
        return obj("status", "200", "cata_id", c.id, "cat_desc", c.description,
                "ava_cata_rate", average(ratings(c)).toPlainString(),
                "is_size_ava", c.sizes.isEmpty() ? "0" : "1", "is_cod_ava", c.cod,
                "available_sizes", arr(sizes), "userData", arr(items));
    }

    /** Toggles the like of (c_id, product_id): "200" now liked, "208" now unliked. */
    private JsonObject like(JsonObject r) {
        String cId = str(r, "c_id");
        Catalog.Product p = catalog.products.get(str(r, "product_id"));
        if (p == null || cId.isEmpty()) return reply("400", "Product not found");
        Set<String> s = likes.computeIfAbsent(p.imgId, k -> new LinkedHashSet<>());
        boolean nowLiked = s.add(cId);
        if (!nowLiked) s.remove(cId);
        int mine = (int) catalog.products.values().stream().filter(q -> liked(q, cId)).count();
        return obj("status", nowLiked ? "200" : "208", "message", nowLiked ? "Liked" : "Unliked",
                "all_like_counter", String.valueOf(s.size()), "user_like_counter", mine);
    }

    private JsonObject share(JsonObject r) {
        String catalogId = str(r, "catalog_id");
        if (!catalog.catalogues.containsKey(catalogId)) return reply("400", "Catalogue not found");
        shares.add(obj("catalog_id", catalogId, "res_id", str(r, "res_id"), "time", now()));
        return reply("200", "Share recorded");
    }

    private JsonObject marginLink(JsonObject r) {
        Catalog.Catalogue c = catalog.catalogues.get(str(r, "catalog_id"));
        if (c == null) return reply("400", "Catalogue not found");
        Link l = new Link();
        l.resId = str(r, "res_id");
        l.sender = str(r, "sender_name");
        l.catalogId = c.id;
        l.margin = Json.decimal(str(r, "reseller_margin"), BigDecimal.ZERO);
        String id = String.valueOf(nextLink++);
        links.put(id, l);
        JsonObject o = reply("200", "Link created");
        o.addProperty("share_link", base + "shop/" + id);
        return o;
    }

    private JsonObject reviewList(JsonObject r) {
        Map<String, JsonObject> m = reviews.getOrDefault(str(r, "product_id"), new LinkedHashMap<>());
        List<JsonObject> l = new ArrayList<>(m.values());
        Collections.reverse(l);
        if (l.isEmpty()) return obj("status", "400", "message", "No reviews yet", "all_review", new JsonArray());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            out.add(obj("review", str(o, "review"), "full_name", str(o, "full_name"), "rating", str(o, "rating")));
        }
        return obj("status", "202", "message", "Reviews", "all_review", arr(out));
    }

    /** One rating per (res_id, product_id): "200" the first time, "208" afterwards. */
    private JsonObject feedback(JsonObject r) {
        String resId = str(r, "res_id"), productId = str(r, "product_id");
        if (resId.isEmpty() || !catalog.products.containsKey(productId)) return reply("400", "Product not found");
        LinkedHashMap<String, JsonObject> m = reviews.computeIfAbsent(productId, k -> new LinkedHashMap<>());
        if (m.containsKey(resId)) return reply("208", "You have already rated this product");
        User u = users.get(resId);
        m.put(resId, obj("full_name", u != null ? u.name : "Customer " + resId, "rating", str(r, "rating"),
                "review", str(r, "review"), "catalog_id", str(r, "catalog_id"), "time", now()));
        return reply("200", "Thanks for rating");
    }

    private JsonObject pin(JsonObject r) {
        Catalog.Pin p = catalog.pins.get(str(r, "location").trim());
        if (p == null) return reply("400", "We do not deliver to this pin code yet");
        JsonObject o = reply("200", "Delivery available");
        o.add("response", obj("pin", p.pin, "city", p.city, "state", p.state, "delivery_days", "3-5"));
        return o;
    }

    // ---- cart ----

    private static BigDecimal times(String price, String qty) {
        return Json.decimal(price, BigDecimal.ZERO).multiply(Json.decimal(qty, BigDecimal.ZERO));
    }

    private JsonObject addToCart(JsonObject r) {
        String resId = str(r, "res_id"), productId = str(r, "product_id");
        BigDecimal qty = Json.decimal(str(r, "qty"), null);
        if (resId.isEmpty() || productId.isEmpty() || qty == null || qty.signum() <= 0) {
            return reply("208", "Could not add this product");
        }
        LinkedHashMap<String, JsonObject> rows = carts.computeIfAbsent(resId, k -> new LinkedHashMap<>());
        JsonObject old = rows.get(productId);
        String itemId = old != null ? str(old, "cart_item_id") : String.valueOf(nextCartItem++);
        rows.put(productId, obj("actual_price", str(r, "actual_price"), "cart_add_time", now(),
                "cart_item_id", itemId, "catalog_id", str(r, "catalog_id"),
                "is_cod_available", str(r, "is_cod_available"), "product_id", productId,
                "product_image", str(r, "product_image"), "product_name", str(r, "product_name"),
                "product_size", str(r, "product_size"), "product_weight", str(r, "product_weight"),
                "qty", Json.plain(qty), "res_id", resId, "selling_price", str(r, "selling_price"),
                "sub_total", Json.money(times(str(r, "selling_price"), Json.plain(qty)))));
        return reply("202", "Item Added to Cart");
    }

    private JsonObject cart(String resId) {
        Catalog.Shipping s = catalog.seed.shipping;
        List<JsonObject> rows = new ArrayList<>(carts.getOrDefault(resId, new LinkedHashMap<>()).values());
        BigDecimal total = BigDecimal.ZERO, weight = BigDecimal.ZERO;
        boolean cod = !rows.isEmpty();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : rows) {
            total = total.add(times(str(p, "selling_price"), str(p, "qty")));
            weight = weight.add(times(str(p, "product_weight"), str(p, "qty")));
            cod &= "1".equals(str(p, "is_cod_available"));
            items.add(obj("type", "product", "properties", p.deepCopy()));
        }
        int units = weight.signum() > 0
                ? weight.divide(BigDecimal.valueOf(s.unitGrams), 0, RoundingMode.CEILING).intValue() : 0;
        return obj("status", rows.isEmpty() ? "205" : "200",
                "Message", rows.isEmpty() ? "Your cart is empty" : "Cart items",
                "cart_count", rows.size(), "cart_item", arr(items), "cart_total", Json.money(total),
                "cart_weight", Json.plain(weight), "cod_cost", cod ? String.valueOf(s.codCharge) : "0",
                "is_cod", cod ? "1" : "0", "shipemnt_cost", units * s.unitCharge,
                "unit_shipment_charges", s.unitCharge, "update_status", "0", "refer_amount", "0");
    }

    private JsonObject updateQty(JsonObject r) {
        JsonObject row = carts.getOrDefault(str(r, "res_id"), new LinkedHashMap<>()).get(str(r, "product_id"));
        BigDecimal qty = Json.decimal(str(r, "qty"), null);
        if (row == null) return reply("400", "This product is not in your cart");
        if (qty == null || qty.signum() <= 0) return reply("400", "Invalid quantity");
        row.addProperty("qty", Json.plain(qty));
        row.addProperty("sub_total", Json.money(times(str(row, "selling_price"), Json.plain(qty))));
        return reply("202", "Quantity updated");
    }

    private JsonObject deleteFromCart(JsonObject r) {
        Map<String, JsonObject> rows = carts.get(str(r, "res_id"));
        if (rows == null || rows.remove(str(r, "product_id")) == null) {
            return reply("400", "This product is not in your cart");
        }
        return reply("202", "Product removed from cart");
    }

    // ---- addresses ----

    private JsonObject saveAddress(JsonObject r) {
        String owner = str(r, "reseller_id");
        if (owner.isEmpty()) return reply("400", "Reseller id is required");
        String id = String.valueOf(nextAddress++);
        JsonObject a = obj("address_id", id);
        for (String k : ADDRESS_KEYS) a.addProperty(k, str(r, k));
        addresses.put(id, new Address(owner, a));
        return reply("200", "Address saved");
    }

    private JsonObject listAddresses(JsonObject r) {
        String owner = str(r, "reseller_id");
        List<JsonObject> l = addresses.values().stream().filter(a -> a.owner.equals(owner))
                .map(a -> a.data.deepCopy()).collect(Collectors.toList());
        return obj("status", l.isEmpty() ? "403" : "200", "message", l.isEmpty() ? "No address found" : "Addresses",
                "address_data", arr(l));
    }

    private JsonObject updateAddress(JsonObject r) {
        Address a = addresses.get(str(r, "address_id"));
        if (a == null || !a.owner.equals(str(r, "reseller_id"))) return reply("400", "Address not found");
        for (String k : ADDRESS_KEYS) a.data.addProperty(k, str(r, k));
        return reply("Updated", "Address updated");
    }

    private JsonObject deleteAddress(JsonObject r) {
        if (addresses.remove(str(r, "address_id")) == null) return reply("400", "Address not found");
        return reply("202", "Address deleted");
    }

    // ---- orders ----

    private static JsonArray items(JsonObject r) {
        JsonElement e = r.get("items_data");
        try {
            if (e != null && e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        } catch (RuntimeException ex) {
            return new JsonArray();
        }
        JsonArray out = new JsonArray();
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) if (i.isJsonObject()) out.add(i);
        }
        return out;
    }

    private static String addressLine(JsonObject a) {
        List<String> parts = new ArrayList<>();
        for (String k : List.of("cus_name", "add_l1", "add_l2", "landmark", "city")) {
            if (!str(a, k).isBlank()) parts.add(str(a, k).trim());
        }
        return String.join(", ", parts) + ", " + str(a, "state") + " - " + str(a, "pin") + ", +91 " + str(a, "mobile_number");
    }

    /** Places an order from items_data (the cart rows) and debits wallet_amount from the wallet. */
    private JsonObject placeOrder(JsonObject r) {
        String resId = str(r, "cus_id");
        Address address = addresses.get(str(r, "address_id"));
        JsonArray items = items(r);
        if (resId.isEmpty()) return reply("400", "Customer id is required");
        if (address == null) return reply("400", "Please choose a delivery address");
        if (items.size() == 0) return reply("400", "No items to order");
        BigDecimal wallet = Json.decimal(str(r, "wallet_amount"), BigDecimal.ZERO);
        User u = users.get(resId);
        if (wallet.signum() > 0 && (u == null || u.wallet.compareTo(wallet) < 0)) {
            return reply("400", "Insufficient wallet balance");
        }
        String id = String.valueOf(nextOrder++);
        LocalDateTime t = LocalDateTime.now();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : items) sum = sum.add(times(str(e.getAsJsonObject(), "price"), str(e.getAsJsonObject(), "qty")));
        JsonObject first = items.get(0).getAsJsonObject();
        JsonObject options = first.has("options") && first.get("options").isJsonObject()
                ? first.getAsJsonObject("options") : new JsonObject();
        String itemTotal = str(r, "product_price").isEmpty() ? Json.money(sum) : str(r, "product_price");
        String payable = str(r, "received_amount").isEmpty() ? str(r, "invoice_total") : str(r, "received_amount");
        Order o = new Order();
        o.resId = resId;
        o.data = obj("cart_weight", str(r, "cart_weight"), "created", t.format(STAMP),
                "delivery_address", addressLine(address.data), "img_url", str(options, "product_image"),
                "is_old", "0", "item_count", items.size(), "item_list", items, "item_total", itemTotal,
                "order_date", t.format(DateTimeFormatter.ISO_LOCAL_DATE),
                "order_id", id, "order_status", "Placed", "order_time", t.format(DateTimeFormatter.ofPattern("HH:mm:ss")),
                "payable_amount", payable, "payment_mode", str(r, "payment_mode"),
                "product_id", str(first, "id"), "product_name", str(first, "name"),
                "reseller_margin", str(r, "reseller_margin"), "seller_name", str(r, "seller_name"),
                "tracking_url", base + "track/" + id);
        o.details = obj("cus_name", str(r, "cus_name"), "cus_mobile", str(r, "cus_mobile"), "notes", str(r, "notes"),
                "shipment_price", str(r, "shipment_price"), "cod_price", str(r, "cod_price"),
                "wallet_amount", str(r, "wallet_amount"), "invoice_total", str(r, "invoice_total"));
        orders.put(id, o);
        if (wallet.signum() > 0) ledger(u, wallet, "Used for order " + id, "debit");
        JsonObject reply = reply("200", "Order placed");
        reply.addProperty("order_id", id);
        return reply;
    }

    private JsonObject paymentResult(JsonObject r) {
        Order o = orders.get(str(r, "order_id"));
        if (o == null || !o.resId.equals(str(r, "res_id"))) return reply("400", "Order not found");
        boolean ok = "Successful".equalsIgnoreCase(str(r, "payment_status"));
        o.data.addProperty("order_status", ok ? "Paid" : "Payment Failed");
        return reply("200", "Payment recorded");
    }

    /** This customer's orders, newest first, a page at a time; each row's new_offset is the offset after it. */
    private JsonObject myOrders(JsonObject r) {
        String resId = str(r, "res_id");
        List<Order> mine = orders.values().stream().filter(o -> o.resId.equals(resId)).collect(Collectors.toList());
        Collections.reverse(mine);
        int offset = offset(r);
        Json.Page<Order> p = new Json.Page<>(mine, offset, PAGE);
        int from = Math.max(0, Math.min(offset, mine.size()));
        List<JsonObject> l = new ArrayList<>();
        for (int i = 0; i < p.items.size(); i++) {
            JsonObject o = p.items.get(i).data.deepCopy();
            o.addProperty("new_offset", from + i + 1);
            l.add(o);
        }
        return obj("status", "200", "message", l.isEmpty() ? "No orders found" : "Orders", "order_data", arr(l));
    }

    /** One cancel/return request per (order_id, product_id): "200" the first time, "208" afterwards. */
    private JsonObject cancel(JsonObject r) {
        Order o = orders.get(str(r, "order_id"));
        String productId = str(r, "product_id");
        boolean hasItem = false;
        if (o != null) {
            for (JsonElement e : o.data.getAsJsonArray("item_list")) {
                hasItem |= str(e.getAsJsonObject(), "id").equals(productId);
            }
        }
        if (o == null || !o.resId.equals(str(r, "res_id")) || !hasItem) return reply("400", "Order item not found");
        if (o.cancelRequests.containsKey(productId)) return reply("208", "A request was already made for this item");
        o.cancelRequests.put(productId, str(r, "reason"));
        return reply("200", "Cancellation request accepted");
    }

    // ---- wallet, bank details ----

    private JsonObject wallet(JsonObject r) {
        User u = users.get(str(r, "res_id"));
        if (u == null) return obj("status", "400", "message", "No wallet found", "total_wallet_amount", "0",
                "wallet_data", new JsonArray());
        List<JsonObject> l = new ArrayList<>(u.ledger);
        Collections.reverse(l);
        return obj("status", "200", "total_wallet_amount", Json.plain(u.wallet), "wallet_data", arr(l));
    }

    private JsonObject bankDetails(JsonObject r) {
        JsonObject b = bank.get(str(r, "res_id"));
        if (b == null) return reply("400", "No bank details found");
        return obj("status", "200", "bank_data", b.deepCopy());
    }

    private JsonObject saveBankDetails(JsonObject r) {
        String resId = str(r, "res_id");
        if (resId.isEmpty()) return reply("400", "Reseller id is required");
        bank.put(resId, obj("holder_name", str(r, "holder_name"), "account_no", str(r, "account_no"),
                "bank_name", str(r, "bank_name"), "ifsc", str(r, "ifsc")));
        return reply("200", "Bank details saved");
    }

    // ---- pages served as HTML ----

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The tracking page of an order, or null when there is no such order. */
    synchronized String trackPage(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) return null;
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Order ")
                .append(esc(orderId)).append("</title></head><body><h2>Order ").append(esc(orderId)).append("</h2>")
                .append("<p>Status: <b>").append(esc(str(o.data, "order_status"))).append("</b></p>")
                .append("<p>Placed: ").append(esc(str(o.data, "created"))).append("</p>")
                .append("<p>Deliver to: ").append(esc(str(o.data, "delivery_address"))).append("</p><ul>");
        for (JsonElement e : o.data.getAsJsonArray("item_list")) {
            JsonObject i = e.getAsJsonObject();
            b.append("<li>").append(esc(str(i, "name"))).append(" (").append(esc(str(i, "size"))).append(") x ")
                    .append(esc(str(i, "qty")));
            if (o.cancelRequests.containsKey(str(i, "id"))) b.append(" &mdash; cancellation requested");
            b.append("</li>");
        }
        return b.append("</ul></body></html>").toString();
    }

    /** The page behind a margin link: the catalogue with the reseller's margin added, or null. */
    synchronized String shopPage(String linkId) {
        Link l = links.get(linkId);
        if (l == null) return null;
        Catalog.Catalogue c = catalog.catalogues.get(l.catalogId);
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(c.name)).append("</title></head><body><h2>").append(esc(c.name)).append("</h2><p>")
                .append(esc(c.description)).append("</p><p>Shared by ").append(esc(l.sender)).append("</p>");
        for (Catalog.Product p : c.products) {
            BigDecimal price = Json.decimal(p.sellingPrice, BigDecimal.ZERO).add(l.margin);
            b.append("<div><img src=\"").append(img("product-" + p.imgId + "-thumb")).append("\" width=\"120\"><p>")
                    .append(esc(p.name)).append(" &mdash; &#8377; ").append(Json.money(price)).append("</p></div>");
        }
        return b.append("</body></html>").toString();
    }
}
