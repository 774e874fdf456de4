/*
 * Parses JSON into the given reflective Type with a new Gson each call, so generic types such as a
 * list of a class can be parsed.
 */
package com.midato.zhenguan.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {

    public static <T> T fromJson(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

}
