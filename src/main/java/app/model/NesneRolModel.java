/*
 * Holds one object role rule: the role group it belongs to, two condition strings and one value
 * string.
 */
package app.model;

import app.base.BaseModel;

/**
 * An object role rule (tNesneRol).
 */
public class NesneRolModel extends BaseModel {
    private int refNesneRolGrupId;
    /**
     * The conditions and the value are kept as raw text; this class never evaluates or compares
     * them, so matching a rule is up to callers.
     */
    private String kosul1;
    private String kosul2;
    private String deger1;

    public int getRefNesneRolGrupId() {
        return refNesneRolGrupId;
    }

    public void setRefNesneRolGrupId(int refNesneRolGrupId) {
        this.refNesneRolGrupId = refNesneRolGrupId;
    }

    public String getKosul1() {
        return kosul1;
    }

    public void setKosul1(String kosul1) {
        this.kosul1 = kosul1;
    }

    public String getKosul2() {
        return kosul2;
    }

    public void setKosul2(String kosul2) {
        this.kosul2 = kosul2;
    }

    public String getDeger1() {
        return deger1;
    }

    public void setDeger1(String deger1) {
        this.deger1 = deger1;
    }

}
