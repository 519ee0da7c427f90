package app.exception;

/**
 * Thrown to leave a block early when the work cannot go on.
 */
public class LoginRequiredException extends Exception {
    public LoginRequiredException() {
        super();
    }
}
