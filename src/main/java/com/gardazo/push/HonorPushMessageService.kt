/*
 * Forwards each non-null, non-empty Honor push token to HonorPushClient.sendToken after the base
 * handler runs.
 */
package com.gardazo.push

import push.HonorPushClient
import com.hihonor.push.sdk.HonorMessageService

class HonorPushMessageService : HonorMessageService() {
  override fun onNewToken(token: String?) {
    super.onNewToken(token)
    if (token != null && token.isNotEmpty()) {
      HonorPushClient.sendToken(token)
    }
  }
}
