/*
 * Login-method chooser dialog whose three buttons come from login_selectlayout.
 * setClickListenerAndShow wires one shared handler to all three buttons and then shows the dialog.
 * A click first dismisses the dialog, then maps the clicked view to LtLogin, FbImgLogin or
 * QuicklyPlay on the listener. LTSelectLoginTest expects the Facebook button to be GONE when no
 * facebook_id is stored.
 */
package com.welsalia.sdk.ltaccountsdk.ui.widiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.welsalia.sdk.ltaccountsdk.R;

//登陆方式选择框
public class LgDialog extends Dialog {

    private View ltLoginBtn, facebookLoginBtn, quickBtn;

    public LgDialog(Context context) {
        super(context, R.style.PauseDialog);
        setContentView(R.layout.login_selectlayout);
        ltLoginBtn = findViewById(R.id.ltLoginBtn);
        facebookLoginBtn = findViewById(R.id.facebookloginBtn);
        quickBtn = findViewById(R.id.quickBtn);
    }

    public void hideFacebookButton() {
        // GONE removes the button from layout, so the remaining buttons close the gap instead of
        // leaving a blank space.
        facebookLoginBtn.setVisibility(View.GONE);
    }

    public void setClickListenerAndShow(final ClickListener listener) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener, so the dialog is already gone when any
                // login flow starts.
                dismiss();
                if (v == ltLoginBtn) {
                    listener.LtLogin();
                } else if (v == facebookLoginBtn) {
                    listener.FbImgLogin();
                } else {
                    listener.QuicklyPlay();
                }
            }
        };
        ltLoginBtn.setOnClickListener(onClickListener);
        facebookLoginBtn.setOnClickListener(onClickListener);
        quickBtn.setOnClickListener(onClickListener);
        show();
    }

    public interface ClickListener {
        void LtLogin();

        void FbImgLogin();

        void QuicklyPlay();
    }
}
