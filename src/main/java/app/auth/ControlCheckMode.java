/*
 * Enumerates when a control check is performed, each constant pairing a numeric code, exposed
 * through getCode, with a Turkish display label.
 */
package app.auth;

public enum ControlCheckMode {
	TumIslenlerdeKontrolEt(0, "Tüm işlemlerde kontrol yapılır"),
	GirisYaparkenKontrolEt(1, "Giriş yapılırken kontrol yapılır"),
	EkranGecisindeKontroEt(2, "Ekran Geçişlerinde Kontrol Et"),
	ServisUzerindenKontrolEt(3, "Servis Üzerinden Kontrol Et");

	private int code;
	private String label;

	ControlCheckMode(int code, String label) {
		this.code = code;
		this.label = label;
	}

	public int getCode() {
		return this.code;
	}
}
