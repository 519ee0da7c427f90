/*
 * Request model that stores a ProcessListType only as its byte code, so getRefIstekTipiId returns
 * that code rather than the enum.
 */
package com.soldaza.esobayimobilapp.api.model.eso;

import app.auth.ProcessListType;

public class CihazKontrolPostIstek
{
    private byte RefIstekTipiId;

    public byte getRefIstekTipiId()
    {
        return RefIstekTipiId;
    }

    public void setRefIstekTipiId(ProcessListType refIstekTipiId)
    {
        RefIstekTipiId = refIstekTipiId.getCode();
    }
}
