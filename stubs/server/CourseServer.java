// Stand-in for the app's course server (the real one is not in the sources): answers every path of
// app.api.CourseApi from its own data (seed.json beside this file), keeping accounts, SMS codes, tokens, study logs,
// answers, notes, collections, orders and learning coins in memory, and serves the files its data names under /files/.
// Replies are {"code","msg","content"}: "200" ok, "202" a message for the user, "301" no data, "302" go on to set a
// password, "203" third-party account not bound (content.platform_id), "401" please log in.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import billing.PaymentService;

public class CourseServer {

    /** SMS events the app sends (sms/send "event"). */
    static final List<String> EVENTS = Arrays.asList("login", "register", "resetpwd", "bind");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static CourseServer running;

    private final String base = baseUrl();
    private final NanoHTTPD http;
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    // seed data, indexed
    private final JsonObject seed;
    private final Map<Integer, JsonObject> tops = new LinkedHashMap<>(), cats = new LinkedHashMap<>(), teachers = new HashMap<>(),
            courses = new LinkedHashMap<>(), packages = new LinkedHashMap<>(), bookPkgs = new LinkedHashMap<>(),
            books = new HashMap<>(), papers = new HashMap<>(), questions = new HashMap<>(), docs = new LinkedHashMap<>(),
            coinPrices = new LinkedHashMap<>(), homes = new HashMap<>();
    private final Map<Integer, JsonObject[]> items = new HashMap<>();          // item id -> {course, chapter, item}
    private final Map<Integer, Integer> bookOf = new HashMap<>(), pkgOf = new HashMap<>(), paperOf = new HashMap<>();

    // state
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();               // token -> mobile
    private final Map<String, String[]> sms = new HashMap<>();                // mobile|event -> {code, expiry millis}
    private final List<Order> orders = new ArrayList<>();
    private final List<Bind> binds = new ArrayList<>();
    private final Map<String, Integer> buys = new HashMap<>();                // "type:id" -> buyers
    private final Map<Integer, Set<Integer>> joined = new HashMap<>();        // paper id -> user ids
    private final List<Map<String, Object>> feedback = new ArrayList<>(), leagues = new ArrayList<>(), errorReports = new ArrayList<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    static final class User {
        int id;
        String mobile, password, realname, qq = "", avatar = "";
        BigDecimal coin = BigDecimal.ZERO;
        final Map<String, String> bought = new LinkedHashMap<>();             // "type:id" -> time
        final Map<Integer, Object[]> courseLog = new LinkedHashMap<>();       // item id -> {second, time}
        final Map<Integer, Object[]> answers = new HashMap<>();               // question id -> {ask, is_correct}
        final Map<Integer, Object[]> paperLog = new LinkedHashMap<>();        // paper id -> {last question id, time}
        final Map<Integer, String[]> notes = new LinkedHashMap<>();           // question id -> {note, time}
        final Set<Integer> wrong = new LinkedHashSet<>(), collects = new LinkedHashSet<>();
        final List<Map<String, Object>> courseNotes = new ArrayList<>(), flow = new ArrayList<>();
    }

    static final class Order {
        int id, user, foreign, type, status = 1;
        String name, image, created, payType = "", paidAt = "", payData = "";
        BigDecimal price;
    }

    static final class Bind {
        int id;
        String platform, openid, unionid, mobile;
    }

    /** An early reply with another code than 200. */
    static final class Reply extends RuntimeException {
        final String code;
        final Object content;

        Reply(String code, String msg, Object content) {
            super(msg, null, false, false);
            this.code = code;
            this.content = content;
        }
    }

    final class Req {
        final IHTTPSession s;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> parts = new LinkedHashMap<>();
        String msg = "请求成功";

        Req(IHTTPSession s) throws IOException, NanoHTTPD.ResponseException {
            this.s = s;
            Map<String, String> files = new HashMap<>();
            if (s.getMethod() == NanoHTTPD.Method.POST) s.parseBody(files);
            for (Map.Entry<String, List<String>> e : s.getParameters().entrySet()) {
                if (!e.getValue().isEmpty()) p.put(e.getKey(), e.getValue().get(0));
            }
            String type = s.getHeaders().get("content-type");
            if (type == null || !type.startsWith("multipart/")) return;
            for (Map.Entry<String, String> f : files.entrySet()) {
                byte[] b = f.getValue().isEmpty() ? new byte[0] : Files.readAllBytes(Paths.get(f.getValue()));
                // a part without a file name is a text field (Retrofit sends them with a content type)
                if (f.getKey().startsWith("avatar") || f.getKey().startsWith("images[]")) parts.put(f.getKey(), b);
                else p.put(f.getKey(), new String(b, StandardCharsets.UTF_8));
            }
        }

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            try {
                return Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    // ---------------------------------------------------------------- start / stop / test hook

    /** Starts a fresh server (state loaded from the seed) at app.api.AppConfig.BASE_URL; stops an earlier one. */
    public static synchronized CourseServer start() {
        if (running != null) running.stop();
        CourseServer s = new CourseServer();
        try {
            s.http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        running = s;
        return s;
    }

    public void stop() {
        http.stop();
        synchronized (CourseServer.class) {
            if (running == this) running = null;
        }
    }

    /** The last SMS code issued for this phone and event (also after it was used), or null. */
    public synchronized String lastSmsCode(String mobile, String event) {
        String[] c = sms.get(mobile + "|" + event);
        return c == null ? null : c[0];
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("[course-server] running at " + running.base);
        Thread.currentThread().join();
    }

    static String baseUrl() {
        try {
            return (String) Class.forName("app.api.AppConfig").getField("BASE_URL").get(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            return "http://localhost:8088/";
        }
    }

    private CourseServer() {
        URI uri = URI.create(base);
        http = new NanoHTTPD(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 80) {
            @Override
            public Response serve(IHTTPSession session) {
                return handle(session);
            }
        };
        seed = GSON.fromJson(new InputStreamReader(CourseServer.class.getResourceAsStream("/server/seed.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        index();
        routes();
    }

    private void index() {
        for (JsonObject t : arr(seed, "categories")) {
            tops.put(n(t, "id"), t);
            for (JsonObject c : arr(t, "son")) {
                c.addProperty("parent_id", n(t, "id"));
                cats.put(n(c, "id"), c);
            }
        }
        for (JsonObject t : arr(seed, "teachers")) teachers.put(n(t, "id"), t);
        for (JsonObject c : arr(seed, "courses")) {
            courses.put(n(c, "id"), c);
            buys.put("2:" + n(c, "id"), n(c, "buy"));
            for (JsonObject ch : arr(c, "chapters")) {
                for (JsonObject it : arr(ch, "items")) items.put(n(it, "id"), new JsonObject[]{c, ch, it});
            }
        }
        for (JsonObject p : arr(seed, "packages")) {
            packages.put(n(p, "id"), p);
            buys.put("1:" + n(p, "id"), n(p, "buy"));
        }
        for (JsonObject p : arr(seed, "bookPackages")) {
            bookPkgs.put(n(p, "id"), p);
            buys.put("3:" + n(p, "id"), n(p, "buy"));
            for (JsonObject b : arr(p, "books")) {
                books.put(n(b, "id"), b);
                pkgOf.put(n(b, "id"), n(p, "id"));
                for (JsonObject pa : arr(b, "papers")) {
                    papers.put(n(pa, "id"), pa);
                    bookOf.put(n(pa, "id"), n(b, "id"));
                    for (JsonObject q : arr(pa, "questions")) {
                        questions.put(n(q, "id"), q);
                        paperOf.put(n(q, "id"), n(pa, "id"));
                    }
                }
            }
        }
        for (JsonObject d : arr(seed, "documents")) docs.put(n(d, "id"), d);
        for (JsonObject c : arr(seed, "coinPrices")) coinPrices.put(n(c, "id"), c);
        for (JsonObject h : arr(seed, "homes")) homes.put(n(h, "cat"), h);
        for (JsonObject u : arr(seed, "users")) {
            User user = newUser(s(u, "mobile"));
            user.password = s(u, "password");
            user.realname = s(u, "realname");
            user.coin = new BigDecimal(s(u, "coin"));
            if (user.coin.signum() > 0) user.flow.add(m("type", 6, "learn_coin", "+" + money(user.coin), "created_at", now()));
        }
    }

    // ---------------------------------------------------------------- HTTP

    private Response handle(IHTTPSession s) {
        String path = s.getUri().replaceFirst("^/+", "");
        try {
            if (path.startsWith("files/")) return file(s, path.substring(6));
            Function<Req, Object> h = routes.get(path);
            if (h == null) return json("404", "接口不存在", null);
            Req r = new Req(s);
            Object content;
            synchronized (this) {
                content = h.apply(r);
            }
            return json("200", r.msg, content == null ? new JsonObject() : content);
        } catch (Reply e) {
            return json(e.code, e.getMessage(), e.content);
        } catch (Exception e) {
            e.printStackTrace();
            return json("500", "服务器错误", null);
        }
    }

    private static Response json(String code, String msg, Object content) {
        Map<String, Object> body = m("code", code, "msg", msg);
        if (content != null) body.put("content", content);
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private Response file(IHTTPSession s, String name) throws IOException {
        byte[] data = null;
        String mime = NanoHTTPD.getMimeTypeForFile(name);
        if (name.matches("img/[\\w.-]+\\.png")) {
            data = FileMaker.png(name);
        } else if (name.matches("doc/\\d+\\.pdf") && docs.containsKey(num(name))) {
            data = FileMaker.pdf(num(name), n(docs.get(num(name)), "pages"));
        } else if (name.matches("video/\\d+\\.mp4") && items.containsKey(num(name))) {
            data = FileMaker.video(num(name));
        } else if (name.startsWith("upload/")) {
            data = uploads.get(name);
        }
        if (data == null) return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "not found");
        return FileMaker.serve(s, data, mime);
    }

    private static int num(String name) {
        return Integer.parseInt(name.replaceAll(".*/(\\d+)\\..*", "$1"));
    }

    private String url(String path) {
        return base + "files/" + path;
    }

    private String upload(byte[] b) {
        String key = "upload/" + (uploads.size() + 1) + (b.length > 3 && b[1] == 'P' && b[2] == 'N' ? ".png" : ".jpg");
        uploads.put(key, b);
        return url(key);
    }

    // ---------------------------------------------------------------- routes

    private void on(String path, Function<Req, Object> h) {
        routes.put(path, h);
    }

    private void routes() {
        // accounts
        on("sms/send", r -> {
            String mobile = mobile(r), event = r.p("event");
            if (!EVENTS.contains(event)) fail("短信类型无效");
            User u = users.get(mobile);
            if ("register".equals(event) && u != null && u.password != null) fail("该手机号已注册，请直接登录");
            if ("resetpwd".equals(event) && u == null) fail("该手机号未注册");
            String code = String.format("%06d", rnd.nextInt(1000000));
            sms.put(mobile + "|" + event, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
            // No text message is sent here: the code is only printed to the console and kept for
            // lastSmsCode, whereas an sms/send endpoint is expected to deliver it to the phone, so
            // a caller reads the code from the console or lastSmsCode.
            System.out.println("[course-server] SMS " + mobile + " " + event + " code " + code);
            r.msg = "验证码已发送";
            return null;
        });
        on("login/login", r -> {
            User u = users.get(mobile(r));
            if (u == null || u.password == null || !u.password.equals(r.p("password"))) fail("手机号或密码错误");
            return login(u);
        });
        on("login/fastLogin", r -> {
            String mobile = mobile(r);
            checkCode(mobile, "login", r.p("code"), true);
            User u = users.get(mobile);
            return login(u != null ? u : newUser(mobile));
        });
        on("login/registerStepOne", r -> {
            String mobile = mobile(r);
            checkCode(mobile, "register", r.p("code"), false);
            User u = users.get(mobile);
            if (u != null && u.password != null) fail("该手机号已注册，请直接登录");
            if (u != null) throw new Reply("302", "请设置登录密码", null);
            return null;
        });
        on("login/registerStepTwo", r -> {
            String mobile = mobile(r);
            checkPassword(r);
            User u = users.get(mobile);
            if (u != null && u.password != null) fail("该手机号已注册，请直接登录");
            checkCode(mobile, "register", r.p("code"), true);
            if (u == null) u = newUser(mobile);
            u.password = r.p("password");
            r.msg = "注册成功";
            return login(u);
        });
        on("login/forgetPassStepOne", r -> {
            String mobile = mobile(r);
            if (!users.containsKey(mobile)) fail("该手机号未注册");
            checkCode(mobile, "resetpwd", r.p("code"), false);
            return null;
        });
        on("login/forgetPassStepTwo", r -> {
            String mobile = mobile(r);
            User u = users.get(mobile);
            if (u == null) fail("该手机号未注册");
            checkPassword(r);
            checkCode(mobile, "resetpwd", r.p("code"), true);
            u.password = r.p("password");
            tokens.values().removeIf(mobile::equals);
            r.msg = "密码已重置，请重新登录";
            return null;
        });
        on("user_center/modifyPassword", r -> {
            User u = need(r);
            if (u.password != null && !u.password.equals(r.p("old_password"))) fail("原密码错误");
            checkPassword(r);
            u.password = r.p("password");
            r.msg = "密码修改成功";
            return null;
        });
        on("user_center/userData", r -> userInfo(need(r)));
        on("user_center/modifyUserData", r -> {
            User u = need(r);
            if (r.p("realname").isEmpty()) fail("请输入昵称");
            u.realname = r.p("realname");
            u.qq = r.p("qq_code");
            byte[] avatar = r.parts.get("avatar");
            if (avatar != null) u.avatar = upload(avatar);
            r.msg = "保存成功";
            return null;
        });
        on("common/page", r -> {
            String name = r.p("name");
            if (name.isEmpty()) {               // without a name: the app's logout call
                tokens.remove(String.valueOf(r.s.getHeaders().get("token")).trim());
                return null;
            }
            String key = name.equals("1") ? "user_agreement" : name.equals("2") ? "user_policy" : name.equals("5") ? "about_us" : name;
            JsonObject pages = seed.getAsJsonObject("pages");
            if (!pages.has(key)) throw new Reply("301", "暂无内容", null);
            return m("content", s(pages, key));
        });
        on("base/baseData", r -> {
            JsonObject pages = seed.getAsJsonObject("pages");
            return m("kefu_code", s(seed, "kefu_code"), "user_agreement", s(pages, "user_agreement"),
                    "user_policy", s(pages, "user_policy"), "about_us", s(pages, "about_us"));
        });

        // third-party login
        on("other_login/otherLogin", r -> {
            String platform = r.p("platform"), openid = r.p("openid");
            if (platform.isEmpty() || openid.isEmpty()) fail("授权信息无效");
            Bind b = binds.stream().filter(x -> x.platform.equals(platform) && x.openid.equals(openid)).findFirst().orElse(null);
            if (b == null) {
                b = new Bind();
                b.id = binds.size() + 1;
                b.platform = platform;
                b.openid = openid;
                b.unionid = r.p("unionid");
                binds.add(b);
            }
            if (b.mobile == null) throw new Reply("203", "请先绑定手机号", m("platform_id", b.id));
            Map<String, Object> c = login(users.get(b.mobile));
            c.put("platform_id", b.id);
            return c;
        });
        on("other_login/bindMobile", r -> {
            bind(r);
            checkCode(mobile(r), "bind", r.p("code"), false);
            return null;
        });
        on("other_login/bindPassword", r -> {
            Bind b = bind(r);
            String mobile = mobile(r);
            checkPassword(r);
            checkCode(mobile, "bind", r.p("code"), true);
            User u = users.get(mobile);
            if (u == null) u = newUser(mobile);
            u.password = r.p("password");
            b.mobile = mobile;
            r.msg = "绑定成功";
            return null;
        });
        on("auth/bind", r -> {
            User u = need(r);
            if (!u.mobile.equals(r.p("mobile"))) fail("手机号与当前账号不一致");
            Bind b = binds.stream().filter(x -> x.id == r.i("id")).findFirst().orElse(null);
            if (b == null || !r.p("type").isEmpty() && !b.platform.equals(r.p("type"))) fail("授权信息无效");
            if (b.mobile != null && !b.mobile.equals(u.mobile)) fail("该第三方账号已绑定其他手机号");
            b.mobile = u.mobile;
            r.msg = "绑定成功";
            return null;
        });
        // The app_id is a fixed placeholder and the sign is random hex, whereas Alipay's auth info
        // string is signed with RSA2 over its fields, so Alipay's SDK would not accept this string
        // as a real authorization request.
        on("oauth/alipay/get_auth_info_str", r -> m("str", "apiname=com.alipay.account.auth&app_id=stand-in&auth_type=AUTHACCOUNT"
                + "&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=" + hex(16) + "&sign_type=RSA2&sign=" + hex(32)));

        // categories, home, courses
        on("base/category", r -> list(tops.values().stream().map(t -> m("id", n(t, "id"), "name", s(t, "name"),
                "son", arr(t, "son").stream().map(c -> m("id", n(c, "id"), "name", s(c, "name"), "parent_id", n(t, "id")))
                        .collect(Collectors.toList()))).collect(Collectors.toList())));
        on("base/homePage", r -> {
            int cat = r.i("parent_two_id");
            if (!cats.containsKey(cat)) fail("分类不存在");
            JsonObject h = homes.get(cat);
            List<Object> banners = new ArrayList<>(), recommended = new ArrayList<>(), pkgs = new ArrayList<>();
            Object countDown = null;
            if (h != null) {
                for (JsonElement b : h.getAsJsonArray("banners")) banners.add(m("image", url("img/" + b.getAsString())));
                LocalDate today = LocalDate.now(), exam = MonthDay.parse("--" + s(h, "exam")).atYear(today.getYear());
                if (exam.isBefore(today)) exam = exam.plusYears(1);
                String days = String.valueOf(ChronoUnit.DAYS.between(today, exam));
                countDown = m("content", s(h, "examText") + days + "天", "days", days);
            }
            for (JsonObject c : courses.values()) {
                if (n(c, "cat") != cat || !c.get("recommend").getAsBoolean()) continue;
                recommended.add(m("course_id", n(c, "id"), "title", s(c, "title"), "image", url("img/" + s(c, "image")),
                        "courseCount", itemCount(c), "price", s(c, "price"), "buy_num", buys.get("2:" + n(c, "id")),
                        "falsify_buy_num", n(c, "fake"), "teacherList", teacherList(c)));
            }
            for (JsonObject p : packages.values()) if (n(p, "cat") == cat) pkgs.add(row(p, 1));
            return m("bannerList", banners, "countDownText", countDown, "courseList", recommended, "coursePackage", pkgs);
        });
        on("course/courseList", r -> list(page(r, courses.values().stream().filter(c -> n(c, "cat") == r.i("parent_two_id"))
                .map(c -> row(c, 2)).collect(Collectors.toList()))));
        on("course/recommendCourseList", r -> list(page(r, courses.values().stream().filter(c -> c.get("recommend").getAsBoolean())
                .map(c -> row(c, 2)).collect(Collectors.toList()))));
        on("course/CoursePackageList", r -> list(page(r, packages.values().stream().map(p -> row(p, 1)).collect(Collectors.toList()))));
        on("course/courseInfo", r -> {
            JsonObject c = get(courses, r.i("id"), "课程不存在");
            Map<String, Object> info = row(c, 2);
            info.putAll(m("content", s(c, "content"), "is_pay", ownsCourse(user(r), n(c, "id")) ? 2 : 1, "teacherList", teacherList(c),
                    "courseCount", itemCount(c), "learn_coin", s(c, "price"), "sort_name", catName(c)));
            return m("info", info);
        });
        on("course/coursePackageInfo", r -> {
            JsonObject p = get(packages, r.i("id"), "套餐不存在");
            Map<String, Object> info = row(p, 1);
            info.putAll(m("description", s(p, "description"), "serve_content", s(p, "serve")));
            return m("info", info, "is_pay", owns(user(r), 1, n(p, "id")) ? 2 : 1, "courseList",
                    ints(p, "courses").stream().map(id -> row(courses.get(id), 2)).collect(Collectors.toList()));
        });
        on("course/getCourseAware", r -> {
            JsonObject c = get(courses, r.i("course_id"), "课程不存在");
            User u = user(r);
            boolean own = ownsCourse(u, n(c, "id"));
            int teacher = r.i("teacher_id");
            List<Object> list = new ArrayList<>();
            for (JsonObject ch : arr(c, "chapters")) {
                if (teacher != 0 && n(ch, "teacher") != teacher) continue;
                List<Object> son = new ArrayList<>();
                for (JsonObject it : arr(ch, "items")) {
                    int id = n(it, "id"), time = n(it, "time");
                    Map<String, Object> row = m("id", id, "title", s(it, "title"), "path", n(it, "fee") == 0 || own ? url("video/" + id + ".mp4") : "",
                            "is_fee", n(it, "fee"), "chapter_time", time, "format_chapter_time", String.format("%02d:%02d", time / 60, time % 60));
                    Object[] log = u == null ? null : u.courseLog.get(id);
                    if (log != null) row.put("course_log", m("second", log[0], "teacher_id", n(ch, "teacher"), "course_id", n(c, "id"), "chapter_id", id));
                    son.add(row);
                }
                list.add(m("id", n(ch, "id"), "title", s(ch, "title"), "son", son));
            }
            return list(list);
        });
        on("course/courseLog", r -> {
            User u = need(r);
            JsonObject[] ref = item(r);
            if (n(ref[2], "fee") == 1 && !ownsCourse(u, n(ref[0], "id"))) fail("请先购买课程");
            int id = n(ref[2], "id"), second = Math.max(0, Math.min(r.i("second"), n(ref[2], "time")));
            u.courseLog.remove(id);
            u.courseLog.put(id, new Object[]{second, now()});
            return null;
        });
        on("course/addNote", r -> {
            User u = need(r);
            JsonObject[] ref = item(r);
            if (r.p("note").isEmpty()) fail("请输入笔记内容");
            u.courseNotes.add(0, m("course_name", s(ref[0], "title"), "teacher_name", s(teachers.get(n(ref[1], "teacher")), "name"),
                    "parent_chapter_name", s(ref[1], "title"), "chapter_name", s(ref[2], "title"), "note", r.p("note"), "created_at", now()));
            r.msg = "保存成功";
            return null;
        });

        // question banks
        on("book_package/bookPackage", r -> list(page(r, bookPkgs.values().stream().filter(p -> n(p, "cat") == r.i("parent_two_id"))
                .map(p -> m("id", n(p, "id"), "title", s(p, "title"), "price", s(p, "price"), "question_count", questionCount(p),
                        "buy_num", buys.get("3:" + n(p, "id")), "falsify_buy_num", n(p, "fake"), "book_list", bookList(p)))
                .collect(Collectors.toList()))));
        on("book_package/bookPackageInfo", r -> {
            JsonObject p = get(bookPkgs, r.i("package_id"), "题库不存在");
            User u = user(r);
            boolean own = owns(u, 3, n(p, "id"));
            return m("id", n(p, "id"), "title", s(p, "title"), "price", s(p, "price"), "is_pay", own ? 2 : 1,
                    "expire_time", own ? expiry(u, p) : "", "question_count", questionCount(p), "book_list", bookList(p));
        });
        on("book_package/bookPaperList", r -> {
            JsonObject b = get(books, r.i("book_id"), "题册不存在");
            User u = user(r);
            int type = r.i("type");
            if (type != 1) {
                return list(arr(b, "papers").stream().filter(p -> n(p, "type") == type).map(p -> paperRow(p, u)).collect(Collectors.toList()));
            }
            Map<String, List<Object>> chapters = new LinkedHashMap<>();
            for (JsonObject p : arr(b, "papers")) {
                if (n(p, "type") == 1) chapters.computeIfAbsent(s(p, "chapter"), k -> new ArrayList<>()).add(paperRow(p, u));
            }
            return list(chapters.entrySet().stream().map(e -> m("name", e.getKey(), "sonList", e.getValue())).collect(Collectors.toList()));
        });
        on("book_package/paperQuestionList", r -> {
            JsonObject p = get(papers, r.i("paper_id"), "试卷不存在");
            User u = user(r);
            checkAccess(u, p);
            boolean wrongOnly = r.i("type") == 2;
            List<Object> list = new ArrayList<>();
            for (JsonObject q : arr(p, "questions")) {
                if (!wrongOnly || u != null && u.wrong.contains(n(q, "id"))) list.add(question(q, list.size(), u));
            }
            return list(list);
        });
        on("book_package/answerQuestion", r -> {
            User u = need(r);
            JsonObject q = get(questions, r.i("question_id"), "题目不存在");
            int qid = n(q, "id"), pid = paperOf.get(qid);
            checkAccess(u, papers.get(pid));
            String ask = r.p("ask");
            if (ask.isEmpty()) fail("请先作答");
            int correct = n(q, "type") == 3 ? 0 : keys(ask).equals(keys(s(q, "answer"))) ? 1 : 2;
            u.answers.put(qid, new Object[]{ask, correct});
            if (correct == 2) u.wrong.add(qid);
            if (correct == 1) u.wrong.remove(qid);
            u.paperLog.remove(pid);
            u.paperLog.put(pid, new Object[]{qid, now()});
            joined.computeIfAbsent(pid, k -> new HashSet<>()).add(u.id);
            return null;
        });
        on("book_package/submitPaper", r -> {
            User u = need(r);
            JsonObject p = get(papers, r.i("paper_id"), "试卷不存在");
            checkAccess(u, p);
            int[] count = new int[4];                    // single, single right, multiple, multiple right
            for (JsonObject q : arr(p, "questions")) {
                int type = n(q, "type");
                Object[] a = u.answers.get(n(q, "id"));
                if (type == 3) continue;
                count[type == 1 ? 0 : 2]++;
                if (a != null && (int) a[1] == 1) count[type == 1 ? 1 : 3]++;
            }
            int total = count[0] + count[2];
            Object[] log = u.paperLog.remove(n(p, "id"));
            u.paperLog.put(n(p, "id"), new Object[]{log == null ? 0 : log[0], now()});
            return m("radio_count", count[0], "radio_correct_count", count[1], "checkbox_count", count[2], "checkbox_correct_count", count[3],
                    "correct_rate", (total == 0 ? 0 : Math.round((count[1] + count[3]) * 100.0 / total)) + "%");
        });
        on("book_package/doCollect", r -> {
            User u = need(r);
            int qid = n(get(questions, r.i("question_id"), "题目不存在"), "id");
            boolean added = u.collects.add(qid);
            if (!added) u.collects.remove(qid);
            r.msg = added ? "收藏成功" : "已取消收藏";
            return null;
        });
        on("book_package/redoQuestion", r -> {
            User u = need(r);
            JsonObject p = get(papers, r.i("paper_id"), "试卷不存在");
            for (JsonObject q : arr(p, "questions")) u.answers.remove(n(q, "id"));
            u.paperLog.remove(n(p, "id"));
            return null;
        });
        on("book_package/addBookNote", r -> {
            User u = need(r);
            int qid = n(get(questions, r.i("question_id"), "题目不存在"), "id");
            if (r.p("note").isEmpty()) fail("请输入笔记内容");
            u.notes.remove(qid);
            u.notes.put(qid, new String[]{r.p("note"), now()});
            r.msg = "保存成功";
            return null;
        });
        on("book_package/getErrorType", r -> list(arr(seed, "errorTypes").stream().map(e -> m("id", n(e, "id"), "name", s(e, "name")))
                .collect(Collectors.toList())));
        on("book_package/sendErrorAdvice", r -> {
            User u = need(r);
            int qid = n(get(questions, r.i("question_id"), "题目不存在"), "id");
            List<String> types = Arrays.stream(r.p("error_type_id").split(",")).map(String::trim).filter(t -> !t.isEmpty())
                    .collect(Collectors.toList());
            Set<String> known = arr(seed, "errorTypes").stream().map(e -> s(e, "id")).collect(Collectors.toSet());
            if (types.isEmpty() && r.p("error_content").isEmpty()) fail("请选择错误类型或填写说明");
            if (!known.containsAll(types)) fail("错误类型无效");
            errorReports.add(m("user_id", u.id, "question_id", qid, "types", types, "content", r.p("error_content"), "created_at", now()));
            r.msg = "提交成功";
            return null;
        });
        on("book_package/activeCode", r -> {
            need(r);
            throw new Reply("202", "激活码无效", null);
        });

        // orders and payment
        on("user_center/LearnCoinPrice", r -> list(coinPrices.values().stream().map(c -> m("id", n(c, "id"),
                "learn_coin", s(c, "learn_coin"), "price", s(c, "price"))).collect(Collectors.toList())));
        on("order/createOrder", r -> {
            User u = need(r);
            int type = r.i("type"), id = r.i("foreign_id");
            JsonObject goods = type == 1 ? packages.get(id) : type == 2 ? courses.get(id) : type == 3 ? bookPkgs.get(id)
                    : type == 4 ? coinPrices.get(id) : null;
            if (goods == null) fail("商品不存在");
            if (type == 2 ? ownsCourse(u, id) : type != 4 && owns(u, type, id)) fail("您已购买过该商品");
            for (Order o : orders) {
                if (o.user == u.id && o.type == type && o.foreign == id && o.status == 1) return m("order_id", String.valueOf(o.id));
            }
            Order o = new Order();
            o.id = orders.size() + 1;
            o.user = u.id;
            o.type = type;
            o.foreign = id;
            o.name = type == 4 ? "学币充值" + s(goods, "learn_coin") + "个" : s(goods, "title");
            o.image = goods.has("image") ? url("img/" + s(goods, "image")) : "";
            o.price = new BigDecimal(s(goods, "price"));
            o.created = now();
            orders.add(o);
            return m("order_id", String.valueOf(o.id));
        });
        on("pay/pay", r -> {
            User u = need(r);
            Order o = order(u, r.i("order_id"));
            if (o.status != 1) fail(o.status == 2 ? "订单已支付" : "订单已取消");
            String payType = r.p("pay_type");
            if (payType.equals("1")) {
                o.payType = payType;
                // This order string has a placeholder app_id and a random hex sign instead of an
                // RSA2 signature from a merchant key, so Alipay would not start a real payment
                // with it; an order paid this way is only marked paid when pay/notify later echoes
                // this exact payData.
                o.payData = "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&notify_url=" + base + "pay/notify"
                        + "&biz_content={\"out_trade_no\":\"" + sn(o) + "\",\"total_amount\":\"" + money(o.price) + "\",\"subject\":\"" + o.name
                        + "\"}&sign=" + hex(32);
                return m("result", o.payData);
            }
            if (payType.equals("2")) {
                o.payType = payType;
                // The appid and partnerid are placeholders and the sign is random hex instead of a
                // signature made with the merchant key that WeChat Pay checks, so the WeChat SDK
                // cannot pay with these parameters; the order is only marked paid by pay/notify
                // quoting this exact JSON as pay_data.
                o.payData = GSON.toJson(m("appid", "stand-in", "partnerid", "stand-in", "prepayid", "wx" + sn(o) + hex(8),
                        "package", "Sign=WXPay", "noncestr", hex(16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", hex(32),
                        "notify_url", base + "pay/notify"));
                return m("result", o.payData);
            }
            if (!payType.equals("3")) fail("请选择支付方式");
            if (o.type == 4) fail("学币充值请使用微信或支付宝支付");
            if (u.coin.compareTo(o.price) < 0) fail("学币余额不足");
            u.coin = u.coin.subtract(o.price);
            o.payType = payType;
            paid(o, u);
            u.flow.add(0, m("type", o.type == 3 ? 3 : 2, "learn_coin", "-" + money(o.price), "created_at", o.paidAt));
            r.msg = "支付成功";
            return m("result", "");
        });
        // the payment provider's notice of a paid WeChat or Alipay payment (billing.PaymentService), for a pay string issued here
        on("pay/notify", r -> {
            String data = r.p("pay_data");
            if (!PaymentService.verify(data, r.p("sign"))) fail("签名错误");
            Order o = orders.stream().filter(x -> !data.isEmpty() && data.equals(x.payData)).findFirst()
                    .orElseThrow(() -> new Reply("202", "订单不存在", null));
            if (o.status == 1) paid(o, users.values().stream().filter(u -> u.id == o.user).findFirst().get());
            return null;
        });
        on("user_center/orderList", r -> {
            User u = need(r);
            int tab = r.i("type");                       // 0 all, 1 unpaid, 2 paid
            List<Object> list = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.user == u.id && (tab == 0 || o.status == tab)) list.add(orderRow(o));
            }
            return list(page(r, list));
        });
        on("user_center/orderInfo", r -> {
            Order o = order(need(r), r.i("order_id"));
            Map<String, Object> row = orderRow(o);
            row.putAll(m("order_sn", sn(o), "pay_type", o.payType, "pay_time", o.paidAt));
            return row;
        });
        on("user_center/cancleOrder", r -> {
            Order o = order(need(r), r.i("order_id"));
            if (o.status != 1) fail("该订单不能取消");
            o.status = 3;
            r.msg = "订单已取消";
            return null;
        });

        // the user's lists
        on("user_center/myLearnCoinFlow", r -> list(page(r, need(r).flow)));
        on("user_center/getMyCourse", r -> {
            User u = need(r);
            Map<Integer, String> mine = new LinkedHashMap<>();
            List<String> keys = new ArrayList<>(u.bought.keySet());
            Collections.reverse(keys);
            for (String k : keys) {
                int id = Integer.parseInt(k.substring(2));
                if (k.startsWith("2:")) mine.putIfAbsent(id, u.bought.get(k));
                if (k.startsWith("1:")) for (int c : ints(packages.get(id), "courses")) mine.putIfAbsent(c, u.bought.get(k));
            }
            return list(page(r, mine.entrySet().stream().map(e -> m("id", e.getKey(), "title", s(courses.get(e.getKey()), "title"),
                    "image", url("img/" + s(courses.get(e.getKey()), "image")), "sort_name", catName(courses.get(e.getKey())),
                    "created_at", e.getValue())).collect(Collectors.toList())));
        });
        on("user_center/getMyBookPackage", r -> {
            User u = need(r);
            return list(page(r, bookPkgs.values().stream().filter(p -> owns(u, 3, n(p, "id"))).map(p -> m("id", n(p, "id"),
                    "title", s(p, "title"), "sort_name", catName(p), "question_count", questionCount(p),
                    "expire_time", String.valueOf(n(p, "days") / 365), "book_list", bookList(p))).collect(Collectors.toList())));   // in years
        });
        on("user_center/learnProgress", r -> {
            User u = need(r);
            List<Object> list = new ArrayList<>();
            if (r.i("type") == 1) {
                List<Integer> ids = new ArrayList<>(u.courseLog.keySet());
                Collections.reverse(ids);
                Map<Integer, String> seen = new LinkedHashMap<>();
                for (int id : ids) seen.putIfAbsent(n(items.get(id)[0], "id"), (String) u.courseLog.get(id)[1]);
                seen.forEach((id, time) -> list.add(m("course_id", id, "title", s(courses.get(id), "title"),
                        "sort_name", catName(courses.get(id)), "log_time", time)));
            } else {
                List<Integer> ids = new ArrayList<>(u.paperLog.keySet());
                Collections.reverse(ids);
                for (int pid : ids) {
                    Map<String, Object> p = paperRow(papers.get(pid), u);
                    int bid = bookOf.get(pid);
                    list.add(m("type", p.get("type"), "do_question_log", p.get("do_question_log"), "paper_id", pid, "book_id", bid,
                            "package_id", pkgOf.get(bid), "title", p.get("title"), "intro", p.get("intro"), "duration", p.get("duration"),
                            "question_count", p.get("question_count"), "join_num", p.get("join_num"), "do_count", p.get("do_count"),
                            "error_count", p.get("error_count"), "log_time", u.paperLog.get(pid)[1]));
                }
            }
            return list(page(r, list));
        });
        on("user_center/myMistakeQuestion", r -> {
            User u = need(r);
            Map<Integer, Map<Integer, Integer>> byBook = new LinkedHashMap<>();
            for (int qid : u.wrong) {
                int pid = paperOf.get(qid);
                byBook.computeIfAbsent(bookOf.get(pid), k -> new LinkedHashMap<>()).merge(pid, 1, Integer::sum);
            }
            List<Object> list = new ArrayList<>();
            byBook.forEach((bid, ps) -> list.add(m("book_name", s(books.get(bid), "title"), "book_id", bid, "package_id", pkgOf.get(bid),
                    "paper_list", ps.entrySet().stream().map(e -> m("id", e.getKey(), "title", s(papers.get(e.getKey()), "title"),
                            "count", e.getValue(), "book_id", String.valueOf(bid))).collect(Collectors.toList()))));
            return list(page(r, list));
        });
        on("user_center/myNote", r -> {
            User u = need(r);
            if (r.i("type") == 1) return list(page(r, u.courseNotes));
            List<Object> list = new ArrayList<>();
            u.notes.forEach((qid, note) -> list.add(0, m("question_id", qid, "ask", s(questions.get(qid), "ask"), "note", note[0], "created_at", note[1])));
            return list(page(r, list));
        });
        on("user_center/questionCollectList", r -> {
            User u = need(r);
            List<Object> list = new ArrayList<>();
            for (int qid : u.collects) {
                int pid = paperOf.get(qid), bid = bookOf.get(pid);
                list.add(0, m("ask", s(questions.get(qid), "ask"), "paper_id", pid, "question_id", qid, "book_id", bid, "package_id", pkgOf.get(bid)));
            }
            return list(page(r, list));
        });
        on("user_center/myLibrary", r -> {
            User u = need(r);
            return list(page(r, docs.values().stream().filter(d -> n(d, "pkg") == 0 || owns(u, 1, n(d, "pkg"))).map(d -> m("id", n(d, "id"),
                    "title", s(d, "title"), "path", url("doc/" + n(d, "id") + ".pdf"),
                    "size", String.format("%.1fKB", FileMaker.pdf(n(d, "id"), n(d, "pages")).length / 1024.0), "format", "PDF"))
                    .collect(Collectors.toList())));
        });
        on("user_center/suggest", r -> {
            User u = need(r);
            if (r.p("content").isEmpty()) fail("请输入反馈内容");
            List<String> images = r.parts.entrySet().stream().filter(e -> e.getKey().startsWith("images[]"))
                    .map(e -> upload(e.getValue())).collect(Collectors.toList());
            feedback.add(m("user_id", u.id, "content", r.p("content"), "mobile", r.p("mobile"), "images", images, "created_at", now()));
            r.msg = "提交成功，感谢您的反馈";
            return null;
        });
        on("user_center/league", r -> {
            User u = need(r);
            if (r.p("realname").isEmpty()) fail("请输入姓名");
            if (!r.p("mobile").matches("1\\d{10}")) fail("请输入正确的手机号");
            leagues.add(m("user_id", u.id, "realname", r.p("realname"), "mobile", r.p("mobile"), "code", r.p("code"),
                    "address", r.p("address"), "created_at", now()));
            r.msg = "申请已提交";
            return null;
        });
    }

    // ---------------------------------------------------------------- helpers: accounts

    private User newUser(String mobile) {
        User u = new User();
        u.id = users.size() + 1;
        u.mobile = mobile;
        u.realname = "学员" + mobile.substring(mobile.length() - 4);
        users.put(mobile, u);
        return u;
    }

    private User user(Req r) {
        String t = r.s.getHeaders().get("token");
        String mobile = t == null ? null : tokens.get(t.trim());
        return mobile == null ? null : users.get(mobile);
    }

    private User need(Req r) {
        User u = user(r);
        if (u == null) throw new Reply("401", "请先登录", null);
        return u;
    }

    private Map<String, Object> userInfo(User u) {
        return m("user_id", u.id, "mobile", u.mobile, "avatar", u.avatar, "realname", u.realname, "qq_code", u.qq, "learn_coin", money(u.coin));
    }

    /** A new token for the user, answered as {userinfo:{...profile, nickname, token}}. */
    private Map<String, Object> login(User u) {
        String token = hex(32);
        tokens.put(token, u.mobile);
        Map<String, Object> info = userInfo(u);
        info.put("nickname", u.realname);
        info.put("token", token);
        return m("userinfo", info);
    }

    private static String mobile(Req r) {
        String m = r.p("mobile");
        if (!m.matches("1\\d{10}")) fail("请输入正确的手机号");
        return m;
    }

    private static void checkPassword(Req r) {
        String a = r.p("password");
        if (a.length() < 6 || a.length() > 20) fail("密码长度为6-20位");
        if (!a.equals(r.p("repassword"))) fail("两次输入的密码不一致");
    }

    private void checkCode(String mobile, String event, String code, boolean use) {
        String[] c = sms.get(mobile + "|" + event);
        if (c == null || System.currentTimeMillis() > Long.parseLong(c[1]) || !c[0].equals(code)) fail("验证码错误或已过期");
        if (use) c[1] = "0";
    }

    private Bind bind(Req r) {
        return binds.stream().filter(x -> x.id == r.i("platform_id")).findFirst().orElseThrow(() -> new Reply("202", "授权信息无效", null));
    }

    // ---------------------------------------------------------------- helpers: goods

    private boolean owns(User u, int type, int id) {
        return u != null && u.bought.containsKey(type + ":" + id);
    }

    private boolean ownsCourse(User u, int id) {
        return owns(u, 2, id) || packages.values().stream().anyMatch(p -> ints(p, "courses").contains(id) && owns(u, 1, n(p, "id")));
    }

    /** A course or course package as a list row (CoursePackageBean). */
    private Map<String, Object> row(JsonObject o, int type) {
        return m("id", n(o, "id"), "title", s(o, "title"), "image", url("img/" + s(o, "image")), "price", s(o, "price"),
                "buy_num", buys.get(type + ":" + n(o, "id")), "falsify_buy_num", n(o, "fake"));
    }

    private List<Object> teacherList(JsonObject c) {
        return ints(c, "teachers").stream().map(teachers::get).map(t -> m("id", n(t, "id"), "name", s(t, "name"),
                "avatar", url("img/" + s(t, "avatar")), "adept", s(t, "adept"))).collect(Collectors.toList());
    }

    private static int itemCount(JsonObject c) {
        return arr(c, "chapters").stream().mapToInt(ch -> ch.getAsJsonArray("items").size()).sum();
    }

    private String catName(JsonObject o) {
        return s(cats.get(n(o, "cat")), "name");
    }

    private JsonObject[] item(Req r) {
        JsonObject[] ref = items.get(r.i("chapter_id"));
        if (ref == null || n(ref[0], "id") != r.i("course_id") || n(ref[1], "teacher") != r.i("teacher_id")) fail("课件不存在");
        return ref;
    }

    private static List<Object> bookList(JsonObject p) {
        return arr(p, "books").stream().map(b -> m("id", n(b, "id"), "title", s(b, "title"))).collect(Collectors.toList());
    }

    private static int questionCount(JsonObject p) {
        return arr(p, "books").stream().flatMap(b -> arr(b, "papers").stream()).mapToInt(pa -> pa.getAsJsonArray("questions").size()).sum();
    }

    private String expiry(User u, JsonObject p) {
        try {
            Date bought = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(u.bought.get("3:" + n(p, "id")));
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(bought.getTime() + n(p, "days") * 86_400_000L));
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    /** A paid paper (is_fee 1) needs its question bank bought. */
    private void checkAccess(User u, JsonObject paper) {
        if (n(paper, "fee") == 1 && !owns(u, 3, pkgOf.get(bookOf.get(n(paper, "id"))))) fail("请先购买该题库");
    }

    /** A paper (PaperBean) with the user's counts. */
    private Map<String, Object> paperRow(JsonObject p, User u) {
        int pid = n(p, "id"), done = 0, errors = 0;
        List<JsonObject> qs = arr(p, "questions");
        for (JsonObject q : qs) {
            if (u != null && u.answers.containsKey(n(q, "id"))) done++;
            if (u != null && u.wrong.contains(n(q, "id"))) errors++;
        }
        Map<String, Object> row = m("id", pid, "type", n(p, "type"), "title", s(p, "title"), "intro", s(p, "intro"), "duration", n(p, "duration"),
                "question_count", qs.size(), "join_num", n(p, "join") + joined.getOrDefault(pid, Collections.emptySet()).size(),
                "do_count", done, "error_count", errors, "is_fee", n(p, "fee"));
        Object[] log = u == null ? null : u.paperLog.get(pid);
        if (log != null) row.put("do_question_log", m("question_id", log[0]));
        return row;
    }

    /** A question (ExaminationBean) with the user's answer, note and collection. */
    private Map<String, Object> question(JsonObject q, int index, User u) {
        int qid = n(q, "id");
        List<Object> options = new ArrayList<>();
        if (q.has("options")) {
            for (JsonElement o : q.getAsJsonArray("options")) {
                // an option is its text, or {"text", "images"} when it carries pictures
                List<String> pictures = new ArrayList<>();
                if (o.isJsonObject()) for (JsonElement i : o.getAsJsonObject().getAsJsonArray("images")) pictures.add(url("img/" + i.getAsString()));
                options.add(m("key", String.valueOf((char) ('A' + options.size())), "text", o.isJsonObject() ? s(o.getAsJsonObject(), "text")
                        : o.getAsString(), "image", pictures));
            }
        }
        List<String> images = new ArrayList<>();
        if (q.has("images")) for (JsonElement i : q.getAsJsonArray("images")) images.add(url("img/" + i.getAsString()));
        Object[] a = u == null ? null : u.answers.get(qid);
        String[] note = u == null ? null : u.notes.get(qid);
        return m("question_id", qid, "index", index, "type", n(q, "type"), "ask", s(q, "ask"), "ask_images", images, "options", options,
                "answer", s(q, "answer"), "refer", s(q, "refer"), "note", note == null ? "" : note[0],
                "is_collect", u != null && u.collects.contains(qid) ? 2 : 1,
                "user_answer", m("is_correct", a == null ? 0 : a[1], "ask", a == null ? "" : a[0]));
    }

    private static String keys(String answer) {
        return Arrays.stream(answer.toUpperCase().split("[,，\\s]+")).filter(k -> !k.isEmpty()).distinct().sorted()
                .collect(Collectors.joining(","));
    }

    private Order order(User u, int id) {
        return orders.stream().filter(o -> o.id == id && o.user == u.id).findFirst().orElseThrow(() -> new Reply("202", "订单不存在", null));
    }

    /** The order paid: the item bought, or for a recharge the learning coins added. */
    private void paid(Order o, User u) {
        o.status = 2;
        o.paidAt = now();
        if (o.type == 4) {
            BigDecimal coins = new BigDecimal(s(coinPrices.get(o.foreign), "learn_coin"));
            u.coin = u.coin.add(coins);
            u.flow.add(0, m("type", 1, "learn_coin", "+" + money(coins), "created_at", o.paidAt));
            return;
        }
        u.bought.put(o.type + ":" + o.foreign, o.paidAt);
        buys.merge(o.type + ":" + o.foreign, 1, Integer::sum);
    }

    private static Map<String, Object> orderRow(Order o) {
        return m("id", o.id, "foreign_id", o.foreign, "type", o.type, "status", o.status, "name", o.name, "price", money(o.price),
                "image", o.image, "created_at", o.created);
    }

    private static String sn(Order o) {
        return o.created.replaceAll("\\D", "").substring(0, 8) + String.format("%06d", o.id);
    }

    // ---------------------------------------------------------------- helpers: general

    static void fail(String msg) {
        throw new Reply("202", msg, null);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> list(List<?> list) {
        return m("list", list);
    }

    static <T> List<T> page(Req r, List<T> all) {
        int page = Math.max(1, r.i("page")), limit = r.i("limit") > 0 ? r.i("limit") : 10, from = (page - 1) * limit;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    static <T> T get(Map<Integer, T> map, int id, String missing) {
        T t = map.get(id);
        if (t == null) fail(missing);
        return t;
    }

    static List<JsonObject> arr(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsInt());
        return l;
    }

    static int n(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsInt() : 0;
    }

    static String s(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String hex(int len) {
        StringBuilder b = new StringBuilder();
        while (b.length() < len) b.append(Integer.toHexString(rnd.nextInt(16)));
        return b.toString();
    }
}
