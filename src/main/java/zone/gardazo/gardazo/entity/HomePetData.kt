/*
 * Holds an optional PetBean for the home screen, null until one is assigned.
 */
package zone.gardazo.gardazo.entity

class HomePetData {
    var pet: PetBean? = null
}
