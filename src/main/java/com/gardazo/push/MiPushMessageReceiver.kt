/*
 * Handles Xiaomi push callbacks. A successful "register" command can arrive through
 * onCommandResult or through onReceiveRegisterResult. Either path logs the registration id and
 * calls XiaomiPushClient.registerPush with the context. Permission requests are only logged, and
 * arrived-notification handling is left entirely to the base class.
 */
package com.gardazo.push

import android.content.Context
import android.util.Log
import push.XiaomiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class MiPushMessageReceiver : PushMessageReceiver() {

  private val TAG = MiPushMessageReceiver::class.java.simpleName

  override fun onCommandResult(context: Context, miPushMessage: MiPushCommandMessage) {
    super.onCommandResult(context, miPushMessage)
    Log.d(TAG, "onCommandResult")
    val command = miPushMessage.command
    val cmdArgs = miPushMessage.commandArguments
    // The first argument is read only when the array has at least one element and becomes regId
    // for a "register" command; a null or empty array yields null.
    val cmdArg1 = if (cmdArgs != null && cmdArgs.size > 0) cmdArgs[0] else null
    val cmdArg2 = if (cmdArgs != null && cmdArgs.size > 1) cmdArgs[1] else null
    var regId: String? = null
    if ("register" == command) {
      // A result code of 0 means success; any other code skips logging and registerPush.
      if (miPushMessage.resultCode == 0L) {
        regId = cmdArg1
        Log.d(TAG, "regId:$regId")
        // registerPush receives only the context; the logged regId is not passed along.
        XiaomiPushClient.registerPush(context)
      }
    }
  }

  override fun onRequirePermissions(context: Context?, permissions: Array<out String>?) {
    super.onRequirePermissions(context, permissions)
    Log.w(TAG, "onRequirePermissions")
  }

  override fun onNotificationMessageArrived(
    context: Context?,
    miPushMessage: MiPushMessage?
  ) {
    super.onNotificationMessageArrived(context, miPushMessage)
  }

  override fun onNotificationMessageClicked(
    context: Context,
    miPushMessage: MiPushMessage
  ) {
    super.onNotificationMessageClicked(context, miPushMessage)
    val content = miPushMessage.content
    val message = miPushMessage.extra
  }

  override fun onReceiveRegisterResult(
    context: Context,
    miPushMessage: MiPushCommandMessage
  ) {
    super.onReceiveRegisterResult(context, miPushMessage)
    Log.d(TAG, "onReceiveRegisterResult")
    val command: String = miPushMessage.command
    val cmdArgs = miPushMessage.commandArguments
    val cmdArg1 = if (cmdArgs != null && cmdArgs.size > 0) cmdArgs[0] else null
    val cmdArg2 = if (cmdArgs != null && cmdArgs.size > 1) cmdArgs[1] else null
    // Same check as onCommandResult, so if the SDK reports one successful registration through
    // both callbacks, registerPush runs twice.
    if ("register" == command) {
      if (miPushMessage.resultCode == 0L) {
        val regId = cmdArg1
        Log.d(TAG, "regId:$regId")
        XiaomiPushClient.registerPush(context)
      }
    }
  }
}
