/*
 * Holds the reply to a connection check: an int type id and a flag for whether a device check
 * should run; both stay 0 and false until set.
 */
package com.soldaza.esobayimobilapp.api.model.ben;

public class BenBaglantiKontrolEtPostCevap
{
    private int BaglantiKontrolTipiId;
    private boolean CihazKontroluYapilsinMi;

    public BenBaglantiKontrolEtPostCevap()
    {
    }

    public int getBaglantiKontrolTipiId()
    {
        return BaglantiKontrolTipiId;
    }


    public boolean isCihazKontroluYapilsinMi()
    {
        return CihazKontroluYapilsinMi;
    }

    public void setBaglantiKontrolTipiId(int baglantiKontrolTipiId)
    {
        BaglantiKontrolTipiId = baglantiKontrolTipiId;
    }

    public void setCihazKontroluYapilsinMi(boolean cihazKontroluYapilsinMi)
    {
        CihazKontroluYapilsinMi = cihazKontroluYapilsinMi;
    }
}
