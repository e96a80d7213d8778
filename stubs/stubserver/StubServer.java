/*
 * Stand-in for the app's REST server (and Nominatim and FCM send), in-memory, for tests and the start command.
 * The real server cannot be had here. State is seeded from stubs/stubserver/data.json (relative to the working
 * dir) and every answer is computed from that state and the request.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/**
 * Serves the app's REST endpoints, Nominatim's search and reverse, and the FCM send from one
 * in-memory state on a loopback port picked at start, so all three base URIs point at one host and
 * each request is routed only by its first path segment outside PREFIXES, whatever its method,
 * unlike the real Nominatim and FCM services, which are separate hosts.
 */
public class StubServer {
    private static StubServer instance;
    // Path segments that only group endpoints; the first other segment names the endpoint.
    private static final List<String> PREFIXES = Arrays.asList("api", "v1", "bearing", "customer", "transportationCompany", "common", "driver");
    private final HttpServer http;
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Random random = new Random();
    private JSONObject state;

    private StubServer() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        reset();
        http.start();
    }

    /** Starts the server once per class loader and points the app's URIs at it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            for (String p : new String[]{"baseUri", "nominatimUri", "fcmUri"}) System.setProperty(p, instance.url());
        }
        return instance;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Reseeds the state from data.json. */
    public synchronized void reset() {
        guard(() -> {
            state = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/stubserver/data.json")), StandardCharsets.UTF_8));
            pictures.clear();
            JSONArray loads = new JSONArray();
            for (JSONObject l : list(arr("loads"))) {
                l = norm(l);
                place(l);
                l.put("time", now());
                // A seeded tender (status 1) starts now.
                if (l.getInt("status") == 1) l.put("tenderStart", now());
                loads.put(l);
            }
            return state.put("loads", loads);
        });
    }

    // For tests and runs only: never reachable over HTTP.

    /** The activation code last made for this number, or null. */
    public synchronized String activationCode(String mobileNumber) {
        return (String) guard(() -> state.getJSONObject("codes").optString(mobileNumber, null));
    }

    public synchronized void creditWallet(int bearingId, int amount) {
        guard(() -> find("bearings", bearingId).put("wallet", find("bearings", bearingId).getInt("wallet") + amount));
    }

    public synchronized void authorise(int bearingId) {
        guard(() -> find("bearings", bearingId).put("authorised", true));
    }

    public synchronized void markFleetControlPaid(int loadId) {
        guard(() -> find("loads", loadId).put("fleetControlPaid", true));
    }

    /** A copy of the whole state. */
    public synchronized JSONObject state() {
        return (JSONObject) guard(() -> new JSONObject(state.toString()));
    }

    private static Object guard(Callable<Object> c) {
        try {
            return c.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private synchronized void handle(HttpExchange ex) {
        int code = 200;
        Object r;
        try {
            String[] seg = ex.getRequestURI().getPath().substring(1).split("/");
            int i = 0;
            while (i < seg.length - 1 && PREFIXES.contains(seg[i])) i++;
            // Padded with nulls so missing arguments read as null.
            r = answer(seg[i], Arrays.copyOfRange(seg, i + 1, Math.max(seg.length, i + 4)), params(ex));
            if (r == null) {
                code = 404;
                r = fail("آدرس نامعتبر است");
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            r = "{\"result\":0,\"message\":\"خطای سرور\"}";
        }
        try {
            byte[] b = r instanceof byte[] ? (byte[]) r : r.toString().getBytes(StandardCharsets.UTF_8);
            String type = r instanceof byte[] ? (b[0] == (byte) 0x89 ? "image/png" : "image/jpeg")
                    : r instanceof String && !((String) r).startsWith("{") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, b.length);
            ex.getResponseBody().write(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ex.close();
    }

    /** Query string, then a form-encoded or JSON body, as one object. */
    private static JSONObject params(HttpExchange ex) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        String body = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        boolean json = body.startsWith("{");
        String raw = ex.getRequestURI().getRawQuery();
        JSONObject q = new JSONObject();
        for (String s : ((raw == null ? "" : raw) + "&" + (json ? "" : body)).split("&")) {
            int i = s.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(s.substring(0, i), "UTF-8"), URLDecoder.decode(s.substring(i + 1), "UTF-8"));
        }
        if (json) {
            JSONObject j = new JSONObject(body);
            for (Iterator<String> it = j.keys(); it.hasNext(); ) {
                String k = it.next();
                q.put(k, j.get(k));
            }
        }
        return q;
    }

    private Object answer(String name, String[] a, JSONObject q) throws Exception {
        JSONObject s = state.getJSONObject("settings"), l, b;
        switch (name) {
            case "getVersion":
                return o("version", s.getInt("version"), "link", url() + "app.apk");
            case "requestActivationCode": {
                String m = q.optString("mobileNumber");
                if (m.length() < 10) return fail("شماره موبایل صحیح نیست");
                String code = String.valueOf(1000 + random.nextInt(99000));
                state.getJSONObject("codes").put(m, code);
                System.out.println("StubServer: activation code for " + m + " is " + code);
                return o("result", 1);
            }
            case "verifyActivationCodeForBearing": {
                String m = q.optString("mobileNumber");
                if (!q.optString("code").equals(state.getJSONObject("codes").optString(m, null)))
                    return fail("کد فعال سازی صحیح نمی باشد");
                b = by("bearings", "mobileNumber", m);
                return b == null ? o("result", 2) : o("result", 1, "id", b.getInt("id"));
            }
            case "registerBearing": {
                String m = q.optString("mobileNumber"), t = q.optString("title").trim();
                if (by("bearings", "mobileNumber", m) != null) return fail("این شماره قبلا ثبت شده است");
                if (m.isEmpty() || t.isEmpty() || find("cities", q.optInt("city_id")) == null)
                    return fail("نام شرکت و شهر را وارد کنید");
                int id = nextId(arr("bearings"));
                arr("bearings").put(o("id", id, "title", t, "mobileNumber", m, "city_id", q.optInt("city_id"), "wallet", 0,
                        "authorised", false, "paidMonth", "", "notification", true, "FCM_token", ""));
                return o("result", 1, "id", id);
            }
            case "registerComplaint": {
                String t = q.optString("title").trim(), d = q.optString("description").trim();
                if (find("bearings", q.optInt("bearing_id")) == null || t.isEmpty() || d.isEmpty())
                    return fail("عنوان و متن شکایت را وارد کنید");
                int id = nextId(arr("complaints"));
                String code = String.valueOf(100000 + id);
                arr("complaints").put(o("id", id, "bearing_id", q.optInt("bearing_id"), "trackingCode", code,
                        "title", t, "description", d, "answer", JSONObject.NULL));
                return o("result", 1, "trackingCode", code);
            }
            case "followUpComplaint": {
                JSONObject c = by("complaints", "trackingCode", q.optString("trackingCode").trim());
                return c == null ? fail("شکایتی با این کد پیگیری یافت نشد")
                        : o("result", 1, "complaint", pick(c, "title", "description", "answer"));
            }
            case "requestTenderSuggestions": {
                if ((l = find("loads", n(a[0]))) == null) return fail("بار یافت نشد");
                JSONArray r = new JSONArray();
                for (JSONObject x : list(l.getJSONArray("suggestions"))) r.put(pick(x, "price", "bearing_id"));
                return o("result", 1, "started", l.getLong("tenderStart") > 0, "remainingTime", remaining(l), "suggestions", r);
            }
            case "checkUserAccountCredit": {
                b = find("bearings", n(a[0]));
                boolean auth = b != null && b.getBoolean("authorised"), low = b == null || b.getInt("wallet") < s.getInt("monthlyCharge");
                if (auth && month().equals(b.getString("paidMonth"))) return o("result", true);
                return o("result", false, "data", o("authStatus", auth, "payAmount", low), "message", !auth ? "حساب کاربری شما هنوز تایید نشده است"
                        : low ? "موجودی کیف پول برای پرداخت هزینه ماهانه (" + s.getInt("monthlyCharge") + " تومان) کافی نیست"
                        : "هزینه ماهانه " + s.getInt("monthlyCharge") + " تومان از کیف پول شما برداشت می شود");
            }
            case "payMonthlyChargeFromWallet": {
                b = find("bearings", q.optInt("transportationCompany_id"));
                if (b != null && month().equals(b.getString("paidMonth"))) return o("result", true);
                if (b == null || b.getInt("wallet") < s.getInt("monthlyCharge"))
                    return o("result", false, "message", "موجودی کیف پول شما کافی نیست");
                b.put("wallet", b.getInt("wallet") - s.getInt("monthlyCharge")).put("paidMonth", month());
                return o("result", true);
            }
            case "changeNotificationFunction":
            case "saveMyFireBaseToken":
                if ((b = find("bearings", q.optInt("bearing_id"))) == null) return fail("شرکت یافت نشد");
                // The app sends a null token (no key) before FCM has given one.
                if (name.equals("saveMyFireBaseToken")) b.put("FCM_token", q.isNull("token") ? JSONObject.NULL : q.getString("token"));
                else b.put("notification", "enable".equals(q.optString("function")));
                return o("result", 1);
            case "requestBearingInfo":
                if ((b = find("bearings", n(a[0]))) == null) return fail("شرکت یافت نشد");
                return o("result", 1, "bearing", new JSONObject(b.toString()).put("city", field("cities", b.getInt("city_id"), "name")));
            case "sendMessage":
                if (q.optString("title").trim().isEmpty() || q.optString("message").trim().isEmpty())
                    return fail("عنوان و متن پیام را وارد کنید");
                arr("messages").put(q);
                return o("result", 1);
            case "requestStatus":
                b = find("bearings", n(a[0]));
                return o("result", b != null && b.getBoolean("authorised") ? 1 : 0);
            case "requestNewLoads":
            case "requestLoadsBearing": {
                JSONArray r = new JSONArray();
                for (JSONObject x : list(arr("loads"))) {
                    boolean open = x.getInt("status") >= 0 && x.getInt("status") <= 1 && x.getString("userType").equals("customer");
                    if (name.equals("requestNewLoads") ? open : x.getInt("bearing_id") == n(a[0])) r.put(summary(x, n(a[0])));
                }
                return o("result", r.length() > 0 ? 1 : name.equals("requestNewLoads") ? 0 : 2, "loads", r);
            }
            case "requestLoadInfo":
                return (l = find("loads", n(a[0]))) == null ? fail("بار مورد نظر یافت نشد") : loadInfo(l);
            case "requestInquiriesOfLoad": {
                if ((l = find("loads", n(a[0]))) == null) return fail("بار یافت نشد");
                JSONArray inq = new JSONArray(), fleets = new JSONArray(), sel = new JSONArray(), ids = l.getJSONArray("drivers");
                for (JSONObject x : list(l.getJSONArray("inquiries"))) {
                    JSONObject d = find("drivers", x.getInt("driver_id"));
                    inq.put(pick(d, "id", "name", "lastName", "score", "mobileNumber", "fleet_id").put("price", x.getInt("price")));
                }
                for (JSONObject f : list(arr("fleets"))) fleets.put(pick(f, "id", "title"));
                for (int i = 0; i < ids.length(); i++) sel.put(o("driver_id", ids.getInt(i)));
                return o("result", 1, "remainingTimeStatus", l.getInt("proposedPriceForDriver") > 0 ? "start" : "noStart",
                        "inquiries", inq, "fleets", fleets, "selectedDrivers", sel);
            }
            case "requestDriverForLoad": {
                l = find("loads", q.optInt("load_id"));
                int p = q.optInt("proposedPriceForDriver");
                if (l == null || p <= 0) return fail("لطفا مبلغ را به درستی وارد نمایید.");
                // The seeded drivers of the load's fleets answer at the proposed price.
                JSONArray inq = new JSONArray();
                for (JSONObject d : list(arr("drivers")))
                    if (hasFleet(l, d.getInt("fleet_id"))) inq.put(o("driver_id", d.getInt("id"), "price", p));
                l.put("proposedPriceForDriver", p).put("inquiries", inq);
                return o("result", 1);
            }
            case "requestSelectDriverCost":
                return o("result", 1, "cost", s.getInt("selectDriverCost"));
            case "selectDriverForLoad": {
                l = find("loads", q.optInt("load_id"));
                int d = q.optInt("driver_id"), cost = s.getInt("selectDriverCost");
                if (l == null || l.getInt("status") < 2 || l.getInt("status") > 5) return fail("امکان انتخاب راننده برای این بار وجود ندارد");
                if (d > 0 && find("drivers", d) == null) return fail("راننده یافت نشد");
                // A driver chosen from the offers (a bearing_id is sent) costs the company a commission.
                if (d > 0 && q.has("bearing_id")) {
                    if ((b = find("bearings", q.optInt("bearing_id"))) == null || b.getInt("wallet") < cost) return o("result", 2);
                    b.put("wallet", b.getInt("wallet") - cost);
                }
                if (d > 0) l.put("driver_id", d).getJSONArray("drivers").put(d);
                // Drivers are sent (5) once each truck has one; the company's own driver at once.
                if (d == 0 || l.getJSONArray("drivers").length() >= l.getInt("numOfTrucks")) l.put("status", 5);
                return o("result", 1);
            }
            case "requestDriverInfo": {
                JSONObject d;
                if (a[0] != null) {
                    d = by("drivers", "smartCode", a[0]);
                    return d == null ? fail("راننده ای با این کد یافت نشد")
                            : pick(d, "name", "lastName", "mobileNumber").put("result", 1).put("driver_id", d.getInt("id"));
                }
                int reports = 0;
                for (JSONObject x : list(arr("reports")))
                    if (x.optInt("load_id") == q.optInt("load_id") && x.optInt("driver_id") == q.optInt("driver_id")) reports++;
                d = find("drivers", q.optInt("driver_id"));
                return d == null ? o("result", 0, "message", "راننده یافت نشد", "driver", new JSONObject(), "report", 0)
                        : o("result", 1, "driver", pick(d, "id", "name", "lastName", "mobileNumber", "pic"), "report", reports);
            }
            case "reportDriver":
                arr("reports").put(pick(q, "load_id", "bearing_id", "driver_id"));
                return o("result", 1);
            case "changeStatusToOnLoading":
            case "changeTheStatusToCarriage":
            case "changeTheStatusToDischarge": {
                int from = name.endsWith("OnLoading") ? 5 : name.endsWith("Carriage") ? 6 : 7;
                if ((l = find("loads", q.optInt("load_id"))) == null || l.getInt("status") != from)
                    return fail("تغییر وضعیت این بار ممکن نیست");
                l.put("status", from + 1);
                return o("result", 1);
            }
            case "suggestionPrice": {
                l = find("loads", q.optInt("load_id"));
                b = find("bearings", q.optInt("bearing_id"));
                if (l == null || l.getInt("status") < 0 || l.getInt("status") > 1 || l.getLong("tenderStart") > 0 && remaining(l) == 0)
                    return fail("امکان ثبت قیمت برای این بار وجود ندارد");
                if (b == null || !b.getBoolean("authorised")) return fail("حساب کاربری شما هنوز تایید نشده است");
                if (q.optInt("suggestedPrice") <= 0) return fail("مبلغ پیشنهادی را وارد کنید");
                JSONArray r = l.getJSONArray("suggestions");
                for (int i = r.length() - 1; i >= 0; i--) if (r.getJSONObject(i).getInt("bearing_id") == b.getInt("id")) r.remove(i);
                r.put(o("bearing_id", b.getInt("id"), "price", q.optInt("suggestedPrice"), "description", q.optString("description")));
                return o("result", 1);
            }
            case "requestSuggestionPrice": {
                if ((l = find("loads", n(a[1]))) == null) return fail("بار یافت نشد");
                JSONObject x = offer(l, n(a[0]));
                return o("result", 1, "data", o("suggestedPrice", x == null ? "" : String.valueOf(x.getInt("price")),
                        "description", x == null ? "" : x.getString("description")));
            }
            case "removeTransportationCompanyLoad": {
                l = find("loads", n(a[0]));
                if (l == null || l.getInt("user_id") != n(a[1]) || !l.getString("userType").equals("transportation_company"))
                    return o("result", false, "message", "تنها بارهای ثبت شده توسط شما قابل حذف است");
                arr("loads").remove(list(arr("loads")).indexOf(l));
                return o("result", true);
            }
            case "addFleetToLoadByTransportationCompany": {
                l = find("loads", q.optInt("load_id"));
                if (l == null || find("fleets", q.optInt("fleet_id")) == null || q.optInt("numOfFleets") < 1)
                    return o("result", false, "message", "ناوگان و تعداد آن را وارد کنید");
                l.getJSONArray("fleetLoads").put(o("fleet_load_id", nextRow(), "fleet_id", q.optInt("fleet_id"), "numOfFleets", q.optInt("numOfFleets"),
                        "suggestedPrice", q.optInt("suggestedPrice"), "userType", "transportation_company"));
                if (l.getInt("status") < 4) l.put("status", 4);
                return o("result", true);
            }
            case "removeFleetToLoadByTransportationCompany":
                for (JSONObject x : list(arr("loads"))) {
                    JSONArray r = x.getJSONArray("fleetLoads");
                    for (int i = 0; i < r.length(); i++)
                        if (r.getJSONObject(i).getInt("fleet_load_id") == n(a[0])) {
                            r.remove(i);
                            return o("result", true);
                        }
                }
                return o("result", false, "message", "ناوگان یافت نشد");
            case "requestLoadDriversListForFleetControl": {
                l = find("loads", n(a[0]));
                b = by("bearings", "mobileNumber", a[2]);
                if (l == null || b == null || l.getInt("bearing_id") != b.getInt("id"))
                    return o("result", false, "message", "این بار متعلق به شما نیست");
                if (!l.getBoolean("fleetControlPaid"))
                    return o("result", true, "data", pick(s, "tel", "bankName", "cardOwner", "banckCardOwner").put("paid", false)
                            .put("fleetControlPackagesInfo", new JSONObject(s.getJSONObject("fleetControl").toString()).put("payLink", url() + "payLink")));
                JSONArray r = new JSONArray(), ids = l.getJSONArray("drivers");
                for (int i = 0; i < ids.length(); i++) {
                    JSONObject d = find("drivers", ids.getInt(i));
                    r.put(pick(d, "id", "version", "name", "lastName", "pic", "FCM_token").put("fleetTitle", field("fleets", d.getInt("fleet_id"), "title")));
                }
                return o("result", true, "data", pick(s, "serverKeyDriver", "serverKeyTransportationCompanies", "versionWithFleetControl")
                        .put("paid", true).put("drivers", r));
            }
            case "requestAllCitiesList":
                return o("result", 1, "cities", arr("cities"));
            case "requestAllFleetsList": {
                JSONArray r = new JSONArray();
                for (JSONObject f : list(arr("fleets"))) {
                    int c = 0;
                    for (JSONObject d : list(arr("drivers"))) if (d.getInt("fleet_id") == f.getInt("id")) c++;
                    r.put(new JSONObject(f.toString()).put("numOfDrivers", c));
                }
                return o("result", 1, "fleets", r);
            }
            case "requestPackingTypes":
                return o("result", 1, "packingTypes", arr("packingTypes"));
            case "createNewLoad": {
                l = norm(q).put("id", nextId(arr("loads"))).put("time", now());
                l.put("bearing_id", l.getInt("user_id"));
                arr("loads").put(l);
                store(l, q);
                return o("result", 1, "load_id", l.getInt("id"));
            }
            case "editLoadInfo": {
                if ((l = find("loads", n(a[0]))) == null) return fail("بار یافت نشد");
                JSONObject e = norm(l, q);
                // The app sends its points, not their cities: the cities follow the points.
                if (q.has("originLatitude")) e.put("origin_city_id", 0).put("destination_city_id", 0);
                arr("loads").put(list(arr("loads")).indexOf(l), e);
                store(e, q);
                return o("result", 1);
            }
            case "chargeWallet":
            case "payLink":
            case "payMonthlyCharge":
                // The payment gateway is not rebuilt: nothing is paid.
                return page("پرداخت انجام نشد", "درگاه پرداخت در دسترس نیست و مبلغی پرداخت نشد (unpaid).");
            case "doc": {
                JSONArray d = state.getJSONObject("docs").optJSONArray(String.valueOf(a[0]).replace(".html", ""));
                return d == null ? null : page(d.getString(0), d.getString(1));
            }
            case "pictures":
                return pictures.containsKey(a[0]) ? pictures.get(a[0]) : placeholder();
            // Nominatim geocodes any place; this stub matches only the seeded cities, by name
            // prefix or by exact state after mapping Arabic letters to Persian ones. An empty
            // query gives an empty array, and only the city and q parameters are read, so format,
            // limit and the rest are ignored. Each display_name ends in Iran, and the bounding box
            // is always the city point plus or minus 0.1 degrees.
            case "search": {
                String t = fa(q.optString("city", q.optString("q")));
                JSONArray r = new JSONArray();
                for (JSONObject c : list(arr("cities"))) {
                    if (t.isEmpty() || !fa(c.getString("name")).startsWith(t) && !fa(c.getString("state")).equals(t)) continue;
                    double la = c.getDouble("latitude"), lo = c.getDouble("longitude");
                    r.put(o("place_id", c.getInt("id"), "display_name", fa(c.getString("name") + "، " + c.getString("state")) + "، ایران",
                            "lat", c.getString("latitude"), "lon", c.getString("longitude"), "type", "city", "boundingbox",
                            new JSONArray().put("" + (la - .1)).put("" + (la + .1)).put("" + (lo - .1)).put("" + (lo + .1))));
                }
                return r;
            }
            // Nominatim reverse describes the address at the given point; this stub always answers
            // with the seeded city nearest in plain squared degrees, however far away it is. The
            // county is that city's name with a fixed prefix, and no road, house or postcode
            // fields are given.
            case "reverse": {
                JSONObject c = nearest(q.optDouble("lat", 0), q.optDouble("lon", 0));
                String city = fa(c.getString("name"));
                return o("lat", q.optString("lat"), "lon", q.optString("lon"), "display_name", city + "، " + fa(c.getString("state")) + "، ایران",
                        "address", o("city", city, "county", "شهرستان " + city, "state", fa(c.getString("state")), "country", "ایران"));
            }
            // The FCM legacy send delivers the message and answers with multicast_id, success,
            // failure and per-token results, and rejects a bad server key. This stub delivers
            // nothing: it reads no headers, appends the request parameters to the fcm list in
            // state, and always answers success 1, whatever the token or key.
            case "fcm":
                arr("fcm").put(q);
                return o("success", 1);
        }
        return null;
    }

    /** One row of the load lists, for the company with this id. */
    private JSONObject summary(JSONObject l, int id) throws JSONException {
        JSONObject x = offer(l, id), r = pick(l, "id", "status", "title", "weight", "numOfTrucks", "suggestedPrice", "insuranceAmount",
                "proposedPriceForDriver", "urgent", "priceBased", "time", "driverVisitCount");
        String fleet = field("fleets", l.getInt("fleet_id"), "title");
        double dla = l.getDouble("originLatitude") - l.getDouble("destinationLatitude");
        double dlo = (l.getDouble("originLongitude") - l.getDouble("destinationLongitude")) * Math.cos(Math.toRadians(l.getDouble("originLatitude")));
        return r.put("statusTitle", status(l, 0)).put("from", field("cities", l.getInt("origin_city_id"), "name"))
                .put("to", field("cities", l.getInt("destination_city_id"), "name")).put("fleetTitle", fleet).put("fleetName", fleet)
                .put("fleetPic", field("fleets", l.getInt("fleet_id"), "pic")).put("numOfRequestedDrivers", l.getJSONArray("inquiries").length())
                .put("numOfSelectedDrivers", l.getJSONArray("drivers").length()).put("checkSetPrice", x != null)
                .put("price", x != null ? x.getInt("price") : l.getInt("suggestedPrice")).put("currentTime", now())
                .put("distance", Math.round(Math.sqrt(dla * dla + dlo * dlo) * 111));
    }

    private JSONObject loadInfo(JSONObject l) throws JSONException {
        JSONObject info = new JSONObject(l.toString()), r = o("result", 1);
        for (String k : new String[]{"fleetLoads", "suggestions", "inquiries", "drivers"}) info.remove(k);
        String from = field("cities", l.getInt("origin_city_id"), "name"), to = field("cities", l.getInt("destination_city_id"), "name");
        // Ids the app reads as strings, "null" when unset.
        for (String k : new String[]{"bearing_id", "driver_id", "user_id"}) info.put(k, l.getInt(k) == 0 ? "null" : "" + l.getInt(k));
        info.put("fromCity", from).put("toCity", to).put("statusTitle", status(l, 0)).put("statusInfo", status(l, 1))
                .put("packingTypeTitle", field("packingTypes", l.getInt("packing_type_id"), "title"))
                .put("packingTypePic", field("packingTypes", l.getInt("packing_type_id"), "pic"))
                .put("fleetsPic", field("fleets", l.getInt("fleet_id"), "pic"));
        JSONArray rows = new JSONArray();
        for (JSONObject x : list(l.getJSONArray("fleetLoads"))) {
            int selected = 0;
            JSONArray ids = l.getJSONArray("drivers");
            for (int i = 0; i < ids.length(); i++) if (find("drivers", ids.getInt(i)).getInt("fleet_id") == x.getInt("fleet_id")) selected++;
            rows.put(new JSONObject(x.toString()).put("title", field("fleets", x.getInt("fleet_id"), "title"))
                    .put("pic", field("fleets", x.getInt("fleet_id"), "pic")).put("numOfSelectedDrivers", selected));
        }
        JSONObject d = find("drivers", l.getInt("driver_id"));
        if (d != null) r.put("driver", pick(d, "id", "name", "lastName", "mobileNumber", "pic"));
        return r.put("loadInfo", info).put("fleetLoads", rows).put("path", o("from", from, "to", to))
                .put("fleet", field("fleets", l.getInt("fleet_id"), "title"));
    }

    /** Fleet rows and picture sent with a new or edited load. */
    private void store(JSONObject l, JSONObject q) throws JSONException {
        JSONArray fl = q.optJSONArray("fleetList");
        if (fl != null) {
            JSONArray rows = new JSONArray();
            for (JSONObject f : list(fl))
                rows.put(o("fleet_load_id", nextRow(), "fleet_id", f.optInt("fleet_id"), "numOfFleets", f.optInt("numOfFleets"),
                        "suggestedPrice", 0, "userType", l.getString("userType")));
            l.put("fleetLoads", rows);
            if (l.getInt("fleet_id") == 0 && rows.length() > 0) l.put("fleet_id", rows.getJSONObject(0).getInt("fleet_id"));
        }
        String image = q.optString("image");
        if (!image.isEmpty() && !image.equals("noImage")) {
            pictures.put("load" + l.getInt("id") + ".jpg", Base64.getMimeDecoder().decode(image));
            l.put("loadPic", "pictures/load" + l.getInt("id") + ".jpg");
        }
        place(l);
    }

    /** The load defaults overlaid with each source's known keys, coerced to the defaults' types. */
    private JSONObject norm(JSONObject... sources) throws JSONException {
        JSONObject d = state.getJSONObject("loadDefaults"), n = new JSONObject(d.toString());
        for (JSONObject src : sources)
            for (Iterator<String> it = src.keys(); it.hasNext(); ) {
                String k = it.next();
                Object t = d.opt(k), v = src.get(k);
                if (t == null) continue;
                n.put(k, t instanceof Integer ? (v instanceof Boolean ? ((Boolean) v ? 1 : 0) : src.optInt(k))
                        : t instanceof Number ? src.optDouble(k, 0) : t instanceof String ? src.optString(k) : v);
            }
        return n;
    }

    /** Fills a load's city ids from its coordinates or its coordinates from its cities. */
    private void place(JSONObject l) throws JSONException {
        for (String p : new String[]{"origin", "destination"}) {
            JSONObject c = find("cities", l.getInt(p + "_city_id"));
            if (c == null) c = nearest(l.getDouble(p + "Latitude"), l.getDouble(p + "Longitude"));
            l.put(p + "_city_id", c.getInt("id"));
            if (l.getDouble(p + "Latitude") == 0)
                l.put(p + "Latitude", c.getDouble("latitude")).put(p + "Longitude", c.getDouble("longitude"));
        }
    }

    private JSONObject nearest(double la, double lo) throws JSONException {
        JSONObject best = null;
        double min = Double.MAX_VALUE;
        for (JSONObject c : list(arr("cities"))) {
            double d = Math.pow(c.getDouble("latitude") - la, 2) + Math.pow(c.getDouble("longitude") - lo, 2);
            if (d < min) {
                min = d;
                best = c;
            }
        }
        return best;
    }

    private boolean hasFleet(JSONObject l, int fleetId) throws JSONException {
        for (JSONObject x : list(l.getJSONArray("fleetLoads"))) if (x.getInt("fleet_id") == fleetId) return true;
        return l.getInt("fleet_id") == fleetId;
    }

    private JSONObject offer(JSONObject l, int bearingId) throws JSONException {
        for (JSONObject x : list(l.getJSONArray("suggestions"))) if (x.getInt("bearing_id") == bearingId) return x;
        return null;
    }

    private long remaining(JSONObject l) throws JSONException {
        long t = l.getLong("tenderStart");
        return t == 0 ? 0 : Math.max(0, t + l.getInt("tenderTimeDuration") * 60L - now());
    }

    private String status(JSONObject l, int i) throws JSONException {
        return state.getJSONArray("statuses").getJSONArray(l.getInt("status") + 1).getString(i);
    }

    private int nextRow() throws JSONException {
        int m = 0;
        for (JSONObject l : list(arr("loads")))
            for (JSONObject x : list(l.getJSONArray("fleetLoads"))) m = Math.max(m, x.getInt("fleet_load_id"));
        return m + 1;
    }

    private JSONArray arr(String name) throws JSONException {
        return state.getJSONArray(name);
    }

    private JSONObject find(String list, int id) throws JSONException {
        for (JSONObject x : list(arr(list))) if (x.optInt("id") == id) return x;
        return null;
    }

    private JSONObject by(String list, String key, String value) throws JSONException {
        for (JSONObject x : list(arr(list))) if (x.optString(key).equals(value)) return x;
        return null;
    }

    private String field(String list, int id, String key) throws JSONException {
        JSONObject x = find(list, id);
        return x == null ? "" : x.optString(key);
    }

    private static int nextId(JSONArray a) throws JSONException {
        int m = 0;
        for (JSONObject x : list(a)) m = Math.max(m, x.getInt("id"));
        return m + 1;
    }

    private static List<JSONObject> list(JSONArray a) throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) r.add(a.getJSONObject(i));
        return r;
    }

    private static JSONObject o(Object... kv) throws JSONException {
        JSONObject j = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    private static JSONObject pick(JSONObject src, String... keys) throws JSONException {
        JSONObject j = new JSONObject();
        for (String k : keys) if (src.has(k)) j.put(k, src.get(k));
        return j;
    }

    private static JSONObject fail(String message) throws JSONException {
        return o("result", 0, "message", message);
    }

    private static int n(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Arabic yeh and kaf (as city names are stored) to Persian ones. */
    private static String fa(String s) {
        return s.replace('\u064A', '\u06CC').replace('\u0643', '\u06A9');
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String month() {
        return YearMonth.now().toString();
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html dir=\"rtl\" lang=\"fa\"><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h2>" + title + "</h2><p>" + text + "</p></body></html>";
    }

    /** A plain one-colour PNG for every seeded picture. */
    private static byte[] placeholder() throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[64 * 64];
        Arrays.fill(px, 0x459E8C);
        img.setRGB(0, 0, 64, 64, px, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
