package presenter

import app.core.MediaFileUtils
import app.core.PrefKeys
import app.core.Prefs
import app.core.UserSession
import app.core.RxTransformers
import app.net.ApiCallback
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult
import contract.DesktopImageView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.OssUploadBody
import zone.gardazo.gardazo.utils.oss.OssAuthProvider
import zone.gardazo.gardazo.utils.oss.OssManager

/**
 * Sends a photo to the partner's widget: it is uploaded as a desktop share, which the server
 * records as sent by this user.
 */
class DesktopImagePresenter : BasePresenter<DesktopImageView>() {
    fun sendImage(path: String) {
        OssManager.uploadWithAuth(MediaFileUtils.getImageInfo(path), OssAuthProvider(uploadBody = OssUploadBody("desktop_share")))
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<CompleteMultipartUploadResult>(disposables) {
                override fun onSuccess(t: CompleteMultipartUploadResult) {
                    // a guest's sends count towards the guest limit that the send button checks
                    if (UserSession.isGuest()) {
                        Prefs.putInt(PrefKeys.GUEST_SEND_DESKTOP_IMAGE_TIMES, Prefs.getInt(PrefKeys.GUEST_SEND_DESKTOP_IMAGE_TIMES, 0) + 1)
                    }
                    view.onSendSuccess()
                }
            })
    }
}
