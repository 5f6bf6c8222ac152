/*
 * Contract that lets AdManager initialize, weigh and load any provider alike.
 */
package app.ads

import android.app.Activity
import android.app.Application

interface AdProvider {
    fun initSdk(application: Application)
    fun loadAd(activity: Activity, callback: AdCallback)
    fun getWeight(): Int
}
