package app.data;

/**
 * Has a single method, so a lambda taking a T can implement it.
 */
public interface Callback<T> {
    void handle(T result);
}
