/*
 * Exposes one mutable static Context field that any code in the app can set and read.
 */
package com.midato.zhenguan;

import android.content.Context;

/**
 * 各详情页打开时记下的上下文，供公共模块使用。
 */
public class CoreModule {
    public static Context commonContext;
}
