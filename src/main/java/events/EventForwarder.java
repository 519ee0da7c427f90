/*
 * Bus listener that sends each allowed event to its owner's sink as message type 2. The name is
 * mapped through EventNames.mapName and stored under "events", and origin, params and timestamp
 * are dropped.
 */
package events;

import android.os.Bundle;

import eventbus.EventBus;

final class EventForwarder implements EventBus.Listener {
  private final EventFilter owner;

  public EventForwarder(EventFilter owner) {
    this.owner = owner;
  }

  @Override
  public final void onEvent(String origin, String name, Bundle params, long timestamp) {
    if (this.owner.allowedEvents.contains(name)) {
      Bundle message = new Bundle();
      name = EventNames.mapName(name);
      message.putString("events", name);
      this.owner.sink.send(2, message);
    }
  }
}
