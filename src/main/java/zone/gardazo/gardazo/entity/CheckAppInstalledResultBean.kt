/*
 * Wraps one immutable flag, fixed at construction, that tells whether an app is installed.
 */
package zone.gardazo.gardazo.entity

class CheckAppInstalledResultBean(val isInstalled: Boolean)
