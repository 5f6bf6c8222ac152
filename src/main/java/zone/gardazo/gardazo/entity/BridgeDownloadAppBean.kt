/*
 * Holds one read-only Android download URL, defaulting to an empty string.
 */
package zone.gardazo.gardazo.entity

class BridgeDownloadAppBean {
    val androidDownloadUrl: String = ""
}
