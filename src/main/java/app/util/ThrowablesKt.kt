package app.util

inline fun Throwable.isProcessCanceled(): Boolean {
    var clazz: Class<*> = this::class.java
    // Matched by name up the superclass chain, so subclasses count without a compile-time
    // dependency.
    while (clazz.canonicalName != "com.intellij.openapi.progress.ProcessCanceledException") {
        clazz = clazz.superclass ?: return false
    }
    return true
}

/**
 * Rethrows [e] as is; declared to return an exception so that it can be used in a throw expression.
 */
fun rethrowUnchecked(e: Throwable): RuntimeException = throw e
