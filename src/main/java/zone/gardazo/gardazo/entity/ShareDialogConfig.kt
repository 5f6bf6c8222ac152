/*
 * Five mutable flags, one per share target, each true until a caller sets it false.
 */
package zone.gardazo.gardazo.entity

class ShareDialogConfig {
    var isShowWechat = true
    var isShowQQ = true
    var isShowWechatMoments = true
    var isShowQZone = true
    var isShowChat = true
}
