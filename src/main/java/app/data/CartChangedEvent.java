package app.data;

/**
 * Posted by the basket list after a line is deleted, so the screen refreshes totals and header.
 */
public class CartChangedEvent {
}
