package app.refresh

/** Which part of the app asks the home screen to reload. */
enum class RefreshSource { HOME }

/** Screens that reload when another part of the app changed what they show. */
class RefreshRegistry private constructor() {

    fun interface Callback {
        fun onRefresh(source: RefreshSource, extra: String?)
    }

    private val callbacks = mutableListOf<Callback>()

    fun register(callback: Callback) {
        callbacks.add(callback)
    }

    fun unregister(callback: Callback) {
        callbacks.remove(callback)
    }

    companion object {
        @JvmField
        val instance = RefreshRegistry()
    }
}
