/*
 * Sends GET or form-encoded POST requests over HttpURLConnection and returns the response body as
 * a UTF-8 string, or null on any failure. doGet and doPost differ only in passing a null or
 * non-null body to request, which picks the method from that. convertParams builds such a body
 * from a map. Connect and read each time out after 10 seconds, and errors are logged with the URL
 * and swallowed. The connection is disconnected on every path.
 */
package com.welsalia.sdk.ltaccountsdk.utils.httputils;

import com.welsalia.sdk.ltaccountsdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpUtils {

    private static final String TAG = "HttpUtils";
    private static final int TIMEOUT = 10 * 1000;

    //GET请求，失败或状态码不为200时返回null
    public static String doGet(String url) {
        return request(url, null);
    }

    //POST请求，失败或状态码不为200时返回null
    public static String doPost(String url, String params) {
        // A null params becomes an empty body, so doPost still sends a POST when there is no data.
        return request(url, params == null ? "" : params);
    }

    private static String request(String url, String params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // Null params means GET: no body is written and the default method is used.
            if (params != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(params.getBytes("UTF-8"));
                out.close();
            }
            // Any other status, even 201 or 204, gives null without reading the response.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                body.write(buffer, 0, len);
            }
            in.close();
            // Bytes are gathered first and decoded once, so a multi-byte character split across
            // two 1024-byte reads stays whole.
            return body.toString("UTF-8");
        } catch (Exception e) {
            LogUtils.w(TAG, "request failed: " + url + " " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    //拼接参数 key=value&key=value，值按原样拼接
    public static String convertParams(HashMap<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        // Entries come in HashMap order, which is unspecified, and a null value is appended as the
        // text null. For {uid=55} the result is uid=55; each further entry is joined with a single
        // &.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return builder.toString();
    }
}
