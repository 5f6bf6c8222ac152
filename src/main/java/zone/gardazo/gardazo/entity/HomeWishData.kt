/*
 * Holds a mutable wish count for the home screen, starting at zero.
 */
package zone.gardazo.gardazo.entity

class HomeWishData {
    var wishCount: Int = 0
}
