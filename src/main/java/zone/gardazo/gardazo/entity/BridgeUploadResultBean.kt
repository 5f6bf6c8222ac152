package zone.gardazo.gardazo.entity

/**
 * The uploaded resources' ids, in the order of the urls the page sent.
 */
class BridgeUploadResultBean(val resource_ids: List<Int>)
