package app.callback;

/**
 * One-shot result listener of dialogs and adapters (the result may be null, e.g. for Void).
 */
public interface ResultCallback<T> {

    void onResult(T result);
}
