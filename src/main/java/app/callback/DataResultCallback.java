package app.callback;

import app.data.MessageLog;

/**
 * The outcome of an operation together with the data it produced.
 */
public interface DataResultCallback<T> {
    void onResult(MessageLog log, T data);
}
