/*
 * Named, typed cell holding one mutable value, looked up by name through ColumnCollection.
 */
package app.data;

import app.auth.DataType;

public class Column implements Cloneable{

    private String name;
    private DataType type;
    /**
     * Null until setValue is called.
     */
    private Object value;

    public Column(String name, DataType type){
        this.name = name;
        this.type = type;
    }

    /**
     * Object.clone makes a shallow copy, so the copy refers to the same name, type and value
     * objects.
     */
    @Override
    public Column clone() throws CloneNotSupportedException{
        return (Column) super.clone();
    }

    public String getName(){
        return name;
    }

    public Object getValue(){
        return value;
    }

    /**
     * Falls back only when the value is null; other values, such as 0 or "", are returned as they
     * are.
     */
    public Object getValueOrDefault(Object defaultValue){
        if(value == null) return defaultValue;
        return value;
    }

    public void setValue(Object value){
        this.value = value;
    }
}
