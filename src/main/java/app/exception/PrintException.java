package app.exception;

/**
 * A checked failure with a message for the user (printing, saving, cancelling).
 */
public class PrintException extends Exception {
    public PrintException(String message) {
        super(message);
    }
}
