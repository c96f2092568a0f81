package com.welsalia.sdk.ltaccountsdk.ui.widiget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.welsalia.sdk.ltaccountsdk.R;
import com.welsalia.sdk.ltaccountsdk.utils.DensityUtils;

public class LtContentView extends RelativeLayout {

    private LtWebView ltWebView;
    private Button closeButton;

    public LtContentView(Context context) {
        this(context, null, 0);
    }

    public LtContentView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public LtContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        closeButton = new Button(context);
        ltWebView = new LtWebView(context);
        closeButton.setBackground(getResources().getDrawable(R.drawable.close_btn));
        closeButton.setVisibility(GONE);
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(ltWebView, params1);
        LayoutParams params2 = new LayoutParams(DensityUtils.dip2px(context, 32), DensityUtils.dip2px(context, 32));
        params2.topMargin = DensityUtils.dip2px(context, 8);
        params2.addRule(ALIGN_PARENT_RIGHT);
        params2.addRule(ALIGN_PARENT_TOP);
        addView(closeButton, params2);
    }

    public LtWebView getLtWebView() {
        return ltWebView;
    }


    public Button getCloseButton() {
        return closeButton;
    }
}
