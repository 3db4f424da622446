/*
 * Runs a payment on a netpay web page inside a WebView and returns the URL the page finally
 * navigates to. start launches it for a result with a CmbPayInfo extra, and onCreate reads that
 * extra. initViews then configures the WebView and calls loadPayUrl, which clears cookies, copies
 * the payment fields into params and loads the endpoint with them as a query string.
 * shouldOverrideUrlLoading ends the activity when PayUtils.isCmbPay recognises a URL, and lets
 * CMBKeyboardFunc take other URLs.
 */
package com.lannorix.tcmmgr.control.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cmb.pb.util.CMBKeyboardFunc;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.CmbPayInfo;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.StringUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CmbPayActivity extends BaseActivity {

    private static final String EXTRA_CMB_PAY_INFO = "extra_cmb_pay_info";

    private WebView webView;
    private Toolbar toolbar;
    private CmbPayInfo payInfo;
    /**
     * ConcurrentHashMap rejects null values, so every payInfo field copied by fillParams must be
     * non-null, or put throws NullPointerException.
     */
    private Map<String, String> params = new ConcurrentHashMap<>();

    /**
     * Joins the entries as key=value pairs separated by "&", with values appended as they are, for
     * example Amount=1.00&CoNo=123. The map's iteration order, not the fillParams order, decides
     * the sequence. An empty map gives "".
     */
    private String buildQueryString() {
        if (!params.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("&");
                }
                stringBuilder.append(stringStringEntry.getKey()).
                        append("=").
                        append(stringStringEntry.getValue());
            }
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    private void fillParams() {
        params.put("BranchID", payInfo.branchID);
        params.put("CoNo", payInfo.coNo);
        params.put("BillNo", payInfo.billNo);
        params.put("Amount", payInfo.amount);
        params.put("Date", payInfo.date);
        params.put("ExpireTimeSpan", payInfo.expireTimeSpan);
        params.put("MerchantUrl", payInfo.merchantUrl);
        params.put("MerchantPara", payInfo.merchantPara);
        params.put("MerchantCode", payInfo.merchantCode);
        params.put("MerchantRetUrl", payInfo.merchantRetUrl);
        params.put("MerchantRetPara", payInfo.merchantRetPara);
    }

    /**
     * The caller's onActivityResult receives the intercepted URL under "scheme_uri" with
     * RESULT_OK.
     */
    private void finishWithResult(String uri) {
        Intent data = new Intent();
        data.putExtra("scheme_uri", uri);
        setResult(RESULT_OK, data);
        supportFinishAfterTransition();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // payInfo stays null if the extra is missing, and loadPayUrl then throws.
            payInfo = intent.getParcelableExtra(EXTRA_CMB_PAY_INFO);
        }
    }

    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.cmb_pay_view);

        // init toolbar
        toolbar.setTitle(R.string.cmbkb_pay_title);
        setSupportActionBar(toolbar);

        WebSettings settings = webView.getSettings();
        // JavaScript is on for the payment page, while saving form data and passwords is off so
        // the WebView keeps no entered values.
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setSupportZoom(false);

        // The loading dialog stays up until onPageFinished fires.
        showLoadingDialog();


        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses any page whose certificate fails validation, so the load
                // stops.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // After the result is set, returning super's default (false) still lets the
                // WebView load this URL while the activity finishes.
                if (PayUtils.isCmbPay(url)) {
                    finishWithResult(url);
                    return super.shouldOverrideUrlLoading(view, url);
                } else if ((new CMBKeyboardFunc(CmbPayActivity.this).HandleUrlCall(view,
                        url))) {
                    // A new CMBKeyboardFunc is created for each URL, and true from HandleUrlCall
                    // means it consumed the URL, so the WebView does not load it.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        loadPayUrl();
    }

    public static void start(Activity activity, CmbPayInfo payInfo) {
        Intent intent = new Intent(activity, CmbPayActivity.class);
        intent.putExtra(EXTRA_CMB_PAY_INFO, payInfo);
        // Request code 100 identifies this result in the caller's onActivityResult.
        activity.startActivityForResult(intent, 100);
    }

    private void loadPayUrl() {

        // Cookies are removed before each load so the page starts without earlier session state,
        // and any exception here is swallowed so loading continues.
        try {
            CookieSyncManager.createInstance(getApplicationContext());
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
        }

        if (payInfo == null)
            throw new NullPointerException("cmbPayInfo is  null !");
        fillParams();
        String qs = buildQueryString();
        if (StringUtils.isNotEmpty(qs)) {
            String url = "https://netpay.cmbchina.com/netpayment/BaseHttp.dll?PrePayEUserP?" + qs;
            webView.loadUrl(url);
        } else {
            throw new NullPointerException("cmbUrl is  null !");
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmb_pay);
        // readIntent must run before initViews, because initViews ends by calling loadPayUrl,
        // which needs payInfo.
        readIntent();
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (params != null) {
            params.clear();
            params = null;
        }
        super.onDestroy();
    }
}
