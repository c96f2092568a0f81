/*
 * No setters exist, so code and status stay 0 unless a reflective decoder such as Gson fills them.
 * toString prints both fields.
 */
package com.welsalia.sdk.ltaccountsdk.bean;

//统计接口返回的数据
public class StatisticsBean {

    private int code;
    private int status;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "StatisticsBean{code=" + code + ", status=" + status + "}";
    }
}
