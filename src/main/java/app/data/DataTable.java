/*
 * Named in-memory table whose columns are registered by name and DataType and whose rows are
 * ColumnCollection objects; createEmptyRow builds a row from clones of the registered columns.
 * addColumn rejects empty and duplicate names with PrintException, while addRow stores any row
 * without checking it against the columns.
 */
package app.data;

import app.auth.DataType;
import app.exception.PrintException;
import java.util.ArrayList;
import java.util.List;

public class DataTable implements Cloneable {
    private ArrayList<Column> columns;
    private ArrayList<ColumnCollection> rows;
    private String name;
    public void addColumn(String name, DataType type) throws PrintException {
        if (name == null || name.isEmpty()){throw new PrintException("Kolon adı boş olamaz! [MyDataTableObjecj]");}
        for (Column c : columns) {
            // The name check is case-sensitive, so a name that differs only in letter case is
            // accepted.
            if (c.getName().equals(name)){
                throw  new PrintException("Aynı isim ile kolon adı zaten bulunmaktadır. Tekrar eklenemez!");
            }
        }

        columns.add(new Column( name, type));
    }
    public DataTable(String mName) throws PrintException {
        if (mName == null || mName.isEmpty()){
            throw new PrintException("Tablo adı boş geçilemez! [MyDataTable]");
        }
        this.name = mName;
        this.rows = new ArrayList<>();
        this.columns = new ArrayList<>();

    }
    public void addRow(ColumnCollection row){
        this.rows.add(row);
    }
    public ColumnCollection getRow(int rowIndex) throws PrintException {
        // Valid indexes run from 0 to size-1: with three rows, index 3 or -1 throws, and on an
        // empty table every index throws.
        if (rowIndex < 0 || rowIndex > (this.rows.size() - 1)){ throw new PrintException("Belirtilen index numarasına sahip satır tabloda yok!"); }
        return this.rows.get(rowIndex);
    }
    public List<ColumnCollection> getRows(){
        return this.rows;
    }
    public String getName(){
        return this.name;
    }
    public ColumnCollection createEmptyRow() throws CloneNotSupportedException {
        ArrayList<Column> newRow = new ArrayList<>();
        for (Column c : this.columns) {
            // Clones each column so the new row holds its own Column objects rather than the
            // table's.
            newRow.add(c.clone());
        }
        ColumnCollection returnCol = new ColumnCollection(newRow);
        return returnCol;
    }
}
