// Replacement for the app's backend, for local runs and tests: single characters, dictionary, 集字 (v2 and old), presets.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.Api.obj;
import static stubserver.Api.ok;

/**
 * 单字检索、相似字、字典、集字。
 * 集字筛选的约定：type "1" 为作者、"2" 为作品，其它值两者都要；fontId 1 篆 2 隶 3 楷 4 行 5 草，其它值为全部。
 * 作者 id（1000 段）与作品 id（2000 段）不重叠，按 id 就能认出是哪一种。
 */
final class Words {
    private Words() {
    }

    static void routes(Map<String, Api.Handler> m, Store s) {
        m.put("/business/word/listImg", r -> {
            String vid = r.s("versionId");
            Set<String> q = Store.distinctChars(r.s("content"));
            List<JSONObject> rows = find(s, w -> (vid.isEmpty() || vid.equals(w.v.getString("versionId")))
                    && (q.isEmpty() || q.contains(w.content))).stream().map(w -> word(s, w)).collect(Collectors.toList());
            return Api.table(rows, r, 40);
        });
        m.put("/business/jian/getSimilar", r -> {
            String ch = first(s, r.s("content"));
            List<Store.Word> hits = find(s, w -> w.content.equals(ch));
            Set<String> variants = s.variants(ch);
            hits.addAll(find(s, w -> !w.content.equals(ch) && variants.contains(w.content)));
            return ok(hits.stream().map(w -> word(s, w)).collect(Collectors.toList()));
        });
        // ---------- V3 单字与字典 ----------
        m.put("/business/word/v3/list", r -> {
            String radical = r.s("radical");
            String structure = r.s("structure");
            List<JSONObject> rows = find(s, w -> {
                String[] d = s.dictOf(w.content);
                return (radical.isEmpty() || d != null && radical.equals(d[3])) && (structure.isEmpty() || d != null && structure.equals(d[5]));
            }).stream().map(w -> snake(s, w)).collect(Collectors.toList());
            return Api.table(rows, r, 40);
        });
        m.put("/business/word/v3/related", r -> {
            Store.Word self = s.wordById.get(r.s("separateWordId"));
            if (self == null) {
                throw new Store.Fail(500, "单字不存在");
            }
            Set<String> variants = s.variants(self.content);
            return ok(find(s, w -> w != self && variants.contains(w.content)).stream().map(w -> snake(s, w)).collect(Collectors.toList()));
        });
        m.put("/admin/bihua.json", r -> {
            JSONArray out = new JSONArray();
            radicals(s).values().stream().distinct().sorted().forEach(n -> out.add(numeral(n) + "画"));
            return out;
        });
        m.put("/business/dict/radical/list", r -> {
            List<JSONObject> rows = new ArrayList<>();
            radicals(s).entrySet().stream().sorted(Map.Entry.comparingByValue())
                    .forEach(e -> rows.add(obj("charRadical", e.getKey(), "charStrokeNum", e.getValue())));
            return Api.table(rows, r, Integer.MAX_VALUE);
        });
        m.put("/admin/structure.json", r -> obj("groups", s.seed.getJSONArray("structureGroups")));
        m.put("/business/dict/radicalByChar", r -> obj("code", 200, "msg", dict(s, r)[3]));
        m.put("/business/dict/structureByChar", r -> obj("code", 200, "msg", dict(s, r)[5]));
        m.put("/business/dict/charInfo", r -> {
            String[] d = dict(s, r);
            return ok(obj("charName", r.s("charName"), "pinyin", d[0], "fantizi", d[1], "yitizi", d[2],
                    "radical", d[3], "radicalStrokeNum", Api.parseInt(d[4]), "structure", d[5]));
        });
        // ---------- 集字 v2 ----------
        m.put("/business/calligraphygather/v2/addGathers", r -> addGathers(s, r));
        m.put("/business/calligraphygather/addGathers", r -> addGathers(s, r));
        m.put("/business/calligraphygather/v2/queryGathers", r -> {
            JSONObject u = s.needUser(r);
            JSONObject g = s.gathers.get(r.s("gatherCode"));
            if (g == null || !g.getString("userId").equals(u.getString("userId"))) {
                throw new Store.Fail(500, "集字不存在");
            }
            return ok(JSON.parseObject(g.getString("body"), Feature.OrderedField));
        });
        m.put("/business/calligraphygather/v2/queryAuthorOrProdCountList", r -> countList(s, r));
        m.put("/business/calligraphygather/v2/queryAuthorOrProdList", r -> {
            s.needUser(r);
            String ch = first(s, r.s("word"));
            List<JSONObject> authors = new ArrayList<>();
            List<JSONObject> prods = new ArrayList<>();
            counts(s, Set.of(ch), r.s("fontId"), r.s("type"), authors, prods, true);
            return ok(obj("authorList", authors, "prodList", prods));
        });
        m.put("/business/calligraphygather/v2/queryWordList", r -> {
            s.needUser(r);
            Set<String> q = Store.distinctChars(r.s("word"));
            List<String> ids = ids(r.s("authorOrProdId"));
            List<JSONObject> rows = find(s, w -> q.contains(w.content) && font(s, w, r.s("fontId"))
                    && (ids.isEmpty() || ids.contains(w.authorId()) || ids.contains(w.prodId())))
                    .stream().map(w -> content(s, w)).collect(Collectors.toList());
            return ok(obj("total", rows.size(), "rows", Api.slice(rows, r.i("pageNum", 1), r.i("pageSize", 50))));
        });
        m.put("/business/calligraphygather/v2/queryContentList", r -> {
            s.needUser(r);
            List<String> ids = ids(r.s("authorOrProdIds"));
            List<JSONObject> out = new ArrayList<>();
            for (String ch : Store.distinctChars(r.s("content"))) {
                for (String id : ids.isEmpty() ? Arrays.asList((String) null) : ids) {
                    Store.Word w = best(s, ch, x -> font(s, x, r.s("fontId")) && (id == null || id.equals(x.authorId()) || id.equals(x.prodId())));
                    if (w != null) {
                        out.add(content(s, w));
                        break;
                    }
                }
            }
            return ok(obj("contentList", out));
        });
        m.put("/business/calligraphygather/v2/queryContentListByWord", r -> {
            s.needUser(r);
            Store.Word ref = s.wordById.get(r.s("wordId"));
            if (ref == null) {
                throw new Store.Fail(500, "参考单字不存在");
            }
            List<JSONObject> out = new ArrayList<>();
            for (String ch : Store.distinctChars(r.s("content"))) {
                // 同一版本 > 同一作者 > 同一字体 > 任意
                Store.Word w = ch.equals(ref.content) ? ref : best(s, ch, x -> x.v == ref.v);
                w = w != null ? w : best(s, ch, x -> x.authorId().equals(ref.authorId()));
                w = w != null ? w : best(s, ch, x -> x.fontId().equals(ref.fontId()));
                w = w != null ? w : best(s, ch, x -> true);
                if (w != null) {
                    out.add(content(s, w));
                }
            }
            return ok(obj("contentList", out));
        });
        m.put("/business/gatherProd/queryAuthorList", r -> Api.table(s.rows("gatherProds").stream().map(g -> g[0])
                .distinct().collect(Collectors.toList()), r, Integer.MAX_VALUE));
        m.put("/business/gatherProd/queryListByAuthor", r -> {
            List<String[]> all = s.rows("gatherProds");
            List<JSONObject> rows = new ArrayList<>();
            for (int i = 0; i < all.size(); i++) {
                if (r.s("author").isEmpty() || r.s("author").equals(all.get(i)[0])) {
                    String f = s.images[i % s.images.length];
                    rows.add(obj("name", all.get(i)[1], "author", all.get(i)[0],
                            "thumbUrl", s.img("gather/" + (i + 1) + "/thumb", f), "bigUrl", s.img("gather/" + (i + 1), f)));
                }
            }
            return Api.table(rows, r, 1000);
        });
        // ---------- 旧版集字 ----------
        m.put("/business/dynasty/listAll", r -> {
            JSONArray fonts = new JSONArray();
            s.fonts.values().forEach(f -> fonts.add(obj("fontId", f.getString("fontId"), "fontName", f.getString("fontName"))));
            JSONArray dynasties = new JSONArray();
            s.dynasties.forEach((id, name) -> {
                List<JSONObject> authors = s.authors.values().stream().filter(a -> id.equals(a.getString("dynastyId"))
                                && s.words.stream().anyMatch(w -> w.authorId().equals(a.getString("authorId"))))
                        .map(a -> obj("authorId", a.getString("authorId"), "authorName", a.getString("authorName")))
                        .collect(Collectors.toList());
                if (!authors.isEmpty()) {
                    dynasties.add(obj("dynastyId", id, "dynastyName", name, "authors", authors));
                }
            });
            return ok(obj("font", fonts, "dynasty", dynasties));
        });
        m.put("/business/prod/list", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject v : s.beitie.values()) {
                if (match(r.s("fontId"), v.getString("fontId")) && match(r.s("authorId"), v.getString("authorId"))
                        && match(r.s("dynastyId"), v.getString("dynastyId"))) {
                    rows.add(obj("prodId", v.getString("prodId"), "prodName", v.getString("prodName"),
                            "authorId", v.getString("authorId"), "authorName", v.getString("authorName"),
                            "fontId", v.getString("fontId"), "dynastyId", v.getString("dynastyId"),
                            "versionId", v.getString("versionId"), "coverImgUrl", s.cover(v)));
                }
            }
            return Api.table(rows, r, 10);
        });
        m.put("/business/word/listImgBatch", r -> {
            Predicate<Store.Word> filter = w -> match(r.s("fontId"), w.fontId()) && match(r.s("auctorId"), w.authorId())
                    && match(r.s("dynastyId"), w.v.getString("dynastyId")) && match(r.s("prodId"), w.prodId());
            JSONArray out = new JSONArray();
            for (String ch : Store.chars(r.s("content"))) {
                Store.Word w = best(s, ch, filter);
                w = w != null ? w : best(s, ch, x -> true);
                out.add(w != null ? word(s, w) : obj("content", ch, "imgUrl", "", "ytUrl", "", "hbUrl", "", "fsUrl", "",
                        "authorName", "", "imgId", ""));
            }
            return ok(out);
        });
        m.put("/business/word/listImg4Jz", r -> {
            String ch = first(s, r.s("content"));
            List<Store.Word> hits = Api.slice(find(s, w -> w.content.equals(ch) && match(r.s("prodId"), w.prodId())),
                    r.i("pageNum", 1), r.i("pageSize", 30000));
            if (hits.isEmpty()) {
                return obj("code", 200, "msg", "没有该字的数据");
            }
            JSONObject byFont = new JSONObject(true);
            for (Store.Word w : hits) {
                String font = s.fonts.get(w.fontId()).getString("fontName");
                JSONObject byAuthor = byFont.containsKey(font) ? byFont.getJSONObject(font) : new JSONObject(true);
                byFont.put(font, byAuthor);
                String author = w.v.getString("authorName");
                JSONArray list = byAuthor.containsKey(author) ? byAuthor.getJSONArray(author) : new JSONArray();
                byAuthor.put(author, list);
                list.add(word(s, w));
            }
            return ok(byFont);
        });
        m.put("/business/calligraphygather/getPresetModeList", r -> ok(obj("modeInfoList", s.seed.getJSONArray("presetModes"))));
        m.put("/business/calligraphygather/getPresetStyleList", r -> {
            JSONArray out = new JSONArray();
            for (String[] st : s.rows("presetStyles")) {
                if (match(r.s("modeId"), st[1]) && match(r.s("wordCount"), st[2])) {
                    out.add(obj("styleId", st[0], "modeId", st[1], "wordCount", st[2], "styleName", st[3],
                            "bgImgUrl", s.img("style/" + st[0] + "/fs", s.pick(st[0])), "localtionInfoList", layout(Integer.parseInt(st[2]))));
                }
            }
            return ok(obj("styleInfoList", out));
        });
        m.put("/business/calligraphygather/getPresetColorList", r -> {
            String styleId = r.s("styleId");
            if (s.rows("presetStyles").stream().noneMatch(st -> st[0].equals(styleId))) {
                throw new Store.Fail(500, "幅式不存在");
            }
            return ok(obj("colorInfoList", colors(s, "presetColors", "color/" + styleId)));
        });
        m.put("/business/calligraphygather/getFreeColorList", r -> ok(obj("colorInfoList", colors(s, "freeColors", "free"))));
    }

    // ---------- 单字数据 ----------

    static List<Store.Word> find(Store s, Predicate<Store.Word> p) {
        return s.words.stream().filter(p).collect(Collectors.toList());
    }

    /** 满足条件的该字第一幅 */
    private static Store.Word best(Store s, String ch, Predicate<Store.Word> p) {
        return s.words.stream().filter(w -> w.content.equals(ch) && p.test(w)).findFirst().orElse(null);
    }

    private static boolean font(Store s, Store.Word w, String fontId) {
        return !s.fonts.containsKey(fontId) || fontId.equals(w.fontId());
    }

    private static boolean match(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    private static String first(Store s, String text) {
        List<String> chars = Store.chars(text);
        if (chars.isEmpty()) {
            throw new Store.Fail(500, "请选择单字");
        }
        return chars.get(0);
    }

    private static List<String> ids(String joined) {
        return Arrays.stream(joined.split("[^0-9A-Za-z_-]+")).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    private static String[] dict(Store s, StubServer.Req r) {
        String[] d = s.dictOf(first(s, r.s("charName")));
        if (d == null) {
            throw new Store.Fail(500, "字典中未收录该字");
        }
        return d;
    }

    /** 部首 → 笔画数 */
    private static Map<String, Integer> radicals(Store s) {
        Map<String, Integer> out = new LinkedHashMap<>();
        s.dict.values().forEach(d -> out.putIfAbsent(d[3], Api.parseInt(d[4])));
        return out;
    }

    private static String numeral(int n) {
        String digits = "一二三四五六七八九";
        if (n <= 9) {
            return String.valueOf(digits.charAt(Math.max(n, 1) - 1));
        }
        return (n >= 20 ? String.valueOf(digits.charAt(n / 10 - 1)) : "") + "十" + (n % 10 == 0 ? "" : String.valueOf(digits.charAt(n % 10 - 1)));
    }

    /** 单字（驼峰键，旧单字页、相似字、旧集字用） */
    static JSONObject word(Store s, Store.Word w) {
        JSONObject v = w.v;
        return obj("wordId", w.id, "separateWordId", w.id, "imgId", w.id, "content", w.content,
                "imgUrl", s.img("word/" + w.id, w.img), "ytUrl", s.img("word/" + w.id, w.img),
                "hbUrl", s.img("word/" + w.id + "/bw", w.img), "fsUrl", s.img("word/" + w.id + "/fs", w.img),
                "versionId", v.getString("versionId"), "versionName", v.getString("versionName"),
                "authorId", w.authorId(), "authorName", v.getString("authorName"), "prodId", w.prodId(),
                "fontId", w.fontId(), "fontName", s.fonts.get(w.fontId()).getString("fontName"), "page", String.valueOf(w.page));
    }

    /** 单字（V3 的下划线键） */
    static JSONObject snake(Store s, Store.Word w) {
        return obj("content", w.content, "separate_word_id", w.id, "version_id", w.v.getString("versionId"),
                "version_name", w.v.getString("versionName"), "author_name", w.v.getString("authorName"),
                "yt_url", s.img("word/" + w.id, w.img), "hb_url", s.img("word/" + w.id + "/bw", w.img),
                "fs_url", s.img("word/" + w.id + "/fs", w.img), "page", String.valueOf(w.page));
    }

    /** 集字候选（jizi Content） */
    static JSONObject content(Store s, Store.Word w) {
        return obj("wordId", w.id, "wordName", w.content, "ytUrl", s.img("word/" + w.id, w.img),
                "hbUrl", s.img("word/" + w.id + "/bw", w.img), "authorId", w.authorId(),
                "authorName", w.v.getString("authorName"), "fontId", w.fontId(),
                "versionId", w.v.getString("versionId"), "versionName", w.v.getString("versionName"));
    }

    // ---------- 集字 ----------

    /** 按作者、按作品统计覆盖了 chars 中几个字（withGlyphs 时统计该字的图数），各自按数量降序 */
    private static void counts(Store s, Set<String> chars, String fontId, String type,
                               List<JSONObject> authors, List<JSONObject> prods, boolean withGlyphs) {
        Map<String, Set<String>> byAuthor = new TreeMap<>();
        Map<String, Set<String>> byProd = new TreeMap<>();
        Map<String, String> prodNames = new LinkedHashMap<>();
        for (Store.Word w : s.words) {
            if (chars.contains(w.content) && font(s, w, fontId)) {
                String key = withGlyphs ? w.id : w.content;
                byAuthor.computeIfAbsent(w.authorId(), k -> new HashSet<>()).add(key);
                byProd.computeIfAbsent(w.prodId(), k -> new HashSet<>()).add(key);
                prodNames.put(w.prodId(), w.v.getString("prodName"));
            }
        }
        Comparator<JSONObject> order = Comparator.comparingInt((JSONObject c) -> -c.getIntValue("count"))
                .thenComparing(c -> c.getString("id"));
        if (!"2".equals(type)) {
            byAuthor.forEach((id, set) -> authors.add(obj("id", id, "name", s.authors.get(id).getString("authorName"), "count", set.size())));
            authors.sort(order);
        }
        if (!"1".equals(type)) {
            byProd.forEach((id, set) -> prods.add(obj("id", id, "name", prodNames.get(id), "count", set.size())));
            prods.sort(order);
        }
    }

    private static Object countList(Store s, StubServer.Req r) {
        s.needUser(r);
        List<JSONObject> authors = new ArrayList<>();
        List<JSONObject> prods = new ArrayList<>();
        counts(s, Store.distinctChars(r.s("content")), r.s("fontId"), r.s("type"), authors, prods, false);
        // 作品在前、作者在后，一起分页
        List<JSONObject> all = new ArrayList<>(prods);
        all.addAll(authors);
        List<JSONObject> page = Api.slice(all, r.i("pageNum", 1), r.i("pageSize", 50));
        return ok(obj("total", all.size(),
                "prodCountList", page.stream().filter(prods::contains).collect(Collectors.toList()),
                "authorCountList", page.stream().filter(authors::contains).collect(Collectors.toList())));
    }

    /** 保存集字：gatherCode 为空时新建并生成编码，否则更新本人的那一份；原样存下请求体（去掉 token） */
    private static Object addGathers(Store s, StubServer.Req r) {
        JSONObject u = s.needUser(r);
        JSONObject body = JSON.parseObject(r.json.toJSONString(), Feature.OrderedField);
        body.remove("token");
        if (!(body.get("basedata") instanceof JSONArray) || body.getJSONArray("basedata").isEmpty()) {
            throw new Store.Fail(500, "集字内容为空");
        }
        String code = body.getString("gatherCode") == null ? "" : body.getString("gatherCode").trim();
        if (!code.isEmpty()) {
            JSONObject old = s.gathers.get(code);
            if (old == null || !old.getString("userId").equals(u.getString("userId"))) {
                throw new Store.Fail(500, "集字不存在或无权修改");
            }
        } else {
            do {
                code = "JZ" + s.randomHex(5).toUpperCase();
            } while (s.gathers.containsKey(code));
        }
        body.put("gatherCode", code);
        s.gathers.put(code, obj("userId", u.getString("userId"), "updateTime", Store.now(), "body", body.toJSONString()));
        return ok(obj("gatherCode", code));
    }

    // ---------- 旧版集字的幅式与配色 ----------

    /** n 个字的位置：每列 4 字，从右往左排 */
    private static JSONArray layout(int n) {
        JSONArray out = new JSONArray();
        int cols = (n + 3) / 4;
        for (int i = 0; i < n; i++) {
            int x = (cols - 1 - i / 4) * 120 + 20;
            int y = (i % 4) * 120 + 20;
            out.add(obj("x", String.valueOf(x), "y", String.valueOf(y), "angle", "0", "width", "100", "height", "100"));
        }
        return out;
    }

    private static JSONArray colors(Store s, String key, String label) {
        JSONArray out = new JSONArray();
        List<String> names = s.seed.getJSONArray(key).toJavaList(String.class);
        for (int i = 0; i < names.size(); i++) {
            out.add(obj("colorName", names.get(i), "colorImgUrl", s.img(label + "-" + (i + 1), s.pick(label + i))));
        }
        return out;
    }
}
