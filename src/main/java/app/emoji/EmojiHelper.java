/*
 * Turns bracketed emoji keys in text into image spans, using a key-to-drawable map built from the
 * parallel arrays in EmojiResources. replaceEmojiText scans the text with a regex, looks each
 * match up in the lazily built map, and scales the bitmap to the TextView's text size.
 * getEmojiResource does the same lookup by linear search instead of through the map.
 */
package app.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.emoji.data.EmojiResources;

public class EmojiHelper {

    /**
     * Null until getEmojiCache first runs, then reused for every later lookup.
     */
    private static HashMap<String, Integer> emojiCache = null;

    public static HashMap<String, Integer> getEmojiCache() {
        // Pairs emojiTexts[i] with emojiIcons[i], looping over the icon array's length, so both
        // arrays must keep the same length and order.
        if(emojiCache == null) {
            emojiCache = new HashMap<>();
            for(int i = 0; i < EmojiResources.emojiIcons.length; i++) {
                emojiCache.put(EmojiResources.emojiTexts[i], EmojiResources.emojiIcons[i]);
            }
        }
        return emojiCache;
    }

    public static SpannableString replaceEmojiText(Context context, TextView emojiText, String source) {
        SpannableString spannableString = new SpannableString(source);
        Resources resources = context.getResources();
        // Matches '[' followed by one or more word characters and then ']'; the whole match,
        // brackets included, is used as the map key.
        String regexEmotion = "\\[\\w+\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 匹配字符串的开始位置
            int start = matcherEmotion.start();
            // 利用表情名字获取到对应的图片
            Integer imgRes = getEmojiCache().get(key);
            if (imgRes != null) {
                // 压缩表情图片
                int size = (int) (emojiText.getTextSize() * 15.0f / 10.0f);
                Bitmap bitmap = BitmapFactory.decodeResource(resources, imgRes);
                bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                ImageSpan imageSpan = new ImageSpan(context, bitmap);
                spannableString.setSpan(imageSpan, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public static int getEmojiResource(String text) {
        for (int i = 0; i < EmojiResources.emojiTexts.length; i++) {
            if (text.equals(EmojiResources.emojiTexts[i])) {
                return EmojiResources.emojiIcons[i];
            }
        }
        // 0 means no key matched; the loop returns at the first equal entry.
        return 0;
    }
}
