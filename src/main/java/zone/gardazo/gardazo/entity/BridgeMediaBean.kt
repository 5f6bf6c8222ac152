package zone.gardazo.gardazo.entity

/**
 * Local media paths ("local://" + path) a page picked, and the ones it asks to upload.
 */
class BridgeMediaBean(urls: List<String>?) {
    val urls: MutableList<String>? = urls?.toMutableList()
}
