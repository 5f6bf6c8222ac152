/*
 * Nests an optional SpaceRecovery holding an amount and a list of Record items; outside code can
 * read these but not assign them.
 */
package zone.gardazo.gardazo.entity

class RecoverySpaceInfoEntity {
    var space_recovery: SpaceRecovery? = null
        private set

    class SpaceRecovery {
        var amount = 0
            private set
        val records = emptyList<Record>()
    }

    class Record {
        var count = 0
        var icon = ""
        var name = ""
        var quantity_name = ""
    }

}
