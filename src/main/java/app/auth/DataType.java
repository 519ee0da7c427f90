/*
 * Enumerates seventeen value types, each paired with a numeric code from 1 to 17 and a text label;
 * fromCode turns a stored number back into its constant.
 */
package app.auth;

public enum DataType {
    Char(1, "Char"),
    String(2, "String"),
    Byte(3, "Byte"),
    SByte(4, "SByte"),
    Short(5, "Short"),
    UShort(6, "UShort"),
    Int(7, "Int"),
    UInt(8, "UInt"),
    Long(9, "Long"),
    ULong(10, "ULong"),
    Float(11, "Float"),
    Double(12, "Double"),
    Decimal(13, "Decimal"),
    TimeSpan(14, "TimeSpan"),
    DateTime(15, "DateTime"),
    Bool(16, "Bool"),
    Date(17, "Date");

    private int code;
    private String label;

    DataType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals id; an
     * id outside 1 to 17, such as 0 or 18, yields null, so callers must check the result.
     */
    public static DataType fromCode(int id) {
        DataType result = null;
        for (DataType e : DataType.values()) {
            if (e.code == id) {
                result = e;
                break;
            }
        }
        return result;
    }
}
