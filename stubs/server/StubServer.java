// Stand-in for the app's server (an outside service): the endpoints HttpMethods calls, on loopback, state in memory seeded from seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class StubServer {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RND = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("getCitys", "userCenter", "indexPageInfo",
            "shopList", "appShopDetail", "shopCategoryList", "noticeList", "sendVerifyCode", "registerUser", "login",
            "loginWxBindMobile", "logout", "forgetPassword", "getLocationInfo", "bindDeviceToken", "createEquipmentCode",
            "addUserFeedback", "appVersion"));

    interface Route {
        Object run(Req r) throws Fail;
    }

    static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Req {
        Map<String, String> q = new HashMap<>();
        JsonObject b = new JsonObject();
        Map<String, byte[]> parts = new HashMap<>();
        U u;
        String token, equip, msg = "成功";
        double lat, lon;

        String q(String k) {
            return q.getOrDefault(k, "");
        }

        String b(String k) {
            return b.has(k) && b.get(k).isJsonPrimitive() ? b.get(k).getAsString() : "";
        }
    }

    static class U {
        int id, boss, level = 3, barmaster, occur;
        String mobile = "", password = "", payPwd = "", nickname = "", headimgurl = "", sex = "", birthday = "",
                homeCity = "", openid, wxNickName = "", aliNickname, inviteCode, inviteDate = "", levelUntil = "长期有效";
        double balance, txBalance, coin;
        int integral;
        Set<String> done = new HashSet<>(), marks = new HashSet<>();
        List<Integer> collects = new ArrayList<>(), browse = new ArrayList<>();
        List<JsonObject> coupons = new ArrayList<>(), wallet = new ArrayList<>(), coins = new ArrayList<>(),
                integrals = new ArrayList<>(), incomes = new ArrayList<>(), messages = new ArrayList<>();
        Map<String, String> push = new HashMap<>();
    }

    static class Bill {
        String id, time = "";
        U u;
        JsonObject shop, coupon;
        double total, pay, couponAmount, coin;
        int status;
    }

    static class Order {
        U u;
        Bill bill;
        double amount;
        int status;
    }

    private final HttpServer http;
    private final String base;
    private final JsonObject seed, rules;
    private final Map<String, Route> api = new LinkedHashMap<>();
    private final Map<Integer, U> users = new LinkedHashMap<>();
    private final Map<String, U> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), wxCodes = new HashMap<>(), wxBind = new HashMap<>(),
            devices = new HashMap<>();
    private final Map<Integer, U> shares = new HashMap<>();
    private final Map<String, Bill> bills = new LinkedHashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private int nextUser = 10001, seq;
    private byte[] png;

    private StubServer(int port) throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(StubServer.class.getResourceAsStream("/server/seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        rules = seed.getAsJsonObject("rules");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            U u = newUser(o.get("mobile").getAsString());
            users.remove(u.id);
            u.id = o.get("userID").getAsInt();
            nextUser = Math.max(nextUser, u.id + 1);
            u.password = s(o, "password");
            u.payPwd = s(o, "payPwd");
            u.nickname = s(o, "nickname");
            u.inviteCode = s(o, "inviteCode");
            u.boss = i(o, "boss");
            u.inviteDate = s(o, "inviteDate");
            u.level = i(o, "level");
            u.barmaster = i(o, "barmaster");
            u.balance = d(o, "balance");
            u.txBalance = d(o, "txBalance");
            u.coin = d(o, "coin");
            users.put(u.id, u);
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on loopback; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String url() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code issued to this mobile and not used yet (the SMS the user would read). */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** Plays the pay provider's confirmation of an online pay order; false if there is no unpaid order. */
    public synchronized boolean markPaid(String onlinePayId) {
        Order o = orders.get(onlinePayId);
        if (o == null || o.status != 0) return false;
        o.status = 1;
        if (o.bill == null) recharged(o.u, o.amount);
        else if (o.bill.status == 0) settle(o.bill, false);
        return true;
    }

    /** The feedback received so far, oldest first. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Plays a release: the version the server offers, and 2 to force the update. */
    public synchronized void setVersion(String versionCode, int upgradeType) {
        seed.getAsJsonObject("version").addProperty("versionCode", versionCode);
        seed.getAsJsonObject("version").addProperty("upgradeType", upgradeType);
    }

    public static void main(String[] a) throws IOException {
        System.out.println(start(a.length > 0 ? Integer.parseInt(a[0]) : 0).url());
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (path.equals("/common/api-guide-links")) {
            JsonArray g = new JsonArray();
            for (String k : api.keySet()) g.add(obj("name", k, "url", base + "api/" + k));
            for (String k : seed.getAsJsonObject("h5").keySet())
                if (k.startsWith("h5")) g.add(obj("name", k, "url", base + "h5/" + k));
            out = GSON.toJson(obj("code", 0, "message", "成功", "data", g)).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/api/") && api.containsKey(path.substring(5))) {
            out = GSON.toJson(call(path.substring(5), ex)).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/h5/") && seed.getAsJsonObject("h5").has(path.substring(4))) {
            JsonArray p = seed.getAsJsonObject("h5").getAsJsonArray(path.substring(4));
            out = ("<html><head><meta charset=\"utf-8\"><title>" + p.get(0).getAsString() + "</title></head><body><h3>"
                    + p.get(0).getAsString() + "</h3><p>" + p.get(1).getAsString() + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (files.containsKey(path) || path.startsWith("/img/")) {
            // Any path under /img/ that was not uploaded gets the same blank 8×8 PNG instead of a
            // stored picture.
            out = files.containsKey(path) ? files.get(path) : png();
            type = "image/png";
        } else {
            out = new byte[0];
            status = 404;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject call(String key, HttpExchange ex) throws IOException {
        Req r = new Req();
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null)
                for (String p : raw.split("&")) {
                    int at = p.indexOf('=');
                    if (at > 0) r.q.put(dec(p.substring(0, at)), dec(p.substring(at + 1)));
                }
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) parts(body, ct.substring(ct.indexOf("boundary=") + 9), r.parts);
            else if (body.length > 0) r.b = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            r.token = String.valueOf(ex.getRequestHeaders().getFirst("token"));
            r.equip = ex.getRequestHeaders().getFirst("equipmentCode");
            r.lat = coord(ex.getRequestHeaders().getFirst("lat"));
            r.lon = coord(ex.getRequestHeaders().getFirst("lon"));
            r.u = tokens.get(r.token);
            if (r.u == null && !OPEN.contains(key)) return obj("code", 90006, "message", "请先登录");
            Object data = api.get(key).run(r);
            return obj("code", 0, "message", r.msg, "data", data);
        } catch (Fail f) {
            return obj("code", f.code, "message", f.getMessage());
        } catch (RuntimeException e) {
            return obj("code", 999, "message", "参数异常");
        }
    }

    private static void parts(byte[] body, String boundary, Map<String, byte[]> out) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String p : all.split("--" + boundary)) {
            int head = p.indexOf("\r\n\r\n"), name = p.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String content = p.substring(head + 4, p.endsWith("\r\n") ? p.length() - 2 : p.length());
            out.put(p.substring(name + 6, p.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    private byte[] png() throws IOException {
        if (png == null) {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", o);
            png = o.toByteArray();
        }
        return png;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        api.put("getCitys", r -> {
            JsonObject m = new JsonObject();
            JsonArray hot = new JsonArray();
            m.add("HOT", hot);
            TreeMap<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonElement c : seed.getAsJsonArray("cities")) {
                if (i(c.getAsJsonObject(), "isHot") == 1) hot.add(c);
                byLetter.computeIfAbsent(s(c.getAsJsonObject(), "firstChar"), k -> new JsonArray()).add(c);
            }
            byLetter.forEach(m::add);
            return m;
        });
        api.put("getLocationInfo", r -> {
            JsonObject c = city(r.b("adCode"));
            if (c == null) throw new Fail(999, "该城市暂未开通");
            return obj("adCode", i(c, "adCode"), "locationName", s(c, "name"));
        });
        api.put("indexPageInfo", r -> {
            JsonArray cats = new JsonArray();
            for (JsonElement c : seed.getAsJsonArray("categories"))
                cats.add(obj("categoryId", i(c.getAsJsonObject(), "categoryId"), "categoryName",
                        s(c.getAsJsonObject(), "categoryName"), "iconUrl", url(s(c.getAsJsonObject(), "iconUrl"))));
            List<JsonObject> shops = shops(r, inCity(r.q("adCode")));
            return obj("bannerList", banners(), "categoryList", cats,
                    "shopListList", shops.subList(0, Math.min(10, shops.size())), "tipList", seed.get("tips"));
        });
        api.put("shopList", r -> {
            Set<String> cats = ids(r.q("categoryId")), children = ids(r.q("childCategoryIds"));
            cats.remove("0");
            String kw = r.q("keywords").trim();
            return page(shops(r, inCity(r.q("adCode")).and(s -> (cats.isEmpty() || cats.contains(s(s, "categoryId")))
                    && (children.isEmpty() || s.getAsJsonArray("childCategoryIds").asList().stream()
                    .anyMatch(c -> children.contains(c.getAsString())))
                    && (kw.isEmpty() || (s(s, "shopName") + s(s, "address") + childNames(s)).contains(kw)))), r);
        });
        api.put("shopCategoryList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (r.q("type").equals("0"))
                    out.add(obj("categoryId", i(c, "categoryId"), "categoryName", s(c, "categoryName"), "childCategoryId", 0));
                else if (s(c, "categoryId").equals(r.q("parentCategoryId")))
                    for (JsonElement ch : c.getAsJsonArray("children"))
                        out.add(obj("categoryId", i(c, "categoryId"), "categoryName", s(ch.getAsJsonObject(), "categoryName"),
                                "childCategoryId", i(ch.getAsJsonObject(), "childCategoryId")));
            }
            return out;
        });
        api.put("appShopDetail", r -> {
            JsonObject s = shop(r.q("shopId"));
            if (s == null)
                for (JsonElement e : seed.getAsJsonArray("shops"))
                    if (!r.q("mtShopId").isEmpty() && s(e.getAsJsonObject(), "mtShopId").equals(r.q("mtShopId")))
                        s = e.getAsJsonObject();
            if (s == null) throw new Fail(999, "商家不存在");
            int id = i(s, "shopId");
            if (r.u != null) {
                r.u.browse.remove((Integer) id);
                r.u.browse.add(0, id);
            }
            JsonObject o = shopItem(s, r);
            JsonArray coupons = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.add("userScopeList", c.remove("useScopeList"));
                c.addProperty("isReceive", r.u != null && unused(r.u, i(c, "couponCategoryId")) != null ? 1 : 0);
                coupons.add(c);
            }
            for (String k : new String[]{"canOnlinePay", "isOpenAll", "openTime", "shopStatus", "contactNumber", "latitude", "longitude"})
                o.add(k, s.get(k));
            o.add("imageList", GSON.toJsonTree(s.getAsJsonArray("imageList").asList().stream()
                    .map(e -> url(e.getAsString())).collect(Collectors.toList())));
            o.add("couponCategoryList", coupons);
            o.addProperty("isCollect", r.u != null && r.u.collects.contains(id) ? 1 : 0);
            return o;
        });
        api.put("scanUrl", r -> {
            JsonObject s = shop(r.q("shopId"));
            if (s == null || !s(s, "shopCode").equals(r.q("shopCode")) || !r.q("skipType").matches("\\d+"))
                throw new Fail(999, "暂不支持此二维码的识别");
            return obj("skipType", Integer.parseInt(r.q("skipType")), "shopId", i(s, "shopId"), "shopName", s(s, "shopName"),
                    "totalPayAmount", "");
        });
        api.put("appVersion", r -> {
            JsonObject v = seed.getAsJsonObject("version").deepCopy();
            v.addProperty("downloadUrl", url(s(v, "downloadUrl")));
            return v;
        });
        api.put("noticeList", r -> seed.get("notices"));
        api.put("messageList", r -> page(r.u.messages, r));
        api.put("userMessageClear", r -> {
            r.u.messages.clear();
            r.msg = "清除成功";
            return null;
        });

        // ------------------------------------------------ account
        api.put("sendVerifyCode", r -> {
            String mobile = mobile(r.b("mobile"));
            // No SMS is sent. The six-digit code is only stored, replacing any earlier code for
            // that number, and can be read back through lastCode.
            codes.put(mobile, String.format(Locale.ROOT, "%06d", RND.nextInt(1000000)));
            r.msg = "验证码已发送";
            return null;
        });
        api.put("registerUser", r -> {
            String mobile = mobile(r.b("mobile"));
            if (byMobile(mobile) != null) throw new Fail(1100, "该用户已存在");
            String pwd = loginPwd(r.b("password"));
            U boss = r.b("inviteCode").isEmpty() ? null : byInvite(r.b("inviteCode"));
            if (!r.b("inviteCode").isEmpty() && boss == null) throw new Fail(999, "邀请码不存在");
            code(mobile, r.b("verifyCode"));
            U u = register(mobile);
            u.password = pwd;
            if (boss != null) belong(u, boss);
            return login(u, rules.get("registerAwardHualoCoin").getAsInt());
        });
        api.put("login", r -> {
            if (r.b("loginType").equals("3") || !r.b("wxCode").isEmpty()) {
                String openid = openid(r.b("wxCode"));
                U u = byOpenid(openid);
                if (u != null) return login(u, 0);
                String bindId = "" + (100000000 + RND.nextInt(900000000));
                wxBind.put(bindId, openid);
                return obj("token", "", "hasMobile", 0, "wxBindId", bindId, "registerAwardHualoCoin", 0);
            }
            U u = byMobile(mobile(r.b("mobile")));
            if (!r.b("password").isEmpty()) {
                if (u == null) throw new Fail(999, "该手机号未注册");
                if (!u.password.equals(r.b("password"))) throw new Fail(1001, "密码错误");
                return login(u, 0);
            }
            code(r.b("mobile"), r.b("verifyCode"));
            return u != null ? login(u, 0) : login(register(r.b("mobile")), rules.get("registerAwardHualoCoin").getAsInt());
        });
        api.put("loginWxBindMobile", r -> {
            String openid = wxBind.get(r.b("wxBindId"));
            if (openid == null) throw new Fail(999, "微信授权已失效，请重新登录");
            String mobile = mobile(r.b("mobile"));
            U u = byMobile(mobile);
            if (u != null && u.openid != null) throw new Fail(50001, "该手机号已绑定其他微信");
            code(mobile, r.b("verifyCode"));
            wxBind.remove(r.b("wxBindId"));
            int award = 0;
            if (u == null) {
                u = register(mobile);
                award = rules.get("registerAwardHualoCoin").getAsInt();
            }
            u.openid = openid;
            u.wxNickName = "微信用户" + openid.substring(openid.length() - 4);
            return login(u, award);
        });
        api.put("logout", r -> {
            tokens.remove(r.token);
            r.msg = "退出成功";
            return null;
        });
        api.put("forgetPassword", r -> {
            U u = byMobile(mobile(r.b("mobile")));
            if (u == null) throw new Fail(999, "该手机号未注册");
            String pwd = loginPwd(r.b("password"));
            code(u.mobile, r.b("verifyCode"));
            u.password = pwd;
            r.msg = "密码重置成功";
            return null;
        });
        api.put("updateUserPassword", r -> {
            String pwd = loginPwd(r.b("newPwd"));
            if (!pwd.equals(r.b("confirmNewPwd"))) throw new Fail(999, "两次输入的密码不一致");
            if (r.b("operateType").equals("1")) {
                if (!r.u.password.isEmpty()) throw new Fail(999, "您已设置过登录密码");
                r.msg = "设置成功";
            } else {
                if (!r.u.password.equals(r.b("oldPwd"))) throw new Fail(1001, "原密码错误");
                r.msg = "修改成功";
            }
            r.u.password = pwd;
            return null;
        });
        api.put("updateUserWalletPassword", r -> {
            U u = r.u;
            String pwd = r.b("newPwd");
            if (!pwd.matches("\\d{6}")) throw new Fail(999, "请输入6位数字密码");
            if (!pwd.equals(r.b("confirmNewPwd"))) throw new Fail(999, "两次输入的密码不一致");
            if (!r.b("verifyCode").isEmpty()) {
                if (!r.b("mobile").isEmpty() && !r.b("mobile").equals(u.mobile)) throw new Fail(999, "请输入绑定的手机号");
                code(u.mobile, r.b("verifyCode"));
            } else if (r.b("operateType").equals("1")) {
                if (!u.payPwd.isEmpty()) throw new Fail(999, "您已设置过支付密码");
            } else {
                payPwd(u, r.b("oldPwd"));
                if (pwd.equals(u.payPwd)) throw new Fail(999, "新密码不能与原密码相同");
            }
            r.msg = u.payPwd.isEmpty() ? "设置成功" : "修改成功";
            u.payPwd = pwd;
            return null;
        });
        api.put("updateUserMobile", r -> {
            String mobile = mobile(r.b("mobile"));
            if (byMobile(mobile) != null) throw new Fail(1100, "该手机号已被注册");
            code(mobile, r.b("verifyCode"));
            r.u.mobile = mobile;
            r.msg = "修改成功";
            return null;
        });
        api.put("updateUserInfo", r -> {
            U u = r.u;
            u.headimgurl = or(r.b("headimgurl"), u.headimgurl);
            u.nickname = or(r.b("nickname"), u.nickname);
            u.sex = or(r.b("sex"), u.sex);
            u.birthday = or(r.b("birthday"), u.birthday);
            u.homeCity = or(r.b("homeCity"), u.homeCity);
            r.msg = "修改成功";
            return null;
        });
        api.put("uploadPhoto", r -> {
            byte[] file = r.parts.get("file");
            if (file == null || file.length == 0) throw new Fail(999, "请选择图片");
            String folder = new String(r.parts.getOrDefault("folder", new byte[0]), StandardCharsets.UTF_8).replaceAll("\\W", "");
            String path = "/files/" + (folder.isEmpty() ? "" : folder + "/") + hex(8) + ".png";
            files.put(path, file);
            return base + path.substring(1);
        });
        api.put("userCenter", r -> {
            U u = r.u;
            JsonObject o = obj("bannerList", banners(), "tipList", seed.get("tips"), "occurDailyMarkStatus", 0,
                    "occurDailyMarkIntegral", 0);
            if (u == null) return o;
            o.addProperty("nickname", u.nickname);
            o.addProperty("headimgurl", u.headimgurl);
            o.addProperty("userID", u.id);
            o.addProperty("couponAmount", u.coupons.stream().filter(c -> usable(c) != null).count());
            o.addProperty("hualoCoinAmount", fmt(u.coin));
            o.addProperty("balance", fmt(u.balance));
            o.addProperty("integralAmount", u.integral);
            o.addProperty("pushStatus", i(u.push.getOrDefault("1", "0")));
            if (u.occur > 0) {
                o.addProperty("occurDailyMarkStatus", 1);
                o.addProperty("occurDailyMarkIntegral", u.occur);
                u.occur = 0;
            }
            return o;
        });
        api.put("getUserInfo", r -> obj("loginPwdStatus", r.u.password.isEmpty() ? 0 : 1,
                "payPwdStatus", r.u.payPwd.isEmpty() ? 0 : 1, "nickname", r.u.nickname, "headimgurl", r.u.headimgurl,
                "sex", r.u.sex, "birthday", r.u.birthday, "homeCity", r.u.homeCity, "mobile", r.u.mobile,
                "bindWx", r.u.openid == null ? 0 : 1, "wxNickName", r.u.wxNickName));
        api.put("setUserPushConfig", r -> {
            r.u.push.put(r.b("type"), r.b("status"));
            r.msg = "设置成功";
            return null;
        });
        api.put("addUserFeedback", r -> {
            if (r.b("content").trim().isEmpty()) throw new Fail(999, "请输入反馈内容");
            JsonObject f = r.b.deepCopy();
            f.addProperty("userID", r.u == null ? 0 : r.u.id);
            feedback.add(f);
            r.msg = "提交成功";
            return null;
        });
        api.put("bindWx", r -> {
            if (r.u.openid != null) throw new Fail(50001, "当前账号已绑定微信");
            String openid = openid(r.b("wxCode"));
            if (byOpenid(openid) != null) throw new Fail(50001, "当前微信号已经绑定用户");
            r.u.openid = openid;
            r.u.wxNickName = "微信用户" + openid.substring(openid.length() - 4);
            r.msg = "绑定成功";
            return null;
        });
        api.put("unbindWx", r -> {
            if (r.u.openid == null) throw new Fail(999, "尚未绑定微信");
            r.u.openid = null;
            r.u.wxNickName = "";
            r.msg = "解绑成功";
            return null;
        });
        api.put("bindDeviceToken", r -> {
            String code = r.equip == null || r.equip.isEmpty() ? "EQ" + hex(8) : r.equip;
            devices.put(code, r.b("deviceToken"));
            return obj("equipmentCode", code);
        });
        api.put("createEquipmentCode", r -> {
            String code = "EQ" + hex(8);
            devices.put(code, "");
            return obj("equipmentCode", code);
        });

        // ------------------------------------------------ favourites, history, coupons
        api.put("shopCollectAdd", r -> {
            JsonObject s = shop(r.b("shopId"));
            if (s == null) throw new Fail(999, "商家不存在");
            if (r.u.collects.contains(i(s, "shopId"))) throw new Fail(999, "您已收藏该商家");
            r.u.collects.add(0, i(s, "shopId"));
            r.msg = "收藏成功";
            return null;
        });
        api.put("shopCollectDel", r -> {
            r.u.collects.removeIf(id -> ids(r.b("idList")).contains("" + id));
            r.msg = "取消收藏成功";
            return null;
        });
        api.put("shopCollectList", r -> page(r.u.collects.stream().map(id -> shopItem(shop("" + id), r))
                .collect(Collectors.toList()), r));
        api.put("shopBrowseList", r -> page(r.u.browse.stream().map(id -> shopItem(shop("" + id), r))
                .collect(Collectors.toList()), r));
        api.put("shopBrowseDel", r -> {
            r.u.browse.removeIf(id -> ids(r.b("idList")).contains("" + id));
            r.msg = "删除成功";
            return null;
        });
        api.put("userCouponReceive", r -> {
            JsonObject c = couponCategory(i(r.b("couponCategoryId")));
            if (c == null) throw new Fail(999, "优惠券不存在");
            if (unused(r.u, i(c, "couponCategoryId")) != null) throw new Fail(999, "您已领取过该券");
            give(r.u, c);
            r.msg = "领取成功";
            return null;
        });
        api.put("userCouponList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.u.coupons) {
                JsonObject cat = usable(c);
                if (cat != null && s(cat, "organType").equals(r.q("organType")))
                    out.add(obj("couponId", i(c, "couponId"), "couponName", s(cat, "name"), "deductAmount", s(cat, "deductAmount"),
                            "reachAmount", s(cat, "reachAmount"), "useEndTime", s(c, "endDate"), "usePeriodStart",
                            s(cat, "usePeriodStart"), "usePeriodEnd", s(cat, "usePeriodEnd"), "useScopeList",
                            cat.get("useScopeList"), "useWeekStrList", cat.get("useWeekStrList")));
            }
            return page(out, r);
        });

        // ------------------------------------------------ missions, coins
        api.put("userMissions", r -> {
            U u = r.u;
            JsonArray novice = new JsonArray(), daily = new JsonArray(), days = new JsonArray();
            for (JsonElement e : seed.getAsJsonObject("missions").getAsJsonArray("novice")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                int id = i(m, "missionId");
                m.addProperty("isComplete", complete(u, id) ? 1 : 0);
                m.addProperty("isReceiveAward", u.done.contains("award" + id) ? 1 : 0);
                novice.add(m);
            }
            for (JsonElement e : seed.getAsJsonObject("missions").getAsJsonArray("daily")) daily.add(e);
            LocalDate start = markStart(u);
            JsonArray integral = seed.getAsJsonObject("missions").getAsJsonArray("markIntegral");
            for (int d = 0; d < 7; d++)
                days.add(obj("dayIndex", d + 1, "integral", integral.get(d).getAsInt(),
                        "isMarked", u.marks.contains(start.plusDays(d).toString()) ? 1 : 0,
                        "isCurrentDay", start.plusDays(d).equals(LocalDate.now()) ? 1 : 0));
            return obj("noviceMissionList", novice, "dailyMissionList", daily, "userDailyMarkList", days);
        });
        api.put("userDailyMark", r -> {
            U u = r.u;
            String today = LocalDate.now().toString();
            if (u.marks.contains(today)) throw new Fail(999, "今日已签到");
            int n = seed.getAsJsonObject("missions").getAsJsonArray("markIntegral")
                    .get((int) (LocalDate.now().toEpochDay() - markStart(u).toEpochDay())).getAsInt();
            u.marks.add(today);
            integral(u, n, "每日签到");
            u.occur = n;
            r.msg = "签到成功";
            return n;
        });
        api.put("receiveMissionAward", r -> {
            int id = i(r.b("missionId"));
            JsonObject m = null;
            for (JsonElement e : seed.getAsJsonObject("missions").getAsJsonArray("novice"))
                if (i(e.getAsJsonObject(), "missionId") == id) m = e.getAsJsonObject();
            if (m == null) throw new Fail(999, "任务不存在");
            if (!complete(r.u, id)) throw new Fail(999, "任务尚未完成");
            if (!r.u.done.add("award" + id)) throw new Fail(999, "奖励已领取");
            coin(r.u, i(m, "hualoCoin"), "任务奖励", s(m, "missionName"));
            return obj("receiveHualoCoin", i(m, "hualoCoin"));
        });
        api.put("userHualoCoinDetail", r -> {
            U u = r.u;
            String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
            return obj("totalCoinAmount", fmt(u.coin),
                    "todayStatEarnCoinAmount", fmt(sum(u.coins, "changeCoin", c -> s(c, "createTime").startsWith(today) && d(c, "changeCoin") > 0)),
                    "todayIntegralAmount", (int) sum(u.integrals, "changeIntegral", c -> s(c, "createTime").startsWith(today)),
                    "yesterdayIntegral2HualoCoinStr", "昨日贡献度" + (int) sum(u.integrals, "changeIntegral",
                            c -> s(c, "createTime").startsWith(yesterday)) + "，次日按占比参与花螺币分红",
                    "coinLogList", u.coins, "integralLogList", u.integrals);
        });

        // ------------------------------------------------ invite, member
        api.put("inviteApprentice", r -> obj("inviteCode", r.u.inviteCode, "commission", pct(rules.get("discipleRate").getAsDouble()),
                "inviteIntegral", rules.get("inviteIntegral").getAsInt(), "registerHualoCoin", rules.get("registerAwardHualoCoin").getAsInt(),
                "hasBoss", r.u.boss == 0 ? 0 : 1, "tipList", seed.get("tips"), "h5InviteUrl", invite(r.u)));
        api.put("userBelongAdd", r -> {
            if (r.u.boss != 0) throw new Fail(999, "您已填写过邀请码");
            U boss = byInvite(r.b("inviteCode"));
            if (boss == null) throw new Fail(999, "邀请码不存在");
            for (U b = boss; b != null; b = users.get(b.boss))
                if (b == r.u) throw new Fail(999, "不能填写自己或徒弟的邀请码");
            belong(r.u, boss);
            r.msg = "提交成功";
            return null;
        });
        api.put("addPullnewShare", r -> {
            shares.put(++seq, r.u);
            return obj("shareId", seq, "shareUrl", invite(r.u));
        });
        api.put("pullnewShareSuccess", r -> {
            if (shares.get(i(r.b("shareId"))) != r.u) throw new Fail(999, "分享不存在");
            shares.remove(i(r.b("shareId")));
            daily(r.u, 2020);
            return new JsonObject();
        });
        api.put("memberIndex", r -> {
            U u = r.u;
            JsonArray levels = seed.getAsJsonArray("levels");
            JsonObject lv = levels.get(3 - u.level).getAsJsonObject();
            List<String> rights = new ArrayList<>(), conds = new ArrayList<>();
            for (JsonElement e : levels) {
                rights.add(s(e.getAsJsonObject(), "rights"));
                if (e.getAsJsonObject().has("upgrade")) conds.add(s(e.getAsJsonObject(), "upgrade"));
            }
            double stat = consumed(u);
            List<JsonObject> rank = rank();
            return obj("memberLevel", u.level, "memberEffectDate", u.levelUntil, "rightsAndInterests", s(lv, "rights"),
                    "rightsAndInterestsList", rights, "upgradeCondition", s(lv, "upgrade"), "upgradeConditionList", conds,
                    "statConsumeAmount", fmt(stat), "needConsumeAmount", fmt(Math.max(0, d(lv, "needConsume") - stat)),
                    "totalIncomeAmount", fmt(income(u)), "totalDiscipleAmount", disciples(u).size(),
                    "totalTuziTusunAmount", disciples(u).size() + disciples(u).stream().mapToInt(x -> disciples(x).size()).sum(),
                    "incomeList", rank.subList(0, Math.min(10, rank.size())));
        });
        api.put("memberIncomeRankList", r -> page(rank(), r));
        api.put("memberDiscipleList", r -> page(disciples(r.u).stream().map(x -> obj("userID", x.id, "inviteDate", x.inviteDate,
                "totalConsumeNum", paid(x).size(), "totalContributionAmount", fmt(sum(r.u.incomes, "incomeAmount",
                        c -> i(c, "fromUser") == x.id && i(c, "incomeType") == 1)))).collect(Collectors.toList()), r));
        api.put("memberConsumeList", r -> page(paid(r.u).stream().map(b -> obj("shopName", s(b.shop, "shopName"),
                "consumeAmount", fmt(b.pay), "consumeDate", b.time)).collect(Collectors.toList()), r));
        api.put("memberIncomeList", r -> {
            Set<String> types = ids(r.q("incomeType"));
            types.remove("0");
            int days = r.q("days").matches("\\d+") ? Integer.parseInt(r.q("days")) : 0;
            String from = LocalDate.now().minusDays(days).toString();
            List<JsonObject> list = r.u.incomes.stream().filter(c -> (types.isEmpty() || types.contains(s(c, "incomeType")))
                    && (days == 0 || s(c, "incomeDate").compareTo(from) >= 0)).collect(Collectors.toList());
            return obj("totalIncomeAmount", fmt(sum(list, "incomeAmount", c -> true)), "incomeList", page(list, r));
        });
        api.put("barmasterDetail", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("shops")) {
                JsonObject s = e.getAsJsonObject();
                if (r.u.barmaster > 0 && i(s, "barmasterId") == r.u.id)
                    list.add(obj("serialNumber", list.size() + 1, "shopName", s(s, "shopName"), "shopLocation", s(s, "address"),
                            "createTime", s(s, "joinTime"), "status", i(s, "shopStatus") == 2 ? 1 : 0));
            }
            return obj("isBarmaster", r.u.barmaster > 0 ? 1 : 0, "barmasterLevel", r.u.barmaster, "bandShopAmount", list.size(),
                    "shopIncomeRate", pct(rules.get("shopIncomeRate").getAsDouble()), "barmasterShopList", page(list, r));
        });

        // ------------------------------------------------ wallet, bills, pay
        api.put("userWalletDetail", r -> obj("balance", fmt(r.u.balance), "txBalance", fmt(r.u.txBalance),
                "txStandard", s(rules, "txStandard"), "bindAliStatus", r.u.aliNickname == null ? 0 : 1,
                "aliPayNickname", r.u.aliNickname == null ? "" : r.u.aliNickname,
                "aliPayAvatar", r.u.aliNickname == null ? "" : base + "img/alipay.png"));
        api.put("userWalletLogList", r -> page(r.u.wallet.stream().filter(c -> r.q("status").equals("1") ? d(c, "changeMoney") > 0
                : !r.q("status").equals("-1") || d(c, "changeMoney") < 0).collect(Collectors.toList()), r));
        api.put("rechargeCondition", r -> {
            JsonObject rc = seed.getAsJsonObject("recharge");
            JsonArray tiers = new JsonArray();
            for (JsonElement e : rc.getAsJsonArray("tiers"))
                tiers.add(obj("rechargeType", i(e.getAsJsonObject(), "rechargeType"), "rechargeAmount",
                        s(e.getAsJsonObject(), "rechargeAmount"), "canRecharge", canRecharge(r.u, e.getAsJsonObject()) ? 1 : 0));
            return obj("rechargeStandardAmount", s(rc, "rechargeStandardAmount"), "totalBarmasterNum", i(rc, "totalBarmasterNum"),
                    "restBarmasterNum", restBarmaster(), "h5AgreementUrl", base + "h5/barmaster", "rechargeList", tiers);
        });
        api.put("walletRecharge", r -> {
            double amount = num(r.b("rechargeAmount"));
            String min = s(seed.getAsJsonObject("recharge"), "rechargeStandardAmount");
            if (!(amount >= num(min))) throw new Fail(999, "充值金额必须大于等于" + min + "元");
            Order o = new Order();
            o.u = r.u;
            o.amount = amount;
            return payOrder(o, r.b("payCategoryId"), "余额充值");
        });
        api.put("billCoinCoupon", r -> {
            JsonObject s = shop(r.q("shopId"));
            if (s == null) throw new Fail(999, "商家不存在");
            double total = num(r.q("totalAmount"));
            JsonArray list = new JsonArray();
            for (JsonObject c : r.u.coupons) {
                JsonObject cat = usable(c);
                if (cat == null || (i(cat, "shopId") != 0 && i(cat, "shopId") != i(s, "shopId"))) continue;
                list.add(obj("couponId", i(c, "couponId"), "name", s(cat, "name"), "deductAmount", s(cat, "deductAmount"),
                        "reachAmount", s(cat, "reachAmount"), "effectiveDate", s(c, "endDate"), "usePeriodStart",
                        s(cat, "usePeriodStart"), "usePeriodEnd", s(cat, "usePeriodEnd"), "useScopeList", cat.get("useScopeList"),
                        "useWeekStrList", cat.get("useWeekStrList"), "useWeekNumList", cat.get("useWeekNumList"),
                        "canUse", total >= d(cat, "reachAmount") ? 1 : 0));
            }
            return obj("hualoCoinAmount", fmt(r.u.coin), "hualoCoinRate", rules.get("hualoCoinRate").getAsDouble(), "couponList", list);
        });
        api.put("billAdd", r -> {
            JsonObject s = shop(r.b("shopId"));
            if (s == null || i(s, "canOnlinePay") != 1) throw new Fail(999, "该商家暂不支持买单功能");
            Bill b = new Bill();
            b.u = r.u;
            b.shop = s;
            b.total = num(r.b("totalAmount"));
            if (!(b.total > 0)) throw new Fail(999, "请输入付款金额");
            if (i(r.b("couponId")) != 0) {
                b.coupon = r.u.coupons.stream().filter(c -> i(c, "couponId") == i(r.b("couponId"))).findFirst().orElse(null);
                JsonObject cat = b.coupon == null ? null : usable(b.coupon);
                if (cat == null || (i(cat, "shopId") != 0 && i(cat, "shopId") != i(s, "shopId")) || b.total < d(cat, "reachAmount"))
                    throw new Fail(999, "该券不符合使用条件。");
                b.couponAmount = d(cat, "deductAmount");
            }
            b.coin = r.b("hualoCoinPayAmount").isEmpty() ? 0 : num(r.b("hualoCoinPayAmount"));
            double rate = rules.get("hualoCoinRate").getAsDouble();
            if (!(b.coin >= 0) || b.coin > r.u.coin + 1e-9 || b.coin * rate > b.total - b.couponAmount + 1e-9)
                throw new Fail(999, "花螺币数量不正确");
            b.pay = Math.max(0, Math.round((b.total - b.couponAmount - b.coin * rate) * 100) / 100.0);
            b.id = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format(Locale.ROOT, "%04d", ++seq);
            bills.put(b.id, b);
            return obj("billId", b.id, "payAmount", fmt(b.pay), "walletBalance", fmt(r.u.balance));
        });
        api.put("billPayBalance", r -> {
            Bill b = bill(r);
            payPwd(r.u, r.b("payPwd"));
            if (r.u.balance < b.pay) throw new Fail(999, "余额不足");
            settle(b, true);
            r.msg = "支付成功";
            return null;
        });
        api.put("billPayOnline", r -> {
            Bill b = bill(r);
            Order o = new Order();
            o.u = r.u;
            o.bill = b;
            o.amount = b.pay;
            return payOrder(o, r.b("payCategoryId"), s(b.shop, "shopName") + "买单");
        });
        api.put("queryOnlinePayStatus", r -> {
            Order o = orders.get(r.q("onlinePayId"));
            if (o == null || o.u != r.u) throw new Fail(999, "订单不存在");
            return obj("payStatus", o.status);
        });
        api.put("billList", r -> paid(r.u).stream().map(b -> obj("billId", b.id, "shopName", s(b.shop, "shopName"),
                "imageUrl", url(s(b.shop, "imageUrl")), "totalAmount", fmt(b.total), "totalPayAmount", fmt(b.pay),
                "couponPayAmount", fmt(b.couponAmount), "hualoCoinPayAmount", fmt(b.coin), "orderTime", b.time))
                .collect(Collectors.toList()));
        // The auth string names sign_type but carries no sign field, unlike the signed authInfo
        // that Alipay's SDK expects.
        api.put("userAlipayCode", r -> obj("infoStr", "apiname=com.alipay.account.auth&app_id=" + s(rules, "alipayAppId")
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie"
                + "&target_id=" + hex(8) + "&sign_type=RSA2"));
        api.put("bindUserAlipay", r -> {
            if (r.b("alipayCode").isEmpty()) throw new Fail(999, "支付宝授权失败");
            // Alipay is not called: any non-empty auth code is accepted, and the nickname is built
            // from its first four characters instead of being fetched from Alipay.
            r.u.aliNickname = "支付宝用户" + r.b("alipayCode").substring(0, Math.min(4, r.b("alipayCode").length()));
            r.msg = "绑定成功";
            return null;
        });
        api.put("userWalletTX", r -> {
            U u = r.u;
            double amount = num(r.b("txAmount"));
            payPwd(u, r.b("password"));
            if (!(amount >= num(s(rules, "txStandard")))) throw new Fail(999, "提现金额需大于等于" + s(rules, "txStandard") + "元");
            if (amount > u.txBalance + 1e-9) throw new Fail(999, "可提现余额不足");
            if (r.b("txType").equals("2") && u.aliNickname == null) throw new Fail(999, "请先绑定支付宝");
            // Nothing is paid out to WeChat or Alipay; only the withdrawable balance, the balance
            // and the wallet log change.
            u.txBalance -= amount;
            wallet(u, -amount, r.b("txType").equals("2") ? "提现到支付宝" : "提现");
            r.msg = "提现申请已提交";
            return null;
        });
    }

    // ---------------------------------------------------------------- state helpers

    private U newUser(String mobile) {
        U u = new U();
        u.id = nextUser++;
        u.mobile = mobile;
        do u.inviteCode = hex(3).toUpperCase(Locale.ROOT); while (byInvite(u.inviteCode) != null);
        for (JsonElement m : seed.getAsJsonArray("messages")) u.messages.add(m.getAsJsonObject().deepCopy());
        for (JsonElement c : seed.getAsJsonArray("platformCoupons")) give(u, c.getAsJsonObject());
        users.put(u.id, u);
        return u;
    }

    private U register(String mobile) {
        U u = newUser(mobile);
        u.nickname = "花螺用户" + mobile.substring(mobile.length() - 4);
        coin(u, rules.get("registerAwardHualoCoin").getAsInt(), "注册奖励", "新用户注册");
        return u;
    }

    private JsonObject login(U u, int award) {
        String token = hex(16);
        tokens.put(token, u);
        return obj("token", token, "hasMobile", u.mobile.isEmpty() ? 0 : 1, "wxBindId", "", "registerAwardHualoCoin", award);
    }

    private void belong(U u, U boss) {
        u.boss = boss.id;
        u.inviteDate = LocalDate.now().toString();
        integral(boss, rules.get("inviteIntegral").getAsInt(), "邀请好友");
    }

    private String openid(String wxCode) throws Fail {
        if (wxCode.isEmpty()) throw new Fail(999, "微信授权失败");
        // WeChat is not called. Any non-empty code gets a random openid that is kept for that
        // code, so the same code yields the same openid on every call, whereas a WeChat OAuth code
        // is exchanged at WeChat and is valid only once.
        return wxCodes.computeIfAbsent(wxCode, c -> "ow" + hex(12));
    }

    private void code(String mobile, String code) throws Fail {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) throw new Fail(999, "验证码错误");
        codes.remove(mobile);
    }

    private static String mobile(String m) throws Fail {
        if (!m.matches("1\\d{10}")) throw new Fail(999, "请输入正确的手机号");
        return m;
    }

    private static String loginPwd(String p) throws Fail {
        if (!p.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z0-9]{6,20}")) throw new Fail(999, "密码格式不正确");
        return p;
    }

    private static void payPwd(U u, String p) throws Fail {
        if (u.payPwd.isEmpty()) throw new Fail(80001, "您尚未设置支付密码");
        if (!u.payPwd.equals(p)) throw new Fail(80002, "支付密码不正确");
    }

    private U byMobile(String m) {
        return users.values().stream().filter(u -> u.mobile.equals(m)).findFirst().orElse(null);
    }

    private U byOpenid(String o) {
        return users.values().stream().filter(u -> o.equals(u.openid)).findFirst().orElse(null);
    }

    private U byInvite(String c) {
        return users.values().stream().filter(u -> c.equalsIgnoreCase(u.inviteCode)).findFirst().orElse(null);
    }

    private List<U> disciples(U u) {
        return users.values().stream().filter(x -> x.boss == u.id).collect(Collectors.toList());
    }

    private List<Bill> paid(U u) {
        List<Bill> l = bills.values().stream().filter(b -> b.u == u && b.status == 1).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    private double consumed(U u) {
        return paid(u).stream().mapToDouble(b -> b.pay).sum();
    }

    private double income(U u) {
        return sum(u.incomes, "incomeAmount", c -> true);
    }

    private List<JsonObject> rank() {
        List<U> l = new ArrayList<>(users.values());
        l.sort(Comparator.comparingDouble(this::income).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (U x : l)
            out.add(obj("orderIndex", out.size() + 1, "userID", x.id, "nickname", x.nickname,
                    "totalDiscipleAmount", disciples(x).size(), "totalIncomeAmount", fmt(income(x))));
        return out;
    }

    private boolean complete(U u, int mission) {
        if (mission == 1010)
            return !(u.nickname.isEmpty() || u.headimgurl.isEmpty() || u.sex.isEmpty() || u.birthday.isEmpty() || u.homeCity.isEmpty());
        return mission == 1020 ? u.openid != null : mission == 1030 && u.boss != 0;
    }

    /** First day of the 7-day sign-in round that today belongs to: the round restarts after a missed day. */
    private static LocalDate markStart(U u) {
        int streak = 0;
        while (u.marks.contains(LocalDate.now().minusDays(streak + 1).toString())) streak++;
        return LocalDate.now().minusDays(streak % 7);
    }

    private void daily(U u, int mission) {
        if (!u.done.add(mission + LocalDate.now().toString())) return;
        for (JsonElement e : seed.getAsJsonObject("missions").getAsJsonArray("daily"))
            if (i(e.getAsJsonObject(), "missionId") == mission)
                integral(u, i(e.getAsJsonObject(), "integral"), s(e.getAsJsonObject(), "missionName"));
    }

    private static void integral(U u, int n, String title) {
        u.integral += n;
        u.integrals.add(0, obj("title", title, "content", title + "获得贡献度", "changeIntegral", n, "createTime", now()));
    }

    private static void coin(U u, double n, String title, String content) {
        u.coin += n;
        u.coins.add(0, obj("title", title, "content", content, "changeCoin", fmt(n), "createTime", now()));
    }

    private static void wallet(U u, double n, String title) {
        u.balance += n;
        u.txBalance = Math.min(u.txBalance, u.balance);
        u.wallet.add(0, obj("title", title, "changeMoney", fmt(n), "balance", fmt(u.balance), "createTime", now()));
    }

    private void earn(U u, double n, int type, String title, U from) {
        if (u == null || n < 0.01) return;
        n = Math.round(n * 100) / 100.0;
        wallet(u, n, title);
        u.txBalance += n;
        u.incomes.add(0, obj("incomeType", type, "title", title, "incomeAmount", fmt(n), "balance", fmt(u.balance),
                "incomeDate", LocalDate.now().toString(), "fromUser", from.id));
    }

    private void settle(Bill b, boolean fromWallet) {
        U u = b.u;
        b.status = 1;
        b.time = now();
        if (fromWallet) wallet(u, -b.pay, s(b.shop, "shopName") + "买单");
        if (b.coin > 0) coin(u, -b.coin, "花螺币抵扣", s(b.shop, "shopName") + "买单");
        if (b.coupon != null) b.coupon.addProperty("used", 1);
        U boss = users.get(u.boss);
        earn(boss, b.pay * rules.get("discipleRate").getAsDouble(), 1, "徒弟消费收益", u);
        if (boss != null) earn(users.get(boss.boss), b.pay * rules.get("tusunRate").getAsDouble(), 2, "徒孙消费收益", u);
        U master = users.get(i(b.shop, "barmasterId"));
        if (master != null && master.barmaster > 0)
            earn(master, b.pay * rules.get("shopIncomeRate").getAsDouble(), 3, "矿长商家收益", u);
        daily(u, 2040);
        JsonArray levels = seed.getAsJsonArray("levels");
        while (u.level > 1 && consumed(u) >= d(levels.get(3 - u.level).getAsJsonObject(), "needConsume")) {
            u.level--;
            u.levelUntil = "有效期至" + LocalDate.now().plusYears(1);
        }
    }

    private void recharged(U u, double amount) {
        wallet(u, amount, "余额充值");
        for (JsonElement e : seed.getAsJsonObject("recharge").getAsJsonArray("tiers")) {
            JsonObject t = e.getAsJsonObject();
            if (Math.abs(d(t, "rechargeAmount") - amount) < 0.005 && canRecharge(u, t)) {
                if (i(t, "rechargeType") == 100) u.barmaster = 1;
                else u.level = i(t, "to");
                u.levelUntil = "有效期至" + LocalDate.now().plusYears(1);
                return;
            }
        }
    }

    private boolean canRecharge(U u, JsonObject tier) {
        if (i(tier, "rechargeType") == 100) return u.barmaster == 0 && restBarmaster() > 0;
        return tier.getAsJsonArray("from").asList().stream().anyMatch(l -> l.getAsInt() == u.level);
    }

    private int restBarmaster() {
        JsonObject rc = seed.getAsJsonObject("recharge");
        return i(rc, "totalBarmasterNum") - i(rc, "takenBarmasterNum") - (int) users.values().stream().filter(u -> u.barmaster > 0).count();
    }

    private Bill bill(Req r) throws Fail {
        Bill b = bills.get(r.b("billId"));
        if (b == null || b.u != r.u) throw new Fail(999, "订单不存在");
        if (b.status != 0) throw new Fail(999, "订单已支付");
        return b;
    }

    private JsonObject payOrder(Order o, String payCategory, String subject) throws Fail {
        String id = "OP" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format(Locale.ROOT, "%04d", ++seq);
        if (payCategory.equals("32")) {
            orders.put(id, o);
            String nonce = hex(16), stamp = "" + System.currentTimeMillis() / 1000;
            // prepayId and paySign are random hex. They do not come from WeChat Pay's unified
            // order or from signing with a merchant key, so a real WeChat Pay SDK cannot complete
            // this payment; the order becomes paid only through markPaid.
            return obj("onlinePayId", id, "appId", s(rules, "wxAppId"), "partnerId", s(rules, "wxPartnerId"),
                    "prepayId", "wx" + hex(14), "package", "Sign=WXPay", "nonceStr", nonce, "timeStamp", stamp,
                    "paySign", hex(16).toUpperCase(Locale.ROOT));
        }
        if (payCategory.equals("33")) {
            orders.put(id, o);
            // The subject is not URL-encoded and the sign is random hex, not an RSA2 signature, so
            // a real Alipay SDK cannot pay this order; it is settled only through markPaid.
            return obj("onlinePayId", id, "orderString", "app_id=" + s(rules, "alipayAppId")
                    + "&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + id + "&total_amount=" + fmt(o.amount)
                    + "&subject=" + subject + "&sign_type=RSA2&sign=" + hex(16));
        }
        throw new Fail(999, "不支持的支付方式");
    }

    private void give(U u, JsonObject cat) {
        u.coupons.add(0, obj("couponId", ++seq, "couponCategoryId", i(cat, "couponCategoryId"), "used", 0,
                "endDate", LocalDate.now().plusDays(i(cat, "effectiveDay")).toString()));
    }

    /** The coupon's category while the coupon can still be used, else null. */
    private JsonObject usable(JsonObject c) {
        return i(c, "used") == 0 && s(c, "endDate").compareTo(LocalDate.now().toString()) >= 0
                ? couponCategory(i(c, "couponCategoryId")) : null;
    }

    private JsonObject unused(U u, int category) {
        return u.coupons.stream().filter(c -> i(c, "couponCategoryId") == category && usable(c) != null).findFirst().orElse(null);
    }

    private JsonObject couponCategory(int id) {
        for (JsonElement e : seed.getAsJsonArray("platformCoupons"))
            if (i(e.getAsJsonObject(), "couponCategoryId") == id) return e.getAsJsonObject();
        for (JsonElement s : seed.getAsJsonArray("shops"))
            for (JsonElement e : s.getAsJsonObject().getAsJsonArray("coupons"))
                if (i(e.getAsJsonObject(), "couponCategoryId") == id) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("shopId", i(s.getAsJsonObject(), "shopId"));
                    c.addProperty("organType", 2);
                    return c;
                }
        return null;
    }

    // ---------------------------------------------------------------- shops, cities

    private JsonObject city(String adCode) {
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            String c = s(e.getAsJsonObject(), "adCode");
            if (adCode.length() == 6 && (c.equals(adCode) || c.equals(adCode.substring(0, 4) + "00")
                    || c.equals(adCode.substring(0, 2) + "0000"))) return e.getAsJsonObject();
        }
        return null;
    }

    private Predicate<JsonObject> inCity(String adCode) {
        JsonObject c = city(adCode);
        return s -> adCode.isEmpty() || (c != null && s(s, "adCode").equals(s(c, "adCode")));
    }

    private JsonObject shop(String id) {
        for (JsonElement e : seed.getAsJsonArray("shops"))
            if (s(e.getAsJsonObject(), "shopId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> shops(Req r, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("shops"))
            if (p.test(e.getAsJsonObject())) l.add(shopItem(e.getAsJsonObject(), r));
        if (r.lat != 0 || r.lon != 0) l.sort(Comparator.comparingDouble(o -> d(o, "distance")));
        return l;
    }

    private JsonObject shopItem(JsonObject s, Req r) {
        JsonArray coupons = s.getAsJsonArray("coupons");
        JsonObject first = coupons.size() > 0 ? coupons.get(0).getAsJsonObject() : null;
        JsonObject o = obj("shopId", i(s, "shopId"), "mtShopId", i(s, "mtShopId"), "shopName", s(s, "shopName"),
                "address", s(s, "address"), "avgPrice", s(s, "avgPrice"), "status", i(s, "status"), "imageUrl", url(s(s, "imageUrl")),
                "childCategoryList", childNames(s), "couponType", first != null ? 20 : 10,
                "discountInfo", first != null ? "满" + s(first, "reachAmount") + "减" + s(first, "deductAmount") + "元" : "");
        if (r.lat != 0 || r.lon != 0) {
            double la1 = Math.toRadians(r.lat), la2 = Math.toRadians(d(s, "latitude"));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2)
                    * Math.pow(Math.sin(Math.toRadians(d(s, "longitude") - r.lon) / 2), 2);
            o.addProperty("distance", fmt(12742 * Math.asin(Math.sqrt(h))));
        }
        return o;
    }

    private List<String> childNames(JsonObject s) {
        List<String> out = new ArrayList<>();
        for (JsonElement c : seed.getAsJsonArray("categories"))
            for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("children"))
                if (s.getAsJsonArray("childCategoryIds").contains(ch.getAsJsonObject().get("childCategoryId")))
                    out.add(s(ch.getAsJsonObject(), "categoryName"));
        return out;
    }

    private JsonArray banners() {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("imageUrl", url(s(b, "imageUrl")));
            if (i(b, "skipType") == 2) b.addProperty("skipValue", url(s(b, "skipValue")));
            out.add(b);
        }
        return out;
    }

    private String invite(U u) {
        return base + "h5/h5Invite?inviteCode=" + u.inviteCode;
    }

    private String url(String p) {
        return p.isEmpty() || p.startsWith("http") ? p : base + p;
    }

    // ---------------------------------------------------------------- small helpers

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2)
            if (kv[k + 1] != null)
                o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    private static JsonArray page(List<JsonObject> l, Req r) {
        int n = Math.max(1, i(r.q("pageNum"))), size = i(r.q("pageSize")) > 0 ? i(r.q("pageSize")) : 20;
        JsonArray out = new JsonArray();
        for (int k = (n - 1) * size; k < Math.min(l.size(), n * size); k++) out.add(l.get(k));
        return out;
    }

    private static Set<String> ids(String list) {
        Set<String> out = new HashSet<>();
        for (String s : list.replaceAll("[\\[\\]\\s]", "").split(",")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    private static double sum(List<JsonObject> l, String k, Predicate<JsonObject> p) {
        return l.stream().filter(p).mapToDouble(c -> d(c, k)).sum();
    }

    private static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int i(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    private static double d(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    private static int i(String s) {
        return s.trim().matches("\\d{1,9}") ? Integer.parseInt(s.trim()) : 0;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static double coord(String s) {
        double v = num(String.valueOf(s));
        return Double.isNaN(v) ? 0 : v;
    }

    private static String or(String v, String old) {
        return v.isEmpty() ? old : v;
    }

    private static String fmt(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    private static String pct(double rate) {
        String p = "" + Math.round(rate * 1000) / 10.0;
        return (p.endsWith(".0") ? p.substring(0, p.length() - 2) : p) + "%";
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < bytes; k++) b.append(String.format(Locale.ROOT, "%02x", RND.nextInt(256)));
        return b.toString();
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
