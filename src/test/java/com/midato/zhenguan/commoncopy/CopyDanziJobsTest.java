/*
 * Robolectric tests drive the copy (临摹) screen and the single-character (单字) screens the way a
 * user reaches them, starting from the rubbing detail of version bt1. Each step clicks a toolbar
 * item, takes the intent that click started with nextStarted, and starts the next activity from
 * it, so the extras under test are the ones the app really passes. Checks read view visibility,
 * label text and toasts. They also render views into ARGB bitmaps and read single pixels, which
 * native graphics mode makes meaningful. Touches are whole gestures built by drag and dispatched
 * to the activity in window coordinates.
 */
package com.midato.zhenguan.commoncopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.king.signature.view.PaintView;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.midato.zhenguan.AppTest;
import com.midato.zhenguan.R;
import com.midato.zhenguan.commondetial.NewBeiTieDetialActivity;
import com.midato.zhenguan.danzi.DanziActivity;
import com.midato.zhenguan.danzi.DanziDetialActivity;
import com.midato.zhenguan.danzi.SamilyDanziActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** 临摹 (commoncopy) and 单字 (danzi), reached from the rubbing detail as the program reaches them. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CopyDanziJobsTest extends AppTest {

    @Test
    public void copyModeShowsThePageUnderMaskGridAndLock() throws Exception {
        // A null page number is put into the detail intent, so the detail opens on whatever page
        // it chooses without one.
        CommonCopyActivity copy = copy(null);
        ImageView page = copy.findViewById(R.id.iv_normal_picture);
        assertEquals(View.GONE, copy.findViewById(R.id.iv_big_picture).getVisibility());
        // The page picture arrives from the server after the activity starts, so the test polls
        // until the ImageView holds a drawable.
        waitTicking("page", () -> page.getDrawable() != null);

        // 遮挡: the mask bar from the left edge, its right edge dragged from 250 to 550 px
        View mask = copy.findViewById(R.id.dragview);
        copy.findViewById(R.id.zhedangItem).performClick();
        assertEquals(View.VISIBLE, mask.getVisibility());
        // The drag row is 300 px below the mask's top in window coordinates, and the same 300 is
        // later used as the bitmap row, which is in mask-local coordinates.
        int y = at(mask)[1] + 300;
        drag(copy, 240, y, 540, y);
        // An opaque pixel at x 500 shows that the mask now reaches at least that far to the right.
        assertEquals(255, Color.alpha(shot(mask).getPixel(500, 300)));
        copy.findViewById(R.id.zhedangItem).performClick();
        assertEquals(View.GONE, mask.getVisibility());

        // 格线: the grid follows a drag; 固定 stops it taking touches
        View grid = copy.findViewById(R.id.tianzi_view);
        // The first painted column of the grid's middle row serves as the grid's left edge, so a
        // move shows up as a shift of that column.
        int left = gridLeft(grid);
        int gy = at(grid)[1] + grid.getHeight() / 2;
        // The press starts 200 px inside the grid and moves 60 px, so the painted edge must move
        // by exactly 60.
        drag(copy, left + 200, gy, left + 260, gy);
        assertEquals(left + 60, gridLeft(grid));
        copy.findViewById(R.id.lockItem).performClick();
        assertEquals("移动", ((TextView) copy.findViewById(R.id.lockTextView)).getText().toString());
        // After 锁 the label offers 移动, and a 100 px drag must leave the edge at left + 60.
        drag(copy, left + 260, gy, left + 360, gy);
        assertEquals(left + 60, gridLeft(grid));
        copy.findViewById(R.id.lockItem).performClick();
        assertEquals("固定", ((TextView) copy.findViewById(R.id.lockTextView)).getText().toString());
        // Unlocked again, a 40 px drag adds to the earlier 60, giving left + 100.
        drag(copy, left + 260, gy, left + 300, gy);
        assertEquals(left + 100, gridLeft(grid));
    }

    @Test
    public void writeModeDrawsUndoesClearsAndSavesTheStrokesOnWhite() throws Exception {
        CommonCopyActivity copy = copy(null);
        // 写字 swaps the copy toolbar for the pen toolbar, which the next two checks confirm.
        copy.findViewById(R.id.writeItem).performClick();
        assertEquals(View.VISIBLE, copy.findViewById(R.id.penview).getVisibility());
        assertEquals(View.GONE, copy.findViewById(R.id.copyview).getVisibility());
        PaintView paint = copy.findViewById(R.id.paint_view);
        int[] p = at(paint);
        // The stroke runs 200 px across at 200 px below the canvas top, so the canvas-local pixel
        // (200, 200) is its middle.
        drag(copy, p[0] + 100, p[1] + 200, p[0] + 300, p[1] + 200);
        assertEquals(Color.BLACK, shot(paint).getPixel(200, 200));

        // 画笔: red, 30 px wide
        copy.findViewById(R.id.penItem).performClick();
        copy.findViewById(R.id.pen_view_red).performClick();
        ((SeekBar) copy.findViewById(R.id.seek_stroke_width)).setProgress(30);
        drag(copy, p[0] + 100, p[1] + 400, p[0] + 300, p[1] + 400);
        // At 30 px wide the stroke reaches 15 px either side of y 400, so a pixel 12 px below its
        // centre line is still red.
        assertEquals(Color.RED, shot(paint).getPixel(200, 412));
        // 撤销 takes the red stroke away only
        copy.findViewById(R.id.revokeItem).performClick();
        // Undo leaves the pixel fully transparent (0) rather than white, and the earlier black
        // stroke stays.
        assertEquals(0, shot(paint).getPixel(200, 400));
        assertEquals(Color.BLACK, shot(paint).getPixel(200, 200));

        // 下载: the drawn area on white, as a JPEG in the gallery
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The next MediaStore insert is given the id that makes its URI end in /1, and that URI is
        // tied to out, so the JPEG bytes the app writes can be decoded here.
        shadowOf(copy.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(copy.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        copy.findViewById(R.id.downloadItem).performClick();
        // Saving is awaited through its success toast.
        waitFor("saved", () -> "已将图片保存至相册".equals(ShadowToast.getTextOfLatestToast()));
        Bitmap saved = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
        // Only the black stroke remains after undo, so the image is cropped to about its 200 px
        // length and is only a few pixels tall.
        assertTrue(saved.getWidth() > 190 && saved.getWidth() < 230 && saved.getHeight() < 30);
        // JPEG is lossy, so the test uses ranges: a red channel above 240 at the corner means
        // white background, and one below 30 at the centre means the black stroke.
        assertTrue(Color.red(saved.getPixel(0, 0)) > 240 && Color.red(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)) < 30);

        // 移动: the canvas makes way and takes no strokes; 清除 leaves nothing to save
        copy.findViewById(R.id.moveItem).performClick();
        // In move mode the label switches to 手写, and the canvas is hidden so touches reach the
        // views behind it.
        assertEquals("手写", ((TextView) copy.findViewById(R.id.moveTextView)).getText().toString());
        assertEquals(View.GONE, paint.getVisibility());
        copy.findViewById(R.id.moveItem).performClick();
        // The second 移动 click returns to writing, and 清除 then empties the canvas.
        copy.findViewById(R.id.deleteItem).performClick();
        assertTrue(paint.isEmpty());
        copy.findViewById(R.id.downloadItem).performClick();
        // Saving an empty canvas shows this toast and writes nothing.
        assertEquals("没有写入任何文字", ShadowToast.getTextOfLatestToast());

        // 退出: back to the copy toolbar
        drag(copy, p[0] + 100, p[1] + 200, p[0] + 300, p[1] + 200);
        copy.findViewById(R.id.exitItem).performClick();
        assertEquals(View.VISIBLE, copy.findViewById(R.id.copyview).getVisibility());
        assertEquals(View.GONE, copy.findViewById(R.id.scrollView).getVisibility());
        assertTrue(paint.isEmpty());
    }

    @Test
    public void settingPanelsSetGridStyleOpacityAndPageTransparency() throws Exception {
        // page 4 of the seed's 兰亭序 is a big picture (type 2)
        CommonCopyActivity copy = copy("3");
        ViewGroup big = copy.findViewById(R.id.iv_big_picture);
        assertEquals(View.VISIBLE, big.getVisibility());
        assertEquals(View.GONE, copy.findViewById(R.id.iv_normal_picture).getVisibility());
        // A big picture is built as children of the container, so the test waits for a first
        // ImageView child and for its drawable.
        waitTicking("big page", () -> big.getChildCount() > 0 && ((ImageView) big.getChildAt(0)).getDrawable() != null);

        View grid = copy.findViewById(R.id.tianzi_view);
        View panel = copy.findViewById(R.id.gexianview);
        int left = gridLeft(grid);
        int mid = grid.getHeight() / 2;
        // The default grid line colour is read one pixel inside the left edge on the middle row.
        assertEquals(Color.rgb(229, 57, 53), shot(grid).getPixel(left + 1, mid));
        copy.findViewById(R.id.tableItem).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Picking a colour applies it and also closes the panel.
        copy.findViewById(R.id.view_blue).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(Color.rgb(30, 99, 200), shot(grid).getPixel(left + 1, mid));
        // style 3 has no vertical middle line (style 1 has)
        int quarter = mid - 350 / 2;
        assertNotEquals(0, Color.alpha(shot(grid).getPixel(left + 350, quarter)));
        copy.findViewById(R.id.tableItem).performClick();
        copy.findViewById(R.id.image_style_3).performClick();
        assertEquals(0, Color.alpha(shot(grid).getPixel(left + 350, quarter)));
        ((SeekBar) copy.findViewById(R.id.seek_opacity)).setProgress(50);
        assertEquals(127, Color.alpha(shot(grid).getPixel(left + 1, mid)), 2);

        // 透明度 (write mode) fades the big picture; 退出 brings it back
        copy.findViewById(R.id.writeItem).performClick();
        // 透明度 is available in write mode and shows its seek bar row.
        copy.findViewById(R.id.toumingItem).performClick();
        assertEquals(View.VISIBLE, copy.findViewById(R.id.toumingduItem).getVisibility());
        ((SeekBar) copy.findViewById(R.id.toumingduseek)).setProgress(40);
        // Progress 40 maps straight to a view alpha of 0.4 on the big-picture container.
        assertEquals(0.4f, big.getAlpha(), 0.001f);
        copy.findViewById(R.id.exitItem).performClick();
        // 退出 sets the alpha back to 1.
        assertEquals(1f, big.getAlpha(), 0.001f);
    }

    @Test
    public void danziGridListsTheVersionFourARowAndSearches() throws Exception {
        DanziActivity grid = grid();
        ListView list = grid.findViewById(R.id.scrollitems);
        // 19 characters of 兰亭序: 4 a row
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        // The phone layout hides the fifth cell of each row.
        assertEquals(View.GONE, row.findViewById(R.id.danzirl5).getVisibility());
        assertEquals("永", ((TextView) row.findViewById(R.id.tiptext1)).getText().toString());
        assertEquals("王羲之", ((TextView) row.findViewById(R.id.auctortext1)).getText().toString());
        ImageView cell = row.findViewById(R.id.danziimage2);
        waitTicking("glyph", () -> cell.getDrawable() != null);

        // The search goes through the editor's search action, as the keyboard would send it.
        search(grid, "之");
        waitFor("search", () -> list.getAdapter().getCount() == 1);
        // The result fits in one row with 之 in the third cell, and the fourth cell is blank, not
        // hidden.
        assertEquals("之", ((TextView) list.getChildAt(0).findViewById(R.id.tiptext3)).getText().toString());
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tiptext4)).getText().toString());

        list.getChildAt(0).findViewById(R.id.danziimage1).performClick();
        // A click on a cell starts the glyph detail, with the character in the content extra.
        Intent glyph = nextStarted();
        assertEquals(DanziDetialActivity.class.getName(), glyph.getComponent().getClassName());
        assertEquals("之", glyph.getStringExtra("content"));
    }

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp-mdpi")
    public void danziGridHasSevenARowOnATablet() throws Exception {
        ListView list = grid().findViewById(R.id.scrollitems);
        // The sw600dp qualifiers select the seven-per-row layout, so 19 characters fit in ceil(19
        // / 7) = 3 rows.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.danzirl7).getVisibility());
        assertEquals("兰", ((TextView) row.findViewById(R.id.tiptext7)).getText().toString());
    }

    /** Paging counts only the rows of the current search, so all 90 characters come in after a search. */
    @Test
    public void danziGridPagesOnToTheEndAfterASearch() throws Exception {
        // Started without a versionId, the grid lists characters from every version, ten rows per
        // page.
        agreed();
        DanziActivity grid = start(DanziActivity.class, new Intent());
        ListView list = grid.findViewById(R.id.scrollitems);
        waitFor("page 1", () -> list.getAdapter().getCount() == 10);
        search(grid, "永");
        waitFor("search", () -> list.getAdapter().getCount() == 1);
        // Clearing the search must reset paging, or the next page would be counted from the
        // one-row result.
        search(grid, "");
        waitFor("page 1 again", () -> list.getAdapter().getCount() == 10);
        // Selecting the last row loads the next page. With 90 characters at four a row, pages end
        // at 10, 20 and then ceil(90 / 4) = 23 rows.
        list.setSelection(9);
        waitFor("page 2", () -> list.getAdapter().getCount() == 20);
        list.setSelection(19);
        waitFor("page 3", () -> list.getAdapter().getCount() == 23);
    }

    @Test
    public void glyphShowsGridStylesAndLeadsToThePageAndSimilarGlyphs() throws Exception {
        DanziDetialActivity glyph = glyph();
        assertEquals("和", ((TextView) glyph.findViewById(R.id.singletitle)).getText().toString());
        ImageView image = glyph.findViewById(R.id.imageView);
        // The centre pixel of the default 原彩 picture is kept as a fingerprint for the style
        // switches that follow.
        int ys = centre(image);

        glyph.findViewById(R.id.tableItem).performClick();
        assertEquals(View.VISIBLE, glyph.findViewById(R.id.tianzi_view).getVisibility());
        assertEquals(View.VISIBLE, glyph.findViewById(R.id.gexianview).getVisibility());
        glyph.findViewById(R.id.view_black).performClick();
        assertEquals(View.GONE, glyph.findViewById(R.id.gexianview).getVisibility());

        glyph.findViewById(R.id.styleItem).performClick();
        assertEquals(View.VISIBLE, glyph.findViewById(R.id.styleitem).getVisibility());
        glyph.findViewById(R.id.nongdan).performClick();
        // Each style loads a different picture, so the test waits until the centre pixel changes.
        waitTicking("浓淡", () -> centre(image) != ys);
        assertEquals("浓淡", ((TextView) glyph.findViewById(R.id.styleTextView)).getText().toString());
        int fs = centre(image);
        glyph.findViewById(R.id.styleItem).performClick();
        glyph.findViewById(R.id.heibaitv).performClick();
        waitTicking("黑白", () -> centre(image) != fs);
        glyph.findViewById(R.id.styleItem).performClick();
        glyph.findViewById(R.id.yuanhuatv).performClick();
        // Back on 原彩, the original picture must give the same centre pixel again.
        waitTicking("原彩", () -> centre(image) == ys);

        // 观帖: the rubbing detail at the glyph's page (page 1 → index 0)
        glyph.findViewById(R.id.guantieItem).performClick();
        Intent page = nextStarted();
        assertEquals(NewBeiTieDetialActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("bt1", page.getStringExtra("versionId"));
        // The glyph lies on page 1, and the detail receives it as the 0-based string "0".
        assertEquals("0", page.getStringExtra("pageNumber"));

        // 相似: the same character in every version, each opening its glyph
        glyph.findViewById(R.id.xiangsiItem).performClick();
        // The similar screen is started from the intent that 相似 produced.
        SamilyDanziActivity similar = start(SamilyDanziActivity.class, nextStarted());
        ViewGroup rows = similar.findViewById(R.id.items);
        waitFor("similar", () -> rows.getChildCount() == 1);
        ViewGroup row = (ViewGroup) rows.getChildAt(0);
        // A row has unused slots, and the fourth child is left invisible rather than gone.
        assertEquals(View.INVISIBLE, row.getChildAt(3).getVisibility());
        assertEquals("颜真卿", ((TextView) row.getChildAt(1).findViewById(R.id.auctortext)).getText().toString());
        row.getChildAt(1).performClick();
        Intent other = nextStarted();
        assertEquals(DanziDetialActivity.class.getName(), other.getComponent().getClassName());
        // The tapped version's data travels as JSON in the param extra, which carries its author
        // name.
        assertTrue(other.getStringExtra("param").contains("\"authorName\":\"颜真卿\""));
    }

    @Test
    public void missingStyleOrUnknownCharacterIsToldNotShown() throws Exception {
        agreed();
        // an H5 glyph with only its 原彩 picture (JsApi gotoDanziDetial)
        String yt = server.baseUrl() + "/img/word/10001/red.png";
        DanziDetialActivity glyph = start(DanziDetialActivity.class, new Intent()
                .putExtra("param", "{\"ytUrl\":\"" + yt + "\",\"content\":\"永\"}").putExtra("imageUrl", yt).putExtra("content", "永"));
        glyph.findViewById(R.id.styleItem).performClick();
        glyph.findViewById(R.id.nongdan).performClick();
        // A style without a picture shows a toast, keeps the current label and still closes the
        // style panel.
        assertEquals("没有浓淡图片数据", ShadowToast.getTextOfLatestToast());
        assertEquals("原彩", ((TextView) glyph.findViewById(R.id.styleTextView)).getText().toString());
        assertEquals(View.GONE, glyph.findViewById(R.id.styleitem).getVisibility());

        // no similar glyph for a character the server lacks
        SamilyDanziActivity similar = start(SamilyDanziActivity.class, new Intent().putExtra("versionId", "").putExtra("content", "龘"));
        // The test waits until the server has logged the getSimilar request, then idles so the
        // reply is handled before the toast is read.
        waitFor("answer", () -> server.log().get(server.log().size() - 1).contains("getSimilar"));
        idle();
        assertEquals("未找到对应的单字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) similar.findViewById(R.id.items)).getChildCount());
    }

    // ---------- the way there ----------

    /** The rubbing detail of 兰亭序 (at a 0-based page when given), as loaded from the server. */
    private NewBeiTieDetialActivity detail(String pageNumber) throws Exception {
        // agreed runs before any activity starts, as in every entry path here.
        agreed();
        NewBeiTieDetialActivity detail = start(NewBeiTieDetialActivity.class,
                new Intent().putExtra("versionId", "bt1").putExtra("pageNumber", pageNumber));
        TextView title = detail.findViewById(R.id.title);
        // A non-empty title is taken as the sign that the detail has loaded from the server.
        waitFor("rubbing detail", () -> title.getText().length() > 0);
        return detail;
    }

    /** 临摹 on the detail's current page. */
    private CommonCopyActivity copy(String pageNumber) throws Exception {
        // The copy screen receives whatever the detail put in its intent for the current page.
        detail(pageNumber).findViewById(R.id.beitiecopyItem).performClick();
        return start(CommonCopyActivity.class, nextStarted());
    }

    /** 单字 on the detail. */
    private DanziActivity grid() throws Exception {
        detail(null).findViewById(R.id.beitiesinglecharacterItem).performClick();
        DanziActivity grid = start(DanziActivity.class, nextStarted());
        ListView list = grid.findViewById(R.id.scrollitems);
        // Callers index list children at once, so the helper waits until the adapter has rows.
        waitFor("characters", () -> list.getAdapter().getCount() > 0);
        return grid;
    }

    /** 和, the second cell of the grid. */
    private DanziDetialActivity glyph() throws Exception {
        ListView list = grid().findViewById(R.id.scrollitems);
        // danziimage2 is the second cell of the first row, which the glyph test expects to be 和.
        list.getChildAt(0).findViewById(R.id.danziimage2).performClick();
        DanziDetialActivity glyph = start(DanziDetialActivity.class, nextStarted());
        ImageView image = glyph.findViewById(R.id.imageView);
        waitTicking("glyph", () -> image.getDrawable() != null);
        return glyph;
    }

    private void search(DanziActivity grid, String text) {
        EditText box = grid.findViewById(R.id.searchet);
        // Setting the text alone starts no search; the editor action that follows does.
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }


    /** One finger pressed at (x1, y1), moved to (x2, y2) and lifted, in window coordinates. */
    private void drag(Activity activity, float x1, float y1, float x2, float y2) {
        // Idling first lets pending layout settle, so the coordinates from at still match what is
        // on screen.
        idle();
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // Five moves are sent at even steps 10 ms apart, so a drag from 240 to 540 passes 300,
        // 360, 420, 480 and 540.
        for (int i = 1; i <= 5; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x2, y2, 0));
        // Idling afterwards runs any work the gesture posted before the caller reads the result.
        idle();
    }

    private static int[] at(View view) {
        int[] xy = new int[2];
        // Window coordinates are the frame that Activity.dispatchTouchEvent uses, so these offsets
        // feed drag directly.
        view.getLocationInWindow(xy);
        return xy;
    }

    private static Bitmap shot(View view) {
        // The bitmap matches the view's current size, so the view must already be laid out, since
        // a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The first column of the grid's middle row that the grid paints. */
    private static int gridLeft(View grid) {
        // Only the middle row is scanned, from left to right.
        Bitmap bitmap = shot(grid);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            if (Color.alpha(bitmap.getPixel(x, bitmap.getHeight() / 2)) != 0) {
                return x;
            }
        }
        // -1 means nothing is painted on that row.
        return -1;
    }

    private static int centre(ImageView image) {
        // A single ARGB value is enough to tell apart pictures whose centres differ.
        Bitmap bitmap = shot(image);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
