package app.data;

/**
 * Has a single method, so a lambda taking a Result can implement it.
 */
public interface Callback {
    void handle(Result result);
}
