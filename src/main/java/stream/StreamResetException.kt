/*
 * IOException that carries the ErrorCode which reset a stream.
 */
package stream

import java.io.IOException

class StreamResetException(val errorCode: ErrorCode) : IOException("stream was reset: " + errorCode)
