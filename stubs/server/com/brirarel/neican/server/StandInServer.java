/*
 * Stand-in for the product's server, which cannot be reached from here: every ApiService endpoint
 * a screen reaches (under api/), the SMS gateway (each code is printed to the log), the image upload
 * (pic/upload/singleImg), the image and media host (img/, the app's Constant.SHOW_IMG) and the
 * agreement pages of the ERP base (erp/agree, erp/agreePrivate).
 * Alone: mvn -q test-compile exec:java [-Dexec.args=PORT] (8080 by default, 0 for a free port).
 * In a test: StandInServer.startOnFreePort(), which also sets the app's two system properties.
 */
package com.brirarel.neican.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * Listens on 127.0.0.1, holds its state in memory, starts from seed.json and media/ in stubs/server,
 * and reads each request's "data" with the private half of its own RSA key pair (keys.properties).
 * Replies are {"code":1 (success) or 0,"msg":...,"data":...}; a missing or unknown token gets HTTP 401.
 */
public class StandInServer {
    /** The app's settings: Constant.SERVER_PROPERTY and RSAUtil.PUBLIC_KEY_PROPERTY. */
    public static final String SERVER_PROPERTY = "neican.server";
    public static final String PUBLIC_KEY_PROPERTY = "neican.publicKey";
    private static final File DIR = new File("stubs/server");
    private static final int PAGE_SIZE = 10;
    private static final int HOT_WORDS_PER_PAGE = 6;
    private static final long DAY = 24L * 3600 * 1000;
    private static final String JSON = "application/json;charset=utf-8";
    private static final String TEXT = "text/plain;charset=utf-8";
    private static final String[] PROFILE_KEYS = {"headUrl", "nickName", "sex", "addressProvince", "city"};
    /** Endpoints the app calls before login. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "login/sendShortMsg", "login/loginAndRegistry", "setting/getVersion", "sys/getAd"));
    private static final Gson GSON = new Gson();
    private static StandInServer shared;

    /** "http://127.0.0.1:PORT/" */
    public final String base;
    public final String publicKey;
    private final PrivateKey privateKey;
    private final Map<String, Api> apis = new HashMap<>();
    private final Random random = new Random();

    private JsonObject seed;
    private final Map<String, JsonObject> lessons = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Note> notes = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final List<Map<String, String>> deadLinks = new ArrayList<>();
    private int seq;

    private interface Api {
        JsonObject answer(Req r) throws Fail;
    }

    /** A refused request: answered HTTP 403 with code 0 and this message (the app toasts an error body's msg). */
    private static class Fail extends Exception {
        Fail(String msg) {
            super(msg);
        }
    }

    private static class Req {
        final Map<String, String> p;
        final User u;
        final String token;

        Req(Map<String, String> p, User u, String token) {
            this.p = p;
            this.u = u;
            this.token = token;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(s("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }
    }

    private static class User {
        String mobile;
        String grade = "";
        String inviteCode;
        User invitedBy;
        Date vipUntil;
        List<String> courses = new ArrayList<>();
        final Map<String, String> profile = new HashMap<>();
        final Set<String> favourites = new LinkedHashSet<>();
        final Set<String> courseFavourites = new HashSet<>();
        final Set<String> read = new HashSet<>();
        final Set<String> deleted = new HashSet<>();
        final Set<String> votes = new HashSet<>();
        final Map<String, String> location = new TreeMap<>();
    }

    private static class Note {
        User owner;
        String id, grade, courseId, title, icon, text = "";
    }

    public StandInServer(int port) throws Exception {
        Properties keys = new Properties();
        try (InputStream in = new FileInputStream(new File(DIR, "keys.properties"))) {
            keys.load(in);
        }
        publicKey = keys.getProperty("publicKey");
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(keys.getProperty("privateKey"))));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        routes();
        reset();
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * For tests: starts one server per JVM on a free port (later calls return it) and points the
     * app at it through the two system properties. Set before the app's Constant class loads.
     */
    public static synchronized StandInServer startOnFreePort() {
        if (shared == null) {
            try {
                shared = new StandInServer(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(SERVER_PROPERTY, shared.base);
            System.setProperty(PUBLIC_KEY_PROPERTY, shared.publicKey);
        }
        return shared;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StandInServer: " + server.base);
        System.out.println("app settings: -D" + SERVER_PROPERTY + "=" + server.base
                + " -D" + PUBLIC_KEY_PROPERTY + "=" + server.publicKey);
        Thread.currentThread().join();
    }

    /** Test-only: the type of the ad the splash screen is given, until reset(). */
    public synchronized void setAdType(String adType) {
        seed.getAsJsonObject("ad").addProperty("adType", adType);
    }

    /** Test-only: the next answer of this api is a success without its data, until reset(). */
    public synchronized void answerNextWithoutData(String api) {
        seed.addProperty("answerWithoutData", api);
    }

    /** Back to the seed: no users, tokens, notes, uploads or reports. */
    public synchronized void reset() {
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(new File(DIR, "seed.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map<?, ?> m : Arrays.asList(lessons, users, tokens, smsCodes, uploads)) {
            m.clear();
        }
        notes.clear();
        feedback.clear();
        deadLinks.clear();
        for (JsonObject chapter : list("catalogue")) {
            for (JsonElement e : chapter.getAsJsonArray("childList")) {
                JsonObject lesson = e.getAsJsonObject();
                defaults(lesson, "lessonDefaults");
                lesson.addProperty("courseType", str(chapter, "courseType"));
                lesson.addProperty("gradeNum", str(chapter, "gradeNum"));
                lesson.addProperty("courseTitle", str(chapter, "coursesName") + " · " + str(lesson, "coursesName"));
                lessons.put(str(lesson, "coursesId"), lesson);
            }
        }
        for (JsonObject d : list("details")) {
            defaults(d, "detailDefaults");
            JsonObject lesson = lessons.get(str(d, "courseId"));
            d.addProperty("courseType", str(lesson, "courseType"));
            d.addProperty("gradeNum", str(lesson, "gradeNum"));
        }
        long now = new Date().getTime();
        for (JsonObject c : list("crowdfunding")) {
            defaults(c, "crowdDefaults");
            c.addProperty("endTime", now + num(c, "days") * DAY);
        }
    }

    /** The last SMS code sent to mobile and not yet used, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Test-only: the user has paid for days more of membership (nothing in the app does this). */
    public synchronized void markPaid(String mobile, int days) {
        User u = users.get(mobile);
        if (u == null) {
            throw new IllegalArgumentException("no user " + mobile);
        }
        long from = Math.max(new Date().getTime(), u.vipUntil == null ? 0 : u.vipUntil.getTime());
        u.vipUntil = new Date(from + days * DAY);
    }

    /** The profile as the app reads it, plus the last location and the chosen courses; null for no user. */
    public synchronized JsonObject profile(String mobile) {
        User u = users.get(mobile);
        if (u == null) {
            return null;
        }
        JsonObject o = profileJson(u);
        o.add("location", GSON.toJsonTree(u.location));
        o.add("courses", GSON.toJsonTree(u.courses));
        return o;
    }

    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized List<Map<String, String>> deadLinks() {
        return new ArrayList<>(deadLinks);
    }

    private void routes() {
        apis.put("login/sendShortMsg", r -> sendCode(r, false));
        apis.put("login/sendShortMsgChange", r -> sendCode(r, true));
        apis.put("login/loginAndRegistry", this::login);
        apis.put("login/signOut", r -> {
            tokens.remove(r.token);
            return ok("退出成功", null);
        });
        apis.put("profile/myProfile", r -> ok("成功", profileJson(r.u)));
        apis.put("profile/updateProfile", r -> {
            for (String key : PROFILE_KEYS) {
                if (!r.s(key).isEmpty()) {
                    r.u.profile.put(key, r.s(key));
                }
            }
            return ok("修改成功", profileJson(r.u));
        });
        apis.put("profile/updateMobile", this::updateMobile);
        apis.put("profile/updateLocation", r -> {
            r.u.location.clear();
            r.u.location.putAll(r.p);
            return ok("定位已更新", null);
        });
        apis.put("grade/myGradesListById", r -> {
            JsonArray grades = new JsonArray();
            for (JsonObject g : list("gradesHigh")) {
                grades.add(obj("gradeNum", str(g, "gradeNum"), "gradeName", str(g, "gradeName"),
                        "selection", str(g, "gradeNum").equals(r.u.grade) ? "1" : "0"));
            }
            return ok("成功", obj("gradeHigh", grades));
        });
        apis.put("grade/updateMygrade", r -> {
            need(find("gradesHigh", "gradeNum", r.s("gradeNum")), "年级不存在");
            r.u.grade = r.s("gradeNum");
            return ok("设置成功", null);
        });
        apis.put("index/selectIndexGradeById", r -> ok("成功", obj("gradeNum", r.u.grade, "gradeName", gradeName(r.u.grade))));
        apis.put("index/selectMyCoursesListById", r -> ok("成功", subjects(r.u.courses)));
        apis.put("myCourse/selectSettingCoursesList", r -> {
            JsonArray unSelect = new JsonArray();
            for (JsonObject s : list("subjects")) {
                if (!r.u.courses.contains(str(s, "courseNum"))) {
                    unSelect.add(s);
                }
            }
            return ok("成功", obj("select", subjects(r.u.courses), "unSelect", unSelect));
        });
        apis.put("myCourse/updateMyCourses", r -> {
            List<String> nums = new ArrayList<>();
            for (String n : r.s("courseNums").split(",")) {
                if (!n.trim().isEmpty() && !nums.contains(n.trim())) {
                    need(find("subjects", "courseNum", n.trim()), "课程不存在");
                    nums.add(n.trim());
                }
            }
            if (nums.size() < 3) {
                throw new Fail("请至少选择三种课程");
            }
            r.u.courses = nums;
            return ok("设置成功", null);
        });
        apis.put("index/myRecommend", r -> {
            // my subjects' videos, those matching the keyword first
            List<JsonObject> hits = new ArrayList<>();
            List<JsonObject> rest = new ArrayList<>();
            for (JsonObject d : list("details")) {
                if (r.u.courses.contains(str(d, "courseType"))) {
                    (!r.s("keyword").isEmpty() && contains(str(d, "courseTitle"), r.s("keyword")) ? hits : rest).add(video(d, r.u));
                }
            }
            hits.addAll(rest);
            return ok("成功", page(hits, r.page()));
        });
        apis.put("index/catalogueCourses", r -> {
            JsonArray chapters = new JsonArray();
            for (JsonObject c : list("catalogue")) {
                if (str(c, "courseType").equals(r.s("courseType"))) {
                    JsonArray children = new JsonArray();
                    for (JsonElement e : c.getAsJsonArray("childList")) {
                        children.add(pick(e.getAsJsonObject(), "coursesId", "coursesName"));
                    }
                    chapters.add(obj("coursesName", str(c, "coursesName"), "childList", children));
                }
            }
            return ok("成功", obj("list", chapters));
        });
        apis.put("index/selectSingleCourses", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject lesson : lessons.values()) {
                if (str(lesson, "courseType").equals(r.s("courseType"))) {
                    items.add(course(lesson));
                }
            }
            return ok("成功", page(items, r.page()));
        });
        apis.put("sys/courseType", r -> ok("成功", seed.get("coursePlatforms")));
        apis.put("sys/getAd", r -> ok("成功", seed.get("ad")));
        apis.put("sys/getShare", r -> ok("成功", obj("shareUrl", abs(seed.get("sharePage").getAsString()))));
        apis.put("sys/vipExpires", r -> {
            boolean vip = vip(r.u);
            return ok("成功", obj("expiresName", vip ? "会员剩余时间" : "您还不是会员",
                    "expiresValue", fmt(vip ? r.u.vipUntil : new Date())));
        });
        apis.put("setting/getVersion", r -> {
            JsonObject v = seed.getAsJsonObject("version").deepCopy();
            v.addProperty("downloadUrl", abs(str(v, "downloadUrl")));
            return ok("成功", v);
        });
        apis.put("myMsg/unReadMsg", r -> ok("成功", obj("list", messages(r.u, true))));
        apis.put("myMsg/msgList", r -> ok("成功", page(messages(r.u, false), r.page())));
        apis.put("myMsg/msgDetail", r -> ok("成功", message(r)));
        apis.put("myMsg/readMsg", r -> {
            r.u.read.add(str(message(r), "msgId"));
            return ok("已读", null);
        });
        apis.put("myMsg/deleteMymsg", r -> {
            r.u.deleted.add(str(message(r), "msgId"));
            return ok("删除成功", null);
        });
        apis.put("search/selectHotSearchWord", r -> {
            // "换一批" asks for the next page without end, so the pages go round
            List<String> words = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("hotWords")) {
                words.add(e.getAsString());
            }
            int pages = (words.size() + HOT_WORDS_PER_PAGE - 1) / HOT_WORDS_PER_PAGE;
            int from = (r.page() - 1) % pages * HOT_WORDS_PER_PAGE;
            return ok("成功", String.join(",", words.subList(from, Math.min(words.size(), from + HOT_WORDS_PER_PAGE))));
        });
        apis.put("search/keyword", r -> {
            // one answer for both callers: a video item carrying its lesson's course fields too
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject d : list("details")) {
                JsonObject lesson = lessons.get(str(d, "courseId"));
                if (contains(str(d, "courseTitle"), r.s("keyword")) || contains(str(lesson, "coursesName"), r.s("keyword"))) {
                    JsonObject item = course(lesson);
                    for (Map.Entry<String, JsonElement> e : video(d, r.u).entrySet()) {
                        item.add(e.getKey(), e.getValue());
                    }
                    items.add(item);
                }
            }
            return ok("成功", page(items, r.page()));
        });
        apis.put("search/keywordByPlan", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject d : list("details")) {
                if (contains(str(d, "planTitle"), r.s("keyword"))) {
                    items.add(plan(d, r.u));
                }
            }
            return ok("成功", page(items, r.page()));
        });
        apis.put("search/getCourseDetail", r -> {
            JsonObject lesson = lesson(r);
            inc(lesson, "clickCount");
            JsonObject o = course(lesson);
            JsonArray catalogue = new JsonArray();
            for (JsonObject d : list("details")) {
                if (str(d, "courseId").equals(r.s("courseId"))) {
                    catalogue.add(str(d, "courseTitle"));
                }
            }
            o.add("courseCatalogue", catalogue);
            return ok("成功", o);
        });
        apis.put("search/getDownload", r -> {
            JsonObject lesson = lesson(r);
            inc(lesson, "downloadCount");
            return ok("成功", obj("downloadAddress", abs(str(lesson, "downloadAddress")),
                    "downloadPassword", str(lesson, "downloadPassword")));
        });
        apis.put("course/selectCoursesDetailList", r -> {
            lesson(r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject d : list("details")) {
                if (str(d, "courseId").equals(r.s("courseId")) && !str(d, "playAddress").isEmpty()) {
                    items.add(video(d, r.u));
                }
            }
            return ok("成功", page(items, r.page()));
        });
        apis.put("course/selectLessonPlanList", r -> {
            lesson(r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject d : list("details")) {
                if (str(d, "courseId").equals(r.s("courseId")) && !str(d, "lessonPlan").isEmpty()) {
                    items.add(plan(d, r.u));
                }
            }
            return ok("成功", page(items, r.page()));
        });
        apis.put("course/selectSingleVideo", r -> {
            JsonObject d = need(find("details", "courseDetailId", r.s("courseDetailId")), "课程不存在");
            inc(d, "clicksConut");
            inc(d, "playConut");
            return ok("成功", video(d, r.u));
        });
        apis.put("course/selectSinglePlan", r -> {
            JsonObject d = need(find("details", "courseDetailId", r.s("courseDetailId")), "课程不存在");
            inc(d, "clicksConut");
            return ok("成功", plan(d, r.u));
        });
        apis.put("course/selectLessonErrorMsg", r -> ok("成功", obj("errorMsg",
                str(need(find("details", "courseDetailId", r.s("courseDetailId")), "课程不存在"), "errorMsg"))));
        apis.put("collect/addMyCollect", r -> ok(favourites(r).add(favouriteId(r)) ? "收藏成功" : "已收藏", null));
        apis.put("collect/isCollect", r -> ok("成功", obj("isCollect", favourites(r).contains(favouriteId(r)) ? "1" : "0")));
        apis.put("collect/deleteMyCollect", r -> ok(favourites(r).remove(favouriteId(r)) ? "已取消收藏" : "未收藏", null));
        apis.put("collect/selectMyCollectList", r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject s : list("subjects")) {
                int count = 0;
                for (String id : r.u.favourites) {
                    if (str(find("details", "courseDetailId", id), "courseType").equals(str(s, "courseNum"))) {
                        count++;
                    }
                }
                if (count > 0) {
                    groups.add(obj("courseType", str(s, "courseNum"), "courseName", str(s, "courseName"),
                            "courseImgUrl", str(s, "courseImgUrl"), "collectCount", "" + count));
                }
            }
            return ok("成功", groups);
        });
        apis.put("collect/selectCollectSingleList", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (String id : r.u.favourites) {
                JsonObject d = find("details", "courseDetailId", id);
                if (matches(d, "courseType", r.s("courseType")) && matches(d, "gradeNum", r.s("grade"))
                        && contains(str(d, "courseTitle"), r.s("keyword"))) {
                    items.add(video(d, r.u));
                }
            }
            return ok("成功", page(items, r.page()));
        });
        apis.put("note/addMyNote", r -> {
            need(find("gradesHigh", "gradeNum", r.s("gradeType")), "请选择年级");
            JsonObject subject = need(find("subjects", "courseNum", r.s("courseType")), "请选择科目");
            String title = gradeName(r.s("gradeType")) + str(subject, "courseName") + "笔记";
            return ok("创建成功", noteJson(newNote(r.u, r.s("gradeType"), r.s("courseType"), "", title)));
        });
        apis.put("note/selectMynote", r -> {
            JsonObject lesson = lesson(r);
            for (Note n : notes) {
                if (n.owner == r.u && n.courseId.equals(r.s("courseId"))) {
                    return ok("成功", noteJson(n));
                }
            }
            return ok("成功", noteJson(newNote(r.u, str(lesson, "gradeNum"), str(lesson, "courseType"),
                    r.s("courseId"), str(lesson, "coursesName") + "笔记")));
        });
        apis.put("note/selectMynoteByNoteId", r -> ok("成功", noteJson(note(r))));
        apis.put("note/updateMyNote", r -> {
            Note n = note(r);
            n.text = r.p.containsKey("note") ? r.p.get("note") : "";
            return ok("保存成功", noteJson(n));
        });
        apis.put("note/selectMynoteList", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (Note n : notes) {
                if (n.owner == r.u && (r.s("grade").isEmpty() || n.grade.equals(r.s("grade")))) {
                    items.add(0, obj("myNoteId", n.id, "noteTitle", n.title, "icon", n.icon));
                }
            }
            return ok("成功", page(items, r.page()));
        });
        apis.put("feedback/addFeedback", r -> {
            if (r.s("content").isEmpty() || r.s("feedbackType").isEmpty()) {
                throw new Fail("请确定填写反馈内容和选择反馈类型");
            }
            feedback.add(report(r));
            return ok("提交成功，感谢您的反馈", null);
        });
        apis.put("feedback/addInvalid", r -> {
            lesson(r);
            deadLinks.add(report(r));
            return ok("反馈成功，我们会尽快处理", null);
        });
        apis.put("crowd/getCrowdfundingList", r -> ok("成功", page(crowd(r.u, "1"), r.page())));
        apis.put("crowd/getSuccessList", r -> ok("成功", page(crowd(r.u, "2"), r.page())));
        apis.put("crowd/vote", r -> {
            JsonObject c = need(find("crowdfunding", "crowdfundingId", r.s("crowdfundingId")), "众筹不存在");
            if (!"1".equals(str(c, "statusCf"))) {
                throw new Fail("该众筹已结束");
            }
            if (!r.u.votes.add(str(c, "crowdfundingId"))) {
                throw new Fail("您已投过票");
            }
            inc(c, "peopleCount");
            if (num(c, "peopleCount") >= num(c, "target")) {
                c.addProperty("statusCf", "2");
            }
            JsonArray list = new JsonArray();
            list.add(crowdItem(c, r.u));
            return ok("投票成功", obj("list", list));
        });
        apis.put("crowd/addCrowdfunding", r -> {
            JsonObject c = new JsonObject();
            for (String key : new String[]{"crowdfundingName", "courseName", "coursePlatform", "coursePrice", "courseImgUrl"}) {
                if (r.s(key).isEmpty()) {
                    throw new Fail("请填写完整的众筹信息");
                }
                c.addProperty(key, r.s(key));
            }
            c.addProperty("crowdfundingId", "" + (seed.getAsJsonArray("crowdfunding").size() + 1));
            c.addProperty("peopleCount", "0");
            c.addProperty("statusCf", "1");
            c.addProperty("proposer", r.u.mobile);
            defaults(c, "crowdDefaults");
            c.addProperty("endTime", new Date().getTime() + num(c, "days") * DAY);
            seed.getAsJsonArray("crowdfunding").add(c);
            return ok("提交成功", crowdItem(c, r.u));
        });
        apis.put("pay/vipGrade", r -> ok("成功", page(list("packages"), 1)));
        apis.put("pay/createQRcode", r -> {
            JsonObject pkg = need(find("packages", "payId", r.s("payId")), "套餐不存在");
            return ok("成功", obj("url", base + "pay/order/NC" + (++seq) + "?payId=" + str(pkg, "payId")));
        });
        apis.put("invite/getInvitePage", r -> {
            JsonObject invite = seed.getAsJsonObject("invite");
            int n = invitees(r.u).size();
            String free = "" + n * num(invite, "freePerInvite");
            return ok("成功", obj("title", str(invite, "title"), "ruleUrl", abs(str(invite, "ruleUrl")),
                    "inviteCode", r.u.inviteCode, "person", "" + n, "invitePersonNum", "" + n,
                    "giveNum", "" + n * num(invite, "givePerInvite"), "freeNum", free, "surplusNum", free));
        });
        apis.put("invite/getInviteList", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (User u : invitees(r.u)) {
                items.add(obj("mobile", u.mobile.substring(0, 3) + "****" + u.mobile.substring(7),
                        "nickName", u.profile.get("nickName")));
            }
            return ok("成功", page(items, r.page()));
        });
    }

    private JsonObject sendCode(Req r, boolean change) throws Fail {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        if (change && users.containsKey(mobile)) {
            throw new Fail("该手机号已被绑定");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[StandInServer] SMS code for " + mobile + ": " + code);
        return ok("验证码已发送", null);
    }

    private void checkCode(Req r) throws Fail {
        if (r.s("verificationCode").isEmpty() || !r.s("verificationCode").equals(smsCodes.get(r.s("mobile")))) {
            throw new Fail("验证码错误");
        }
        smsCodes.remove(r.s("mobile"));
    }

    private JsonObject login(Req r) throws Fail {
        String mobile = r.s("mobile");
        User u = users.get(mobile);
        User inviter = null;
        if (u == null && !r.s("inviteCode").isEmpty()) {
            for (User other : users.values()) {
                if (other.inviteCode.equalsIgnoreCase(r.s("inviteCode"))) {
                    inviter = other;
                }
            }
            need(inviter, "邀请码不存在");
        }
        checkCode(r);
        if (u == null) {
            u = new User();
            u.mobile = mobile;
            u.profile.put("nickName", "用户" + mobile.substring(mobile.length() - 4));
            u.profile.put("sex", "1");
            u.invitedBy = inviter;
            do {
                u.inviteCode = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase();
            } while (!inviteCodeFree(u.inviteCode));
            for (JsonElement e : seed.getAsJsonArray("defaultCourses")) {
                u.courses.add(e.getAsString());
            }
            users.put(mobile, u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return ok("登录成功", obj("token", token, "aesKey", UUID.randomUUID().toString().replace("-", "").substring(0, 16),
                "grade", u.grade, "isGrade", u.grade.isEmpty() ? "0" : "1"));
    }

    private boolean inviteCodeFree(String code) {
        for (User u : users.values()) {
            if (u.inviteCode.equals(code)) {
                return false;
            }
        }
        return true;
    }

    private JsonObject updateMobile(Req r) throws Fail {
        if (users.containsKey(r.s("mobile"))) {
            throw new Fail("该手机号已被绑定");
        }
        checkCode(r);
        users.remove(r.u.mobile);
        r.u.mobile = r.s("mobile");
        users.put(r.u.mobile, r.u);
        tokens.values().removeIf(u -> u == r.u);
        return ok("修改成功，请重新登录", null);
    }

    private JsonObject profileJson(User u) {
        boolean vip = vip(u);
        JsonObject o = obj("mobile", u.mobile, "grade", u.grade, "gradeName", gradeName(u.grade), "isVip", vip ? "1" : "0",
                "expirationTime", vip ? fmt(u.vipUntil) : "", "levels", vip ? "VIP会员" : "普通用户");
        for (String key : PROFILE_KEYS) {
            o.addProperty(key, u.profile.containsKey(key) ? u.profile.get(key) : "");
        }
        return o;
    }

    private static boolean vip(User u) {
        return u.vipUntil != null && u.vipUntil.after(new Date());
    }

    private String gradeName(String gradeNum) {
        return str(find("gradesHigh", "gradeNum", gradeNum), "gradeName");
    }

    private JsonArray subjects(List<String> courseNums) {
        JsonArray a = new JsonArray();
        for (String n : courseNums) {
            JsonObject s = find("subjects", "courseNum", n);
            if (s != null) {
                a.add(s);
            }
        }
        return a;
    }

    private JsonObject lesson(Req r) throws Fail {
        return need(lessons.get(r.s("courseId")), "课程不存在");
    }

    private JsonObject video(JsonObject d, User u) {
        JsonObject o = pick(d, "courseDetailId", "courseId", "courseTitle", "thumbnail", "playAddress", "playTime",
                "clicksConut", "playConut");
        o.addProperty("isVip", vip(u) ? "1" : "0");
        return o;
    }

    private JsonObject plan(JsonObject d, User u) {
        JsonObject o = pick(d, "courseDetailId", "courseId", "planTitle", "thumbnail", "lessonPlan", "pageCount",
                "clicksConut", "playConut");
        o.addProperty("isVip", vip(u) ? "1" : "0");
        return o;
    }

    /** A lesson as a downloadable course. */
    private JsonObject course(JsonObject lesson) {
        JsonObject o = pick(lesson, "courseTitle", "clickCount", "downloadCount", "resourceSize", "resourceType",
                "uploadTime", "uploadPeople", "videoType");
        o.addProperty("courseId", str(lesson, "coursesId"));
        o.addProperty("courseName", str(lesson, "coursesName"));
        return o;
    }

    private Set<String> favourites(Req r) throws Fail {
        if (!r.s("courseDetailId").isEmpty()) {
            need(find("details", "courseDetailId", r.s("courseDetailId")), "课程不存在");
            return r.u.favourites;
        }
        lesson(r);
        return r.u.courseFavourites;
    }

    private static String favouriteId(Req r) {
        return r.s("courseDetailId").isEmpty() ? r.s("courseId") : r.s("courseDetailId");
    }

    /** Newest first, without the deleted ones. */
    private List<JsonObject> messages(User u, boolean unreadOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list("messages")) {
            String id = str(m, "msgId");
            if (!u.deleted.contains(id) && !(unreadOnly && u.read.contains(id))) {
                JsonObject o = m.deepCopy();
                o.addProperty("msgStatus", u.read.contains(id) ? "1" : "0");
                out.add(0, o);
            }
        }
        return out;
    }

    private JsonObject message(Req r) throws Fail {
        JsonObject m = find("messages", "msgId", r.s("msgId"));
        return need(m == null || r.u.deleted.contains(r.s("msgId")) ? null : m, "消息不存在");
    }

    private Note newNote(User u, String grade, String courseType, String courseId, String title) {
        Note n = new Note();
        n.owner = u;
        n.id = "" + (++seq);
        n.grade = grade;
        n.courseId = courseId;
        n.title = title;
        n.icon = str(find("subjects", "courseNum", courseType), "courseImgUrl");
        notes.add(n);
        return n;
    }

    private Note note(Req r) throws Fail {
        for (Note n : notes) {
            if (n.owner == r.u && n.id.equals(r.s("myNoteId"))) {
                return n;
            }
        }
        throw new Fail("笔记不存在");
    }

    private static JsonObject noteJson(Note n) {
        return obj("myNoteId", n.id, "noteTitle", n.title, "note", n.text, "icon", n.icon);
    }

    private Map<String, String> report(Req r) {
        Map<String, String> m = new TreeMap<>(r.p);
        m.put("mobile", r.u.mobile);
        m.put("time", fmt(new Date()));
        return m;
    }

    private List<JsonObject> crowd(User u, String status) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : list("crowdfunding")) {
            if (str(c, "statusCf").equals(status)) {
                items.add(crowdItem(c, u));
            }
        }
        return items;
    }

    private JsonObject crowdItem(JsonObject c, User u) {
        long daysLeft = Math.max(0, c.get("endTime").getAsLong() - new Date().getTime() + DAY - 1) / DAY;
        return obj("crowdfundingId", str(c, "crowdfundingId"), "crowdfundingName", str(c, "crowdfundingName"),
                "courseId", str(c, "courseId"), "peopleCount", str(c, "peopleCount"),
                "votePercent", "" + Math.min(100, num(c, "peopleCount") * 100 / num(c, "target")),
                "expiration", "" + daysLeft, "statusCf", str(c, "statusCf"),
                "isVote", u.votes.contains(str(c, "crowdfundingId")) ? "1" : "0");
    }

    private List<User> invitees(User inviter) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) {
            if (u.invitedBy == inviter) {
                out.add(u);
            }
        }
        return out;
    }

    // ---- seed and JSON helpers

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(key)) {
            if (str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private void defaults(JsonObject o, String key) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject(key).entrySet()) {
            if (!o.has(e.getKey())) {
                o.add(e.getKey(), e.getValue());
            }
        }
    }

    private String abs(String path) {
        return base + "img/" + path;
    }

    private static <T> T need(T value, String msg) throws Fail {
        if (value == null) {
            throw new Fail(msg);
        }
        return value;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return Integer.parseInt(str(o, key));
    }

    private static void inc(JsonObject o, String key) {
        o.addProperty(key, "" + (num(o, key) + 1));
    }

    private static boolean contains(String text, String keyword) {
        return keyword.isEmpty() || text.toLowerCase().contains(keyword.toLowerCase());
    }

    private static boolean matches(JsonObject o, String key, String value) {
        return value.isEmpty() || str(o, key).equals(value);
    }

    private static String fmt(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                o.add(key, from.get(key));
            }
        }
        return o;
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonObject ok(String msg, Object data) {
        return obj("code", 1, "msg", msg, "data", data);
    }

    /** A PageHelper-style page: total is a number, the other counts are strings. */
    private static JsonObject page(List<JsonObject> items, int page) {
        int pages = (items.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
        List<JsonObject> list = items.subList(from, Math.min(items.size(), from + PAGE_SIZE));
        return obj("total", items.size(), "pages", "" + pages, "pageNum", "" + page, "pageSize", "" + PAGE_SIZE,
                "size", "" + list.size(), "prePage", "" + (page - 1), "nextPage", "" + (page < pages ? page + 1 : 0),
                "list", list);
    }

    // ---- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            // the mind-map page (a file:// page) calls api/ from script with a token header
            ex.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
            ex.getResponseHeaders().set("Access-Control-Allow-Headers", "token");
            if (ex.getRequestMethod().equals("OPTIONS")) {
                send(ex, 200, TEXT, "");
            } else if (path.startsWith("api/")) {
                api(ex, path.substring(4));
            } else if (path.equals("pic/upload/singleImg")) {
                upload(ex);
            } else if (path.startsWith("img/")) {
                file(ex, path.substring(4));
            } else if (path.startsWith("erp/")) {
                file(ex, "page/" + path.substring(4) + ".html");
            } else {
                send(ex, 404, TEXT, "Not Found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, TEXT, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws Exception {
        Api api = apis.get(name);
        if (api == null) {
            send(ex, 404, TEXT, "Not Found");
            return;
        }
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        String token = ex.getRequestHeaders().getFirst("token");
        User u = token == null ? null : tokens.get(token);
        System.out.println("[StandInServer] " + ex.getRequestMethod() + " api/" + name + " " + p);
        if (u == null && !OPEN.contains(name)) {
            send(ex, 401, TEXT, "登录已失效，请重新登录");
            return;
        }
        if (seed.has("answerWithoutData") && seed.get("answerWithoutData").getAsString().equals(name)) {
            seed.remove("answerWithoutData");
            send(ex, 200, JSON, ok("成功", null).toString());
            return;
        }
        try {
            send(ex, 200, JSON, api.answer(new Req(p, u, token)).toString());
        } catch (Fail f) {
            send(ex, 403, JSON, obj("code", 0, "msg", f.getMessage(), "data", null).toString());
        }
    }

    /**
     * The "data" parameter: Base64 of 128-byte RSA blocks holding the JSON of the app's sorted map, or
     * that JSON itself (encryptParmas with RSA off, as the mind-map page xmind.html sends it).
     */
    private Map<String, String> params(String query) throws Exception {
        Map<String, String> p = new TreeMap<>();
        String data = null;
        for (String kv : query == null ? new String[0] : query.split("&")) {
            if (kv.startsWith("data=")) {
                data = URLDecoder.decode(kv.substring(5).replace("+", "%2B"), "UTF-8");
            }
        }
        if (data == null || data.isEmpty()) {
            return p;
        }
        String json = data;
        if (!data.startsWith("{")) {
            byte[] in = Base64.getMimeDecoder().decode(data);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < in.length; i += 128) {
                out.write(cipher.doFinal(in, i, Math.min(128, in.length - i)));
            }
            json = out.toString("UTF-8");
        }
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonNull()) {
                p.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return p;
    }

    /** Multipart with one part "userIcon"; stored and served back under img/upload/. */
    private void upload(HttpExchange ex) throws IOException {
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || !tokens.containsKey(token)) {
            send(ex, 401, TEXT, "登录已失效，请重新登录");
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"userIcon\"");
        JsonObject reply;
        if (part < 0) {
            reply = obj("code", 0, "msg", "请选择图片", "data", null);
        } else {
            int start = text.indexOf("\r\n\r\n", part) + 4;
            String path = "upload/" + (++seq) + ".jpg";
            uploads.put(path, Arrays.copyOfRange(body, start, text.indexOf(boundary, start)));
            System.out.println("[StandInServer] upload " + path);
            reply = ok("上传成功", obj("imgUrl", path));
        }
        send(ex, 200, JSON, reply.toString());
    }

    private void file(HttpExchange ex, String path) throws IOException {
        byte[] body = uploads.get(path);
        File f = new File(DIR, "media/" + path);
        if (body == null && f.isFile()) {
            body = Files.readAllBytes(f.toPath());
        }
        if (body == null) {
            send(ex, 404, TEXT, "Not Found");
            return;
        }
        String ext = path.substring(path.lastIndexOf('.') + 1);
        Map<String, String> types = new HashMap<>();
        types.put("png", "image/png");
        types.put("jpg", "image/jpeg");
        types.put("pdf", "application/pdf");
        types.put("mp4", "video/mp4");
        types.put("html", "text/html;charset=utf-8");
        types.put("apk", "application/vnd.android.package-archive");
        send(ex, 200, types.getOrDefault(ext, "application/octet-stream"), body);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}
