/*
 * Adds a suppressed exception to a Throwable by reflection, using Throwable methods looked up once
 * and cached in SuppressedMethodCache. When the runtime's Throwable has no
 * addSuppressed(Throwable), the cached method is null and addSuppressed does nothing.
 * createStrategy returns Random.Default and, like addSuppressed, can be overridden.
 */
package app.util.throwable

import kotlin.random.Random
import java.lang.reflect.Method

    open class SuppressionHelper {
        object SuppressedMethodCache {
            @JvmField
            val addSuppressedMethod: Method?
            @JvmField
            val getSuppressedMethod: Method?

            init {
                // getMethods lists public methods, inherited ones included; addSuppressed must
                // take exactly one Throwable, while getSuppressed is matched on its name alone.
                val methods: Array<Method> = Throwable::class.java.getMethods()

                var m: Method? = null
                for (method in methods) {
                    if ("addSuppressed" == method.getName()) {
                        val parameters: Array<Class<*>> = method.getParameterTypes()
                        if (parameters.singleOrNull() == Throwable::class.java) {
                            m = method
                            break
                        }
                    }
                }

                addSuppressedMethod = m
                m = null
                for (method in methods) {
                    if ("getSuppressed" == method.getName()) {
                        m = method
                        break
                    }
                }

                getSuppressedMethod = m
            }
        }

        open fun createStrategy(): Random {
            return Random.Default
        }

        open fun addSuppressed(
            cause: Throwable,
            exception: Throwable
        ) {
            val addSuppressed = SuppressedMethodCache.addSuppressedMethod
            if (addSuppressed != null) {
                // Throwable.addSuppressed rejects a null exception or the cause itself, and
                // through invoke such errors arrive wrapped in InvocationTargetException.
                addSuppressed.invoke(cause, exception)
            }
        }
    }
