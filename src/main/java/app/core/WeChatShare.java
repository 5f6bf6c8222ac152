/*
 * Sends images and web links to the WeChat SDK through a lazily created singleton. register must
 * run before either share method. Both share methods call api.sendReq, and with a null api the
 * exception is caught and only printed. Each request gets a transaction id from buildTransaction
 * and its scene from ShareScene.code; web links also carry a thumbnail shrunk by compressThumb.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import app.ui.view.AdConfig;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * 微信分享工具类
 */
public class WeChatShare {
    public IWXAPI api;
    //单例
    public static WeChatShare instance;

    public static WeChatShare getInstance() {
        if (instance == null) {
            instance = new WeChatShare();
        }
        return instance;
    }

    public enum ShareScene {
        WeChat(0), Moments(1);
        /**
         * Both share methods copy code directly into req.scene.
         */
        private ShareScene(int value) {
            this.code = value;
        }
        public int code;

        public static ShareScene[] allScenes() {
            return new ShareScene[]{WeChat, Moments};
        }
    }

    public static String buildTransaction(final String type) {
        // Appends the current millisecond time, e.g. "image" followed by the millis; a null type
        // gives the millis alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeChatInstalled(Context context) {
        return ProcessNames.isPackageInstalled(context, "com.tencent.mm");
    }
    /**
     * 注册微信
     */
    public void register(Context context) {
        // Creates the API object with the configured app id and registers that id with the SDK.
        api = WXAPIFactory.createWXAPI(context, AdConfig.WECHAT_APP_ID, false);
        api.registerApp(AdConfig.WECHAT_APP_ID);
    }

    /**
     * 分享图片
     */
    public void shareImage(ShareScene scene, Bitmap bitmap) {
        try {
            WXImageObject imageObject = new WXImageObject(bitmap);
            WXMediaMessage wxMediaMessage = new WXMediaMessage();
            wxMediaMessage.mediaObject = imageObject;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("image");
            req.message = wxMediaMessage;
            req.scene = scene.code;
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享网页
     *
     * @param webpageUrl  网页地址
     * @param title       标题
     * @param description 描述
     * @param icon        缩略图
     */
    public void shareWebpage(ShareScene scene, String webpageUrl, String title, String description, Bitmap icon) {
        try {
            //初始化一个WXWebpageObject对象
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webpageUrl;
            //用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            //压缩缩略图，不超过64K
            icon.copyPixelsToBuffer(ByteBuffer.allocate(icon.getByteCount()));
            // The thumbnail is capped at 64 KB; a null icon throws here, and the share is
            // abandoned after printing.
            byte[] bufferByteArray = compressThumb(icon, 64 * 1024);
            msg.thumbData = bufferByteArray;
            //构建一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = scene.code;
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts with a lossless PNG at quality 100. While the output is over maxBytes, a bitmap
     * larger than 300 px on either side is first scaled to fit 300; after that, JPEG quality drops
     * by 10 per pass. Example: 1200×800 becomes 300×200 and is re-encoded at 100, then 90, 80 and
     * so on.
     */
    public static byte[] compressThumb(Bitmap bitmap, final int maxBytes) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        final int maxSize = 300;
        int options = 100;
        while (baos.toByteArray().length > maxBytes) {
            // Once quality reaches 10 the loop stops before resetting, so the last encoding is
            // returned even if it is still over maxBytes.
            if (options <= 10) break;
            baos.reset();
            if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
                final float scale = Math.min(1f * maxSize / bitmap.getWidth(), 1f * maxSize / bitmap.getHeight());
                int newWidth = (int) (bitmap.getWidth() * scale);
                int newHeight = (int) (bitmap.getHeight() * scale);
                bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            } else {
                options -= 10;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return baos.toByteArray();
    }
}
