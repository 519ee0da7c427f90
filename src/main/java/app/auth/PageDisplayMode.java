/*
 * Three page display modes, coded 1 to 3, each with a Turkish label describing on which printed
 * pages an item appears; getCode supplies the number.
 */
package app.auth;

public enum PageDisplayMode {
    TumSayfalardaGoster(1, "Tüm Sayfalarda Göster"),
    SadeceSonSayfadaGoster(2, "Sadece Son Sayfada Göster"),
    SonSayfadaGostermeDigerSayfalardaGoster(3, "Son Sayfada Gösterme Diğer Sayfalarda Göster");
    private int code;
    private String label;

    PageDisplayMode(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }
}
