/*
 * Lays out the SDK's browser screen: an LtWebView fills the whole area, and a 32dp close button
 * sits in the top-right corner with an 8dp top margin. The button stays hidden until the host
 * shows it. It is added after the WebView, so it draws above it.
 */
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

    /**
     * Builds no children, so both getters return null for a view made this way.
     */
    public LtContentView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public LtContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        closeButton = new Button(context);
        // LtWebView casts the context to LtWebViewListener, so the context must implement it or
        // construction throws ClassCastException.
        ltWebView = new LtWebView(context);
        closeButton.setBackground(getResources().getDrawable(R.drawable.close_btn));
        closeButton.setVisibility(GONE);
        LayoutParams webViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(ltWebView, webViewParams);
        LayoutParams closeButtonParams = new LayoutParams(DensityUtils.dip2px(context, 32), DensityUtils.dip2px(context, 32));
        closeButtonParams.topMargin = DensityUtils.dip2px(context, 8);
        closeButtonParams.addRule(ALIGN_PARENT_RIGHT);
        closeButtonParams.addRule(ALIGN_PARENT_TOP);
        addView(closeButton, closeButtonParams);
    }

    public LtWebView getLtWebView() {
        return ltWebView;
    }


    public Button getCloseButton() {
        return closeButton;
    }
}
