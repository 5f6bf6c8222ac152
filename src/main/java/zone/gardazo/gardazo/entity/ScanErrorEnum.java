/*
 * Fixed scan error kinds, each pairing a title, a content line and a drawable resource id to show.
 */
package zone.gardazo.gardazo.entity;

import androidx.annotation.DrawableRes;

public enum ScanErrorEnum {
    INVALID("二维码已失效", "请刷新二维码后重试",2131232552),
    BIND_FAIL("绑定失败", "无法与对方绑定",2131232550),
    UNRECOGNIZED("无法识别的二维码", "请重新扫描二维码",2131232557),
    NETWORK("网络错误", "请稍后重试",2131232549),
    /**
     * NOT_QR and both SHARE_ entries have no content text, and NOT_QR reuses BIND_FAIL's image id.
     */
    NOT_QR("未发现二维码", "",2131232550),
    SHARE_DELETE("当前动态已被删除", "",2131232548),
    SHARE_NO_PERMISSION("无法查看当前动态", "",2131232546),
    ;
    public String title;
    public String content;
    public int image;
    ScanErrorEnum(String title, String content, @DrawableRes int image) {
        this.title = title;
        this.content = content;
        this.image = image;
    }
}
