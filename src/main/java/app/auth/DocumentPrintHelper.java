/*
 * Answers per-user questions about receipt documents from lists cached in AppSession.
 * resolvePrintDesignId turns a receipt and e-invoice type into a UserPermission code and looks
 * that code up among the session's object-role reports. The permission checks compare the
 * session's role names against texts of the receipt type's entry.
 */
package app.auth;

import app.model.NesneRolModel;
import app.model.PermissionEntry;
import app.model.TicketRecord;

import java.util.List;

public class DocumentPrintHelper {

	public static int resolvePrintDesignId(ReceiptType receiptType, int eFaturaTipiId) {
		EInvoiceType eFaturaTipi = EInvoiceType.fromCode(eFaturaTipiId);
		// A negative e-invoice type id yields design 0 without any lookup.
		if (eFaturaTipiId < 0) {
			return 0;
		}
		UserPermission code = null;
		// For a sales invoice the e-invoice type picks the e-invoice, e-archive or paper code. Any
		// other e-invoice type, or any receipt type not listed, leaves code null, so
		// lookupDesignValue returns 0.
		if (receiptType == ReceiptType.SatisFaturasi) {
			if (eFaturaTipi == EInvoiceType.EFatura) {
				code = UserPermission.KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiSatisFaturasiEFatura;
			} else if (eFaturaTipi == EInvoiceType.EArsiv) {
				code = UserPermission.KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiSatisFaturasiEArsiv;
			} else if (eFaturaTipi == EInvoiceType.EBelgeDegil) {
				code = UserPermission.KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiSatisFaturasiKagit;
			}
		} else if (receiptType == ReceiptType.SatisIrsaliyesi) {
			code = UserPermission.KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiSatisIrsaliyesi;
		} else if (receiptType == ReceiptType.DepoAracYukleme || receiptType == ReceiptType.DepoAracBosaltma) {
			code = UserPermission.KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiTasimaIrsaliyesi;
		} else if (receiptType == ReceiptType.DepoSutToplamaIrsaliyesi) {
			code = UserPermission.KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiSutToplamaIrsaliyesi;
		} else if (receiptType == ReceiptType.DepoKonsinyeIrsaliyesi) {
			code = UserPermission.KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiKonsinyeIrsaliyesi;
		} else if (receiptType == ReceiptType.DepoBirebirDegisimFisi) {
			code = UserPermission.KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiBirebirDegisimFisi;
		} else if (receiptType == ReceiptType.Tahsilat) {
			code = UserPermission.KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiTahsilat;
		}

		return lookupDesignValue(code, 0);
	}

	public static boolean hasSavePermission(ReceiptType receiptType) {
		return hasPermission(receiptType, PermissionAction.Kaydet);
	}

	/**
	 * Returns true at the first type the user may save. With no arguments the loop never runs and
	 * the result is false.
	 */
	public static boolean hasAnySavePermission(ReceiptType... receiptTypes) {
		for (ReceiptType receiptType : receiptTypes) {
			if (hasSavePermission(receiptType)) return true;
		}
		return false;
	}

	/**
	 * Takes the first report whose group id equals the code and parses its Deger1, so a row with
	 * Deger1 "12" gives 12. A null code matches no row and returns defaultValue. Deger1 must hold
	 * an integer, or parseInt throws.
	 */
	private static int lookupDesignValue(UserPermission code, int defaultValue) {
		List<NesneRolModel> roles = AppSession.getInstance().getReports();
		for (NesneRolModel r : roles) {
			if (code != null && r.getRefNesneRolGrupId() == code.getCode()) {
				defaultValue = Integer.parseInt(r.getDeger1());
				break;
			}
		}
		return defaultValue;
	}

	public static boolean hasPermission(ReceiptType receiptType, PermissionAction action) {
		List<PermissionEntry> perms = AppSession.getInstance().getItems();

		if (receiptType == null) return false;
		TicketRecord row = receiptType.getEntry();
		if (row == null) return false;

		for (int i = 0; i < perms.size(); i++) {
			PermissionEntry rol = perms.get(i);
			// Each action is tied to one entry text: Gor to the title, Kaydet to the subject,
			// Duzelt to the summary, IptalEt to the detail and FiyatDegistir to the resolution.
			// Any role whose name equals that text grants it.
			if (PermissionAction.Gor == action && rol.getRolAdi().equals(row.getTicketTitle())) return true;
			else if (PermissionAction.Kaydet == action && rol.getRolAdi().equals(row.getSubjectText())) return true;
			else if (PermissionAction.Duzelt == action && rol.getRolAdi().equals(row.getSummaryText())) return true;
			else if (PermissionAction.IptalEt == action && rol.getRolAdi().equals(row.getDetailText())) return true;
			else if (PermissionAction.FiyatDegistir == action && rol.getRolAdi().equals(row.getResolutionText())) return true;
		}
		return false;
	}
}
