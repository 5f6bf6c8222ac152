/*
 * Carries a device type and a device token as two required, immutable strings.
 */
package zone.gardazo.gardazo.entity

class SetPushDeviceTokenBody(val device_type: String, val device_token: String)
