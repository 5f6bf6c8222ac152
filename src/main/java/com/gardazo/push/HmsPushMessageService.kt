/*
 * Forwards each refreshed HMS push token that is non-null and non-empty to
 * HuaweiPushClient.sendToken.
 */
package com.gardazo.push

import android.os.Bundle
import push.HuaweiPushClient
import com.huawei.hms.push.HmsMessageService

class HmsPushMessageService : HmsMessageService() {

  override fun onNewToken(token: String?, bundle: Bundle?) {
    super.onNewToken(token, bundle)
    if (token != null && token.isNotEmpty()) {
      HuaweiPushClient.sendToken(token)
    }
  }
}
