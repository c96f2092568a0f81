/*
 * Base activity that lazily creates one ProgressDialog with the loading text and shows or hides it
 * on demand.
 */
package com.welsalia.sdk.ltaccountsdk.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.welsalia.sdk.ltaccountsdk.R;

public class AccountBaseActivity extends Activity {

    private ProgressDialog progressDialog;

    //显示加载框
    public void BaseShowProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loadingtx));
        }
        // Skips show when the dialog is already up or the activity is finishing, so no dialog is
        // shown twice or on a window that is going away.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    //隐藏加载框
    public void dismissProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
