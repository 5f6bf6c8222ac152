/*
 * Groups a title with its list of SyviNexWareBean entries; both references are fixed at
 * construction, but the list itself stays mutable.
 */
package zone.gardazo.gardazo.entity

data class SyviNexWareViewPagerBean(
    val title: String,
    val data: MutableList<SyviNexWareBean>
)
