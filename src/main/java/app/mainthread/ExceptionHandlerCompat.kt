/*
 * Forwards coroutine exceptions to the thread's uncaught-exception pre-handler, but only on API
 * 26–27. preHandlerMethod finds the reflective method once and caches the result, including a
 * failed lookup. handleException calls it and passes the current thread and the exception to the
 * handler it returns.
 */
package app.mainthread

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程异常处理器：在 API 26–27（Android 8.x）上把异常转交给线程的未捕获异常预处理器。
 */
internal class ExceptionHandlerCompat : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    /** 尚未查找时为 this，查找后为反射得到的方法或 null。 */
    @Volatile
    private var preHandler: Any? = this

    @Suppress("unchecked_cast")
    val preHandlerMethod: Method?
        get() {
            var result = preHandler
            // Once cached, null means the lookup failed, and it is never retried.
            if (result != this) return result as Method?
            result = try {
                // A method that is not both public and static is cached as null, the same as one
                // that is missing.
                Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").takeIf {
                    Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)
                }
            } catch (e: Throwable) {
                null
            }
            preHandler = result
            return result
        }

    @Suppress("MISSING_DEPENDENCY_SUPERCLASS_IN_TYPE_ARGUMENT", "TYPE_MISMATCH_WARNING")
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // If the method is null, or its result is null or not an UncaughtExceptionHandler,
            // nothing further happens with the exception.
            val handler = preHandlerMethod?.invoke(null) as? Thread.UncaughtExceptionHandler
            handler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
