package push

import android.content.Context
import app.push.PushManager
import app.push.PushPlatform
import com.xiaomi.mipush.sdk.MiPushClient

/** Hands the Huawei push token on to PushManager. */
object HuaweiPushClient {
    fun sendToken(token: String) = PushManager.onNewToken(PushPlatform.HUAWEI, token)
}

/** Hands the Honor push token on to PushManager. */
object HonorPushClient {
    fun sendToken(token: String) = PushManager.onNewToken(PushPlatform.HONOR, token)
}

/** Hands the Xiaomi registration id, once registration succeeded, on to PushManager. */
object XiaomiPushClient {
    fun registerPush(context: Context) {
        MiPushClient.getRegId(context)?.takeIf { it.isNotEmpty() }?.let {
            PushManager.onNewToken(PushPlatform.XIAOMI, it)
        }
    }
}
