/*
 * Turns phone numbers and web addresses in its text into tappable links, and LinkMovementMethod
 * routes taps to them.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字里的电话号码和网址自动变成可点击的链接，例如物流信息里的快递员电话。
 */
public class AutoLinkTextView extends AppCompatTextView {

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAutoLinkMask(Linkify.PHONE_NUMBERS | Linkify.WEB_URLS);
        setMovementMethod(LinkMovementMethod.getInstance());
        // Auto-link spans are made when text is set, and the XML text was set by the parent
        // constructor before the mask existed, so the text is set again.
        setText(getText());
    }
}
