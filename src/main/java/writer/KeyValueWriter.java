/*
 * Contract for writing keyed boolean, object, long and int values; each returns a writer for
 * chaining and may throw IOException.
 */
package writer;

import java.io.IOException;

public interface KeyValueWriter {

  KeyValueWriter writeBoolean(String key, boolean value) throws IOException;

  KeyValueWriter writeObject(String key, Object value) throws IOException;

  KeyValueWriter writeLong(String key, long value) throws IOException;

  KeyValueWriter writeInt(String key, int value) throws IOException;
}
