/*
 * A plain mutable data holder. The top-level object has eight list fields and two single nested
 * objects, and each is typed by a static nested class made only of private fields, getters and
 * setters. No method computes, checks or copies anything: every getter returns the stored
 * reference or primitive, and every setter overwrites it. Records point at each other only through
 * int fields such as RefEvrakDizaynId, which line up with another type's id field by type alone,
 * so joining them is up to the caller. With no declared constructor, a new instance holds null for
 * every reference and zero or false for every primitive until its setters run.
 */
package com.soldaza.esobayimobilapp.api.model.parametreler;

import java.util.List;

/**
 * Top-level container. Callers reach the nested document-design bundle through getEvrakDizaynBilgi
 * and the single branch record through getSube. The other eight getters return lists in whatever
 * element order the list passed to the matching setter had. Nothing here sorts them, so code that
 * needs SiraNo order must sort them itself.
 */
public class ParametrelerGetCevap {

    /**
     * A single object, not a list, that groups seven design lists. It stays null until
     * setEvrakDizaynBilgi runs, so a reader must null-check both this field and each list inside
     * it before iterating.
     */
    private  cEvrakDizaynBilgi EvrakDizaynBilgi;
    /**
     * Like every list field here, this may be null, empty, or hold several elements with the same
     * id. Nothing in this class enforces uniqueness, so a lookup by FisTipiId that stops at the
     * first hit silently ignores any later duplicates.
     */
    private List<cFisTipi> FisTipiList;
    private List<ListeGrup> ListeGruplari;
    private List<Liste> Listeler;
    private List<NesneRol> NesneRolList;
    private List<OlcuBr> OlcuBrList;
    /**
     * Holds a whole list even though the response has a single Sube object. Nothing here ties an
     * element's RefSubeId to Sube.SubeId, so a caller wanting only that branch's entries must
     * filter by comparing the two ints itself.
     */
    private List<cPlasiyer> Plasiyerler;
    private List<KullaniciRol> Roller;
    /**
     * Typed as a list of cSirketSubeAyar, yet its name has no list suffix like FisTipiList. Any
     * code that sets or reads it must use the List type shown here.
     */
    private List<cSirketSubeAyar> SirketSubeAyar;
    /**
     * The one branch record in the response, null until setSube is called. Its SubeId and
     * RefSirketId are the values that the RefSubeId and RefSirketId fields of other nested types
     * can be compared against.
     */
    private cSube Sube;

    /**
     * Returns the stored reference itself. Changes made through the returned object, such as
     * replacing one of its lists, are seen by every later caller of this getter on the same
     * instance.
     */
    public cEvrakDizaynBilgi getEvrakDizaynBilgi() {
        return EvrakDizaynBilgi;
    }

    /**
     * Hands out the stored list, not a copy. If that list is mutable, adding or removing elements
     * through the result changes this object's state for every other reader.
     */
    public List<cFisTipi> getFisTipiList() {
        return FisTipiList;
    }

    public List<ListeGrup> getListeGruplari() {
        return ListeGruplari;
    }

    public List<Liste> getListeler() {
        return Listeler;
    }

    public List<NesneRol> getNesneRolList() {
        return NesneRolList;
    }

    public List<OlcuBr> getOlcuBrList() {
        return OlcuBrList;
    }

    public List<cPlasiyer> getPlasiyerler() {
        return Plasiyerler;
    }

    public List<KullaniciRol> getRoller() {
        return Roller;
    }

    public List<cSirketSubeAyar> getSirketSubeAyar() {
        return SirketSubeAyar;
    }

    public cSube getSube() {
        return Sube;
    }

    /**
     * Field names differ from parameter names only in the case of their first letter, so the
     * unqualified assignment writes the field. If the parameter were renamed to match the field
     * exactly, the line would assign the parameter to itself and the field would stay unchanged.
     */
    public void setEvrakDizaynBilgi(cEvrakDizaynBilgi evrakDizaynBilgi) {
        EvrakDizaynBilgi = evrakDizaynBilgi;
    }

    /**
     * Stores the caller's list reference directly. Later changes the caller makes to that same
     * list show up through getFisTipiList without another setter call, and passing null makes the
     * getter return null.
     */
    public void setFisTipiList(List<cFisTipi> fisTipiList) {
        FisTipiList = fisTipiList;
    }

    public void setListeGruplari(List<ListeGrup> listeGruplari) {
        ListeGruplari = listeGruplari;
    }

    public void setListeler(List<Liste> listeler) {
        Listeler = listeler;
    }

    public void setNesneRolList(List<NesneRol> nesneRolList) {
        NesneRolList = nesneRolList;
    }

    public void setOlcuBrList(List<OlcuBr> olcuBrList) {
        OlcuBrList = olcuBrList;
    }

    public void setPlasiyerler(List<cPlasiyer> plasiyerler) {
        Plasiyerler = plasiyerler;
    }

    public void setRoller(List<KullaniciRol> roller) {
        Roller = roller;
    }

    public void setSirketSubeAyar(List<cSirketSubeAyar> sirketSubeAyar) {
        SirketSubeAyar = sirketSubeAyar;
    }

    /**
     * Accepts null, which puts the field back to its initial state. Code that reads getSube
     * afterwards must handle the null case.
     */
    public void setSube(cSube sube) {
        Sube = sube;
    }

    /**
     * Static nested class, so it can be built without an outer instance, as new
     * ParametrelerGetCevap.cEvrakDizaynBilgi(). Its seven lists are independent: a design row, its
     * model rows, field rows, parameters, style links and layout cells are tied together only by
     * matching the int Ref fields against the id fields of the other lists.
     */
    public static class cEvrakDizaynBilgi{
        /**
         * The root list that the other six design lists refer to through RefEvrakDizaynId or, for
         * StilList, indirectly through the link rows. An empty or null value here leaves those
         * other rows with nothing to match against.
         */
        private  List<tEvrakDizayn> EvrakDizaynList;
        private  List<tEvrakDizaynModelAlan> EvrakDizaynModelAlanList;
        private  List<tEvrakDizaynModel> EvrakDizaynModelList;
        private  List<tEvrakDizaynParam> EvrakDizaynParamList;
        private  List<tEvrakDizaynStil> EvrakDizaynStilList;
        private  List<tEvrakDizaynXyTasarim> EvrakDizaynXyTasarimList;
        /**
         * Not keyed to a design directly. A tStil row is reached only through a tEvrakDizaynStil
         * whose RefStilId equals its StilId.
         */
        private  List<tStil> StilList;

        public List<tEvrakDizayn> getEvrakDizaynList() {
            return EvrakDizaynList;
        }

        public List<tEvrakDizaynModelAlan> getEvrakDizaynModelAlanList() {
            return EvrakDizaynModelAlanList;
        }

        public List<tEvrakDizaynModel> getEvrakDizaynModelList() {
            return EvrakDizaynModelList;
        }

        public List<tEvrakDizaynParam> getEvrakDizaynParamList() {
            return EvrakDizaynParamList;
        }

        public List<tEvrakDizaynStil> getEvrakDizaynStilList() {
            return EvrakDizaynStilList;
        }

        public List<tEvrakDizaynXyTasarim> getEvrakDizaynXyTasarimList() {
            return EvrakDizaynXyTasarimList;
        }

        public List<tStil> getStilList() {
            return StilList;
        }

        public void setEvrakDizaynList(List<tEvrakDizayn> evrakDizaynList) {
            EvrakDizaynList = evrakDizaynList;
        }

        public void setEvrakDizaynModelAlanList(List<tEvrakDizaynModelAlan> evrakDizaynModelAlanList) {
            EvrakDizaynModelAlanList = evrakDizaynModelAlanList;
        }

        public void setEvrakDizaynModelList(List<tEvrakDizaynModel> evrakDizaynModelList) {
            EvrakDizaynModelList = evrakDizaynModelList;
        }

        public void setEvrakDizaynParamList(List<tEvrakDizaynParam> evrakDizaynParamList) {
            EvrakDizaynParamList = evrakDizaynParamList;
        }

        public void setEvrakDizaynStilList(List<tEvrakDizaynStil> evrakDizaynStilList) {
            EvrakDizaynStilList = evrakDizaynStilList;
        }

        public void setEvrakDizaynXyTasarimList(List<tEvrakDizaynXyTasarim> evrakDizaynXyTasarimList) {
            EvrakDizaynXyTasarimList = evrakDizaynXyTasarimList;
        }

        public void setStilList(List<tStil> stilList) {
            StilList = stilList;
        }

        /**
         * One design row. The short fields hold row and column counts plus four margin counts, the
         * byte fields hold small codes, and EvrakDizaynId is the key that the other design rows
         * match against. Nothing here checks that the margins fit inside SatirSayisi or
         * SutunSayisi.
         */
        public static class tEvrakDizayn{
            /**
             * A short, so the values it can hold run from -32768 to 32767. The setter takes a
             * short, so a caller with an int must cast, and (short) 40000 wraps to -25536 rather
             * than failing.
             */
            private  short AltBosSatirSayisi;
            private  String DizaynAdi;
            private  String DizaynKodu;
            /**
             * Key for this design. tEvrakDizaynModel, tEvrakDizaynModelAlan, tEvrakDizaynParam,
             * tEvrakDizaynStil and tEvrakDizaynXyTasarim each carry a RefEvrakDizaynId of the same
             * int type to compare with it.
             */
            private  int EvrakDizaynId;
            private  boolean GibLogoBasilsinMi;
            /**
             * A byte, so only -128 to 127 fit. A caller casting an int count must keep it in that
             * range: (byte) 200 stores -56, and the getter then returns that negative number.
             */
            private  byte KopyaSayisi;
            /**
             * Both Ref codes here are bytes whose meaning is not defined in this class. A caller
             * comparing them with int constants gets sign extension, so a stored (byte) 0x80
             * compares as -128, not 128.
             */
            private  byte RefDizaynTuruId;
            private  byte RefYaziciTipiId;
            private  short SagBosSutunSayisi;
            /**
             * Together with SutunSayisi, this holds the overall grid size. The four Bos fields are
             * stored separately and never subtracted from it here, so any usable-area arithmetic,
             * for example 60 rows minus 2 top and 3 bottom giving 55, is left to the caller.
             */
            private  short SatirSayisi;
            private  short SolBosSutunSayisi;
            private  short SutunSayisi;
            private  short UstBosSatirSayisi;

            /**
             * Returns a short, so arithmetic on it, such as adding UstBosSatirSayisi, is done in
             * int by Java's numeric promotion and needs a cast back to short before storing.
             */
            public short getAltBosSatirSayisi() {
                return AltBosSatirSayisi;
            }

            public String getDizaynAdi() {
                return DizaynAdi;
            }

            public String getDizaynKodu() {
                return DizaynKodu;
            }

            public int getEvrakDizaynId() {
                return EvrakDizaynId;
            }

            public byte getKopyaSayisi() {
                return KopyaSayisi;
            }

            public byte getRefDizaynTuruId() {
                return RefDizaynTuruId;
            }

            public byte getRefYaziciTipiId() {
                return RefYaziciTipiId;
            }

            public short getSagBosSutunSayisi() {
                return SagBosSutunSayisi;
            }

            public short getSatirSayisi() {
                return SatirSayisi;
            }

            public short getSolBosSutunSayisi() {
                return SolBosSutunSayisi;
            }

            public short getSutunSayisi() {
                return SutunSayisi;
            }

            public short getUstBosSatirSayisi() {
                return UstBosSatirSayisi;
            }

            /**
             * Boolean accessors in every nested class use the is prefix while all other fields use
             * get, and each one returns the raw field. A field that was never set reads as false,
             * and that cannot be told apart from an explicit false.
             */
            public boolean isGibLogoBasilsinMi() {
                return GibLogoBasilsinMi;
            }

            public void setAltBosSatirSayisi(short altBosSatirSayisi) {
                AltBosSatirSayisi = altBosSatirSayisi;
            }

            public void setDizaynAdi(String dizaynAdi) {
                DizaynAdi = dizaynAdi;
            }

            public void setDizaynKodu(String dizaynKodu) {
                DizaynKodu = dizaynKodu;
            }

            public void setEvrakDizaynId(int evrakDizaynId) {
                EvrakDizaynId = evrakDizaynId;
            }

            public void setGibLogoBasilsinMi(boolean gibLogoBasilsinMi) {
                GibLogoBasilsinMi = gibLogoBasilsinMi;
            }

            /**
             * Requires a byte argument. Passing an int literal above 127 needs an explicit cast,
             * which wraps the value; for example (byte) 130 becomes -126.
             */
            public void setKopyaSayisi(byte kopyaSayisi) {
                KopyaSayisi = kopyaSayisi;
            }

            public void setRefDizaynTuruId(byte refDizaynTuruId) {
                RefDizaynTuruId = refDizaynTuruId;
            }

            public void setRefYaziciTipiId(byte refYaziciTipiId) {
                RefYaziciTipiId = refYaziciTipiId;
            }

            public void setSagBosSutunSayisi(short sagBosSutunSayisi) {
                SagBosSutunSayisi = sagBosSutunSayisi;
            }

            public void setSatirSayisi(short satirSayisi) {
                SatirSayisi = satirSayisi;
            }

            public void setSolBosSutunSayisi(short solBosSutunSayisi) {
                SolBosSutunSayisi = solBosSutunSayisi;
            }

            public void setSutunSayisi(short sutunSayisi) {
                SutunSayisi = sutunSayisi;
            }

            public void setUstBosSatirSayisi(short ustBosSatirSayisi) {
                UstBosSatirSayisi = ustBosSatirSayisi;
            }
        }
        /**
         * One field row of a design model. It points at both its design and its model through two
         * int Ref fields. It holds a constant value next to a flag choosing whether that constant
         * is used, and the two are stored with no link between them.
         */
        public static class tEvrakDizaynModelAlan{
            private  String AlanFormat;
            private  int EvrakDizaynModelAlanId;
            private  String ModelAlanAdi;
            private  byte RefAlanVeriTipiId;
            /**
             * Both Ref fields are plain ints defaulting to zero. A row whose setters never ran
             * therefore points at id 0 for both its design and its model, not at nothing, so a
             * caller must not read 0 as a match without checking.
             */
            private  int RefEvrakDizaynId;
            private  int RefEvrakDizaynModelId;
            /**
             * Stored even when SabitDegerKullanilsinMi is false, and the flag can be true while
             * this is null. Code that renders the field must read the flag first and handle a null
             * constant itself.
             */
            private  String SabitDeger;
            private  boolean SabitDegerKullanilsinMi;
            /**
             * A string held as given. Nothing in this class checks it against any column list.
             */
            private  String VtAlanAdi;

            public String getAlanFormat() {
                return AlanFormat;
            }

            public int getEvrakDizaynModelAlanId() {
                return EvrakDizaynModelAlanId;
            }

            public String getModelAlanAdi() {
                return ModelAlanAdi;
            }

            public byte getRefAlanVeriTipiId() {
                return RefAlanVeriTipiId;
            }

            public int getRefEvrakDizaynId() {
                return RefEvrakDizaynId;
            }

            public int getRefEvrakDizaynModelId() {
                return RefEvrakDizaynModelId;
            }

            public String getSabitDeger() {
                return SabitDeger;
            }

            public String getVtAlanAdi() {
                return VtAlanAdi;
            }

            /**
             * Only reports the flag. It does not look at SabitDeger, so a true result says nothing
             * about whether a constant string is actually present.
             */
            public boolean isSabitDegerKullanilsinMi() {
                return SabitDegerKullanilsinMi;
            }

            public void setAlanFormat(String alanFormat) {
                AlanFormat = alanFormat;
            }

            public void setEvrakDizaynModelAlanId(int evrakDizaynModelAlanId) {
                EvrakDizaynModelAlanId = evrakDizaynModelAlanId;
            }

            public void setModelAlanAdi(String modelAlanAdi) {
                ModelAlanAdi = modelAlanAdi;
            }

            public void setRefAlanVeriTipiId(byte refAlanVeriTipiId) {
                RefAlanVeriTipiId = refAlanVeriTipiId;
            }

            public void setRefEvrakDizaynId(int refEvrakDizaynId) {
                RefEvrakDizaynId = refEvrakDizaynId;
            }

            public void setRefEvrakDizaynModelId(int refEvrakDizaynModelId) {
                RefEvrakDizaynModelId = refEvrakDizaynModelId;
            }

            public void setSabitDeger(String sabitDeger) {
                SabitDeger = sabitDeger;
            }

            public void setSabitDegerKullanilsinMi(boolean sabitDegerKullanilsinMi) {
                SabitDegerKullanilsinMi = sabitDegerKullanilsinMi;
            }

            public void setVtAlanAdi(String vtAlanAdi) {
                VtAlanAdi = vtAlanAdi;
            }
        }
        /**
         * One data model of a design, keyed by EvrakDizaynModelId. The per-page item count, the
         * multi-row flag with its field name, and the query text are stored side by side, with
         * nothing here that checks them against each other.
         */
        public static class tEvrakDizaynModel{
            /**
             * An int with default 0. Any paging a caller does with it, such as 25 items giving 4
             * pages for 100 lines, must first guard against zero or a negative value to avoid a
             * division by zero or a negative page count.
             */
            private  int BirSayfadakiKalemSayisi;
            /**
             * Only meaningful together with CokSatirliVeriIceriyorMu, but the two setters are
             * independent. A name can be present while the flag is false, and the reverse.
             */
            private  String CokSatirliAlanAdi;
            private  boolean CokSatirliVeriIceriyorMu;
            private  int EvrakDizaynModelId;
            private  String ModelAdi;
            private  int RefEvrakDizaynId;
            private  byte RefVeriTuruId;
            /**
             * Held as an opaque string. This class never parses or runs it, and any escaping or
             * execution rules belong to whatever code consumes it.
             */
            private  String Sql2;

            public int getBirSayfadakiKalemSayisi() {
                return BirSayfadakiKalemSayisi;
            }

            public String getCokSatirliAlanAdi() {
                return CokSatirliAlanAdi;
            }

            /**
             * Key that tEvrakDizaynModelAlan.RefEvrakDizaynModelId and
             * tEvrakDizaynXyTasarim.RefEvrakDizaynModelId are compared against. It is unique only
             * if the supplied data makes it so.
             */
            public int getEvrakDizaynModelId() {
                return EvrakDizaynModelId;
            }

            public String getModelAdi() {
                return ModelAdi;
            }

            public int getRefEvrakDizaynId() {
                return RefEvrakDizaynId;
            }

            public byte getRefVeriTuruId() {
                return RefVeriTuruId;
            }

            public String getSql2() {
                return Sql2;
            }

            public boolean isCokSatirliVeriIceriyorMu() {
                return CokSatirliVeriIceriyorMu;
            }

            public void setBirSayfadakiKalemSayisi(int birSayfadakiKalemSayisi) {
                BirSayfadakiKalemSayisi = birSayfadakiKalemSayisi;
            }

            public void setCokSatirliAlanAdi(String cokSatirliAlanAdi) {
                CokSatirliAlanAdi = cokSatirliAlanAdi;
            }

            public void setCokSatirliVeriIceriyorMu(boolean cokSatirliVeriIceriyorMu) {
                CokSatirliVeriIceriyorMu = cokSatirliVeriIceriyorMu;
            }

            public void setEvrakDizaynModelId(int evrakDizaynModelId) {
                EvrakDizaynModelId = evrakDizaynModelId;
            }

            public void setModelAdi(String modelAdi) {
                ModelAdi = modelAdi;
            }

            public void setRefEvrakDizaynId(int refEvrakDizaynId) {
                RefEvrakDizaynId = refEvrakDizaynId;
            }

            public void setRefVeriTuruId(byte refVeriTuruId) {
                RefVeriTuruId = refVeriTuruId;
            }

            public void setSql2(String sql2) {
                Sql2 = sql2;
            }
        }
        /**
         * One input parameter of a design. It carries ordering, a data-type code with a separate
         * format string, length bounds, a default value and a flag for whether it may be left
         * empty. No method here checks a value against any of these rules.
         */
        public static class tEvrakDizaynParam{
            private  boolean BosGecilebilirMi;
            private  int EvrakDizaynParamId;
            /**
             * Stored independently of MinKarakterSayisi. The setters accept any int, including
             * negatives, so code that builds a check from the two must not assume min is at most
             * max. With min 3 and max 10, a 2-character input fails and a 10-character one passes
             * only if the check is inclusive.
             */
            private  int MaksKarakterSayisi;
            private  int MinKarakterSayisi;
            private  String ParametreAdi;
            private  int RefEvrakDizaynId;
            private  byte RefParametreTipiId;
            private  byte RefVeriTipiId;
            /**
             * Companion string to the byte RefVeriTipiId. The two are set separately, so the
             * format may be null while a type code is present.
             */
            private  String RefVeriTipiIdFormat;
            /**
             * A short here, while SiraNo is a byte in tEvrakDizaynStil and an int in cFisTipi and
             * Liste. Sorting code shared across these types must widen to int first.
             */
            private  short SiraNo;
            /**
             * Kept as a string whatever RefVeriTipiId says. Turning it into a number or date is up
             * to the caller, which must also handle null.
             */
            private  String VarsayilanDeger;

            public int getEvrakDizaynParamId() {
                return EvrakDizaynParamId;
            }

            public int getMaksKarakterSayisi() {
                return MaksKarakterSayisi;
            }

            public int getMinKarakterSayisi() {
                return MinKarakterSayisi;
            }

            public String getParametreAdi() {
                return ParametreAdi;
            }

            public int getRefEvrakDizaynId() {
                return RefEvrakDizaynId;
            }

            public byte getRefParametreTipiId() {
                return RefParametreTipiId;
            }

            public byte getRefVeriTipiId() {
                return RefVeriTipiId;
            }

            public String getRefVeriTipiIdFormat() {
                return RefVeriTipiIdFormat;
            }

            public short getSiraNo() {
                return SiraNo;
            }

            public String getVarsayilanDeger() {
                return VarsayilanDeger;
            }

            /**
             * Defaults to false when never set, so a parameter built without calling
             * setBosGecilebilirMi reads as not allowed to be empty.
             */
            public boolean isBosGecilebilirMi() {
                return BosGecilebilirMi;
            }

            public void setBosGecilebilirMi(boolean bosGecilebilirMi) {
                BosGecilebilirMi = bosGecilebilirMi;
            }

            public void setEvrakDizaynParamId(int evrakDizaynParamId) {
                EvrakDizaynParamId = evrakDizaynParamId;
            }

            public void setMaksKarakterSayisi(int maksKarakterSayisi) {
                MaksKarakterSayisi = maksKarakterSayisi;
            }

            public void setMinKarakterSayisi(int minKarakterSayisi) {
                MinKarakterSayisi = minKarakterSayisi;
            }

            public void setParametreAdi(String parametreAdi) {
                ParametreAdi = parametreAdi;
            }

            public void setRefEvrakDizaynId(int refEvrakDizaynId) {
                RefEvrakDizaynId = refEvrakDizaynId;
            }

            public void setRefParametreTipiId(byte refParametreTipiId) {
                RefParametreTipiId = refParametreTipiId;
            }

            public void setRefVeriTipiId(byte refVeriTipiId) {
                RefVeriTipiId = refVeriTipiId;
            }

            public void setRefVeriTipiIdFormat(String refVeriTipiIdFormat) {
                RefVeriTipiIdFormat = refVeriTipiIdFormat;
            }

            public void setSiraNo(short siraNo) {
                SiraNo = siraNo;
            }

            public void setVarsayilanDeger(String varsayilanDeger) {
                VarsayilanDeger = varsayilanDeger;
            }
        }
        /**
         * Link row between a design and a style. It has its own id, RefEvrakDizaynId pointing at a
         * tEvrakDizayn, RefStilId pointing at a tStil, and a byte SiraNo for ordering the styles
         * of one design.
         */
        public static class tEvrakDizaynStil{
            private  int EvrakDizaynStilId;
            private  int RefEvrakDizaynId;
            private  int RefStilId;
            /**
             * A byte, so at most 127 distinct positive positions fit. (byte) 128 stores -128,
             * which would sort before every other entry.
             */
            private  byte SiraNo;

            public int getEvrakDizaynStilId() {
                return EvrakDizaynStilId;
            }

            public int getRefEvrakDizaynId() {
                return RefEvrakDizaynId;
            }

            public int getRefStilId() {
                return RefStilId;
            }

            public byte getSiraNo() {
                return SiraNo;
            }

            public void setEvrakDizaynStilId(int evrakDizaynStilId) {
                EvrakDizaynStilId = evrakDizaynStilId;
            }

            public void setRefEvrakDizaynId(int refEvrakDizaynId) {
                RefEvrakDizaynId = refEvrakDizaynId;
            }

            public void setRefStilId(int refStilId) {
                RefStilId = refStilId;
            }

            public void setSiraNo(byte siraNo) {
                SiraNo = siraNo;
            }
        }
        /**
         * One placed cell of a design. It has start and end row and column numbers, the model and
         * field it shows as both ids and names, three byte codes, a constant value, and four
         * settings for the number-to-text function. Nothing here keeps the name fields in step
         * with the id fields.
         */
        public static class tEvrakDizaynXyTasarim {
            /**
             * The four Bas and Bit coordinates are independent ints. Nothing ensures the start is
             * not after the end, so a caller computing a width as BitSutunNo - BasSutunNo + 1 gets
             * 5 for columns 3 to 7 but zero or less if the values arrive reversed.
             */
            private  int BasSatirNo;
            private  int BasSutunNo;
            private  int BitSatirNo;
            private  int BitSutunNo;
            private  int EvrakDizaynXyTasarimId;
            /**
             * The four FnYaziyaCevir fields are read together, but each has its own setter with no
             * cross-check. The byte count field can be negative if it was cast from an
             * out-of-range int, such as (byte) 250 giving -6.
             */
            private  boolean FnYaziyaCevirOndalikCevrilsinMi;
            private  String FnYaziyaCevirOndalikKesimSonEk;
            /**
             * A byte count. It defaults to 0 when not set, which is indistinguishable from an
             * explicit zero.
             */
            private  byte FnYaziyaCevirOndalikSayisi;
            private  String FnYaziyaCevirTamKesimSonEk;
            /**
             * ModelAdi and ModelAlanAdi repeat, as text, what RefEvrakDizaynModelId and
             * RefEvrakDizaynModelAlanId identify as numbers. If a caller updates one pair and not
             * the other, the record holds mismatched data with no error.
             */
            private  String ModelAdi;
            private  String ModelAlanAdi;
            private  int RefEvrakDizaynId;
            private  int RefEvrakDizaynModelAlanId;
            private  int RefEvrakDizaynModelId;
            private  byte RefGorunurlukTuruId;
            private  byte RefHizalamaTipiId;
            private  byte RefHucreTipiId;
            /**
             * Separate from tEvrakDizaynModelAlan.SabitDeger. This cell has no flag of its own, so
             * whether it wins over the field's constant is decided entirely outside this class.
             */
            private  String SabitDeger;

            public int getBasSatirNo() {
                return BasSatirNo;
            }

            public int getBasSutunNo() {
                return BasSutunNo;
            }

            public int getBitSatirNo() {
                return BitSatirNo;
            }

            public int getBitSutunNo() {
                return BitSutunNo;
            }

            public int getEvrakDizaynXyTasarimId() {
                return EvrakDizaynXyTasarimId;
            }

            public String getFnYaziyaCevirOndalikKesimSonEk() {
                return FnYaziyaCevirOndalikKesimSonEk;
            }

            public byte getFnYaziyaCevirOndalikSayisi() {
                return FnYaziyaCevirOndalikSayisi;
            }

            public String getFnYaziyaCevirTamKesimSonEk() {
                return FnYaziyaCevirTamKesimSonEk;
            }

            public String getModelAdi() {
                return ModelAdi;
            }

            public String getModelAlanAdi() {
                return ModelAlanAdi;
            }

            public int getRefEvrakDizaynId() {
                return RefEvrakDizaynId;
            }

            public int getRefEvrakDizaynModelAlanId() {
                return RefEvrakDizaynModelAlanId;
            }

            public int getRefEvrakDizaynModelId() {
                return RefEvrakDizaynModelId;
            }

            public byte getRefGorunurlukTuruId() {
                return RefGorunurlukTuruId;
            }

            public byte getRefHizalamaTipiId() {
                return RefHizalamaTipiId;
            }

            public byte getRefHucreTipiId() {
                return RefHucreTipiId;
            }

            public String getSabitDeger() {
                return SabitDeger;
            }

            public boolean isFnYaziyaCevirOndalikCevrilsinMi() {
                return FnYaziyaCevirOndalikCevrilsinMi;
            }

            public void setBasSatirNo(int basSatirNo) {
                BasSatirNo = basSatirNo;
            }

            public void setBasSutunNo(int basSutunNo) {
                BasSutunNo = basSutunNo;
            }

            public void setBitSatirNo(int bitSatirNo) {
                BitSatirNo = bitSatirNo;
            }

            public void setBitSutunNo(int bitSutunNo) {
                BitSutunNo = bitSutunNo;
            }

            public void setEvrakDizaynXyTasarimId(int evrakDizaynXyTasarimId) {
                EvrakDizaynXyTasarimId = evrakDizaynXyTasarimId;
            }

            public void setFnYaziyaCevirOndalikCevrilsinMi(boolean fnYaziyaCevirOndalikCevrilsinMi) {
                FnYaziyaCevirOndalikCevrilsinMi = fnYaziyaCevirOndalikCevrilsinMi;
            }

            public void setFnYaziyaCevirOndalikKesimSonEk(String fnYaziyaCevirOndalikKesimSonEk) {
                FnYaziyaCevirOndalikKesimSonEk = fnYaziyaCevirOndalikKesimSonEk;
            }

            public void setFnYaziyaCevirOndalikSayisi(byte fnYaziyaCevirOndalikSayisi) {
                FnYaziyaCevirOndalikSayisi = fnYaziyaCevirOndalikSayisi;
            }

            public void setFnYaziyaCevirTamKesimSonEk(String fnYaziyaCevirTamKesimSonEk) {
                FnYaziyaCevirTamKesimSonEk = fnYaziyaCevirTamKesimSonEk;
            }

            public void setModelAdi(String modelAdi) {
                ModelAdi = modelAdi;
            }

            public void setModelAlanAdi(String modelAlanAdi) {
                ModelAlanAdi = modelAlanAdi;
            }

            public void setRefEvrakDizaynId(int refEvrakDizaynId) {
                RefEvrakDizaynId = refEvrakDizaynId;
            }

            public void setRefEvrakDizaynModelAlanId(int refEvrakDizaynModelAlanId) {
                RefEvrakDizaynModelAlanId = refEvrakDizaynModelAlanId;
            }

            public void setRefEvrakDizaynModelId(int refEvrakDizaynModelId) {
                RefEvrakDizaynModelId = refEvrakDizaynModelId;
            }

            public void setRefGorunurlukTuruId(byte refGorunurlukTuruId) {
                RefGorunurlukTuruId = refGorunurlukTuruId;
            }

            public void setRefHizalamaTipiId(byte refHizalamaTipiId) {
                RefHizalamaTipiId = refHizalamaTipiId;
            }

            public void setRefHucreTipiId(byte refHucreTipiId) {
                RefHucreTipiId = refHucreTipiId;
            }

            public void setSabitDeger(String sabitDeger) {
                SabitDeger = sabitDeger;
            }
        }
        /**
         * One style row. StilId is the key that tEvrakDizaynStil.RefStilId is compared against,
         * and the Stil string holds the style content as given, unparsed here.
         */
        public static class tStil{
            private  String Stil;
            private  String StilAdi;
            private  int StilId;

            public String getStil() {
                return Stil;
            }

            public String getStilAdi() {
                return StilAdi;
            }

            public int getStilId() {
                return StilId;
            }

            public void setStil(String stil) {
                Stil = stil;
            }

            public void setStilAdi(String stilAdi) {
                StilAdi = stilAdi;
            }

            public void setStilId(int stilId) {
                StilId = stilId;
            }
        }
    }
    /**
     * One document type with its display names, about twenty boolean behaviour flags, small byte
     * and short Ref codes, an int SiraNo, two string ids, and five Yetki strings. Every value is
     * only stored. None of the flags is acted on or checked against the others inside this class.
     */
    public static class cFisTipi{
        private String Ad;
        private boolean BakiyeGosterilsinMi;
        private boolean BakiyeKontroluVarMi;
        private boolean CariBakiyeHesabiYapilsinMi;
        private boolean CariKullaniliyorMu;
        private boolean CariRiskKontroluVarMi;
        private boolean CikisDepoKullaniliyorMu;
        private boolean FisNoOtomatikVerilsinMi;
        private int FisTipiId;
        private boolean FiyatDegistirilebilirMi;
        private boolean FiyatGosterilsinMi;
        private boolean FiyatHesaplamadaSatilabilirMiKontrolEdilsinMi;
        private boolean FiyatHesaplansinMi;
        private boolean GirisDepoKullaniliyorMu;
        private boolean IadeTipiSorulsunMu;
        private String KisaAd;
        /**
         * Both ...SabitBilgiId fields are strings, not numbers, even though their names end in Id.
         * Code comparing them with an int id must convert, and must handle null and empty strings
         * before parsing.
         */
        private String MobilFisKaydettenOnceYenilenecekSabitBilgiId;
        private String MobilSepetKalemKaydettenOnceYenilenecekSabitBilgiId;
        private boolean MobildeGosterilsinMi;
        private boolean OnayIslemiVarMi;
        private boolean PromosyonKullaniliyorMu;
        /**
         * Widths differ within this class: RefFisTipiGrupId is a short and the other three Ref
         * codes are bytes. A cast from int wraps silently, so 300 becomes 44 as a byte.
         */
        private short RefFisTipiGrupId;
        private byte RefFisTuruId;
        private byte RefFisYonuId;
        private byte RefIadeTipiId;
        /**
         * An int here, unlike the byte and short SiraNo fields of the design types. Two document
         * types with equal SiraNo keep whatever relative order the incoming list had, unless the
         * caller's sort says otherwise.
         */
        private int SiraNo;
        private String Tanim;
        private boolean TeslimCariKullaniliyorMu;
        /**
         * The five Yetki fields are free strings stored as given. This class does not compare them
         * with KullaniciRol.RolAdi or anything else, so any matching rule lives in the calling
         * code.
         */
        private String YetkiDuzelt;
        private String YetkiFiyatDegistir;
        private String YetkiGor;
        private String YetkiIptalEt;
        private String YetkiKaydet;

        public String getAd() {
            return Ad;
        }

        public int getFisTipiId() {
            return FisTipiId;
        }

        public String getKisaAd() {
            return KisaAd;
        }

        public String getMobilFisKaydettenOnceYenilenecekSabitBilgiId() {
            return MobilFisKaydettenOnceYenilenecekSabitBilgiId;
        }

        public String getMobilSepetKalemKaydettenOnceYenilenecekSabitBilgiId() {
            return MobilSepetKalemKaydettenOnceYenilenecekSabitBilgiId;
        }

        public short getRefFisTipiGrupId() {
            return RefFisTipiGrupId;
        }

        public byte getRefFisTuruId() {
            return RefFisTuruId;
        }

        public byte getRefFisYonuId() {
            return RefFisYonuId;
        }

        public byte getRefIadeTipiId() {
            return RefIadeTipiId;
        }

        public int getSiraNo() {
            return SiraNo;
        }

        public String getTanim() {
            return Tanim;
        }

        public String getYetkiDuzelt() {
            return YetkiDuzelt;
        }

        public String getYetkiFiyatDegistir() {
            return YetkiFiyatDegistir;
        }

        public String getYetkiGor() {
            return YetkiGor;
        }

        public String getYetkiIptalEt() {
            return YetkiIptalEt;
        }

        public String getYetkiKaydet() {
            return YetkiKaydet;
        }

        /**
         * Every boolean getter in this class returns false for a field that was never set. A
         * missing value therefore behaves the same as an explicit false wherever these flags
         * decide behaviour.
         */
        public boolean isBakiyeGosterilsinMi() {
            return BakiyeGosterilsinMi;
        }

        public boolean isBakiyeKontroluVarMi() {
            return BakiyeKontroluVarMi;
        }

        public boolean isCariBakiyeHesabiYapilsinMi() {
            return CariBakiyeHesabiYapilsinMi;
        }

        public boolean isCariKullaniliyorMu() {
            return CariKullaniliyorMu;
        }

        public boolean isCariRiskKontroluVarMi() {
            return CariRiskKontroluVarMi;
        }

        public boolean isCikisDepoKullaniliyorMu() {
            return CikisDepoKullaniliyorMu;
        }

        public boolean isFisNoOtomatikVerilsinMi() {
            return FisNoOtomatikVerilsinMi;
        }

        public boolean isFiyatDegistirilebilirMi() {
            return FiyatDegistirilebilirMi;
        }

        public boolean isFiyatGosterilsinMi() {
            return FiyatGosterilsinMi;
        }

        public boolean isFiyatHesaplamadaSatilabilirMiKontrolEdilsinMi() {
            return FiyatHesaplamadaSatilabilirMiKontrolEdilsinMi;
        }

        public boolean isFiyatHesaplansinMi() {
            return FiyatHesaplansinMi;
        }

        public boolean isGirisDepoKullaniliyorMu() {
            return GirisDepoKullaniliyorMu;
        }

        public boolean isIadeTipiSorulsunMu() {
            return IadeTipiSorulsunMu;
        }

        public boolean isMobildeGosterilsinMi() {
            return MobildeGosterilsinMi;
        }

        public boolean isOnayIslemiVarMi() {
            return OnayIslemiVarMi;
        }

        public boolean isPromosyonKullaniliyorMu() {
            return PromosyonKullaniliyorMu;
        }

        public boolean isTeslimCariKullaniliyorMu() {
            return TeslimCariKullaniliyorMu;
        }

        public void setAd(String ad) {
            Ad = ad;
        }

        public void setBakiyeGosterilsinMi(boolean bakiyeGosterilsinMi) {
            BakiyeGosterilsinMi = bakiyeGosterilsinMi;
        }

        public void setBakiyeKontroluVarMi(boolean bakiyeKontroluVarMi) {
            BakiyeKontroluVarMi = bakiyeKontroluVarMi;
        }

        public void setCariBakiyeHesabiYapilsinMi(boolean cariBakiyeHesabiYapilsinMi) {
            CariBakiyeHesabiYapilsinMi = cariBakiyeHesabiYapilsinMi;
        }

        public void setCariKullaniliyorMu(boolean cariKullaniliyorMu) {
            CariKullaniliyorMu = cariKullaniliyorMu;
        }

        public void setCariRiskKontroluVarMi(boolean cariRiskKontroluVarMi) {
            CariRiskKontroluVarMi = cariRiskKontroluVarMi;
        }

        public void setCikisDepoKullaniliyorMu(boolean cikisDepoKullaniliyorMu) {
            CikisDepoKullaniliyorMu = cikisDepoKullaniliyorMu;
        }

        public void setFisNoOtomatikVerilsinMi(boolean fisNoOtomatikVerilsinMi) {
            FisNoOtomatikVerilsinMi = fisNoOtomatikVerilsinMi;
        }

        public void setFisTipiId(int fisTipiId) {
            FisTipiId = fisTipiId;
        }

        public void setFiyatDegistirilebilirMi(boolean fiyatDegistirilebilirMi) {
            FiyatDegistirilebilirMi = fiyatDegistirilebilirMi;
        }

        public void setFiyatGosterilsinMi(boolean fiyatGosterilsinMi) {
            FiyatGosterilsinMi = fiyatGosterilsinMi;
        }

        public void setFiyatHesaplamadaSatilabilirMiKontrolEdilsinMi(boolean fiyatHesaplamadaSatilabilirMiKontrolEdilsinMi) {
            FiyatHesaplamadaSatilabilirMiKontrolEdilsinMi = fiyatHesaplamadaSatilabilirMiKontrolEdilsinMi;
        }

        public void setFiyatHesaplansinMi(boolean fiyatHesaplansinMi) {
            FiyatHesaplansinMi = fiyatHesaplansinMi;
        }

        public void setGirisDepoKullaniliyorMu(boolean girisDepoKullaniliyorMu) {
            GirisDepoKullaniliyorMu = girisDepoKullaniliyorMu;
        }

        public void setIadeTipiSorulsunMu(boolean iadeTipiSorulsunMu) {
            IadeTipiSorulsunMu = iadeTipiSorulsunMu;
        }

        public void setKisaAd(String kisaAd) {
            KisaAd = kisaAd;
        }

        public void setMobilFisKaydettenOnceYenilenecekSabitBilgiId(String mobilFisKaydettenOnceYenilenecekSabitBilgiId) {
            MobilFisKaydettenOnceYenilenecekSabitBilgiId = mobilFisKaydettenOnceYenilenecekSabitBilgiId;
        }

        public void setMobilSepetKalemKaydettenOnceYenilenecekSabitBilgiId(String mobilSepetKalemKaydettenOnceYenilenecekSabitBilgiId) {
            MobilSepetKalemKaydettenOnceYenilenecekSabitBilgiId = mobilSepetKalemKaydettenOnceYenilenecekSabitBilgiId;
        }

        public void setMobildeGosterilsinMi(boolean mobildeGosterilsinMi) {
            MobildeGosterilsinMi = mobildeGosterilsinMi;
        }

        public void setOnayIslemiVarMi(boolean onayIslemiVarMi) {
            OnayIslemiVarMi = onayIslemiVarMi;
        }

        public void setPromosyonKullaniliyorMu(boolean promosyonKullaniliyorMu) {
            PromosyonKullaniliyorMu = promosyonKullaniliyorMu;
        }

        public void setRefFisTipiGrupId(short refFisTipiGrupId) {
            RefFisTipiGrupId = refFisTipiGrupId;
        }

        public void setRefFisTuruId(byte refFisTuruId) {
            RefFisTuruId = refFisTuruId;
        }

        public void setRefFisYonuId(byte refFisYonuId) {
            RefFisYonuId = refFisYonuId;
        }

        public void setRefIadeTipiId(byte refIadeTipiId) {
            RefIadeTipiId = refIadeTipiId;
        }

        public void setSiraNo(int siraNo) {
            SiraNo = siraNo;
        }

        public void setTanim(String tanim) {
            Tanim = tanim;
        }

        public void setTeslimCariKullaniliyorMu(boolean teslimCariKullaniliyorMu) {
            TeslimCariKullaniliyorMu = teslimCariKullaniliyorMu;
        }

        public void setYetkiDuzelt(String yetkiDuzelt) {
            YetkiDuzelt = yetkiDuzelt;
        }

        public void setYetkiFiyatDegistir(String yetkiFiyatDegistir) {
            YetkiFiyatDegistir = yetkiFiyatDegistir;
        }

        public void setYetkiGor(String yetkiGor) {
            YetkiGor = yetkiGor;
        }

        public void setYetkiIptalEt(String yetkiIptalEt) {
            YetkiIptalEt = yetkiIptalEt;
        }

        public void setYetkiKaydet(String yetkiKaydet) {
            YetkiKaydet = yetkiKaydet;
        }
    }

    /**
     * One sales representative record. It holds personal, contact and vehicle strings, a second
     * set of Sofor strings, and int Ref ids for user, company and branch. No value is derived from
     * another, and the class does nothing beyond get and set.
     */
    public static class cPlasiyer{
        private boolean MobilRehberdeStokGrubuSecimiHatirlansinMi;
        private String PlasiyerAdi;
        /**
         * Stored separately from PlasiyerAdi and PlasiyerSoyadi and never rebuilt from them.
         * Setting the first and last name does not update this combined value.
         */
        private String PlasiyerAdiSoyadi;
        private String PlasiyerAracPlaka;
        private String PlasiyerCepTel1;
        private String PlasiyerEmail;
        private int PlasiyerId;
        private String PlasiyerSoyadi;
        private String PlasiyerTc;
        private String PlasiyerTel1;
        /**
         * The int Ref ids default to 0. A record whose RefSubeId was never set compares equal only
         * to a branch whose SubeId is also 0.
         */
        private int RefKullaniciId;
        /**
         * A string code, unlike the int PlasiyerId. Comparisons need equals rather than ==, and a
         * null value must be handled before calling methods on it.
         */
        private  String RefPlasiyerKodu;
        private int RefSirketId;
        private int RefSubeId;
        private String SoforAdi;
        private String SoforAracPlaka;
        private String SoforSoyadi;
        private String SoforTc;
        /**
         * A string copy of a branch code, held next to the int RefSubeId. The two are not kept in
         * step by this class.
         */
        private String SubeKodu;

        public String getPlasiyerAdi() {
            return PlasiyerAdi;
        }

        public String getPlasiyerAdiSoyadi() {
            return PlasiyerAdiSoyadi;
        }

        public String getPlasiyerAracPlaka() {
            return PlasiyerAracPlaka;
        }

        public String getPlasiyerCepTel1() {
            return PlasiyerCepTel1;
        }

        public String getPlasiyerEmail() {
            return PlasiyerEmail;
        }

        public int getPlasiyerId() {
            return PlasiyerId;
        }

        public String getPlasiyerSoyadi() {
            return PlasiyerSoyadi;
        }

        public String getPlasiyerTc() {
            return PlasiyerTc;
        }

        public String getPlasiyerTel1() {
            return PlasiyerTel1;
        }

        public int getRefKullaniciId() {
            return RefKullaniciId;
        }

        public String getRefPlasiyerKodu() {
            return RefPlasiyerKodu;
        }

        public int getRefSirketId() {
            return RefSirketId;
        }

        public int getRefSubeId() {
            return RefSubeId;
        }

        public String getSoforAdi() {
            return SoforAdi;
        }

        public String getSoforAracPlaka() {
            return SoforAracPlaka;
        }

        public String getSoforSoyadi() {
            return SoforSoyadi;
        }

        public String getSoforTc() {
            return SoforTc;
        }

        public String getSubeKodu() {
            return SubeKodu;
        }

        public boolean isMobilRehberdeStokGrubuSecimiHatirlansinMi() {
            return MobilRehberdeStokGrubuSecimiHatirlansinMi;
        }

        public void setMobilRehberdeStokGrubuSecimiHatirlansinMi(boolean mobilRehberdeStokGrubuSecimiHatirlansinMi) {
            MobilRehberdeStokGrubuSecimiHatirlansinMi = mobilRehberdeStokGrubuSecimiHatirlansinMi;
        }

        public void setPlasiyerAdi(String plasiyerAdi) {
            PlasiyerAdi = plasiyerAdi;
        }

        public void setPlasiyerAdiSoyadi(String plasiyerAdiSoyadi) {
            PlasiyerAdiSoyadi = plasiyerAdiSoyadi;
        }

        public void setPlasiyerAracPlaka(String plasiyerAracPlaka) {
            PlasiyerAracPlaka = plasiyerAracPlaka;
        }

        public void setPlasiyerCepTel1(String plasiyerCepTel1) {
            PlasiyerCepTel1 = plasiyerCepTel1;
        }

        public void setPlasiyerEmail(String plasiyerEmail) {
            PlasiyerEmail = plasiyerEmail;
        }

        public void setPlasiyerId(int plasiyerId) {
            PlasiyerId = plasiyerId;
        }

        public void setPlasiyerSoyadi(String plasiyerSoyadi) {
            PlasiyerSoyadi = plasiyerSoyadi;
        }

        public void setPlasiyerTc(String plasiyerTc) {
            PlasiyerTc = plasiyerTc;
        }

        public void setPlasiyerTel1(String plasiyerTel1) {
            PlasiyerTel1 = plasiyerTel1;
        }

        public void setRefKullaniciId(int refKullaniciId) {
            RefKullaniciId = refKullaniciId;
        }

        public void setRefPlasiyerKodu(String refPlasiyerKodu) {
            RefPlasiyerKodu = refPlasiyerKodu;
        }

        public void setRefSirketId(int refSirketId) {
            RefSirketId = refSirketId;
        }

        public void setRefSubeId(int refSubeId) {
            RefSubeId = refSubeId;
        }

        public void setSoforAdi(String soforAdi) {
            SoforAdi = soforAdi;
        }

        public void setSoforAracPlaka(String soforAracPlaka) {
            SoforAracPlaka = soforAracPlaka;
        }

        public void setSoforSoyadi(String soforSoyadi) {
            SoforSoyadi = soforSoyadi;
        }

        public void setSoforTc(String soforTc) {
            SoforTc = soforTc;
        }

        public void setSubeKodu(String subeKodu) {
            SubeKodu = subeKodu;
        }
    }

    /**
     * One unit-of-measure row, with an int id, code and name strings, and a flag read when
     * deciding whether fractional quantities are accepted. That decision is made outside this
     * class.
     */
    public static class OlcuBr{
        private  String OlcuBrAdi;
        private  int OlcuBrId;
        private  String OlcuBrKodu;
        /**
         * Defaults to false when not set, so a unit built without this setter reads as not
         * allowing decimals.
         */
        private  boolean OndalikGirebilirMi;

        public String getOlcuBrAdi() {
            return OlcuBrAdi;
        }

        public int getOlcuBrId() {
            return OlcuBrId;
        }

        public String getOlcuBrKodu() {
            return OlcuBrKodu;
        }

        public boolean isOndalikGirebilirMi() {
            return OndalikGirebilirMi;
        }

        public void setOlcuBrAdi(String olcuBrAdi) {
            OlcuBrAdi = olcuBrAdi;
        }

        public void setOlcuBrId(int olcuBrId) {
            OlcuBrId = olcuBrId;
        }

        public void setOlcuBrKodu(String olcuBrKodu) {
            OlcuBrKodu = olcuBrKodu;
        }

        public void setOndalikGirebilirMi(boolean ondalikGirebilirMi) {
            OndalikGirebilirMi = ondalikGirebilirMi;
        }
    }

    /**
     * One list entry. It has both Id and ListeId as separate ints, a RefListeGrupId tying it to a
     * ListeGrup, company and branch Ref ids, an int SiraNo, and a mutable SeciliMi flag. Which of
     * the two ids a caller should use is not decided here.
     */
    public static class Liste{
        private String Ad;
        private int Id;
        private String Kod;
        private int ListeId;
        /**
         * Compared by type with ListeGrup.ListeGrupId. To group entries, a caller walks Listeler
         * and matches each entry against ListeGruplari, because no list of entries is stored
         * inside ListeGrup.
         */
        private int RefListeGrupId;
        private int RefSirketId;
        private int RefSubeId;
        /**
         * The only plainly stateful flag on a list entry. setSeciliMi changes the element inside
         * the shared Listeler list, so every reader holding that list sees the new value.
         */
        private boolean SeciliMi;
        private int SiraNo;

        public String getAd() {
            return Ad;
        }

        public int getId() {
            return Id;
        }

        public String getKod() {
            return Kod;
        }

        public int getListeId() {
            return ListeId;
        }

        public int getRefListeGrupId() {
            return RefListeGrupId;
        }

        public int getRefSirketId() {
            return RefSirketId;
        }

        public int getRefSubeId() {
            return RefSubeId;
        }

        public int getSiraNo() {
            return SiraNo;
        }

        public boolean isSeciliMi() {
            return SeciliMi;
        }

        public void setAd(String ad) {
            Ad = ad;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setKod(String kod) {
            Kod = kod;
        }

        public void setListeId(int listeId) {
            ListeId = listeId;
        }

        public void setRefListeGrupId(int refListeGrupId) {
            RefListeGrupId = refListeGrupId;
        }

        public void setRefSirketId(int refSirketId) {
            RefSirketId = refSirketId;
        }

        public void setRefSubeId(int refSubeId) {
            RefSubeId = refSubeId;
        }

        public void setSeciliMi(boolean seciliMi) {
            SeciliMi = seciliMi;
        }

        public void setSiraNo(int siraNo) {
            SiraNo = siraNo;
        }
    }

    /**
     * One list group, whose ListeGrupId is the value each Liste.RefListeGrupId is compared with.
     * It also carries company and branch Ref ids of its own.
     */
    public static class ListeGrup{
        private String Ad;
        private String Kod;
        private int ListeGrupId;
        private int RefSirketId;
        private int RefSubeId;

        public String getAd() {
            return Ad;
        }

        public String getKod() {
            return Kod;
        }

        public int getListeGrupId() {
            return ListeGrupId;
        }

        public int getRefSirketId() {
            return RefSirketId;
        }

        public int getRefSubeId() {
            return RefSubeId;
        }

        public void setAd(String ad) {
            Ad = ad;
        }

        public void setKod(String kod) {
            Kod = kod;
        }

        public void setListeGrupId(int listeGrupId) {
            ListeGrupId = listeGrupId;
        }

        public void setRefSirketId(int refSirketId) {
            RefSirketId = refSirketId;
        }

        public void setRefSubeId(int refSubeId) {
            RefSubeId = refSubeId;
        }
    }

    /**
     * One company or branch setting, keyed by an int AyarNo. Its value is always held as a string,
     * and a separate flag says whether it may be changed, though no setter here checks that flag.
     */
    public static class cSirketSubeAyar{
        private String AyarAdi;
        /**
         * Held as a string whatever the setting's kind. Converting it, for example reading "1" as
         * true or "15" as a number, must be done by the caller, which must also allow for null.
         */
        private String AyarDeger;
        /**
         * Informational only. setAyarDeger writes AyarDeger whether this is true or false.
         */
        private boolean AyarDegistirilebilirMi;
        private int AyarNo;

        public String getAyarAdi() {
            return AyarAdi;
        }

        public String getAyarDeger() {
            return AyarDeger;
        }

        public int getAyarNo() {
            return AyarNo;
        }

        public boolean isAyarDegistirilebilirMi() {
            return AyarDegistirilebilirMi;
        }

        public void setAyarAdi(String ayarAdi) {
            AyarAdi = ayarAdi;
        }

        public void setAyarDeger(String ayarDeger) {
            AyarDeger = ayarDeger;
        }

        public void setAyarDegistirilebilirMi(boolean ayarDegistirilebilirMi) {
            AyarDegistirilebilirMi = ayarDegistirilebilirMi;
        }

        public void setAyarNo(int ayarNo) {
            AyarNo = ayarNo;
        }
    }

    /**
     * The branch record. It holds contact and address strings, province and district ids each with
     * a name string, tax and registry identifiers, two e-document flags, and two double amounts.
     * Every value is stored as given and nothing is checked or formatted.
     */
    public static class cSube{
        private String Adres;
        private String CepTel1;
        private String CepTel2;
        /**
         * Both amounts are doubles, so binary floating point applies. For example, 0.1 + 0.2 gives
         * 0.30000000000000004, so a caller comparing a running total against these limits should
         * allow for rounding or convert to BigDecimal first.
         */
        private double EArsivCariBazliMinTutar;
        private double EArsivCariBazliMinTutarGunluk;
        /**
         * The two Mukellefi flags are independent booleans, and both default to false when not
         * set.
         */
        private boolean EArsivMukellefiMi;
        private boolean EFaturaMukellefiMi;
        private String Email;
        private String Faks;
        private String MersisNo;
        /**
         * Each place field is held as an int id with a separate name string. Changing one does not
         * change the other, so a caller updating the id must also set the matching name.
         */
        private int RefIlId;
        private String RefIlIdAd;
        private int RefIlceId;
        private String RefIlceIdAd;
        private int RefSirketId;
        private String SubeAdi;
        private int SubeId;
        private String SubeKisaAdi;
        private String SubeKodu;
        /**
         * Stored only. Any per-branch numbering behaviour it controls is applied elsewhere.
         */
        private boolean SubeSeriliMi;
        /**
         * TcNo, VergiNo, MersisNo and TicaretSicilNo are strings, so leading zeros and any length
         * are kept exactly as received. Converting them to a numeric type would drop leading
         * zeros.
         */
        private String TcNo;
        private String Tel1;
        private String Tel2;
        private String TicaretSicilNo;
        private String VergiDairesi;
        private String VergiNo;
        private String WebAdres;

        public String getAdres() {
            return Adres;
        }

        public String getCepTel1() {
            return CepTel1;
        }

        public String getCepTel2() {
            return CepTel2;
        }

        public double getEArsivCariBazliMinTutar() {
            return EArsivCariBazliMinTutar;
        }

        public double getEArsivCariBazliMinTutarGunluk() {
            return EArsivCariBazliMinTutarGunluk;
        }

        public String getEmail() {
            return Email;
        }

        public String getFaks() {
            return Faks;
        }

        public String getMersisNo() {
            return MersisNo;
        }

        public int getRefIlId() {
            return RefIlId;
        }

        public String getRefIlIdAd() {
            return RefIlIdAd;
        }

        public int getRefIlceId() {
            return RefIlceId;
        }

        public String getRefIlceIdAd() {
            return RefIlceIdAd;
        }

        public int getRefSirketId() {
            return RefSirketId;
        }

        public String getSubeAdi() {
            return SubeAdi;
        }

        public int getSubeId() {
            return SubeId;
        }

        public String getSubeKisaAdi() {
            return SubeKisaAdi;
        }

        public String getSubeKodu() {
            return SubeKodu;
        }

        public String getTcNo() {
            return TcNo;
        }

        public String getTel1() {
            return Tel1;
        }

        public String getTel2() {
            return Tel2;
        }

        public String getTicaretSicilNo() {
            return TicaretSicilNo;
        }

        public String getVergiDairesi() {
            return VergiDairesi;
        }

        public String getVergiNo() {
            return VergiNo;
        }

        public String getWebAdres() {
            return WebAdres;
        }

        public boolean isEArsivMukellefiMi() {
            return EArsivMukellefiMi;
        }

        public boolean isEFaturaMukellefiMi() {
            return EFaturaMukellefiMi;
        }

        public boolean isSubeSeriliMi() {
            return SubeSeriliMi;
        }

        public void setAdres(String adres) {
            Adres = adres;
        }

        public void setCepTel1(String cepTel1) {
            CepTel1 = cepTel1;
        }

        public void setCepTel2(String cepTel2) {
            CepTel2 = cepTel2;
        }

        public void setEArsivCariBazliMinTutar(double eArsivCariBazliMinTutar) {
            EArsivCariBazliMinTutar = eArsivCariBazliMinTutar;
        }

        public void setEArsivCariBazliMinTutarGunluk(double eArsivCariBazliMinTutarGunluk) {
            EArsivCariBazliMinTutarGunluk = eArsivCariBazliMinTutarGunluk;
        }

        public void setEArsivMukellefiMi(boolean eArsivMukellefiMi) {
            EArsivMukellefiMi = eArsivMukellefiMi;
        }

        public void setEFaturaMukellefiMi(boolean eFaturaMukellefiMi) {
            EFaturaMukellefiMi = eFaturaMukellefiMi;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public void setFaks(String faks) {
            Faks = faks;
        }

        public void setMersisNo(String mersisNo) {
            MersisNo = mersisNo;
        }

        public void setRefIlId(int refIlId) {
            RefIlId = refIlId;
        }

        public void setRefIlIdAd(String refIlIdAd) {
            RefIlIdAd = refIlIdAd;
        }

        public void setRefIlceId(int refIlceId) {
            RefIlceId = refIlceId;
        }

        public void setRefIlceIdAd(String refIlceIdAd) {
            RefIlceIdAd = refIlceIdAd;
        }

        public void setRefSirketId(int refSirketId) {
            RefSirketId = refSirketId;
        }

        public void setSubeAdi(String subeAdi) {
            SubeAdi = subeAdi;
        }

        public void setSubeId(int subeId) {
            SubeId = subeId;
        }

        public void setSubeKisaAdi(String subeKisaAdi) {
            SubeKisaAdi = subeKisaAdi;
        }

        public void setSubeKodu(String subeKodu) {
            SubeKodu = subeKodu;
        }

        public void setSubeSeriliMi(boolean subeSeriliMi) {
            SubeSeriliMi = subeSeriliMi;
        }

        public void setTcNo(String tcNo) {
            TcNo = tcNo;
        }

        public void setTel1(String tel1) {
            Tel1 = tel1;
        }

        public void setTel2(String tel2) {
            Tel2 = tel2;
        }

        public void setTicaretSicilNo(String ticaretSicilNo) {
            TicaretSicilNo = ticaretSicilNo;
        }

        public void setVergiDairesi(String vergiDairesi) {
            VergiDairesi = vergiDairesi;
        }

        public void setVergiNo(String vergiNo) {
            VergiNo = vergiNo;
        }

        public void setWebAdres(String webAdres) {
            WebAdres = webAdres;
        }
    }

    /**
     * One object-role rule holding two condition strings, a value string and an int group id.
     * Nothing here evaluates the conditions; they are kept as text for the caller.
     */
    public static class NesneRol{
        private String Deger1;
        private String Kosul1;
        private String Kosul2;
        /**
         * The only numeric field of this type. It defaults to 0, and this class has no group type
         * that it could be matched against.
         */
        private int RefNesneRolGrupId;

        public String getDeger1() {
            return Deger1;
        }

        public String getKosul1() {
            return Kosul1;
        }

        public String getKosul2() {
            return Kosul2;
        }

        public int getRefNesneRolGrupId() {
            return RefNesneRolGrupId;
        }

        public void setDeger1(String deger1) {
            Deger1 = deger1;
        }

        public void setKosul1(String kosul1) {
            Kosul1 = kosul1;
        }

        public void setKosul2(String kosul2) {
            Kosul2 = kosul2;
        }

        public void setRefNesneRolGrupId(int refNesneRolGrupId) {
            RefNesneRolGrupId = refNesneRolGrupId;
        }
    }

    /**
     * One role assignment with company and branch Ref ids and a role name string. Matching a role
     * to a company or branch means comparing these ints with cSube.RefSirketId and cSube.SubeId,
     * which is left to the caller.
     */
    public static class KullaniciRol {
        private int RefSirketId;
        private int RefSubeId;
        private String RolAdi;

        public int getRefSirketId() {
            return RefSirketId;
        }

        public int getRefSubeId() {
            return RefSubeId;
        }

        public String getRolAdi() {
            return RolAdi;
        }

        public void setRefSirketId(int refSirketId) {
            RefSirketId = refSirketId;
        }

        public void setRefSubeId(int refSubeId) {
            RefSubeId = refSubeId;
        }

        /**
         * Like every setter here, it stores the argument unchanged, including null or an empty
         * string, so code comparing RolAdi must use equals and guard against null.
         */
        public void setRolAdi(String rolAdi) {
            RolAdi = rolAdi;
        }
    }

}
