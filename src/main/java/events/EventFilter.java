/*
 * Registers an EventForwarder on the event bus at construction so that events named in
 * allowedEvents reach the sink. allowedEvents starts empty, so nothing is forwarded until names
 * are added.
 */
package events;

import java.util.HashSet;
import java.util.Set;

import connector.EventConnector;
import eventbus.EventBus;

public final class EventFilter {
  EventConnector.EventSink sink;
  Set<String> allowedEvents;
  private EventForwarder listener;
  private EventBus eventSource;

  public EventFilter(EventBus eventSource, EventConnector.EventSink sink) {
    this.sink = sink;
    this.eventSource = eventSource;
    this.listener = new EventForwarder(this);
    this.eventSource.registerListener(this.listener);
    this.allowedEvents = new HashSet<>();
  }
}
