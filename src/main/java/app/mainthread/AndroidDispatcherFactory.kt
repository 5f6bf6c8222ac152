/*
 * Builds the main-thread dispatcher around an asynchronous Handler on the main Looper, and
 * mainDispatcher stays null if that construction throws. createHandler chooses how to make the
 * Handler from the API level.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

@Volatile
private var choreographer: Choreographer? = null

/** 主线程调度器；创建失败时为 null。 */
@JvmField
val mainDispatcher: AndroidDispatcherBase? = runCatching { VideoCache(Looper.getMainLooper().createHandler(true)) }.getOrNull()

/**
 * async 为 true 时创建异步 Handler：API 28+ 使用 createAsync，更早版本反射调用带 async 参数的构造器，找不到则退回普通 Handler。
 */
@VisibleForTesting
internal fun Looper.createHandler(async: Boolean): Handler {
    if (!async) return Handler(this)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // On API 28 and above, createAsync is looked up and invoked reflectively as a static
        // method.
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this) as Handler
    }
    val constructor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (ignored: NoSuchMethodException) {
        // If the three-argument constructor is missing, a plain synchronous Handler is returned.
        return Handler(this)
    }
    return constructor.newInstance(this, null, true)
}
