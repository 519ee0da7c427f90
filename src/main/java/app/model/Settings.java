/*
 * Holds a group of display and connection settings: visible, locked, strict, compressed,
 * read-only, hidden and enabled flags, size and spacing numbers, and a port, timeout and retry
 * count. Every member is a plain field accessor, so no setter validates or relates values. A
 * locked or read-only setting does not stop any setter from changing a field. Customer keeps an
 * instance of this class as its parent.
 */
package app.model;

import app.base.BaseModel;

public class Settings extends BaseModel {

    private int retries;
    /**
     * Every boolean here starts false on a new instance, so visible and enabled read false until
     * set.
     */
    private boolean visible;
    private boolean locked;
    private boolean strict;
    private boolean compressed;
    private boolean readOnly;
    private boolean hidden;
    /**
     * Size and spacing values are ints that start at 0, and negative values are stored as given.
     */
    private int width;
    private int height;
    private int depth;
    private int margin;
    private int padding;
    private int spacing;
    private int offset;
    private boolean enabled;
    /**
     * port, timeout and retries are stored as plain numbers with no range check, so a port outside
     * 0 to 65535 or a negative timeout is kept.
     */
    private int port;
    private int timeout;

    public void setPadding(int value) {
        this.padding = value;
    }

    public void setReadOnly(boolean value) {
        this.readOnly = value;
    }

    public void setSpacing(int value) {
        this.spacing = value;
    }

    public void setHidden(boolean value) {
        this.hidden = value;
    }

    public void setOffset(int value) {
        this.offset = value;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public void setStrict(boolean value) {
        this.strict = value;
    }

    public void setMargin(int value) {
        this.margin = value;
    }

    public void setRetries(int value) {
        this.retries = value;
    }

    public void setPort(int value) {
        this.port = value;
    }

    public void setVisible(boolean value) {
        this.visible = value;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getDepth() {
        return depth;
    }

    public int getPadding() {
        return padding;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getOffset() {
        return offset;
    }

    public int getWidth() {
        return width;
    }

    public int getMargin() {
        return margin;
    }

    public int getPort() {
        return port;
    }

    public int getHeight() {
        return height;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isStrict() {
        return strict;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setTimeout(int value) {
        this.timeout = value;
    }

    public void setLocked(boolean value) {
        this.locked = value;
    }

    public void setDepth(int value) {
        this.depth = value;
    }

    public void setCompressed(boolean value) {
        this.compressed = value;
    }

}
