package app.auth;

/**
 * Fiş tipi üzerindeki yetki işlemleri (DocumentPrintHelper.hasPermission).
 */
public enum PermissionAction {
    Gor,
    Kaydet,
    Duzelt,
    IptalEt,
    FiyatDegistir
}
