/*
 * Forwards bus events to the relay's sink as message type 3 with name, timestamp and params. It
 * skips events with a null origin, events whose origin is "crash", and names that
 * EventNames.isAllowed rejects.
 */
package events;

import android.os.Bundle;

import eventbus.EventBus;

final class ParamEventForwarder implements EventBus.Listener {
  private final EventRelay owner;

  public ParamEventForwarder(EventRelay owner) {
    this.owner = owner;
  }

  @Override
  public final void onEvent(String origin, String name, Bundle params, long timestamp) {
    if (origin != null) {
      if (origin.equals("crash")) {
        return;
      }

      if (EventNames.isAllowed(name)) {
        Bundle message = new Bundle();
        message.putString("name", name);
        message.putLong("timestampInMillis", timestamp);
        message.putBundle("params", params);
        this.owner.sink.send(3, message);
      }
    }
  }
}
