/*
 * Holds one company or branch setting: its number, name, value and whether it may be edited.
 */
package app.model;

import app.base.BaseModel;

/**
 * A company/branch setting (tSirketSubeAyar).
 */
public class BranchSetting extends BaseModel {
    private int settingNo;
    private String name;
    /**
     * The value is kept as text whatever kind of setting it is; turning it into a number or flag
     * is left to callers.
     */
    private String value;
    private boolean editable;

    public int getSettingNo() {
        return settingNo;
    }

    public void setSettingNo(int settingNo) {
        this.settingNo = settingNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

}
