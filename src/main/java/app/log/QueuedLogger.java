/*
 * Logger that writes nothing itself: each trace or error call becomes a LogEvent appended to a
 * queue supplied by the caller, and output is left to whatever drains that queue. Every logging
 * method goes through log into record, which stamps time, level, names, arguments, throwable and
 * the calling thread.
 */
package app.log;

import logapi.Logger;
import logapi.Marker;
import logproxy.ProxyLogger;

import java.util.Queue;

public class QueuedLogger implements Logger {

    public Queue<LogEvent> logEvents;
    public ProxyLogger logger;
    public String name;

    /**
     * The proxy's name is read once here and copied into every event.
     */
    public QueuedLogger(ProxyLogger logger, Queue<LogEvent> queue) {
        this.logger = logger;
        this.name = logger.getName();
        this.logEvents = queue;
    }

    @Override
    public boolean isTraceEnabled() {
        // Always true, so no level filtering happens in this class.
        return true;
    }

    @Override
    public void trace(String message) {
        log(Level.TRACE, message, null, null);
    }

    @Override
    public void trace(String message, Object argument) {
        // Single and paired arguments are wrapped in fresh arrays, while the message-only and
        // throwable forms pass null arguments.
        log(Level.TRACE, message, new Object[]{argument}, null);
    }

    @Override
    public void trace(String message, Object argument1, Object argument2) {
        log(Level.TRACE, message, new Object[]{argument1, argument2}, null);
    }

    @Override
    public void trace(String message, Throwable throwable) {
        log(Level.TRACE, message, null, throwable);
    }

    @Override
    public void error(String message) {
        log(Level.ERROR, message, null, null);
    }

    @Override
    public void error(String message, Throwable throwable) {
        log(Level.ERROR, message, null, throwable);
    }

    public final void log(Level level, String message, Object[] arguments, Throwable throwable) {
        record(level, null, message, arguments, throwable);
    }


    public final void record(Level level, Marker marker, String message, Object[] arguments,
                        Throwable throwable) {
        LogEvent loggingEvent = new LogEvent();
        loggingEvent.setTimestamp(System.currentTimeMillis());
        loggingEvent.setLevel(level);
        loggingEvent.setLogger(logger);
        loggingEvent.setLoggerName(name);
        // The marker reaches LogEvent, but setMarker discards it, and log always passes null.
        loggingEvent.setMarker(marker);
        loggingEvent.setArguments(arguments);
        loggingEvent.setThrowable(throwable);
        // Taken from the thread calling record, so an event keeps its origin thread even when the
        // queue is drained elsewhere.
        loggingEvent.setThreadName(Thread.currentThread().getName());
        loggingEvent.setMessage(message);

        // Queue.add throws IllegalStateException when a bounded queue is full, and concurrent
        // callers depend on the queue implementation passed in.
        logEvents.add(loggingEvent);
    }


    @Override
    public String getName() {
        return name;
    }
}
