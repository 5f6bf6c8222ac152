/*
 * Collects parameters in a map for one event id and hands them to UMeng on send. The chain methods
 * return the same tracker, and several names only alias creation, param or send.
 */
package app.core

import com.umeng.analytics.MobclickAgent

/**
 * One analytics event (UMeng, initialised in LoveApplication): EventTracker.event(id).param(k, v).report().
 */
class EventTracker(private val eventId: String) {

    private val params = HashMap<String, Any?>()

    /**
     * A repeated key overwrites the earlier value.
     */
    fun param(key: String, value: Any?): EventTracker = apply { params[key] = value }

    fun put(key: String, value: Any?): EventTracker = param(key, value)

    /** Adds who sends it: the user's id and sex. */
    fun withCommonParams(): EventTracker = apply {
        params["user_id"] = UserSession.getUserId()
        params["sex"] = UserSession.getSex()
    }

    fun withDefaults(): EventTracker = withCommonParams()

    /**
     * builder, build, click and begin change nothing and only keep a call chain going.
     */
    fun builder(): EventTracker = this

    fun build(): EventTracker = this

    fun click(): EventTracker = this

    /**
     * Each call reports again with the current map.
     */
    fun send() {
        MobclickAgent.onEventObject(Prefs.appContext(), eventId, params)
    }

    fun report() = send()

    fun begin(): EventTracker = this

    fun track() = send()

    companion object {
        @JvmStatic fun create(eventId: String): EventTracker = EventTracker(eventId)
        @JvmStatic fun event(eventId: String): EventTracker = EventTracker(eventId)
        @JvmStatic fun track(eventId: String): EventTracker = EventTracker(eventId)
        @JvmStatic fun trackEvent(eventId: String): EventTracker = EventTracker(eventId)
    }
}
