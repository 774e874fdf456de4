package com.midato.zhenguan.jizi.common;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.midato.zhenguan.jizi.entity.Count;
import com.midato.zhenguan.jizi.entity.JiziRequest;

/**
 * 集字各页面共用的常量和状态。
 */
public class JiziConstant {
    /**
     * 一次集字最多的汉字数
     */
    public static final int MAX_JIZI_NUM = 200;

    /**
     * 搜索页选中的作者/作品，回到选字页时读取后清空
     */
    public static Count count;

    /**
     * 排版页保存过集字
     */
    public static boolean hasChangeJizi;

    /**
     * gatherCode -> 集字请求，页面间传递时免去重复查询
     */
    public static final Cache<String, JiziRequest> jiziRequestCache = CacheBuilder.newBuilder().maximumSize(20).build();
}
