/*
 * Plain data holder for one document's metadata: version, code, date, title, author, notes,
 * reference, category, tags, status and record number. It does no validation, so each field keeps
 * whatever the last setter stored. Numeric fields start at 0 and object fields start at null.
 */
package app.data;

import java.util.Date;
import java.util.List;

public class DocumentRecord{

    private int version;
    private String code;
    private Date date;
    private String title;
    private String author;
    private String notes;
    private String reference;
    private String category;
    /**
     * The list is stored and returned by reference, so changes to it are seen by every holder of
     * the list.
     */
    private List<Integer> tags;
    /**
     * Held as a byte, so callers must fit status codes into the range -128 to 127.
     */
    private byte status;
    private int recordNumber;

    public String getTitle(){
        return title;
    }

    public String getAuthor(){
        return author;
    }

    public String getNotes(){
        return notes;
    }

    public String getReference(){
        return reference;
    }

    public String getCategory(){
        return category;
    }

    public String getCode(){
        return code;
    }

    public int getVersion(){
        return version;
    }

    public int getRecordNumber(){
        return recordNumber;
    }

    public byte getStatus(){
        return status;
    }

    public List<Integer> getTags(){
        return tags;
    }

    public Date getDate(){
        return date;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setAuthor(String author){
        this.author = author;
    }

    public void setNotes(String notes){
        this.notes = notes;
    }

    public void setReference(String reference){
        this.reference = reference;
    }

    public void setCategory(String category){
        this.category = category;
    }

    public void setCode(String code){
        this.code = code;
    }

    public void setVersion(int version){
        this.version = version;
    }

    public void setRecordNumber(int recordNumber){
        this.recordNumber = recordNumber;
    }

    public void setStatus(byte status){
        this.status = status;
    }

    /**
     * Stores the caller's list without copying it; passing null makes getTags return null.
     */
    public void setTags(List<Integer> tags){
        this.tags = tags;
    }

    public void setDate(Date date){
        this.date = date;
    }
}
