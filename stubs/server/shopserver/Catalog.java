// Stand-in for the shop's REST server (test/dev only): the seed catalogue read from /seed.json
// (stubs/server/seed.json on the class path) and the searches, sorts and filters computed from it.
package shopserver;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Catalog {
    static final class Shipping {
        int unitGrams;
        int unitCharge;
        int codCharge;
    }

    static final class WhatsApp {
        String genNumber, genText, bizNumber, bizText;
    }

    static final class Walkthrough {
        String id;
    }

    static final class Slide {
        String id, catId, baseActivity;
    }

    static final class Pin {
        String pin, city, state;
    }

    static final class Category {
        String id, name, description, tagName, tagColor;
    }

    static final class Catalogue {
        String id, categoryId, name, description, keywords, created, startingPrice, cod, tagName, tagColor;
        List<String> sizes;
        List<Product> products;
    }

    static final class Product {
        String imgId, name, sellingPrice, actualPrice, weight;
        transient Catalogue catalogue;
    }

    /** The shape of seed.json. */
    static final class Seed {
        Shipping shipping;
        WhatsApp whatsapp;
        List<Walkthrough> walkthrough;
        List<Slide> slider;
        List<Pin> pins;
        List<Category> categories;
        List<Catalogue> catalogues;
    }

    final Seed seed;
    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<String, Catalogue> catalogues = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Pin> pins = new LinkedHashMap<>();

    private Catalog(Seed seed) {
        this.seed = seed;
        for (Category c : seed.categories) categories.put(c.id, c);
        for (Catalogue c : seed.catalogues) {
            if (c.sizes == null) c.sizes = new ArrayList<>();
            catalogues.put(c.id, c);
            for (Product p : c.products) {
                p.catalogue = c;
                products.put(p.imgId, p);
            }
        }
        for (Pin p : seed.pins) pins.put(p.pin, p);
    }

    static Catalog load() {
        try (InputStream in = ShopServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new Catalog(Json.GSON.fromJson(r, Seed.class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    List<Catalogue> all() {
        return new ArrayList<>(catalogues.values());
    }

    List<Catalogue> where(Predicate<Catalogue> p) {
        return catalogues.values().stream().filter(p).collect(Collectors.toList());
    }

    List<Catalogue> inCategory(String categoryId) {
        return where(c -> c.categoryId.equals(categoryId));
    }

    static List<Catalogue> newestFirst(List<Catalogue> list) {
        List<Catalogue> l = new ArrayList<>(list);
        l.sort(Comparator.comparing((Catalogue c) -> c.created).reversed());
        return l;
    }

    static List<Catalogue> oldestFirst(List<Catalogue> list) {
        List<Catalogue> l = new ArrayList<>(list);
        l.sort(Comparator.comparing((Catalogue c) -> c.created));
        return l;
    }

    /** A blank term matches all; otherwise the name or the keywords must contain it, ignoring case. */
    static boolean matches(Catalogue c, String term) {
        String t = term.trim().toLowerCase(Locale.ROOT);
        return t.isEmpty() || c.name.toLowerCase(Locale.ROOT).contains(t)
                || c.keywords.toLowerCase(Locale.ROOT).contains(t);
    }

    /** min <= starting price <= max, numerically; a blank or unreadable bound does not limit. */
    static boolean inPrice(Catalogue c, String min, String max) {
        BigDecimal price = Json.decimal(c.startingPrice, BigDecimal.ZERO);
        BigDecimal lo = Json.decimal(min, null);
        BigDecimal hi = Json.decimal(max, null);
        return (lo == null || price.compareTo(lo) >= 0) && (hi == null || price.compareTo(hi) <= 0);
    }
}
