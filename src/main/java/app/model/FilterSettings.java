/*
 * Bag of list-filter options: an on/off switch, a start date, a name filter, sort and group keys,
 * a strict flag, and lists of included and excluded integer ids. Setters store the given
 * references without copying. Only getIncludedIds turns a null list into an empty one.
 */
package app.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FilterSettings
{
    private boolean isEnabled;

    /**
     * Explicitly null until setStartDate is called. A Date is mutable, so changing the passed
     * object later also changes this setting.
     */
    private Date startDate = null;

    private String nameFilter;

    private String sortKey;

    private List<Integer> excludedIds;

    /**
     * When this is null, getIncludedIds hands out a fresh empty ArrayList on each call without
     * storing it. Adding to that list leaves the settings unchanged.
     */
    private List<Integer> includedIds;

    private String groupKey;

    private boolean isStrict;


    public boolean isEnabled() {
        return isEnabled;
    }


    public Date getStartDate() {
        return startDate;
    }


    public String getSortKey() {
        return sortKey;
    }


    /**
     * Unlike getIncludedIds, this returns the field as is, so the result may be null.
     */
    public List<Integer> getExcludedIds() {
        return excludedIds;
    }


    public List<Integer> getIncludedIds() {
        return includedIds == null ? new ArrayList<>() : includedIds;
    }


    public String getNameFilter() {
        return nameFilter;
    }


    public String getGroupKey() {
        return groupKey;
    }


    public boolean isStrict() {
        return isStrict;
    }


    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }


    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }


    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }


    /**
     * The caller's list is kept by reference, so later edits to that list show up here.
     */
    public void setExcludedIds(List<Integer> excludedIds) {
        this.excludedIds = excludedIds;
    }


    public void setIncludedIds(List<Integer> includedIds) {
        this.includedIds = includedIds;
    }


    public void setStrict(boolean isStrict) {
        this.isStrict = isStrict;
    }


    public void setNameFilter(String nameFilter) {
        this.nameFilter = nameFilter;
    }


    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }
}
