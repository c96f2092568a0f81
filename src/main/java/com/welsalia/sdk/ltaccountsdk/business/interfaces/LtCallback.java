/*
 * Callback interface through which an operation hands back its result as one string.
 */
package com.welsalia.sdk.ltaccountsdk.business.interfaces;

public interface LtCallback {
    public void onResult(String result);
}
