/*
 * Holds a count and an optional PetBean, which only the class itself can assign.
 */
package zone.gardazo.gardazo.entity

class RevivePetEntity {
    var lbs_count = 0
        private set
    var pet: PetBean? = null
        private set

}
