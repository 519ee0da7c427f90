/*
 * Keeps DataTable objects in insertion order and enforces unique names.
 */
package app.data;

import app.exception.PrintException;

import java.util.ArrayList;

public class TableCollection{

    private ArrayList<DataTable> tables;

    public TableCollection(){
        tables = new ArrayList<>();
    }

    /**
     * Rejects a table whose name equals an existing one, comparing case-sensitively with equals. A
     * null table throws NullPointerException.
     */
    public void addTable(DataTable table) throws PrintException{

        for(DataTable item : tables) {

            if(item.getName().equals(table.getName())) {
                throw new PrintException("Aynı isim ile tablo bulunmaktadır. Tekrar eklenemez!");
            }
        }
        tables.add(table);
    }

    /**
     * Returns the first table with an exactly matching name. A missing name throws PrintException
     * instead of returning null.
     */
    public DataTable getTable(String name) throws PrintException{
        DataTable s = null;

        for(DataTable item : tables) {

            if(item.getName().equals(name)) {
                s = item;
                break;
            }
        }
        if(s == null) {
            throw new PrintException("Belirtilen 'Index' te tablo yok! [MyDataTable]");
        }
        return s;
    }
}
