/*
 * Single-method callback that receives an untyped result; the receiver must cast the object
 * itself.
 */
package com.welsalia.sdk.ltaccountsdk.business.interfaces;

public interface LoverTigerCallBack {
    public void callback(Object object);
}
