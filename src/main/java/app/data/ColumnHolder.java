/*
 * Holds one OrderRecord, fixed at construction and read through getColumn.
 */
package app.data;

import app.model.OrderRecord;

public class ColumnHolder{

    private OrderRecord column;

    public ColumnHolder(OrderRecord column){
        this.column = column;
    }

    public OrderRecord getColumn(){
        return column;
    }
}
