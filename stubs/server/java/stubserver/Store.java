// Replacement for the app's backend, for local runs and tests: seed data, indexes and the in-memory state.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 种子数据（作者、字体、碑帖、单字、字典……）和运行时状态（用户、令牌、验证码、收藏、集字、上传、日志记录）。
 * 每个服务实例一份，互不相干。
 */
final class Store {
    final StubServer server;
    final JSONObject seed;
    final String[] images;
    final Map<String, JSONObject> fonts = new LinkedHashMap<>();
    final Map<String, String> dynasties = new LinkedHashMap<>();
    final Map<String, JSONObject> authors = new LinkedHashMap<>();
    final Map<String, JSONObject> beitie = new LinkedHashMap<>();
    final Map<String, JSONObject> huihua = new LinkedHashMap<>();
    final Map<String, JSONObject> seals = new LinkedHashMap<>();
    final List<Word> words = new ArrayList<>();
    final Map<String, Word> wordById = new HashMap<>();
    /** 字 → {拼音, 繁体, 异体, 部首, 部首笔画, 结构}；繁体、异体也指向同一条 */
    final Map<String, String[]> dict = new LinkedHashMap<>();
    final Map<String, String> dictHead = new HashMap<>();

    final SecureRandom rnd = new SecureRandom();
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Object[]> smsCodes = new HashMap<>();
    final Map<String, String> wxPending = new HashMap<>();
    final List<JSONObject> favorites = new ArrayList<>();
    final Map<String, JSONObject> gathers = new LinkedHashMap<>();
    final Map<String, StubServer.Part> uploads = new LinkedHashMap<>();
    final List<JSONObject> records = new ArrayList<>();
    private long nextId = 1;

    /** 一个单字图（碑帖里切出的一个字） */
    static final class Word {
        String id;
        String content;
        int page;
        String img;
        JSONObject v;

        String authorId() {
            return v.getString("authorId");
        }

        String fontId() {
            return v.getString("fontId");
        }

        String prodId() {
            return v.getString("prodId");
        }
    }

    /** 业务失败：code 401 或 500，msg 给用户看 */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    Store(StubServer server) {
        this.server = server;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json not on the class path");
            }
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        images = seed.getJSONArray("images").toArray(new String[0]);
        for (Object o : seed.getJSONArray("fonts")) {
            JSONObject f = (JSONObject) o;
            fonts.put(f.getString("fontId"), f);
        }
        for (String[] d : rows("dynasties")) {
            dynasties.put(d[0], d[1]);
        }
        for (String[] a : rows("authors")) {
            authors.put(a[0], Api.obj("authorId", a[0], "authorName", a[1], "dynastyId", a[2],
                    "dynastyName", dynasties.get(a[2]), "letter", a[3]));
        }
        for (String[] d : rows("dict")) {
            String[] info = Arrays.copyOfRange(d, 1, d.length);
            dict.put(d[0], info);
            dictHead.put(d[0], d[0]);
            for (String variant : chars(info[1] + info[2])) {
                dictHead.putIfAbsent(variant, d[0]);
            }
        }
        int index = 0;
        for (Object o : seed.getJSONArray("beitie")) {
            JSONObject v = withAuthor((JSONObject) o, index++);
            beitie.put(v.getString("versionId"), v);
            List<String> text = chars(v.getString("text"));
            int pages = v.getIntValue("pages");
            for (int i = 0; i < text.size(); i++) {
                Word w = new Word();
                w.id = String.valueOf(10001 + words.size());
                w.content = text.get(i);
                w.page = 1 + i * pages / text.size();
                w.img = images[(i + index) % images.length];
                w.v = v;
                words.add(w);
                wordById.put(w.id, w);
            }
        }
        for (Object o : seed.getJSONArray("huihua")) {
            JSONObject v = withAuthor((JSONObject) o, index++);
            huihua.put(v.getString("versionId"), v);
        }
        for (String[] s : rows("seals")) {
            JSONObject v = withAuthor(Api.obj("versionId", s[0], "prodId", s[1], "versionName", s[2], "authorId", s[3],
                    "types", s[4], "prodName", seed.getJSONObject("sealProds").getString(s[1])), index++);
            seals.put(s[0], v);
        }
    }

    private JSONObject withAuthor(JSONObject v, int index) {
        JSONObject a = authors.get(v.getString("authorId"));
        v.put("authorName", a == null ? "佚名" : a.getString("authorName"));
        v.put("dynastyId", a == null ? "" : a.getString("dynastyId"));
        v.put("dynastyName", a == null ? "" : a.getString("dynastyName"));
        v.put("_i", index);
        return v;
    }

    /** 种子里用竖线分隔的一组行 */
    List<String[]> rows(String key) {
        List<String[]> out = new ArrayList<>();
        for (Object o : seed.getJSONArray(key)) {
            out.add(o.toString().split("\\|", -1));
        }
        return out;
    }

    /** 按字拆开（不含空白和换行） */
    static List<String> chars(String text) {
        List<String> out = new ArrayList<>();
        if (text != null) {
            text.codePoints().filter(c -> !Character.isWhitespace(c))
                    .forEach(c -> out.add(new String(Character.toChars(c))));
        }
        return out;
    }

    static Set<String> distinctChars(String text) {
        return new LinkedHashSet<>(chars(text));
    }

    // ---------- 地址 ----------

    String url(String path) {
        return server.baseUrl() + path;
    }

    /** 占位图地址：/img/<标签…>/<颜色>.png，标签里的 bw / hook / fs 决定黑白、反相、淡墨 */
    String img(String label, String file) {
        return url("/img/" + label + "/" + file + ".png");
    }

    /** 按键稳定地挑一张占位图 */
    String pick(String key) {
        return images[Math.floorMod(key.hashCode(), images.length)];
    }

    /** 碑帖、绘画第 page 页（1 起）用的占位图 */
    String pageFile(JSONObject v, int page) {
        return images[(v.getIntValue("_i") + page - 1) % images.length];
    }

    String cover(JSONObject v) {
        int main = Math.max(1, v.getIntValue("mainImgNum"));
        return img("cover/" + v.getString("versionId"), pageFile(v, main));
    }

    // ---------- 字典 ----------

    /** 字典条目；繁体、异体查到所属的简体条目 */
    String[] dictOf(String ch) {
        String head = dictHead.get(ch);
        return head == null ? null : dict.get(head);
    }

    /** 该字本身、所属简体字及其繁体、异体 */
    Set<String> variants(String ch) {
        Set<String> out = new LinkedHashSet<>();
        out.add(ch);
        String head = dictHead.get(ch);
        if (head != null) {
            out.add(head);
            String[] info = dict.get(head);
            out.addAll(chars(info[1] + info[2]));
        }
        return out;
    }

    // ---------- 用户与令牌 ----------

    String newId() {
        return String.valueOf(nextId++);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** 令牌依次取自 Authorization 头（可带 Bearer）、token 头、参数或 JSON 体里的 token */
    JSONObject user(StubServer.Req r) {
        String auth = r.header("Authorization");
        if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            auth = auth.substring(7).trim();
        }
        for (String t : new String[]{auth, r.header("token"), r.s("token")}) {
            String uid = t.isEmpty() ? null : tokens.get(t);
            if (uid != null) {
                return users.get(uid);
            }
        }
        return null;
    }

    JSONObject needUser(StubServer.Req r) {
        JSONObject u = user(r);
        if (u == null) {
            throw new Fail(401, "登录状态已过期，请重新登录");
        }
        return u;
    }

    JSONObject userByPhone(String phone) {
        for (JSONObject u : users.values()) {
            if (phone.equals(u.getString("phonenumber"))) {
                return u;
            }
        }
        String id = String.valueOf(100 + users.size());
        JSONObject u = Api.obj("userId", Long.parseLong(id), "userName", phone, "nickName", "书友" + phone.substring(phone.length() - 4),
                "phonenumber", phone, "sex", "0", "avatar", img("avatar/" + id, "teal"), "email", "", "location", "",
                "birthday", "", "status", "0", "delFlag", "0", "admin", false, "createTime", now(), "roles", new JSONArray());
        users.put(id, u);
        return u;
    }

    /** 发一个新令牌，返回登录接口的 data */
    JSONObject login(JSONObject u) {
        String token = randomHex(16);
        tokens.put(token, u.getString("userId"));
        u.put("loginDate", now());
        JSONObject info = Api.obj("access_token", token, "expires_in", 720 * 60);
        return Api.obj("tokenInfo", info, "access_token", token, "expires_in", 720 * 60, "isExist", "1");
    }

    // ---------- 短信验证码 ----------

    void sendSms(String biz, String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(500, "请输入正确的手机号");
        }
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        smsCodes.put(biz + ":" + mobile, new Object[]{code, System.currentTimeMillis() + 5 * 60_000L, 0});
        // 如同短信网关下发：验证码只写进服务日志
        server.log("SMS " + mobile + " " + code);
    }

    void checkSms(String biz, String mobile, String code) {
        Object[] e = smsCodes.get(biz + ":" + mobile);
        if (e == null || code.isEmpty()) {
            throw new Fail(500, "请先获取验证码");
        }
        if (System.currentTimeMillis() > (Long) e[1]) {
            smsCodes.remove(biz + ":" + mobile);
            throw new Fail(500, "验证码已过期，请重新获取");
        }
        if (!e[0].equals(code)) {
            e[2] = (Integer) e[2] + 1;
            if ((Integer) e[2] >= 5) {
                smsCodes.remove(biz + ":" + mobile);
            }
            throw new Fail(500, "验证码错误");
        }
        smsCodes.remove(biz + ":" + mobile);
    }

    /** 反馈、埋点、轨迹、登录记录：写下并记进日志 */
    void record(String kind, StubServer.Req r, JSONObject user) {
        JSONObject rec = Api.obj("kind", kind, "time", now(), "userId", user == null ? null : user.get("userId"));
        rec.putAll(r.p);
        rec.remove("token");
        records.add(rec);
        server.log("RECORD " + kind + " " + JSON.toJSONString(rec));
    }
}
