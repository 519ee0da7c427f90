package app.data;

/**
 * Basılacak belge: DocumentPrinter'ın dizayna göre oluşturduğu metin, dizaynın kopya sayısı ve
 * GİB logosunun basılıp basılmayacağı. BaseActivity.printCopies bunu yazıcı kuyruğuna alır.
 */
public class PrintDocument {
    private String content;
    private int copyCount;
    private boolean parameters;

    public PrintDocument(String content, int copyCount, boolean gibLogoBasilsinMi) {
        this.content = content;
        this.copyCount = copyCount;
        this.parameters = gibLogoBasilsinMi;
    }

    public String getContent() {
        return content;
    }

    public int getCopyCount() {
        return copyCount;
    }

    /** GibLogoBasilsinMi */
    public boolean getParameters() {
        return parameters;
    }
}
