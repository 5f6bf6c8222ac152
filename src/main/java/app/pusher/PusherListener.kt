package app.pusher

import zone.gardazo.gardazo.entity.PusherMessage

interface PusherListener {
    /**
     * Called for each pushed event of the channel.
     */
    fun onPusherMessage(event: PusherMessage)
}
