/*
 * Shows a consent dialog whose body text carries two tappable document links and whose two buttons
 * report disagree or agree. The constructor inflates the layout and wires both buttons to this
 * class's onClick. It then builds the body through buildPolicyText, which also puts the text view
 * into link-tapping mode. Every tap, on a link or a button, goes to the one PolicyListener set
 * through setListener. Taps before a listener is set are dropped, and nothing here dismisses the
 * dialog.
 */
package com.lannorix.tcmmgr.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannorix.tcmmgr.R;

/**
 * 协议隐私政策弹窗
 */
public class PolicyDialog extends Dialog implements View.OnClickListener {
    private TextView btnNotAgree;
    private TextView btnAgree;
    private TextView tvContent;

    /**
     * Receives every tap and may stay null, in which case each handler skips its callback.
     */
    private PolicyListener listener;

    public PolicyDialog(Context context) {
        super(context, R.style.PolicyDialogStyle);
        setContentView(R.layout.policy_dialog);
        btnNotAgree = findViewById(R.id.tv_not_agree);
        btnAgree = findViewById(R.id.tv_agree);
        tvContent = findViewById(R.id.tv_content);
        btnNotAgree.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        // Touching outside does not close the dialog, while the back key still cancels it through
        // setCancelable(true).
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        String content = "  在使用禾安前，请您务必认真阅读并充分理解";
        String service = "《禾安服务协议》";
        String and = "以及";
        String policy = "《法律声明与隐私政策》";
        String end = "。如您同意，请点击同意开始接受我们的服务。";

        tvContent.setText(buildPolicyText(getContext(), content, service, and, policy, end));
    }

    /**
     * Returns the joined text with clickable spans over the service and policy pieces, using
     * prefix lengths as offsets. For example, content has 22 characters, so the service link
     * covers [22, 30); after the 2-character joiner, the policy link covers [32, 43).
     */
    private SpannableStringBuilder buildPolicyText(Context context, String content, String service,
                                                   String and, String policy, String end) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                content + service + and + policy + end);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onServiceAgreementClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#27C684"));
                ds.setUnderlineText(false);
            }
        };

        spannableStringBuilder.setSpan(clickableSpan1, content.length(),
                (content + service).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onPrivacyPolicyClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#27C684"));
                ds.setUnderlineText(false);
            }
        };

        spannableStringBuilder.setSpan(clickableSpan2, (content + service + and).length(),
                (content + service + and + policy).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans never receive taps; the fully transparent
        // highlight keeps a pressed link from showing a background.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.parseColor("#00000000"));
        return spannableStringBuilder;
    }

    /**
     * 监听
     *
     * @param listener listener
     * @return PolicyDialog
     */
    public PolicyDialog setListener(PolicyListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 按钮点击
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // Dispatches on view id, and neither branch closes the dialog, so the listener has to
        // dismiss it if that is wanted.
        if (v.getId() == R.id.tv_not_agree) {
            if (listener != null) {
                listener.onDisagree();
            }
        } else if (v.getId() == R.id.tv_agree) {
            if (listener != null) {
                listener.onAgree();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 监听
     */
    public interface PolicyListener {
        void onServiceAgreementClick();

        void onPrivacyPolicyClick();

        void onDisagree();

        void onAgree();
    }
}
