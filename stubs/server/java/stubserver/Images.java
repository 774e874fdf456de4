// Replacement for the app's backend, for local runs and tests: placeholder images, tiles, uploaded files and H5 pages.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * 静态内容：
 * /img/<标签…>/<颜色>.png        占位图，标签里含 bw（黑白）、hook（双钩，反相）、fs（淡墨）时换色
 * /storage/<imgId>/<z>/<x>_<y>.jpg  碑帖长图的瓦片，现场由各页占位图拼接缩放而成
 * /storage/<imgId>/thumbs/<页>.jpg、/storage/<imgId>/full.jpg  缩略图与整图下载
 * /files/<id>/<文件名>             上传的文件
 * /sfh5、/sfh5pad、/zgyphonewd、/zgypadwd  H5 单页（页面路由全在 # 之后）
 */
final class Images {
    static final int PAGE_W = 600;
    static final int PAGE_H = 800;
    static final int TILE = 256;
    private static final Pattern TILE_PATH = Pattern.compile("/storage/([^/]+)/(\\d+)/(\\d+)_(\\d+)\\.jpg");
    private static final Pattern THUMB_PATH = Pattern.compile("/storage/([^/]+)/thumbs/(\\d+)\\.jpg");
    private static final Pattern FULL_PATH = Pattern.compile("/storage/([^/]+)/full\\.jpg");
    private static final String[] MODES = {"bw", "hook", "fs"};

    private final Store store;
    private final Map<String, BufferedImage> sources = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pngs = new ConcurrentHashMap<>();

    Images(Store store) {
        this.store = store;
    }

    /** 静态路径时给出响应，否则 null（交给接口） */
    StubServer.Raw serve(StubServer.Req r) {
        String path = r.path;
        if (path.startsWith("/img/")) {
            String[] seg = path.split("/");
            String last = seg[seg.length - 1];
            String name = last.endsWith(".png") ? last.substring(0, last.length() - 4) : "";
            if (!Arrays.asList(store.images).contains(name)) {
                return StubServer.Raw.notFound();
            }
            String mode = "ys";
            for (String m : MODES) {
                if (Arrays.asList(seg).contains(m)) {
                    mode = m;
                }
            }
            String key = mode + "/" + name;
            byte[] png = pngs.computeIfAbsent(key, k -> encode(source(name, k.substring(0, k.indexOf('/'))), "png"));
            return new StubServer.Raw(200, "image/png", png);
        }
        if (path.startsWith("/storage/")) {
            return storage(path);
        }
        if (path.startsWith("/files/")) {
            String[] seg = path.split("/");
            StubServer.Part f;
            synchronized (store) {
                f = seg.length > 2 ? store.uploads.get(seg[2]) : null;
            }
            return f == null ? StubServer.Raw.notFound() : new StubServer.Raw(200, f.type, f.data);
        }
        for (String prefix : new String[]{"/sfh5pad", "/sfh5", "/zgypadwd", "/zgyphonewd"}) {
            if (path.equals(prefix) || path.startsWith(prefix + "/")) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>H5</title></head>"
                        + "<body><div id=\"app\">" + prefix.substring(1) + "</div><script>document.getElementById('app')"
                        + ".textContent+=' '+location.hash;</script></body></html>";
                return new StubServer.Raw(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        return null;
    }

    private StubServer.Raw storage(String path) {
        Matcher m;
        String id;
        int z = -1;
        int x = 0;
        int y = 0;
        int page = 0;
        if ((m = TILE_PATH.matcher(path)).matches()) {
            z = Integer.parseInt(m.group(2));
            x = Integer.parseInt(m.group(3));
            y = Integer.parseInt(m.group(4));
        } else if ((m = THUMB_PATH.matcher(path)).matches()) {
            page = Integer.parseInt(m.group(2));
        } else if (!(m = FULL_PATH.matcher(path)).matches()) {
            return StubServer.Raw.notFound();
        }
        id = m.group(1);
        int dash = id.indexOf('-');
        String mode = dash < 0 ? "ys" : id.substring(dash + 1);
        JSONObject v = store.beitie.get(dash < 0 ? id : id.substring(0, dash));
        if (v == null || !(mode.equals("ys") || Arrays.asList(MODES).contains(mode))) {
            return StubServer.Raw.notFound();
        }
        int pages = v.getIntValue("pages");
        BufferedImage out;
        if (page > 0) {
            if (page > pages) {
                return StubServer.Raw.notFound();
            }
            out = source(store.pageFile(v, page), mode);
        } else {
            int maxZ = maxZ(v);
            int level = z < 0 ? maxZ : z;
            if (level > maxZ) {
                return StubServer.Raw.notFound();
            }
            int lw = levelSize(pages * PAGE_W, maxZ, level);
            int lh = levelSize(PAGE_H, maxZ, level);
            if (x * TILE >= lw || y * TILE >= lh) {
                return StubServer.Raw.notFound();
            }
            out = z < 0 ? render(v, mode, level, 0, 0, lw, lh)
                    : render(v, mode, level, x * TILE, y * TILE, Math.min(TILE, lw - x * TILE), Math.min(TILE, lh - y * TILE));
        }
        return new StubServer.Raw(200, "image/jpeg", encode(out, "jpg"));
    }

    /** 长图：各页从右往左排（第 1 页在最右），每页 PAGE_W×PAGE_H，四周留白 */
    private BufferedImage render(JSONObject v, String mode, int level, int x0, int y0, int w, int h) {
        int pages = v.getIntValue("pages");
        double scale = 1.0 / (1 << (maxZ(v) - level));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        for (int k = 1; k <= pages; k++) {
            int left = (int) Math.round((pages - k) * PAGE_W * scale);
            int right = (int) Math.round((pages - k + 1) * PAGE_W * scale);
            int bottom = (int) Math.round(PAGE_H * scale);
            int inset = Math.max(1, (right - left) / 20);
            if (right - x0 <= 0 || left - x0 >= w) {
                continue;
            }
            g.drawImage(source(store.pageFile(v, k), mode), left - x0 + inset, -y0 + inset,
                    right - left - 2 * inset, bottom - 2 * inset, null);
        }
        g.dispose();
        return img;
    }

    static int maxZ(JSONObject v) {
        int size = Math.max(v.getIntValue("pages") * PAGE_W, PAGE_H);
        int z = 0;
        while (levelSize(size, z, 0) > TILE) {
            z++;
        }
        return z;
    }

    /** 第 level 层的边长：原长 / 2^(maxZ-level)，向上取整 */
    static int levelSize(int orig, int maxZ, int level) {
        int div = 1 << (maxZ - level);
        return (orig + div - 1) / div;
    }

    /** 碑帖 V3 的瓦片描述（TileJsonInfo 的 snake_case 字段），mode 为 ys / bw / hook */
    JSONObject tileJson(JSONObject v, String mode) {
        String vid = v.getString("versionId");
        String id = mode.equals("ys") ? vid : vid + "-" + mode;
        int pages = v.getIntValue("pages");
        int w = pages * PAGE_W;
        int maxZ = maxZ(v);
        JSONArray layers = new JSONArray();
        for (int z = 0; z <= maxZ; z++) {
            int lw = levelSize(w, maxZ, z);
            int lh = levelSize(PAGE_H, maxZ, z);
            layers.add(Api.obj("z", z, "width", lw, "height", lh,
                    "tile_count_x", (lw + TILE - 1) / TILE, "tile_count_y", (lh + TILE - 1) / TILE));
        }
        JSONArray thumbs = new JSONArray();
        for (int k = pages; k >= 1; k--) {
            JSONArray jump = new JSONArray();
            for (int z = 0; z <= maxZ; z++) {
                int startX = (pages - k) * PAGE_W / (1 << (maxZ - z));
                jump.add(Api.obj("z", z, "x", startX / TILE));
            }
            thumbs.add(Api.obj("url", store.url("/storage/" + id + "/thumbs/" + k + ".jpg"), "index", k, "jump2x", jump));
        }
        JSONObject j = Api.obj("img_id", id, "orig_width", w, "orig_height", PAGE_H, "min_z", 0, "max_z", maxZ,
                "tile_size", TILE, "url_template", template(id));
        if (mode.equals("ys")) {
            j.put("url_template_bw", template(vid + "-bw"));
            j.put("url_template_gray", template(vid + "-bw"));
            j.put("url_template_hook", template(vid + "-hook"));
        }
        j.putAll(Api.obj("show_thumbnails", true, "scale_base", 2.0, "default_z", -1,
                "default_index", Math.max(1, v.getIntValue("mainImgNum")), "layers", layers, "thumbnails", thumbs));
        return j;
    }

    private String template(String id) {
        return store.url("/storage/" + id + "/{z}/{x}_{y}.jpg");
    }

    List<String> download(JSONObject v, String mode) {
        String vid = v.getString("versionId");
        return List.of(store.url("/storage/" + (mode.equals("ys") ? vid : vid + "-" + mode) + "/full.jpg"));
    }

    /** 占位图（按模式换色后） */
    private BufferedImage source(String name, String mode) {
        return sources.computeIfAbsent(mode + "/" + name, k -> {
            BufferedImage src;
            try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name + ".png")) {
                src = ImageIO.read(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int yy = 0; yy < src.getHeight(); yy++) {
                for (int xx = 0; xx < src.getWidth(); xx++) {
                    out.setRGB(xx, yy, recolor(src.getRGB(xx, yy), mode));
                }
            }
            return out;
        });
    }

    private static int recolor(int rgb, String mode) {
        int r = (rgb >> 16) & 0xff;
        int g = (rgb >> 8) & 0xff;
        int b = rgb & 0xff;
        switch (mode) {
            case "bw":
                r = g = b = (r * 30 + g * 59 + b * 11) / 100;
                break;
            case "hook":
                r = 255 - r;
                g = 255 - g;
                b = 255 - b;
                break;
            case "fs":
                r = (r + 255) / 2;
                g = (g + 255) / 2;
                b = (b + 255) / 2;
                break;
            default:
        }
        return (r << 16) | (g << 8) | b;
    }

    private static byte[] encode(BufferedImage img, String format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
