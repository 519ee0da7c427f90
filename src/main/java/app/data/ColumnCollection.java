/*
 * Wraps a caller-supplied list of Column objects and finds or updates entries by exact,
 * case-sensitive name, throwing PrintException when no name matches.
 */
package app.data;

import app.exception.PrintException;

import java.util.ArrayList;

public class ColumnCollection implements Cloneable{

    /**
     * The list passed in is kept by reference, so changes made through this class are visible to
     * the caller's list.
     */
    private ArrayList<Column> columns;

    public ColumnCollection(ArrayList<Column> columns){
        this.columns = columns;
    }

    /**
     * Returns the first column whose name equals the argument. Every column must have a non-null
     * name, or the comparison throws NullPointerException.
     */
    public Column getColumn(String columnName) throws PrintException{
        Column s = null;

        for(Column column : columns) {

            if(column.getName().equals(columnName)) {
                s = column;
                break;
            }
        }
        // A null argument or an unmatched name reaches this point and ends in PrintException
        // rather than a null return.
        if(s == null) {
            throw new PrintException("Belirtilen 'ColumnName' değerine uygun veri yok! [MyDataColumn]");
        }
        return s;
    }

    /**
     * Sets the value on the first matching column only; later columns with the same name keep
     * their values.
     */
    public void setColumnValue(String columnName, Object value) throws PrintException{
        boolean found = false;
        int index = 0;

        for(Column column : columns) {

            if(column.getName().equals(columnName)) {
                column.setValue(value);
                // index tracks the position of the current column in the list, so this writes the
                // same object back to its own slot.
                columns.set(index, column);
                found = true;
                break;
            }
            index += 1;
        }

        // An unmatched name fails with PrintException, and the message includes that name.
        if(!found) {
            throw new PrintException("Bu tabloda '" + columnName + "' isimli kolon bulunmamaktadır.");
        }
    }
}
