/*
 * Request body naming an uploaded path, with optional id and album.
 */
package zone.gardazo.gardazo.entity

class OssUploadBody(
    val path: String,
    val id:String?= null,
    val album_id: Int? = null) {

}
