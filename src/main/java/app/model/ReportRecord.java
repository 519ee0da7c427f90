/*
 * BaseModel record of display pieces for a report: title, header, body, subtitle, footer, note,
 * caption, label and tag texts, prefix, suffix and unit strings, start and end values, size and
 * ranking ints, four lettered codes and three booleans. Each of the 27 fields has an unchecked
 * getter and setter. The booleans use getIs and setIs accessor names rather than is and set.
 */
package app.model;

import app.base.BaseModel;

public class ReportRecord
    extends BaseModel
{
    /**
     * The text fields start null and are returned unchanged. No getter replaces null with an empty
     * string.
     */
    private String titleText;

    private String headerText;

    private String bodyText;

    /**
     * startValue and endValue are independent doubles. Nothing checks that start is at most end.
     */
    private double startValue;

    private double endValue;

    private String subtitleText;

    private String footerText;

    private String noteText;

    /**
     * width and height are ints with no minimum, so 0 or negative sizes are accepted.
     */
    private int width;

    private String label;

    private int height;

    private String caption;

    /**
     * level and rank are separate ints that no method here compares or orders.
     */
    private int level;

    /**
     * kindCode is free text. No set of allowed values is enforced.
     */
    private String kindCode;

    private int rank;

    /**
     * prefixText, suffixText, unitText and unitSymbol are stored apart. No method here joins them
     * with a value.
     */
    private String prefixText;

    private String tagText;

    private String suffixText;

    private String unitText;

    private String unitSymbol;

    /**
     * isActive, isLocked and isVisible all default to false. Their accessors are getIsActive and
     * setIsActive and so on, so renaming them to isActive would change the method names that
     * callers and any name-based property mapping rely on.
     */
    private boolean isActive;

    /**
     * The four lettered codes are plain strings with no relation between them.
     */
    private String gammaCode;

    private String betaCode;

    private String alphaCode;

    private String deltaCode;

    private boolean isLocked;

    private boolean isVisible;


    /**
     * The four code getters each return their field unchanged, null included.
     */
    public String getGammaCode() {

        return gammaCode;
    }

    public String getBetaCode() {

        return betaCode;
    }

    public String getAlphaCode() {

        return alphaCode;
    }

    public String getDeltaCode() {

        return deltaCode;
    }

    /**
     * isLocked does not stop the setters from changing the record; no method here checks it.
     */
    public boolean getIsLocked() {
        return isLocked;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public boolean getIsVisible() {
        return isVisible;
    }
    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }


    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }


    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }


    public void setStartValue(double startValue) {
        this.startValue = startValue;
    }


    public void setEndValue(double endValue) {
        this.endValue = endValue;
    }


    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }


    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }


    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
    }


    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }


    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }


    public void setWidth(int width) {
        this.width = width;
    }


    public void setLabel(String label) {
        this.label = label;
    }


    public void setHeight(int height) {
        this.height = height;
    }


    public void setCaption(String caption) {
        this.caption = caption;
    }


    public void setLevel(int level) {
        this.level = level;
    }


    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }


    public void setRank(int rank) {
        this.rank = rank;
    }


    public void setPrefixText(String prefixText) {
        this.prefixText = prefixText;
    }


    public void setTagText(String tagText) {
        this.tagText = tagText;
    }


    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }


    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
    }


    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }


    public void setUnitSymbol(String unitSymbol) {
        this.unitSymbol = unitSymbol;
    }


    public void setGammaCode(String gammaCode) {
        this.gammaCode = gammaCode;
    }


    public void setBetaCode(String betaCode) {
        this.betaCode = betaCode;
    }


    public void setAlphaCode(String alphaCode) {
        this.alphaCode = alphaCode;
    }


    public void setDeltaCode(String deltaCode) {
        this.deltaCode = deltaCode;
    }


    public String getTitleText() {
        return titleText;
    }


    public String getHeaderText() {
        return headerText;
    }


    public String getBodyText() {
        return bodyText;
    }


    public double getStartValue() {
        return startValue;
    }


    public double getEndValue() {
        return endValue;
    }


    public String getSubtitleText() {
        return subtitleText;
    }


    public String getFooterText() {
        return footerText;
    }


    public String getNoteText() {
        return noteText;
    }


    public int getWidth() {
        return width;
    }


    public String getLabel() {
        return label;
    }


    public int getHeight() {
        return height;
    }


    public String getCaption() {
        return caption;
    }


    public int getLevel() {
        return level;
    }


    public String getKindCode() {
        return kindCode;
    }


    public int getRank() {
        return rank;
    }


    public String getPrefixText() {
        return prefixText;
    }


    public String getTagText() {
        return tagText;
    }


    public String getSuffixText() {
        return suffixText;
    }


    public String getUnitText() {
        return unitText;
    }


    public String getUnitSymbol() {
        return unitSymbol;
    }
}
