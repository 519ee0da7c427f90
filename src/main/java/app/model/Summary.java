/*
 * Holds a summary's win and loss counts, score range, label, note, creation date and count as
 * plain properties with no logic.
 */
package app.model;

import app.base.BaseModel;

import java.util.Date;

public class Summary extends BaseModel {

    private int losses;
    private int wins;
    /**
     * minScore and maxScore are stored independently, and nothing keeps the minimum at or below
     * the maximum.
     */
    private int minScore;
    private int maxScore;
    private String label;
    private String note;
    /**
     * getCreatedAt returns the same Date that was passed to setCreatedAt, so changes made through
     * either reference are shared.
     */
    private Date createdAt;
    /**
     * Not derived from wins plus losses; it holds whatever setCount stored.
     */
    private int count;

    public int getLosses() {
        return losses;
    }

    public int getWins() {
        return wins;
    }

    public int getMinScore() {
        return minScore;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public String getLabel() {
        return label;
    }

    public String getNote() {
        return note;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public int getCount() {
        return count;
    }

    public void setLosses(int value) {
        this.losses = value;
    }

    public void setWins(int value) {
        this.wins = value;
    }

    public void setMinScore(int value) {
        this.minScore = value;
    }

    public void setMaxScore(int value) {
        this.maxScore = value;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public void setNote(String value) {
        this.note = value;
    }

    public void setCreatedAt(Date value) {
        this.createdAt = value;
    }

    public void setCount(int value) {
        this.count = value;
    }

}
