package com.lannorix.tcmmgr.util;

import android.text.Html;
import android.text.Spanned;

public class HtmlUtil {

    /**
     * 将内容转换为灰色的html文本, 并拼接后缀
     *
     * @param content 灰色显示的内容
     * @param sufix 后缀
     * @return 灰色html字符串
     */
    public static Spanned formatGrayHtml(String content, String sufix) {
        // Both arguments are parsed as HTML, so tags inside them take effect. sufix is not gray.
        return Html.fromHtml("<font color=#999999>" + content + "</font>" + sufix);
    }

}
