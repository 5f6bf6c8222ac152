/*
 * Read-only title, discount and list of Right entries, each with text, an icon and a url; all
 * default to empty.
 */
package zone.gardazo.gardazo.entity

class VipBenefitsEntity {
    val title: String = ""
    val discount: String = ""
    val rights: List<Right> = emptyList()

    class Right {
        val title: String = ""
        val describe: String = ""
        val icon: String = ""
        val url: String = ""
    }
}
