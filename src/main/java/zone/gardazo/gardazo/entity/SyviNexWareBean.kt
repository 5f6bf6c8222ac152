/*
 * Data class for one entry that is either flagged as a title or carries an optional goods entity;
 * the defaults are false and null.
 */
package zone.gardazo.gardazo.entity

data class SyviNexWareBean(
    var isTitle: Boolean = false,
    var wareData: SyviNexStoreEntity.FashionGoodsGroupEntity.FashionGoodsEntity? = null
)
