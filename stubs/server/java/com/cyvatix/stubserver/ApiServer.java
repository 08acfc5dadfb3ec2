// Stand-in for the app's API server (the real one cannot be had), for the tests and the start: answers
// every endpoint the app posts to (form POSTs; {"code","message","data"} JSON, code -1 = failure) with
// logic over the seed data of stubs/server/data (/server/*.json), kept in memory per instance: SMS codes,
// users and tokens, car filters and paging, follows, bookings, cars, contacts, messages. It also serves
// the pages (/page/<name>.html) and images (/uploads/...) its data points to.
package com.cyvatix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class ApiServer {

    private static final int PAGE = 10;

    /** A failure answer: code -1 with this message. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** A logged-in account with everything the app keeps on the server. */
    static class U {
        String mobile, nickname, birthday = "", photo = "", token = UUID.randomUUID().toString();
        int sex = -1;
        final Set<Integer> follows = new LinkedHashSet<>();
        final Map<String, List<JsonObject>> lists = new HashMap<>();

        /** reservations, orders, messages, mycar, contacts, carmaintenance, carwash, insurance, feedback */
        List<JsonObject> list(String name) {
            List<JsonObject> l = lists.get(name);
            if (l == null) lists.put(name, l = new ArrayList<>());
            return l;
        }
    }

    /** One request: its form (query and body) and the server's base URL as the client addressed it. */
    class Req {
        final Map<String, String> p;
        final String base;

        Req(Map<String, String> p, String base) {
            this.p = p;
            this.base = base;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        U userOrNull() {
            return byToken.get(s("loantoken"));
        }

        U user() {
            U u = userOrNull();
            if (u == null) throw new Fail("请先登录");
            return u;
        }

        String mobile() {
            String m = s("mobile");
            if (m.isEmpty()) throw new Fail("手机号不能为空");
            if (!m.matches("1\\d{10}")) throw new Fail("手机号不合法");
            return m;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Map<String, U> byMobile = new HashMap<>(), byToken = new HashMap<>();
    private final JsonArray cars = seed("cars").getAsJsonArray(), brands = seed("brands").getAsJsonArray(),
            cities = seed("cities").getAsJsonArray(), stores = seed("stores").getAsJsonArray(),
            banners = seed("banners").getAsJsonArray(), news = seed("news").getAsJsonArray(),
            messages = seed("messages").getAsJsonArray(), violations = seed("violations").getAsJsonArray(),
            seedUsers = seed("users").getAsJsonArray();
    private final JsonObject tags = seed("tags").getAsJsonObject(), pages = seed("pages").getAsJsonObject(),
            meta = seed("meta").getAsJsonObject();
    private final HttpServer server;
    private int nextId = 1;

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private ApiServer(int port) throws IOException {
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last "sent" by SMS to this mobile (as if read off the phone), or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    // ---------------------------------------------------------------- routes

    private void route(String path, Handler h) {
        routes.put(path, h);
    }

    private void routes() {
        // home
        route("/index/ad", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : objs(banners)) {
                JsonObject o = pick(b, "title", "image");
                o.addProperty("url", r.base + "/page/" + b.get("page").getAsString() + ".html");
                out.add(o);
            }
            return out;
        });
        route("/index/brandlist", r -> pickAll(brands, "id", "name", "pic"));
        route("/index/newslist", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject n : objs(news)) {
                JsonObject o = pick(n, "title", "content", "clicks", "cover");
                o.addProperty("url", r.base + "/page/news-" + n.get("id").getAsString() + ".html");
                out.add(o);
            }
            return out;
        });
        route("/index/version", r -> {
            JsonObject latest = meta.getAsJsonObject("version"), o = new JsonObject();
            int mine = r.i("version", Integer.MAX_VALUE);
            o.addProperty("status", mine < latest.get("code").getAsInt() ? 1 : 0);
            o.add("version", latest.get("name"));
            return o;
        });
        route("/index/publicinformation", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("useragreement", r.base + "/page/useragreement.html");
            o.addProperty("privacypolicy", r.base + "/page/privacypolicy.html");
            return o;
        });
        route("/index/introduce", r -> {
            JsonObject page = pages.getAsJsonObject("introduce");
            page.addProperty("clicks", (page.has("clicks") ? page.get("clicks").getAsInt() : 0) + 1);
            return page;
        });
        route("/index/city", r -> grouped(cities, "id", "name"));

        // cars
        route("/car/list", this::carList);
        route("/car/brandlist", r -> grouped(brands, "id", "name", "pic"));
        route("/car/downpaymentlist", r -> tagList("downpayment", r.base));
        route("/car/monthlyrepayment", r -> tagList("monthly", r.base));
        route("/car/pricemodel", r -> tagList("price", r.base));
        route("/car/carmodel", r -> tagList("model", r.base));
        route("/car/carinfo", this::carInfo);
        route("/car/carplan", r -> {
            JsonObject c = car(r.i("id", 0)), o = new JsonObject();
            StringBuilder h = new StringBuilder("<h4>" + c.get("allname").getAsString() + " 购车方案</h4>"
                    + "<table border=\"1\" cellspacing=\"0\"><tr><th>方案</th><th>首付</th><th>月供</th><th>期数</th></tr>");
            for (String plan : c.get("downpaytype").getAsString().split(",")) {
                int n = "1".equals(plan) ? 1 : 2;
                h.append("<tr><td>").append(n == 1 ? "一成购" : "轻松购").append("</td><td>").append(money(down(c, n)))
                        .append("万</td><td>").append(monthly(c, n)).append("元</td><td>36期</td></tr>");
            }
            h.append("</table><p>厂商指导价").append(money(price(c))).append("万，购置税约").append(tax(c)).append("元。</p>");
            o.addProperty("data", h.toString());
            return o;
        });

        // login and booking a car
        route("/login/sendsms", r -> {
            String mobile = r.mobile(), code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
            codes.put(mobile, code);
            lastCodes.put(mobile, code);
            return null;
        });
        route("/login/index", r -> {
            String mobile = r.mobile();
            checkCode(mobile, r.s("code"));
            return userJson(login(mobile), r.base);
        });
        route("/login/reserve", r -> {
            JsonObject c = car(r.i("id", 0)), store = byId(stores, r.i("store_id", 0)), city = byId(cities, r.i("city", 0));
            if (r.s("name").isEmpty()) throw new Fail("姓名不能为空");
            String mobile = r.mobile();
            if (city == null) throw new Fail("必须选择上牌城市");
            if (store == null) throw new Fail("必须选择门店");
            int type = r.i("type", 0);
            if (type == 2) checkCode(mobile, r.s("code"));
            else if (type != 1) throw new Fail("预约类型错误");
            U u = r.userOrNull();
            if (u == null) u = login(mobile);
            // The app adds this booking to the returned user's count itself, so the user goes out as
            // it was before the booking.
            JsonObject before = userJson(u, r.base), res = new JsonObject();
            res.add("car_id", c.get("id"));
            res.addProperty("name", r.s("name"));
            res.addProperty("mobile", mobile);
            res.add("city", city.get("name"));
            res.addProperty("downpaytype", r.s("downpaytype"));
            res.add("store_id", store.get("id"));
            res.addProperty("time", now());
            u.list("reservations").add(0, res);
            return before;
        });

        // account
        route("/user/my", r -> userJson(r.user(), r.base));
        route("/user/attention", r -> {
            U u = r.user();
            int id = car(r.i("id", 0)).get("id").getAsInt(), type = r.i("type", 0);
            if (type == 1) u.follows.add(id);
            else if (type == -1) u.follows.remove(id);
            else throw new Fail("关注类型错误");
            return null;
        });
        route("/user/cars", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (int id : r.user().follows) out.add(info(car(id)));
            return out;
        });
        route("/user/reservations", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject res : r.user().list("reservations")) out.add(info(car(res.get("car_id").getAsInt())));
            return out;
        });
        route("/user/orders", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : r.user().list("orders")) {
                JsonObject x = info(car(o.get("car_id").getAsInt()));
                x.add("status", o.get("status"));
                out.add(x);
            }
            return out;
        });
        route("/user/nickname", r -> {
            U u = r.user();
            if (r.s("nickname").isEmpty()) throw new Fail("昵称不能为空");
            u.nickname = r.s("nickname");
            return null;
        });
        route("/user/sex", r -> {
            U u = r.user();
            u.sex = r.i("sex", u.sex);
            return null;
        });
        route("/user/birthday", r -> {
            U u = r.user();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            f.setLenient(false);
            try {
                u.birthday = f.format(f.parse(r.s("birthday")));
            } catch (ParseException e) {
                throw new Fail("生日格式错误");
            }
            return null;
        });
        route("/user/feedback", r -> {
            U u = r.user();
            if (r.s("content").isEmpty()) throw new Fail("意见不能为空");
            JsonObject f = new JsonObject();
            f.addProperty("type", r.s("type"));
            f.addProperty("content", r.s("content"));
            f.addProperty("contact", r.s("contact"));
            f.addProperty("time", now());
            u.list("feedback").add(f);
            return null;
        });
        route("/user/message", r -> {
            U u = r.userOrNull();
            List<JsonObject> all = new ArrayList<>();
            if (u != null) {
                all.addAll(u.list("messages"));
            } else {
                for (JsonObject m : objs(messages)) {
                    if (!m.get("public").getAsBoolean()) continue;
                    JsonObject x = m.deepCopy();
                    x.remove("public");
                    x.addProperty("status", 1);
                    all.add(x);
                }
            }
            all.sort(Comparator.comparingLong((JsonObject m) -> m.get("time").getAsLong()).reversed());
            int unread = 0;
            for (JsonObject m : all) if (m.get("status").getAsInt() == -1) unread++;
            JsonArray datas = new JsonArray();
            for (JsonObject m : slice(all, r.i("p", 1), PAGE)) {
                JsonObject x = m.deepCopy();
                x.addProperty("href", r.base + "/page/message-" + m.get("id").getAsString() + ".html");
                datas.add(x);
            }
            JsonObject o = new JsonObject();
            o.addProperty("unread", unread);
            o.addProperty("pages", pageCount(all.size(), PAGE));
            o.add("datas", datas);
            return o;
        });
        route("/user/editmsg", r -> {
            U u = r.userOrNull();
            JsonObject m = find(u != null ? u.list("messages") : objs(messages), r.s("id"));
            if (m == null) throw new Fail("消息不存在");
            if (u != null) m.addProperty("status", 1);
            return null;
        });
        route("/user/share", r -> {
            U u = r.user();
            JsonObject o = new JsonObject();
            o.addProperty("qrcode_url", r.base + "/uploads/qrcode-" + u.mobile + ".png");
            o.addProperty("poster_url", r.base + "/uploads/poster.png");
            return o;
        });
        route("/user/weizhang", r -> {
            r.user();
            String plate = r.s("hphm"), vin = r.s("classno").toUpperCase(Locale.ROOT), engine = r.s("engineno").toUpperCase(Locale.ROOT);
            JsonObject o = new JsonObject();
            o.add("lists", new JsonArray());
            for (JsonObject v : objs(violations)) {
                if (v.get("hphm").getAsString().equalsIgnoreCase(plate) && !vin.isEmpty() && !engine.isEmpty()
                        && v.get("classno").getAsString().toUpperCase(Locale.ROOT).endsWith(vin)
                        && v.get("engineno").getAsString().toUpperCase(Locale.ROOT).endsWith(engine)) {
                    o.add("lists", v.get("lists"));
                }
            }
            return o;
        });

        // stores
        route("/store/list", r -> {
            double lng = r.d("longitude"), lat = r.d("latitude");
            String type = r.s("store_type");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject s : objs(stores)) {
                if (!type.isEmpty() && !type.equals(s.get("store_type").getAsString())) continue;
                JsonObject x = pick(s, "name", "address", "cover", "longitude", "latitude");
                x.addProperty("id", s.get("id").getAsString());
                x.addProperty("km", km(lng, lat, s.get("longitude").getAsDouble(), s.get("latitude").getAsDouble()));
                all.add(x);
            }
            all.sort(Comparator.comparingDouble((JsonObject s) -> s.get("km").getAsDouble()));
            JsonArray list = new JsonArray();
            for (JsonObject s : slice(all, r.i("page", 1), PAGE)) {
                s.addProperty("distance", String.format(Locale.ROOT, "%.2f", s.remove("km").getAsDouble()));
                list.add(s);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });

        // owner services: my cars, contacts, insurance
        route("/mycar/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.user().list("mycar")) out.add("1".equals(c.get("is_default").getAsString()) ? 0 : out.size(), c);
            return out;
        });
        route("/mycar/add", r -> {
            List<JsonObject> mine = r.user().list("mycar");
            JsonObject brand = byId(brands, r.i("brand_id", 0)), c = new JsonObject();
            if (brand == null) throw new Fail("请选择品牌");
            c.addProperty("id", String.valueOf(nextId++));
            for (String k : new String[]{"brand_id", "engine_info", "production_year", "type_info", "driven_distance", "time_road"}) {
                c.addProperty(k, r.s(k));
            }
            c.addProperty("is_default", mine.isEmpty() ? "1" : "0");
            c.add("brand_name", brand.get("name"));
            c.add("pic", brand.get("pic"));
            mine.add(c);
            return null;
        });
        route("/mycar/del", r -> {
            List<JsonObject> mine = r.user().list("mycar");
            JsonObject c = mine(mine, r.s("id"), "车辆不存在");
            mine.remove(c);
            if ("1".equals(c.get("is_default").getAsString()) && !mine.isEmpty()) mine.get(0).addProperty("is_default", "1");
            return null;
        });
        route("/mycar/setdefault", r -> {
            List<JsonObject> mine = r.user().list("mycar");
            JsonObject c = mine(mine, r.s("id"), "车辆不存在");
            for (JsonObject x : mine) x.addProperty("is_default", x == c ? "1" : "0");
            return null;
        });
        route("/contactinfos/list", r -> r.user().list("contacts"));
        route("/contactinfos/add", r -> {
            List<JsonObject> mine = r.user().list("contacts");
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(nextId++));
            contact(c, r);
            c.addProperty("is_default", mine.isEmpty() ? "1" : "0");
            mine.add(c);
            return null;
        });
        route("/contactinfos/edit", r -> {
            contact(mine(r.user().list("contacts"), r.s("id"), "联系人不存在"), r);
            return null;
        });
        route("/insurance/adinsurance", r -> {
            U u = r.user();
            String mobile = r.mobile();
            if (r.s("name").isEmpty()) throw new Fail("请输入车主姓名");
            if (!r.s("number_plate").matches("\\p{IsHan}[A-Z][A-Z0-9]{5,6}")) throw new Fail("请输入车牌号");
            checkCode(mobile, r.s("code"));
            JsonObject rec = new JsonObject();
            for (Map.Entry<String, String> e : r.p.entrySet()) {
                if (!e.getKey().equals("loantoken") && !e.getKey().equals("code")) rec.addProperty(e.getKey(), e.getValue());
            }
            rec.addProperty("time", now());
            u.list("insurance").add(rec);
            return null;
        });

        // maintenance and car-wash bookings: same endpoints under two prefixes
        for (final String kind : new String[]{"carmaintenance", "carwash"}) {
            route("/" + kind + "/setdetail", r -> {
                U u = r.user();
                JsonObject o = new JsonObject();
                o.add("default_car", find(u.list("mycar"), "1", "is_default"));
                o.add("contact_info", find(u.list("contacts"), "1", "is_default"));
                return o;
            });
            route("/" + kind + "/add", r -> {
                U u = r.user();
                JsonObject store = byId(stores, r.i("store_id", 0)), car = find(u.list("mycar"), r.s("mc_id")), b = new JsonObject();
                if (car == null) throw new Fail("请添加爱车");
                if (store == null) throw new Fail("请选择门店");
                if (r.s("arrival_time").isEmpty()) throw new Fail("请选择到店时间");
                if (r.s("mobile").isEmpty()) throw new Fail("请选择联系人");
                b.addProperty("id", String.valueOf(nextId++));
                b.addProperty("status", "1");
                for (String k : new String[]{"arrival_time", "name", "mobile", "longitude", "latitude", "driven_distance", "services_id"}) {
                    if (r.p.containsKey(k)) b.addProperty(k, r.s(k));
                }
                String service = kind.equals("carwash") ? meta.getAsJsonObject("wash").has(r.s("services_id"))
                        ? meta.getAsJsonObject("wash").get(r.s("services_id")).getAsString() : "洗车" : meta.get("maintenance").getAsString();
                b.addProperty("service_name", service);
                b.addProperty("createtime", now());
                b.add("store_id", store.get("id"));
                b.add("type_info", car.get("type_info"));
                b.add("engine_info", car.get("engine_info"));
                u.list(kind).add(0, b);
                return null;
            });
            route("/" + kind + "/list", r -> {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject b : slice(r.user().list(kind), r.i("page", 1), PAGE)) {
                    JsonObject x = pick(b, "id", "arrival_time");
                    x.addProperty("status", status(b));
                    out.add(x);
                }
                return out;
            });
            route("/" + kind + "/detail", r -> {
                JsonObject b = mine(r.user().list(kind), r.s("id"), "预约不存在"), store = byId(stores, b.get("store_id").getAsInt());
                JsonObject o = pick(b, "service_name", "createtime", "type_info", "engine_info");
                o.addProperty("status", status(b));
                o.add("cover", store.get("cover"));
                o.add("store_name", store.get("name"));
                o.add("address", store.get("address"));
                o.addProperty("s_longitude", store.get("longitude").getAsString());
                o.addProperty("s_latitude", store.get("latitude").getAsString());
                return o;
            });
            route("/" + kind + "/cancel", r -> {
                JsonObject b = mine(r.user().list(kind), r.s("id"), "预约不存在");
                if (!"1".equals(status(b))) throw new Fail("该预约无法取消");
                b.addProperty("status", "2");
                return null;
            });
        }
    }

    // ---------------------------------------------------------------- cars

    private Object carList(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : objs(cars)) if (matches(c, r)) all.add(c);
        switch (r.i("sort", 0)) {
            case 1: all.sort(Comparator.comparingDouble(this::price).reversed()); break;
            case 2: all.sort(Comparator.comparingDouble(this::price)); break;
            case 3: all.sort(Comparator.comparingDouble((JsonObject c) -> down(c, plan(c)))); break;
            case 4: all.sort(Comparator.comparingInt((JsonObject c) -> c.get("salesvolume").getAsInt()).reversed()); break;
            case 5: all.sort(Comparator.comparingLong((JsonObject c) -> monthly(c, plan(c)))); break;
            default: break;
        }
        int limit = Math.max(1, r.i("limit", PAGE));
        JsonArray datas = new JsonArray();
        for (JsonObject c : slice(all, r.i("p", 1), limit)) datas.add(info(c));
        JsonObject o = new JsonObject();
        o.addProperty("pages", pageCount(all.size(), limit));
        o.addProperty("counts", all.size());
        o.add("datas", datas);
        return o;
    }

    private boolean matches(JsonObject c, Req r) {
        String brand = r.s("CarsSearch[brand]"), model = r.s("CarsSearch[model_id]"), kw = r.s("keyword").toLowerCase(Locale.ROOT);
        int recom = r.i("CarsSearch[recom]", -1);
        if (!brand.isEmpty() && !brand.equals(c.get("brand_id").getAsString())) return false;
        if (!model.isEmpty() && !model.equals(c.get("model_id").getAsString())) return false;
        // recom 1 = 推荐, 3 = 热销; -1 (any) filters nothing
        if (recom > 0 && !c.getAsJsonArray("recom").contains(new JsonPrimitive(recom))) return false;
        if (!inRange("downpayment", r.s("CarsSearch[downpayments]"), down(c, plan(c)))) return false;
        if (!inRange("monthly", r.s("CarsSearch[monthlyrepayment]"), monthly(c, plan(c)))) return false;
        if (!inRange("price", r.s("CarsSearch[price]"), price(c))) return false;
        String text = c.get("name").getAsString() + " " + c.get("allname").getAsString() + " "
                + byId(brands, c.get("brand_id").getAsInt()).get("name").getAsString() + " "
                + byId(tags.getAsJsonArray("model"), c.get("model_id").getAsInt()).get("name").getAsString();
        return kw.isEmpty() || text.toLowerCase(Locale.ROOT).contains(kw);
    }

    private boolean inRange(String list, String id, double v) {
        if (id.isEmpty()) return true;
        for (JsonObject t : objs(tags.getAsJsonArray(list))) {
            if (t.get("id").getAsString().equals(id)) {
                return v >= t.get("min").getAsDouble() && (!t.has("max") || v < t.get("max").getAsDouble());
            }
        }
        return false;
    }

    private JsonArray tagList(String list, String base) {
        JsonArray out = new JsonArray();
        for (JsonObject t : objs(tags.getAsJsonArray(list))) {
            JsonObject o = pick(t, "id", "name");
            // the app loads these pictures (car types, car details) as given: full URLs
            o.addProperty("pic", t.has("pic") ? base + t.get("pic").getAsString() : "");
            out.add(o);
        }
        return out;
    }

    private Object carInfo(Req r) {
        JsonObject c = car(r.i("id", 0)), o = info(c), model = byId(tags.getAsJsonArray("model"), c.get("model_id").getAsInt());
        int id = c.get("id").getAsInt(), followers = 0;
        JsonArray pic = new JsonArray(), instru = new JsonArray(), basic = new JsonArray(), all = new JsonArray();
        pic.add(r.base + c.get("cover").getAsString());
        for (int k = 1; k <= 3; k++) pic.add(r.base + "/uploads/car" + id + "_" + k + ".jpg");
        for (U u : byMobile.values()) if (u.follows.contains(id)) followers++;
        U me = r.userOrNull();
        for (String plan : c.get("downpaytype").getAsString().split(",")) {
            int n = "1".equals(plan) ? 1 : 2;
            instru.add((n == 1 ? "一成购" : "轻松购") + "：首付" + money(down(c, n)) + "万，月供" + monthly(c, n) + "元，共36期");
        }
        instru.add("购置税约" + tax(c) + "元，以门店实际报价为准");
        String[][] head = {{"厂商", byId(brands, c.get("brand_id").getAsInt()).get("name").getAsString()},
                {"级别", model.get("name").getAsString()}, {"厂商指导价", money(price(c)) + "万"}};
        for (String[] kv : head) all.add(nameValue(kv[0], kv[1]));
        for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("params").entrySet()) {
            all.add(nameValue(e.getKey(), e.getValue().getAsString()));
        }
        for (int k = 0; k < 5 && k < all.size(); k++) basic.add(all.get(k));
        o.add("pic", pic);
        o.addProperty("tax", String.valueOf(tax(c)));
        o.addProperty("salesvolume", c.get("salesvolume").getAsString());
        o.addProperty("number", followers);
        o.add("tel", meta.get("tel"));
        o.addProperty("attention", me != null && me.follows.contains(id) ? 1 : 0);
        o.add("instru", instru);
        o.add("basicparameters", basic);
        o.add("parameter", all);
        return o;
    }

    private static JsonObject nameValue(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    private JsonObject car(int id) {
        JsonObject c = byId(cars, id);
        if (c == null) throw new Fail("车辆不存在");
        return c;
    }

    /** NewCarInfo of a car; the finance figures follow from the price (36 months). */
    private JsonObject info(JsonObject c) {
        JsonObject o = pick(c, "id", "name", "allname", "downpaytype", "cover");
        o.addProperty("price", money(price(c)));
        o.addProperty("downpayments", money(down(c, 1)));
        o.addProperty("monthlyrepayment", String.valueOf(monthly(c, 1)));
        o.addProperty("downpayments2", money(down(c, 2)));
        o.addProperty("monthlyrepayment2", String.valueOf(monthly(c, 2)));
        return o;
    }

    private double price(JsonObject c) {
        return c.get("price").getAsDouble();
    }

    /** The plan the app shows for the car: 1 一成购 when offered, else 2 轻松购. */
    private static int plan(JsonObject c) {
        return Arrays.asList(c.get("downpaytype").getAsString().split(",")).contains("1") ? 1 : 2;
    }

    /** Down payment in 万: 10% (一成购) or 30% (轻松购) of the price. */
    private double down(JsonObject c, int plan) {
        return price(c) * (plan == 1 ? 0.1 : 0.3);
    }

    /** Monthly payment in 元: the rest of the price plus 12% interest over 36 months. */
    private long monthly(JsonObject c, int plan) {
        return Math.round(price(c) * 10000 * (plan == 1 ? 0.9 : 0.7) * 1.12 / 36);
    }

    /** Purchase tax in 元: 10% of the price without 13% VAT. */
    private long tax(JsonObject c) {
        return Math.round(price(c) * 10000 / 1.13 * 0.1);
    }

    private static String money(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // ---------------------------------------------------------------- users

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) throw new Fail("验证码错误");
        codes.remove(mobile);
    }

    /** Finds or creates the account of a mobile (new accounts take the seed profile and orders, if any). */
    private U login(String mobile) {
        U u = byMobile.get(mobile);
        if (u != null) return u;
        u = new U();
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(7);
        // EditDataActivity builds its birthday picker from the stored date: a new account has its
        // sign-up day until the user picks one
        u.birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        for (JsonObject s : objs(seedUsers)) {
            if (!mobile.equals(s.get("mobile").getAsString())) continue;
            u.nickname = s.get("nickname").getAsString();
            u.sex = s.get("sex").getAsInt();
            u.birthday = s.get("birthday").getAsString();
            u.list("orders").addAll(objs(s.getAsJsonArray("orders")));
        }
        for (JsonObject m : objs(messages)) {
            JsonObject x = m.deepCopy();
            x.remove("public");
            x.addProperty("status", -1);
            u.list("messages").add(x);
        }
        byMobile.put(mobile, u);
        byToken.put(u.token, u);
        return u;
    }

    private JsonObject userJson(U u, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("loantoken", u.token);
        o.addProperty("updateclient", 0);
        o.addProperty("key", "");
        o.addProperty("nickname", u.nickname);
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        o.addProperty("cars", u.follows.size());
        o.addProperty("orders", u.list("orders").size());
        o.addProperty("reservations", u.list("reservations").size());
        // an account without an uploaded photo shows a picture of its own
        o.addProperty("photo", u.photo.isEmpty() ? base + "/uploads/head-" + u.mobile + ".png" : u.photo);
        o.addProperty("mobile", u.mobile);
        o.addProperty("aboutus", base + "/page/aboutus.html");
        return o;
    }

    private static void contact(JsonObject c, Req r) {
        if (r.s("name").isEmpty()) throw new Fail("请输入联系人姓名");
        c.addProperty("name", r.s("name"));
        c.addProperty("mobile", r.mobile());
    }

    /** A booking's status: "1" booked, "2" cancelled, "3" done (booked and the arrival time has passed). */
    private static String status(JsonObject b) {
        String s = b.get("status").getAsString();
        try {
            Date at = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(b.get("arrival_time").getAsString());
            return "1".equals(s) && at.before(new Date()) ? "3" : s;
        } catch (ParseException e) {
            return s;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static double km(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JsonElement seed(String name) {
        try (Reader r = new InputStreamReader(ApiServer.class.getResourceAsStream("/server/" + name + ".json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r); // lenient: the seed files start with a comment
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.get(k));
        return o;
    }

    private static JsonArray pickAll(JsonArray from, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject o : objs(from)) out.add(pick(o, keys));
        return out;
    }

    /** [{mark, list:[...]}] by first letter, letters in order. */
    private static JsonArray grouped(JsonArray items, String... keys) {
        TreeMap<String, JsonArray> groups = new TreeMap<>();
        for (JsonObject o : objs(items)) {
            String mark = o.get("mark").getAsString();
            if (!groups.containsKey(mark)) groups.put(mark, new JsonArray());
            groups.get(mark).add(pick(o, keys));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("mark", g.getKey());
            o.add("list", g.getValue());
            out.add(o);
        }
        return out;
    }

    private static JsonObject byId(JsonArray a, int id) {
        return find(objs(a), String.valueOf(id));
    }

    private static JsonObject find(List<JsonObject> l, String id) {
        return find(l, id, "id");
    }

    private static JsonObject find(List<JsonObject> l, String value, String key) {
        for (JsonObject o : l) if (o.get(key).getAsString().equals(value)) return o;
        return null;
    }

    private static JsonObject mine(List<JsonObject> l, String id, String notFound) {
        JsonObject o = find(l, id);
        if (o == null) throw new Fail(notFound);
        return o;
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static int pageCount(int n, int size) {
        return (n + size - 1) / size;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
        String base = host != null ? "http://" + host : base();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            if (path.startsWith("/page/") && path.endsWith(".html")) {
                String html = page(path.substring(6, path.length() - 5));
                type = "text/html; charset=utf-8";
                if (html == null) status = 404;
                out = (html == null ? "<html><body>404</body></html>" : html).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/uploads/")) {
                type = "image/png";
                out = image(path);
            } else {
                Map<String, String> form = form(ex.getRequestURI().getRawQuery());
                form.putAll(form(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8)));
                out = gson.toJson(answer(path, new Req(form, base))).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            type = "text/plain; charset=utf-8";
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JsonObject answer(String path, Req r) {
        JsonObject res = new JsonObject();
        Handler h = routes.get(path);
        try {
            if (h == null) throw new Fail("接口不存在");
            JsonElement data = gson.toJsonTree(h.handle(r));
            // /login/index and /login/reserve answer success with code 1 (LoginActivity checks for 1)
            res.addProperty("code", path.equals("/login/index") || path.equals("/login/reserve") ? 1 : 0);
            res.addProperty("message", "成功");
            res.add("data", data);
        } catch (Fail f) {
            // LoginActivity shows the message of a refused login (any code but 1); the HTTP layer
            // turns -1 into a plain failure ("登陆失败"), so /login/index refuses with 0
            res.addProperty("code", path.equals("/login/index") ? 0 : -1);
            res.addProperty("message", f.getMessage());
            res.add("data", null);
        }
        return res;
    }

    private synchronized String page(String name) {
        String title, body;
        int dash = name.lastIndexOf('-');
        JsonObject item = dash < 0 ? null : find(objs(name.startsWith("news-") ? news : messages), name.substring(dash + 1));
        if (name.startsWith("news-") && item != null) {
            item.addProperty("clicks", item.get("clicks").getAsInt() + 1);
            title = item.get("title").getAsString();
            body = "<p>" + item.get("content").getAsString() + "</p>";
        } else if (name.startsWith("message-") && item != null) {
            title = item.get("title").getAsString();
            body = "<p>" + new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(item.get("time").getAsLong() * 1000))
                    + "</p><p>" + item.get("content").getAsString() + "</p>";
        } else if (pages.has(name)) {
            title = pages.getAsJsonObject(name).get("title").getAsString();
            body = pages.getAsJsonObject(name).get("content").getAsString();
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    /** A plain picture in a colour of its own for each path. */
    private static byte[] image(String path) {
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (path.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 320, 200);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return m;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
