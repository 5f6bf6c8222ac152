package player

/**
 * The shared media player's manager: the page that plays through it sets itself as the
 * listener and clears it when it goes away.
 */
class PlayerManager private constructor() {
    var playerListener: Any? = null
        private set

    fun setListener(listener: Any?) {
        playerListener = listener
    }

    companion object {
        private val instance = PlayerManager()

        @JvmStatic
        fun get(): PlayerManager = instance
    }
}
