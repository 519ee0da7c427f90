/*
 * Choices of which process list to fetch, each keyed by a byte code with a descriptive label;
 * getCode returns the byte.
 */
package app.auth;

public enum ProcessListType {

    /**
     * The literals are cast to byte because the constructor takes a byte parameter.
     */
    IslemListesiniGetir((byte) 1, "Tüm işlem listesini getir."),
    OtomatikCalisacakIslemListesiniGetir((byte) 2, "Sadece otomatik çalışacak işlem listesini getir."),
    CevrimIciKontroluIslemListesiniGetir((byte) 3, "Çevrimiçi kontrolünde çalıştırılacak işlem listesini getirir.");

    private String label;
    private byte code;

    ProcessListType(byte code, String label) {
        this.code = code;
        this.label = label;
    }

    public byte getCode() {
        return code;
    }
}
