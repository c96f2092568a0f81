/*
 * Wraps one shared Gson instance for turning objects into JSON and back. Gson instances may be
 * shared across threads, so one static copy serves every caller.
 */
package com.welsalia.sdk.ltaccountsdk.utils;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson gson = new Gson();

    //对象转成json字符串
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    //json字符串转成对象
    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
