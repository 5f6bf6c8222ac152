/*
 * Wraps one PaginateBean page of MessageBean items in its data field.
 */
package zone.gardazo.gardazo.entity

data class SystemMessageEntity(
        val data: PaginateBean<MessageBean>
)
