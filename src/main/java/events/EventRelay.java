/*
 * Registers a ParamEventForwarder on the event bus at construction, passing itself so that the
 * forwarder can reach this relay's sink.
 */
package events;

import connector.EventConnector;
import eventbus.EventBus;

public final class EventRelay {
  EventConnector.EventSink sink;
  private EventBus eventSource;
  private ParamEventForwarder listener;

  public EventRelay(EventBus eventSource, EventConnector.EventSink sink) {
    this.sink = sink;
    this.eventSource = eventSource;
    this.listener = new ParamEventForwarder(this);
    this.eventSource.registerListener(this.listener);
  }
}
