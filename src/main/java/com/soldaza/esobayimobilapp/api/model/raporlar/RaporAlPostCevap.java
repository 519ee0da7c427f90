/*
 * Holds a single String, null until setTxt is called, with no parsing of its contents.
 */
package com.soldaza.esobayimobilapp.api.model.raporlar;

public class RaporAlPostCevap {

    private String Txt;

    public String getTxt() {
        return Txt;
    }

    public void setTxt(String txt) {
        Txt = txt;
    }
}
