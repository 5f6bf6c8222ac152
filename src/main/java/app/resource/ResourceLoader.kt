/*
 * Opens a classpath resource as a stream. It uses this class's loader, or the system loader when
 * that loader is null, and returns null when the resource cannot be found.
 */
package app.resource

import java.io.InputStream

class ResourceLoader {
        /**
         * The caller gets the open stream and must close it.
         */
        fun openResource(path: String): InputStream? {
            val classLoader = ResourceLoader::class.java.classLoader
            return if (classLoader == null) {
                ClassLoader.getSystemResourceAsStream(path)
            } else {
                val url = classLoader.getResource(path)
                if (url == null) {
                    null
                } else {
                    // bypass the URL connection cache so the current resource content is read
                    val con = url.openConnection()
                    con.useCaches = false
                    val `is` = con.getInputStream()
                    `is`
                }
            }
        }
    }
