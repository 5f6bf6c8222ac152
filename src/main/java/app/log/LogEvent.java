/*
 * Mutable record of one log call: QueuedLogger.record fills a fresh instance through the setters
 * and queues it, and readers use the public fields directly, since only the logger has a getter.
 * Every setter is a plain assignment except setMarker, which discards its argument.
 */
package app.log;

import logapi.Marker;
import logproxy.ProxyLogger;

public class LogEvent implements LoggingEvent {

    public Level level;
    public ProxyLogger logger;
    public String loggerName;
    public String message;
    public Object[] arguments;
    public Throwable throwable;
    /**
     * As filled by QueuedLogger, milliseconds since the epoch at the moment of the log call.
     */
    public long timestamp;
    public String threadName;

    public ProxyLogger getLogger() {
        return logger;
    }

    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setLogger(ProxyLogger logger) {
        this.logger = logger;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setMarker(Marker marker) {
        // The marker is not kept.
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
