/*
 * Holds one role of the user as plain fields: the company id, the branch id and the role name,
 * with no check that the pair or the name is valid.
 */
package app.model;

import app.base.BaseModel;

/**
 * A role of the user (tKullaniciRol).
 */
public class PermissionEntry extends BaseModel {
    private int sirketId;
    private int subeId;
    private String rolAdi;

    public int getSirketId() {
        return sirketId;
    }

    public void setSirketId(int sirketId) {
        this.sirketId = sirketId;
    }

    public int getSubeId() {
        return subeId;
    }

    public void setSubeId(int subeId) {
        this.subeId = subeId;
    }

    public String getRolAdi() {
        return rolAdi;
    }

    public void setRolAdi(String rolAdi) {
        this.rolAdi = rolAdi;
    }

}
