package app.callback;

import app.data.MessageLog;

/**
 * The outcome of an operation; log.hasError() true means it worked.
 */
public interface ResultCallback {
    void onResult(MessageLog log);
}
