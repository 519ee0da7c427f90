package app.components;

/**
 * Describes the registered components as one line of "key/value" pairs.
 */
public interface ComponentDescription {
    String describe();
}
