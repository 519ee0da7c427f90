/*
 * Holds a record's numeric id, title and description as plain properties with no logic.
 */
package app.model;

import app.base.BaseModel;

public class Record extends BaseModel {

    /**
     * Reads back as 0 until setRecordId runs, while title and description stay null until set.
     */
    private int recordId;
    private String title;
    private String description;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setRecordId(int value) {
        this.recordId = value;
    }

}
