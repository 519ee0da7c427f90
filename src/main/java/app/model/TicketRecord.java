/*
 * Ticket record that stands alone without a base class. It holds title, people and text fields,
 * numeric codes, and many independent boolean status flags, most of them with plain accessors. A
 * few methods interpret stored values instead of returning them. getReceiptType, getReceiptGroup
 * and getDirection map groupId, shortCode and stateByte to app.auth types on every call.
 * hasCommentCode and hasAssigneeCode parse commentText or assigneeName into integers and look for
 * a StaticInfoType code. Nothing caches these results, so setting the underlying field changes the
 * next answer at once.
 */
package app.model;

import app.auth.NetworkUtils;
import app.auth.Direction;
import app.auth.ReceiptGroup;
import app.auth.ReceiptType;
import app.auth.StaticInfoType;
import java.util.List;

public class TicketRecord
{
    /**
     * Defaults to 0. Only setVersion changes it; no method here increments it.
     */
    private int version;

    private String ticketTitle;

    /**
     * Besides being returned as plain text, this string is parsed as a list of integers by
     * hasAssigneeCode.
     */
    private String assigneeName;

    private int severityLevel;

    /**
     * Source for getReceiptType; only values above 0 are passed on to ReceiptType.fromCode.
     */
    private int groupId;

    private String reporterName;

    /**
     * Source for getReceiptGroup and getGroup, which pass it unchanged to ReceiptGroup.fromCode.
     */
    private short shortCode;

    private byte typeByte;

    /**
     * Source for getDirection, which passes it to Direction.fromCode on each call.
     */
    private byte stateByte;

    private byte flagByte;

    /**
     * The status flags are independent, so isOpen and isClosed, or isResolved and isBlocked, can
     * both be true at once.
     */
    private boolean isOpen;

    private boolean isUrgent;

    private boolean isEscalated;

    private boolean isClosed;

    private String categoryName;

    private String subjectText;

    private String detailText;

    private String summaryText;

    private String resolutionText;

    private boolean isNew;

    private boolean isReopened;

    private String statusText;

    /**
     * Also parsed as a list of integers by hasCommentCode, so its text decides that method's
     * answer.
     */
    private String commentText;

    private boolean isDeferred;

    private boolean isResolved;

    private boolean isBlocked;

    private boolean isMerged;

    /**
     * The only field read by usesCriteria.
     */
    private boolean isFlagged;

    private boolean isArchived;

    private boolean isWatched;

    private boolean isPinned;

    private boolean isHidden;

    private boolean isSpam;

    private boolean isDuplicate;


    public boolean isUrgent() {
        return isUrgent;
    }


    public boolean isBlocked() {
        return isBlocked;
    }


    public boolean isMerged() {
        return isMerged;
    }


    public boolean isWatched() {
        return isWatched;
    }


    public boolean isArchived() {
        return isArchived;
    }


    public boolean isHidden() {
        return isHidden;
    }


    public boolean isOpen() {
        return isOpen;
    }


    // True when the type's code is among the integers listed in commentText
    public boolean hasCommentCode(StaticInfoType infoType) {
        // A null type returns false before any parsing, so callers need not check for null first.
        if ((infoType == null)) {
            return false;
        }
        try {
            // Null or empty text, as judged by NetworkUtils.isNullOrEmpty, skips parsing and falls
            // through to false.
            if (!NetworkUtils.isNullOrEmpty(commentText)) {
                // A new list is parsed on every call; nothing is cached between calls.
                List<Integer> list = NetworkUtils.splitIntegers(commentText);
                // An empty list would give false from contains anyway, so this check only skips
                // the lookup. For example, if parsing yields [3, 7], a type with code 7 gives true
                // and code 5 gives false.
                if ((list.size() > 0)) {
                    return list.contains(infoType.getCode());
                }
            }
        }
        catch (Exception ex) {
            // Any exception from parsing or lookup is printed to standard error and swallowed, and
            // the method then returns false.
            ex.printStackTrace();
        }
        return false;
    }


    // True when the type's code is among the integers listed in assigneeName
    public boolean hasAssigneeCode(StaticInfoType infoType) {
        // Same steps as hasCommentCode, applied to assigneeName, so a null type returns false at
        // once.
        if ((infoType == null)) {
            return false;
        }
        try {
            // When assigneeName is null or empty, the method returns false without parsing.
            if (!NetworkUtils.isNullOrEmpty(assigneeName)) {
                // The list is rebuilt from assigneeName on each call.
                List<Integer> list = NetworkUtils.splitIntegers(assigneeName);
                if ((list.size() > 0)) {
                    // True only when the parsed list contains the type's code.
                    return list.contains(infoType.getCode());
                }
            }
        }
        catch (Exception ex) {
            // Failures are printed and swallowed, so a parse error reads the same as "not listed".
            ex.printStackTrace();
        }
        return false;
    }


    public boolean isDuplicate() {
        return isDuplicate;
    }


    public boolean isPinned() {
        return isPinned;
    }


    public boolean isSpam() {
        return isSpam;
    }


    public boolean isClosed() {
        return isClosed;
    }


    public void setTicketTitle(String ticketTitle) {
        this.ticketTitle = ticketTitle;
    }


    public void setReopened(boolean isReopened) {
        this.isReopened = isReopened;
    }


    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }


    public void setFlagged(boolean isFlagged) {
        this.isFlagged = isFlagged;
    }


    public void setEscalated(boolean isEscalated) {
        this.isEscalated = isEscalated;
    }


    public void setDeferred(boolean isDeferred) {
        this.isDeferred = isDeferred;
    }


    public void setResolved(boolean isResolved) {
        this.isResolved = isResolved;
    }


    public void setUrgent(boolean isUrgent) {
        this.isUrgent = isUrgent;
    }


    public void setSeverityLevel(int severityLevel) {
        this.severityLevel = severityLevel;
    }


    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }


    public void setBlocked(boolean isBlocked) {
        this.isBlocked = isBlocked;
    }


    public void setMerged(boolean isMerged) {
        this.isMerged = isMerged;
    }


    public void setWatched(boolean isWatched) {
        this.isWatched = isWatched;
    }


    public String getTicketTitle() {
        return ticketTitle;
    }


    public void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }


    public int getSeverityLevel() {
        return severityLevel;
    }


    public void setHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }


    public ReceiptType getReceiptType() {
        // groupId 0 or any negative value returns null without calling fromCode, so callers must
        // handle null. groupId 4 returns ReceiptType.fromCode(4).
        return (groupId > 0  ? ReceiptType.fromCode(groupId) : null);
    }


    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }


    public ReceiptGroup getGroup() {
        // Delegates to getReceiptGroup, so both always give the same answer.
        return getReceiptGroup();
    }

    /** Lines of this type are priced, so they need the customer's price row (FiyatHesaplansinMi). */
    public boolean usesCriteria() {
        // Returns isFlagged unchanged, so setFlagged is the only way to change this answer.
        return isFlagged;
    }

    public ReceiptGroup getReceiptGroup() {
        // Maps shortCode on each call with no null or range handling here; whatever fromCode
        // returns for an unknown code is passed back.
        return ReceiptGroup.fromCode(shortCode);
    }


    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }


    public int getGroupId() {
        return groupId;
    }


    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }


    public String getReporterName() {
        return reporterName;
    }


    public void setAssigneeName(String assigneeName) {
        this.assigneeName = assigneeName;
    }


    public String getCommentText() {
        return commentText;
    }


    public void setDuplicate(boolean isDuplicate) {
        this.isDuplicate = isDuplicate;
    }


    public String getAssigneeName() {
        return assigneeName;
    }


    public void setPinned(boolean isPinned) {
        this.isPinned = isPinned;
    }


    public short getShortCode() {
        return shortCode;
    }


    public void setSpam(boolean isSpam) {
        this.isSpam = isSpam;
    }


    public byte getTypeByte() {
        return typeByte;
    }


    public void setShortCode(short shortCode) {
        this.shortCode = shortCode;
    }


    public Direction getDirection() {
        // Not cached, so setStateByte changes the next result; unknown codes are handled by
        // Direction.fromCode.
        return Direction.fromCode(stateByte);
    }


    public void setTypeByte(byte typeByte) {
        this.typeByte = typeByte;
    }


    public byte getStateByte() {
        return stateByte;
    }


    public void setStateByte(byte stateByte) {
        this.stateByte = stateByte;
    }


    public byte getFlagByte() {
        return flagByte;
    }


    public void setFlagByte(byte flagByte) {
        this.flagByte = flagByte;
    }


    public int getVersion() {
        return version;
    }


    public void setVersion(int version) {
        this.version = version;
    }


    public String getStatusText() {
        return statusText;
    }


    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }


    public String getSummaryText() {
        return summaryText;
    }


    public void setClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }


    public String getResolutionText() {
        return resolutionText;
    }


    public void setSummaryText(String summaryText) {
        this.summaryText = summaryText;
    }


    public void setResolutionText(String resolutionText) {
        this.resolutionText = resolutionText;
    }


    public String getCategoryName() {
        return categoryName;
    }


    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }


    public String getDetailText() {
        return detailText;
    }


    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }


    public String getSubjectText() {
        return subjectText;
    }


    public boolean isReopened() {
        return isReopened;
    }

    public boolean isNewOrReopened() {
        // True when either isNew or isReopened is set.
        if (isNew) {
            // When isNew is true, isReopened is not read.
            return true;
        }
        // Reached only when isNew is false, so the result then equals isReopened.
        return isReopened;
    }


    public void setSubjectText(String subjectText) {
        this.subjectText = subjectText;
    }


    public boolean isNew() {
        return isNew;
    }


    public boolean isFlagged() {
        return isFlagged;
    }


    public boolean isEscalated() {
        return isEscalated;
    }


    public boolean isDeferred() {
        return isDeferred;
    }


    public boolean isResolved() {
        return isResolved;
    }
}
