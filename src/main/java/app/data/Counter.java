/*
 * Holds an int fixed at construction; it has no setter.
 */
package app.data;

public class Counter{

    private int value;

    public Counter(int defValue){
        value = defValue;
    }

    public int getValue(){
        return value;
    }
}
