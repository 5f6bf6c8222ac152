/*
 * An empty view contract that adds nothing to what BaseView declares.
 */
package app.countdown

import zone.gardazo.gardazo.base.BaseView

    interface CountdownContract :  BaseView
