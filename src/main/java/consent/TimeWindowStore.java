package consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps, per SDK name and for all of them together, when each was last counted active. A name is
 * active again once a day has passed since then; asking records the new time.
 */
class TimeWindowStore {
    private static final String GLOBAL = "global";
    private static final long WINDOW = 24L * 60 * 60 * 1000;

    private final SharedPreferences preferences;

    private TimeWindowStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    static TimeWindowStore create(Context context) {
        return new TimeWindowStore(context.getSharedPreferences("consent.TimeWindowStore", Context.MODE_PRIVATE));
    }

    synchronized boolean isSdkActive(String sdkName, long now) {
        return update(sdkName, now);
    }

    synchronized boolean isGlobalActive(long now) {
        return update(GLOBAL, now);
    }

    private boolean update(String key, long now) {
        if (preferences.contains(key) && now - preferences.getLong(key, -1) < WINDOW) {
            return false;
        }
        preferences.edit().putLong(key, now).apply();
        return true;
    }
}
