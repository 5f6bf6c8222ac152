package app.countdown

import zone.gardazo.gardazo.base.BaseView

/**
 * Countdown view events: start, a tick for each second, then finish.
 */
interface CountdownCallback : BaseView {
        fun onSecondTick(second: Int)
        fun onStart()
        fun onFinish()
    }
