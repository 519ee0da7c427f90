/*
 * Describes a row type through its parent schema, value class and columns.
 */
package app.schema;

import app.data.Column;

public interface RowSchema {

    RowSchema getParent();

    Class<?> getValueType();

    Column[] getColumns();

}
