/*
 * Models one character-gathering request. basedata holds the ordered characters with their image
 * and author data, and gathers is a numbered list derived from it. fromOneString builds a request
 * from plain text with empty image fields, while reset swaps in new text but keeps existing
 * entries for characters that recur. Both run the character list through warpBaseData, which
 * forces a line break after 50 characters. reset then calls initMe, which picks each image URL by
 * selecttabbar and rebuilds gathers, so gathers only matches basedata after initMe has run.
 */
package com.midato.zhenguan.jizi.entity;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.midato.zhenguan.util.TextSplitter;
import com.midato.zhenguan.util.ZgyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class JiziRequest {
    // 选择的槽色 1：黑白槽色，2:原图槽色
    public static final int SELECTTABBAR_BLACK_WHITE = 1;
    public static final int SELECTTABBAR_ORINGINAL_COLOR = 2;
    private String token;
    // 集字code
    @Builder.Default
    private String gatherCode = defaultGatherCode();
    private List<Basedata> basedata;
    private List<Gathers> gathers;//编辑后的集字信息，每一个字的图片都在这里面
    @Builder.Default
    private int selecttabbar =defaultSelecttabbar();
    @Builder.Default
    //排版方式；这个值如果没有就是“这里默认为hp-ltr”
    //hp-ltr=横向从左到右;hp-rtl=横向从右到左;sp-ltr=竖向从左到右;sp-rtl=竖向从右到左
    private String paibanType = defaultPaibanType();
    @Builder.Default
    //1：是，0：否
    private int isSetting = defaultIsSetting();

    // 每行（列）的字数，未设置时取字数与 4 的较小值
    @Builder.Default
    private Integer rowOrColumnWordCount = defaultRowOrColumnWordCount();

    private static String defaultGatherCode() {
        return "";
    }
    private static int defaultSelecttabbar() {
        return SELECTTABBAR_ORINGINAL_COLOR;
    }
    private static String defaultPaibanType() {
        return PaibanType.HP_LTR.getValue();
    }
    private static int defaultIsSetting() {
        return 0;
    }

    public static JiziRequestBuilder builder() {
        return new JiziRequestBuilder();
    }

    private static Integer defaultRowOrColumnWordCount() {
        return null;
    }

    @Deprecated
    public boolean curIsPickPic(){
        return rowOrColumnWordCount == null;
    }

    /**
     * A stored positive count is returned as is. Null, zero or a negative value falls back to at
     * most 4, so 3 characters give 3 and 10 give 4.
     */
    public Integer getRowOrColumnWordCount(){
        if(this.rowOrColumnWordCount != null && this.rowOrColumnWordCount>0){
            return this.rowOrColumnWordCount;
        }
        return Math.min(getWordsCount(), 4);
    }

    /**
     * The upper bound is capped at 50, the same line length that warpBaseData enforces.
     */
    public Integer getMaxRowOrColumnWordCount(){
        return Math.min(getWordsCount(), 50);
    }

    public Integer getMinRowOrColumnWordCount(){
        return 1;
    }

    /**
     * Boolean view of isSetting: true stores 1 and false stores 0, and getIsSettingB is true only
     * for exactly 1.
     */
    public void setIsSettingB(boolean flag){
        isSetting = flag ? 1 : 0;
    }

    public boolean getIsSettingB(){
        return isSetting == 1;
    }

    /**
     * Counts non-newline entries only; basedata must be non-null, since its stream is taken
     * without a check.
     */
    public Integer getWordsCount() {
        return Math.toIntExact(getBasedata().stream().filter(e -> !e.isN()).count());
    }
    /**
     * Joins every entry's content, newlines included, and gives an empty string when basedata is
     * null or empty.
     */
    public String getContent() {
        String content = "";
        if(CollectionUtils.isNotEmpty(this.basedata)){
            content = this.basedata.stream().map(Basedata::getContent).collect(Collectors.joining());
        }
        return content;
    }

    public JiziRequest initMe(){
        List<Basedata> basedata = getBasedata();
        // Black-and-white mode (1) takes hbUrl, otherwise ytUrl; gathers is then replaced,
        // numbering every entry from 1 in list order.
        basedata.forEach(e->e.setImgUrl((this.selecttabbar==JiziRequest.SELECTTABBAR_BLACK_WHITE)?e.getHbUrl():e.getYtUrl()));
        this.gathers = Lists.newArrayList();
        for (int i = 0; i < basedata.size(); i++) {
            Basedata item = basedata.get(i);
            this.gathers.add(new Gathers(i + 1
                    , item.getContent()
                    , item.getImgUrl()
                    , item.getAuthorName()));
        }
        return this;
    }

    public JiziRequest reset(String text){
        // Unchanged text returns early, so gatherCode is only checked when a rebuild is needed.
        if(StringUtils.equals(text, getContent())){
           return this;
        }
        ZgyUtils.checkNotBlank(this.gatherCode,"代码里可能用的不对，此处gatherCode为空!");
        // Groups the current entries by content, keeping their order in each list, so repeated
        // characters can be reused one at a time.
        Map<String,List<Basedata>>  contentMap = Maps.newHashMap();
        List<Basedata> basedata = getBasedata();
        for (int i = 0; i < basedata.size(); i++) {
            Basedata item = basedata.get(i);
            Map<String, List<Basedata> > cacheMap = contentMap;
            List<Basedata> cacheItem = null;
            String itemKey = item.getContent();
            if (cacheMap.containsKey(itemKey)) {
                cacheItem = cacheMap.get(itemKey);
            } else {
                cacheItem = new ArrayList<>();
                cacheMap.put(itemKey, cacheItem);
            }
            cacheItem.add(item);
        }
        List<Basedata> newContentPart = TextSplitter.splitText(text).stream().map(e -> new Basedata(e)).collect(Collectors.toList());
        List<Basedata> dataList = Lists.newArrayList();
        // Each piece of the new text takes the earliest unused old entry with the same content,
        // keeping its image data, or else a bare entry. For example, old 山水山 and new 山山 reuse the
        // first and third old entries, and 水 is dropped.
        for (int i = 0; i < newContentPart.size(); i++) {
            Basedata item = newContentPart.get(i);
            List<Basedata> cacheItem = contentMap.get(item.getContent());
            if(CollectionUtils.isNotEmpty(cacheItem)){
                dataList.add(cacheItem.get(0));
                cacheItem.remove(0);
            } else {
                dataList.add(item);
            }
        }
        // Line breaks are applied again before initMe refreshes the image URLs and gathers.
        setBasedata(warpBaseData(dataList));
        return initMe();
    }

    // 每行满 50 个字时自动插入换行
    public static List<Basedata> warpBaseData(List<Basedata> dt) {
        List<Basedata> newDt = new ArrayList<>();
        // lineLen counts characters since the last newline entry. A newline resets it, and a new
        // newline entry is added after the 50th character. For example, 120 characters with no
        // breaks become 122 entries, with breaks after the 50th and 100th.
        int lineLen = 0;
        for (int i = 0; i < dt.size(); i++) {
            Basedata item = dt.get(i);
            if (item.isN()) {
                lineLen = 0;
            } else {
                lineLen = lineLen + 1;
            }
            newDt.add(item);
            if (lineLen == 50) {
                lineLen = 0;
                Basedata righData = new Basedata();
                righData.setContent("\n");
                newDt.add(righData);
            }
        }
        return newDt;
    }

    public static JiziRequest fromOneString(String text){
        // The builder defaults leave gatherCode empty, so calling reset with different text fails
        // its gatherCode check until a code is set.
        List<Basedata> dataList = warpBaseData(TextSplitter.splitText(text).stream().map(e -> new Basedata(e)).collect(Collectors.toList()));
        List<Gathers> gathers =  Lists.newArrayList();
        for (int i = 0; i < dataList.size(); i++) {
            Basedata item = dataList.get(i);
            gathers.add(new Gathers(i + 1
                    , item.getContent()
                    , ""
                    , ""));
        }
        return JiziRequest.builder()
                .basedata(dataList)
                .gathers(gathers)
                .build();
    }


    @Data
    @NoArgsConstructor
    @ToString
    public static class Basedata {
        // 单个的字
        private String content;
        // 原图槽色的图片地址
        private String ytUrl;
        // 黑白槽色的图片地址
        private String hbUrl;
        // 对应集字素材单个字的 ID
        private String separateWordId;
        // 对应集字素材的版本 ID
        private String versionId;
        // 对应的版本名称
        private String versionName;
        // 对应集字素材单个字的书法家编号
        private String authorId;
        private String authorName;
        // 根据槽色在 hbUrl 与 ytUrl 中选择的图片地址
        private String imgUrl;
        private String fontId;

        public Basedata(String content) {
            this.content = content;
        }

        /**
         * Counts as a gathered character only when both image URLs and the author name are
         * non-empty.
         */
        public boolean isJizi() {
            return StringUtils.isNotEmpty(this.ytUrl) && StringUtils.isNotEmpty(this.hbUrl) && StringUtils.isNotEmpty(this.authorName);
        }

        /**
         * A null content is treated as an ordinary character, not a line break.
         */
        public boolean isN() {
            if (this.content == null) {
                return false;
            }
            return this.content.equals("\n");
        }

        /**
         * Copies image, author, font and version data; a null argument leaves the entry unchanged.
         * imgUrl is not touched, so initMe must run afterwards to pick it up.
         */
        public void freshMe(Content arg){

            if(Objects.nonNull(arg)){
                this.ytUrl = arg.getYtUrl();
                this.hbUrl = arg.getHbUrl();
                this.authorId = arg.getAuthorId();
                this.fontId = arg.getFontId();
                this.versionId = arg.getVersionId();
                this.versionName = arg.getVersionName();
                this.separateWordId = arg.getWordId();
                this.authorName = arg.getAuthorName();
            }
        }
    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @ToString
    public static class Gathers {
        /**
         * 1-based position of the entry in basedata, with newline entries counted too.
         */
        private int gatherNum;
        private String content;
        private String imgUrl;
        private String authorName;
    }
}
