/*
 * Gathers the pieces of one share (text, web link, emoji, image, music, video and file) so they
 * can be set up ahead of time and later copied onto a UMeng ShareAction. ShareDispatcher builds an
 * action per platform and calls addContentToShareAction on it. Unset fields are skipped, so a bean
 * may carry any mix of media.
 */
package umeng.share.library;

import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.io.File;
import java.io.Serializable;

public class ShareContentBean implements Serializable {

    private String content;
    private UMEmoji emoji;
    private File file;
    private UMImage umImage;
    private UMusic uMusic;
    private UMVideo umVideo;
    private UMWeb mWeb;

    /**
     * Copies every set field onto the action in a fixed order: web, text, emoji, image, music,
     * video, then file. Text is added only when non-empty, so both null and "" leave it out; the
     * other fields are added when non-null.
     */
    public void addContentToShareAction(ShareAction action) {
        if (mWeb != null) {
            action.withMedia(mWeb);
        }
        if (!TextUtils.isEmpty(content)) {
            action.withText(content);
        }
        if (emoji != null) {
            action.withMedia(emoji);
        }
        if (umImage != null) {
            action.withMedia(umImage);
        }
        if (uMusic != null) {
            action.withMedia(uMusic);
        }
        if (umVideo != null) {
            action.withMedia(umVideo);
        }
        if (file != null) {
            action.withFile(file);
        }
    }

    public String getContent() {
        return content;
    }

    public UMEmoji getEmoji() {
        return emoji;
    }

    public File getFile() {
        return file;
    }

    public UMImage getUmImage() {
        return umImage;
    }

    public UMVideo getUmVideo() {
        return umVideo;
    }

    public UMWeb getWeb() {
        return mWeb;
    }

    public UMusic getuMusic() {
        return uMusic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmoji(UMEmoji emoji) {
        this.emoji = emoji;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setUmImage(UMImage umImage) {
        this.umImage = umImage;
    }

    public void setUmVideo(UMVideo umVideo) {
        this.umVideo = umVideo;
    }

    public void setWeb(UMWeb web) {
        this.mWeb = web;
    }

    public void setuMusic(UMusic uMusic) {
        this.uMusic = uMusic;
    }
}
