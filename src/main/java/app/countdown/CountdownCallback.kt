package app.countdown

import zone.gardazo.gardazo.base.BaseView

/**
 * Events of the SMS code screen: a tick for each second of the resend countdown, the countdown's
 * end, and the server accepting the code.
 */
interface CountdownCallback : BaseView {
        fun onSecondTick(second: Int)
        fun onCountdownEnded()
        fun onSmsCodeAccepted()
    }
