/*
 * Shares a link for inviteFriends calls to the target named by shareType. Every target gets the
 * same url, title, content and app share icon.
 */
package zone.gardazo.gardazo.web.bridge

import bridge.BridgeView
import app.core.ShareManager
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.BridgeShareBean

class ShareBridge<T>(view: T) : BridgeStrategy<T>(view) where T : BridgeView {
    override fun getSupportedMethods(): List<String> {
        return listOf("inviteFriends")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        data.parseData(BridgeShareBean::class.java)?.let {
            // Types 1 and 2 share to WeChat friends and Moments and need no activity. Types 3 and
            // 4 share to QQ and Qzone, which take view.baseActivity. Any other type shares
            // nothing.
            when(it.shareType){
                1->{
                    //微信好友
                    ShareManager.shareLinkToWeChatRes(it.shareUrl,it.title,
                            it.content,R.drawable.ic_share_icon)
                }
                2->{
                    //微信朋友圈
                    ShareManager.shareLinkToMomentsRes(it.shareUrl,it.title,
                            it.content,R.drawable.ic_share_icon)
                }
                3->{
                    //qq好友
                    ShareManager.shareLinkToQq(
                            view.baseActivity,
                            it.shareUrl,it.title, it.content,R.drawable.ic_share_icon)

                }
                4->{
                    //qq空间
                    ShareManager.shareLinkToQzone(
                            view.baseActivity,
                            it.shareUrl,it.title, it.content,R.drawable.ic_share_icon)
                }
            }
        }
        // Sharing gives no result back to the page.
        return null
    }

    /**
     * Async calls do nothing and never invoke result.
     */
    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {}
}
