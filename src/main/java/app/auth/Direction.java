/*
 * Maps the integer codes 0, 1 and 2 to direction constants with display labels; fromCode reverses
 * the mapping and the getters expose both fields.
 */
package app.auth;

public enum Direction {
    Yok(0, "Yok"),
    Cikis(1, "Çıkış"),
    Giris(2, "İade");

    private int code;
    private String label;

    Direction(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Returns the constant whose code matches, e.g. fromCode(1) gives Cikis; any id other than 0,
     * 1 or 2 returns null.
     */
    public static Direction fromCode(int id) {
        Direction result = null;
        for (Direction e : Direction.values()) {
            if (e.code == id) {
                result = e;
                break;
            }
        }
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
