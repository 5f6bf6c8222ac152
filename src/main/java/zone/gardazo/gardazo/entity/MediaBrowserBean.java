/*
 * Wraps one media item from a local path, a ResourcesBean or a ChatMessageBean, and classifies it
 * as image or video. getMineType checks those sources in a fixed order, and isImage and isVideo
 * each recompute it.
 */
package zone.gardazo.gardazo.entity;

import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

import zone.gardazo.gardazo.LoveApplication;
import zone.gardazo.gardazo.chat.model.ChatMessageBean;

public class MediaBrowserBean {
    /**
     * 网络资源
     */
    public ResourcesBean resourcesBean;
    /**
     * 本地资源
     */
    public String localPath;
    /**
     * 消息媒体
     */
    public ChatMessageBean message;

    public MediaBrowserBean(String localPath) {
        this.localPath = localPath;
    }

    public MediaBrowserBean(ResourcesBean resourcesBean) {
        this.resourcesBean = resourcesBean;
    }

    public MediaBrowserBean(ChatMessageBean message) {
        this.message = message;
    }

    public int getMineType() {
        // A local path wins even if another source is also set; its MIME type is looked up through
        // the app context on every call.
        if (!TextUtils.isEmpty(localPath)) {
            return PictureMimeType.getMimeType(PictureMimeType.getMimeTypeFromMediaContentUri(LoveApplication.getAppContext(), Uri.fromFile(new File(localPath))));
        }
        if (resourcesBean != null) {
            return PictureMimeType.getMimeType(resourcesBean.getType()); 
        }
        if (message != null) {
            // msg_type 3 or 4 maps to image and 6 to video; any other type falls through to the
            // image default.
            if (message.getMsg_type() == 4 || message.getMsg_type() == 3) {
                return PictureMimeType.ofImage();
            }
            if (message.getMsg_type() == 6) {
                return PictureMimeType.ofVideo();
            }
        }
        return PictureMimeType.ofImage();
    }

    public boolean isImage() {
        return getMineType() == PictureMimeType.ofImage();
    }

    public boolean isVideo() {
        return getMineType() == PictureMimeType.ofVideo();
    }

    public boolean isLocalMedia() {
        return !TextUtils.isEmpty(localPath);
    }

    /**
     * Requires a non-empty url, so a ResourcesBean without a url is not net media, though
     * getMineType still uses its type.
     */
    public boolean isNetMedia() {
        return resourcesBean != null && !TextUtils.isEmpty(resourcesBean.getUrl());
    }

    public boolean isMessageMedia() {
        return message != null;
    }
}
