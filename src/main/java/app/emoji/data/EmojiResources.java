/*
 * Static emoji table in which emojiIcons and emojiTexts are parallel arrays: the drawable at index
 * i is the image for the bracketed key at the same index. EmojiHelper builds both its lookup map
 * and its linear search on this pairing. A separate icon and key pair stands for the delete key.
 */
package app.emoji.data;

import com.lannorix.tcmmgr.R;

public class EmojiResources {
    /**
     * 60 mipmap resource ids in display order. Each entry must line up with emojiTexts at the same
     * index, so inserting, removing or reordering entries in one array without the other shifts
     * every mapping after that point.
     */
    public static final int[] emojiIcons = {
            R.mipmap.xiaolian,
            R.mipmap.weixiao,
            R.mipmap.xihuan,
            R.mipmap.feiwen,
            R.mipmap.jianjiao,
            R.mipmap.daku,
            R.mipmap.kuxiaobude,
            R.mipmap.mojing,
            R.mipmap.ele,
            R.mipmap.fadai,
            R.mipmap.chensi,
            R.mipmap.buxie,
            R.mipmap.guilian,
            R.mipmap.deyi,
            R.mipmap.fanu,
            R.mipmap.zhayan,
            R.mipmap.han,
            R.mipmap.shufu,
            R.mipmap.zaogao,
            R.mipmap.zhangzui,
            R.mipmap.kouzhao,
            R.mipmap.meiyouzui,
            R.mipmap.emo,
            R.mipmap.shuijiao,
            R.mipmap.kunfa,
            R.mipmap.nanshou,
            R.mipmap.tiaopi,
            R.mipmap.juejiang,
            R.mipmap.kunhuo,
            R.mipmap.tianshi,
            R.mipmap.bukan,
            R.mipmap.buting,
            R.mipmap.bushuo,
            R.mipmap.qidao,
            R.mipmap.jiandaoshou,
            R.mipmap.quantou,
            R.mipmap.loushang,
            R.mipmap.haode,
            R.mipmap.zan,
            R.mipmap.bishi,
            R.mipmap.guzhang,
            R.mipmap.xingxing,
            R.mipmap.xin,
            R.mipmap.xinsui,
            R.mipmap.manfen,
            R.mipmap.qiandai,
            R.mipmap.bianbian,
            R.mipmap.guihun,
            R.mipmap.yanjing,
            R.mipmap.bizi,
            R.mipmap.erduo,
            R.mipmap.zuiba,
            R.mipmap.shetou,
            R.mipmap.zhu,
            R.mipmap.gou,
            R.mipmap.houzi,
            R.mipmap.xiaoma,
            R.mipmap.xiongmao,
            R.mipmap.xiong,
            R.mipmap.waixingren
    };

    /**
     * 60 keys as they appear in message text, square brackets included, because EmojiHelper
     * matches and looks up the full bracketed string. A duplicated key would collapse in the
     * HashMap, keeping the icon of the later index.
     */
    public static final String[] emojiTexts = {
            "[笑脸]",
            "[微笑]",
            "[喜欢]",
            "[飞吻]",
            "[尖叫]",
            "[大哭]",
            "[哭笑不得]",
            "[墨镜]",
            "[饿了]",
            "[发呆]",
            "[沉思]",
            "[不屑]",
            "[鬼脸]",
            "[得意]",
            "[发怒]",
            "[眨眼]",
            "[汗]",
            "[舒服]",
            "[糟糕]",
            "[张嘴]",
            "[口罩]",
            "[没有嘴]",
            "[恶魔]",
            "[睡觉]",
            "[困乏]",
            "[难受]",
            "[调皮]",
            "[倔强]",
            "[困惑]",
            "[天使]",
            "[不看]",
            "[不听]",
            "[不说]",
            "[祈祷]",
            "[剪刀手]",
            "[拳头]",
            "[楼上]",
            "[好的]",
            "[赞]",
            "[鄙视]",
            "[鼓掌]",
            "[星星]",
            "[心]",
            "[心碎]",
            "[满分]",
            "[钱袋]",
            "[便便]",
            "[鬼魂]",
            "[眼睛]",
            "[鼻子]",
            "[耳朵]",
            "[嘴巴]",
            "[舌头]",
            "[猪]",
            "[狗]",
            "[猴子]",
            "[小马]",
            "[熊猫]",
            "[熊]",
            "[外星人]"
    };

    /**
     * Kept outside the two arrays, so the delete key never enters the emoji map, and
     * getEmojiResource returns 0 for deleteText.
     */
    public static final int deleteIcon = R.mipmap.emoji_delete;
    public static final String deleteText = "[删除]";
}
