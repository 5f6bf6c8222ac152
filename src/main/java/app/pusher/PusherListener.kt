package app.pusher

import zone.gardazo.gardazo.entity.PusherMessage

interface PusherListener {
    /**
     * Called for a pushed event; the event may be null.
     */
    fun onEvent2(event: PusherMessage?)
}
