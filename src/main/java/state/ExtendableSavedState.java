/*
 * Saved-state parcelable that carries the parent view state plus any number of Bundles, each under
 * its own string key, so separate parts can store state independently. writeToParcel writes the
 * super state, the count, all keys, then all Bundles; the private Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order.
 */
package state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
  /**
   * As a ClassLoaderCreator it receives the framework's loader, which the superclass uses to
   * restore the super state; the one-argument form passes null.
   */
  public static final Creator<ExtendableSavedState> CREATOR =
          new ClassLoaderCreator<ExtendableSavedState>() {
            @Override
            public ExtendableSavedState createFromParcel(Parcel parcel) {
              return new ExtendableSavedState(parcel, null);
            }

            @Override
            public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
              return new ExtendableSavedState(parcel, loader);
            }

            @Override
            public ExtendableSavedState[] newArray(int size) {
              return new ExtendableSavedState[size];
            }
          };

  public final SimpleArrayMap<String, Bundle> states;

  /**
   * Must mirror writeToParcel's order; any change in count or order would misalign every later
   * read.
   */
  private ExtendableSavedState(Parcel p, ClassLoader type) {
    super(p, type);

    int stateArrayCount = p.readInt();
    String[] keys = new String[stateArrayCount];
    p.readStringArray(keys);
    Bundle[] values = new Bundle[stateArrayCount];
    p.readTypedArray(values, Bundle.CREATOR);

    // Keys and values pair up by index; a duplicate key keeps the later Bundle.
    states = new SimpleArrayMap<>(stateArrayCount);
    for (int i = 0; i < stateArrayCount; i++) {
      states.put(keys[i], values[i]);
    }
  }

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    states = new SimpleArrayMap<>();
  }

  @Override public String toString() {
    return "ExtendableSavedState{"
            + Integer.toHexString(System.identityHashCode(this))
            + " states="
            + states
            + "}";
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The super state goes first because the reading constructor calls super before reading the
    // count.
    super.writeToParcel(dest, flags);
    final int stateArrayCount = states.size();
    dest.writeInt(stateArrayCount);

    String[] keys = new String[stateArrayCount];
    Bundle[] values = new Bundle[stateArrayCount];
    for (int i = 0; i < stateArrayCount; i++) {
      keys[i] = states.keyAt(i);
      values[i] = states.valueAt(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(values, 0);
  }
}
