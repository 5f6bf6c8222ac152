package app.recorder.exception

/** A recording that could not start or could not be finished. */
class RecordException(message: String?, cause: Throwable? = null) : Exception(message, cause)
