package mime.detect

import java.io.BufferedInputStream
import java.io.InputStream
import java.net.URLConnection

object MimeTypeDetector {
    /**
     * Guess the mime type of the [inputStream].
     *
     * @param inputStream The [InputStream] to guess the mime type.
     * @return The guessed mime type, or null if the guess type can't be determined.
     */
    fun guessMimeType(inputStream: InputStream): String? {
        // guessContentTypeFromStream needs mark and reset support, which BufferedInputStream
        // provides.
        val bufferedInputStream =
            if (inputStream is BufferedInputStream) inputStream else BufferedInputStream(inputStream)

        return try {
            URLConnection.guessContentTypeFromStream(bufferedInputStream)
        } catch (e: Exception) {
            // A read error gives null, the same as an unrecognised stream.
            null
        } finally {
            // Ignore exceptions during closing.
            try {
                // Both streams are always closed, so the caller's stream cannot be reused.
                bufferedInputStream.close()
            } catch (ignored: Exception) {
            }
            try {
                inputStream.close()
            } catch (ignored: Exception) {
            }
        }
    }
}
