package app.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.soldaza.esobayimobilapp.api.model.EkBilgi;
import com.soldaza.esobayimobilapp.api.model.eso.CihazKontrolPostCevap;
import com.soldaza.esobayimobilapp.api.model.eso.CihazKontrolPostIstek;
import com.soldaza.esobayimobilapp.api.model.eso.CihazKontrolSonucPostIstek;
import com.soldaza.esobayimobilapp.api.model.eso.VersiyonPostCevap;
import com.soldaza.esobayimobilapp.models.Vm$AyarCevrimIciKontrolAyari;
import com.soldaza.esobayimobilapp.models.Vm$AyarGuncelApkMagazaAdresi;
import com.soldaza.esobayimobilapp.models.Vm$AyarMobilAppRaporlar;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.callback.DataResultCallback;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.cart.serial.MessageBoxFragment;
import app.cart.serial.ProgressDialogFragment;
import app.dao.BranchSettingDao;
import app.dao.CihazLogDao;
import app.dao.RawSqlDao;
import app.dao.VersiyonDao;
import app.dao.YaziciKuyruguDao;
import app.data.MessageBox;
import app.data.MessageLog;
import app.data.Query;
import app.data.ReportState;
import app.data.RequestSet;
import app.data.ResultListener;
import app.data.Selection;
import app.model.FilterSettings;
import app.model.FisModel;
import app.model.Profile;
import app.model.TokenRecord;
import app.model.User;
import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import app.dao.CariDao;
import app.dao.FatAltIskDao;
import app.dao.ReceiptHeaderDao;
import app.dao.StockBalanceStore;
import app.dao.StokDao;
import app.dao.StokFiyatDao;
import app.dao.StokPromDao;
import app.dao.StokSeriDao;
import app.dao.SubeDao;
import app.data.Flags;
import app.data.Invoice;
import app.data.InvoiceSummary;
import app.data.Shipment;
import app.model.Customer;
import app.model.PriceRecord;
import app.model.Pricing;
import app.model.Product;
import app.model.ReportRecord;
import app.model.ScoreConfig;
import app.model.TicketRecord;

/**
 * The app's static helper hub: versions, logging, fixed-list loading, version and device checks,
 * the print queue, and the sale helpers the screens share.
 */
public final class EsoApp {

    private EsoApp() {
    }

    /** The local database's schema version; a higher number makes EsoBayiDatabaseHelper upgrade. */
    private static final int DB_VERSION = 1;

    public static int getDbVersion() {
        return DB_VERSION;
    }

    /** The app's version, as the manifest's versionName. */
    public static String getAppVersion() {
        return "1.0";
    }

    //region Versiyon, log ve hata metinleri
    /** Example: "v1.0 (Db 1)". */
    public static String getVersionLabel() {
        return "v" + getAppVersion() + " (Db " + getDbVersion() + ")";
    }

    public static String stackTraceToString(Throwable ex) {
        if (ex == null) return "";
        StringWriter sw = new StringWriter();
        ex.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /** Short text for a message box: the exception type and message, and its cause's. */
    public static String getErrorDetail(Exception ex) {
        if (ex == null) return "";
        String detail = ex.getClass().getSimpleName() + ": " + ex.getMessage();
        if (ex.getCause() != null && ex.getCause() != ex) {
            detail += " (" + ex.getCause().getClass().getSimpleName() + ": " + ex.getCause().getMessage() + ")";
        }
        return detail;
    }

    public static void logError(String takipId, String modul, String kontrolor, String metot, String log) {
        saveDeviceLog(LogLevel.Hata, takipId, modul, kontrolor, metot, log, null, null);
    }

    public static void logInfo(String takipId, String modul, String kontrolor, String metot, String log) {
        saveDeviceLog(LogLevel.Bilgi, takipId, modul, kontrolor, metot, log, null, null);
    }

    public static void logErrorWithExtra(String takipId, String modul, String kontrolor, String metot, String log, String ek1, String ek2) {
        saveDeviceLog(LogLevel.Hata, takipId, modul, kontrolor, metot, log, ek1, ek2);
    }

    /**
     * Writes one row into the device log (tCihazLog); the sync service sends it later. A log that
     * can't be written is only printed, so logging never breaks the caller.
     */
    private static void saveDeviceLog(LogLevel level, String takipId, String modul, String kontrolor, String metot, String log, String ek1, String ek2) {
        try {
            if (AppSession.getInstance().getContext() == null) return;
            Profile kayit = new Profile();
            kayit.setGivenName(takipId);
            kayit.setSurname(getAppVersion());
            kayit.setSequence(getDbVersion());
            kayit.setFlags((byte) level.getCode());
            kayit.setPrefix(modul);
            kayit.setNickname(kontrolor);
            kayit.setCountry(metot);
            kayit.setRegion(log);
            kayit.setEmail(ek1);
            kayit.setPhone(ek2);
            kayit.setVerified(false);
            new CihazLogDao().saveLog(kayit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Vm$AyarCevrimIciKontrolAyari getCevrimIciKontrolSettings() {
        try {
            Vm$AyarCevrimIciKontrolAyari ayar = new BranchSettingDao().getValue(SettingKey.CevrimIciKontrolAyari, Vm$AyarCevrimIciKontrolAyari.class, new Vm$AyarCevrimIciKontrolAyari());
            return ayar != null ? ayar : new Vm$AyarCevrimIciKontrolAyari();
        } catch (Exception e) {
            return new Vm$AyarCevrimIciKontrolAyari();
        }
    }

    /** The reports setting (MobilAppRaporlar): the report buttons of the reports screen. */
    public static Vm$AyarMobilAppRaporlar getMobileAppReports() {
        try {
            Vm$AyarMobilAppRaporlar ayar = new BranchSettingDao().getValue(SettingKey.MobilAppRaporlar, Vm$AyarMobilAppRaporlar.class, new Vm$AyarMobilAppRaporlar());
            return ayar != null && ayar.getRaporlar() != null ? ayar : new Vm$AyarMobilAppRaporlar();
        } catch (Exception e) {
            return new Vm$AyarMobilAppRaporlar();
        }
    }

    public static StaticInfoType[] nonNullArray(StaticInfoType... types) {
        List<StaticInfoType> list = new ArrayList<>();
        if (types != null) {
            for (StaticInfoType t : types) {
                if (t != null) list.add(t);
            }
        }
        return list.toArray(new StaticInfoType[0]);
    }
    //endregion

    //region Sabit bilgi listeleri
    /**
     * Loads the given fixed lists one after the other, each through its ApiServices sync, and reports
     * one result: success only if every list loaded. The requests of the lists that take one come
     * from the RequestSet. With showProgress a progress dialog shows a step per list.
     */
    public static void loadFixedInfoList(final UiAction action, final StaticInfoType[] types, final RequestSet requests,
                                         FragmentManager fm, boolean showProgress, final ResultCallback callback) {
        final StaticInfoType[] list = nonNullArray(types);
        final RequestSet istekler = requests != null ? requests : new RequestSet();
        final MessageLog sonuc = new MessageLog();
        if (list.length == 0) {
            sonuc.setError(true);
            callback.onResult(sonuc);
            return;
        }
        if (showProgress && fm != null) {
            ProgressDialogHelper.showProgressDialog(fm, "Sabit Bilgiler", "Sabit bilgiler yenileniyor...", list.length, new ProgressCallback() {
                @Override
                public void run(ProgressDialogFragment pd) {
                    loadFixedInfoStep(action, list, 0, istekler, pd, sonuc, true, callback);
                }
            });
        } else {
            loadFixedInfoStep(action, list, 0, istekler, null, sonuc, true, callback);
        }
    }

    private static void loadFixedInfoStep(final UiAction action, final StaticInfoType[] list, final int index, final RequestSet istekler,
                                          final ProgressDialogFragment pd, final MessageLog sonuc, final boolean hepsiBasarili, final ResultCallback callback) {
        if (index >= list.length) {
            sonuc.setError(hepsiBasarili);
            if (pd != null) pd.dismiss();
            callback.onResult(sonuc);
            return;
        }
        final StaticInfoType type = list[index];
        ResultCallback next = new ResultCallback() {
            @Override
            public void onResult(MessageLog log) {
                if (!log.hasError()) {
                    sonuc.addLine(type.getLabel() + ": " + log.getText());
                }
                if (pd != null) pd.increment(type.getLabel() + " yenilendi.");
                loadFixedInfoStep(action, list, index + 1, istekler, pd, sonuc, hepsiBasarili && log.hasError(), callback);
            }
        };
        try {
            switch (type) {
                case CariSabitBilgileri: ApiServices.syncCustomers(next); break;
                case CariRiskBilgileri: ApiServices.syncCustomerRisk(istekler.getRiskRequest(), false, next); break;
                case StokSabitBilgileri: ApiServices.syncStocks(next); break;
                case StokFiyatBilgileri: ApiServices.syncStockPrices(istekler.getPriceRequest(), false, next); break;
                case StokBakiyeBilgileri: ApiServices.syncStockBalances(istekler.getBalanceRequest(), next); break;
                case PromasyonBilgileri: ApiServices.syncStockPromotions(istekler.getPromoRequest(), next); break;
                case ParametreBilgileri: ApiServices.syncParameters(next); break;
                case FisSabitBilgileri: ApiServices.syncReceiptNumbers(istekler.getReceiptRequest(), next); break;
                case TemsilciSabitBilgileri: ApiServices.syncSalesReps(next); break;
                case TasiyiciSabitBilgileri: ApiServices.syncCarriers(next); break;
            }
        } catch (Exception ex) {
            logError(UUID.randomUUID().toString(), "StaticClasses", "EsoApp", "loadFixedInfoList", stackTraceToString(ex));
            next.onResult(new MessageLog(ex));
        }
    }
    //endregion

    //region Versiyon kontrolü ve güncelleme
    /**
     * Asks the server for the current version (falls back to the last one stored when it can't be
     * reached) and compares it with the app's. The result is a success; it carries the warning flag
     * when the update must be made now, or when the user says yes to an offered update.
     */
    public static void checkAppVersion(final FragmentManager fm, Context context, boolean showProgress, final ResultCallback callback) {
        if (showProgress && fm != null) {
            ProgressDialogHelper.showProgressDialog(fm, "Versiyon Kontrolü", "Versiyon kontrol ediliyor...", 1, new ProgressCallback() {
                @Override
                public void run(final ProgressDialogFragment pd) {
                    checkAppVersionStep(fm, pd, callback);
                }
            });
        } else {
            checkAppVersionStep(fm, null, callback);
        }
    }

    private static void checkAppVersionStep(final FragmentManager fm, final ProgressDialogFragment pd, final ResultCallback callback) {
        ApiServices.checkVersion(new DataResultCallback<VersiyonPostCevap>() {
            @Override
            public void onResult(MessageLog log, VersiyonPostCevap data) {
                if (pd != null) pd.dismiss();
                MessageLog sonuc = new MessageLog();
                sonuc.setError(true);
                try {
                    FilterSettings versiyon = new VersiyonDao().findVersiyon();
                    if (versiyon == null || NetworkUtils.isNullOrEmpty(versiyon.getNameFilter())
                            || compareVersions(versiyon.getNameFilter(), getAppVersion()) <= 0) {
                        if (!log.hasError()) sonuc.addLine(log.getText());
                        sonuc.addLine("Uygulamanız günceldir. Versiyon: " + getAppVersion());
                        callback.onResult(sonuc);
                        return;
                    }
                    sonuc.addLine("Yeni versiyon mevcut: " + versiyon.getNameFilter() + " (sizdeki: " + getAppVersion() + ")");
                    if (isUpdateRequired(versiyon)) {
                        sonuc.addLine("Güncelleme zorunludur.");
                        sonuc.setWarning(true);
                        callback.onResult(sonuc);
                    } else if (versiyon.isStrict() && fm != null) {
                        MessageBox.confirm(fm, "Yeni versiyon mevcut: " + versiyon.getNameFilter() + ". Uygulama güncellensin mi?", new ResultListener() {
                            @Override
                            public void onAccept(MessageBoxFragment dialogFragment) {
                                dialogFragment.dismiss();
                                callback.onResult(sonuc);
                            }

                            @Override
                            public void onReject(MessageBoxFragment dialogFragment) {
                                dialogFragment.dismiss();
                                sonuc.setWarning(true);
                                callback.onResult(sonuc);
                            }
                        });
                    } else {
                        callback.onResult(sonuc);
                    }
                } catch (Exception ex) {
                    callback.onResult(new MessageLog(ex));
                }
            }
        });
    }

    /**
     * Required when the server says so, its date has come (no date: at once) and, if it names
     * users, the session's user is one of them.
     */
    private static boolean isUpdateRequired(FilterSettings versiyon) {
        if (!versiyon.isEnabled()) return false;
        if (versiyon.getStartDate() != null && versiyon.getStartDate().getTime() > NetworkUtils.now().getTime()) return false;
        List<Integer> kullanicilar = versiyon.getIncludedIds();
        if (kullanicilar != null && kullanicilar.size() > 0) {
            User profil = AppSession.getInstance().getProfile();
            return profil != null && kullanicilar.contains(profil.getKullaniciId());
        }
        return true;
    }

    /** Compares dotted versions part by part as numbers: "1.10" is newer than "1.9". */
    static int compareVersions(String a, String b) {
        String[] p1 = a.trim().split("\\."), p2 = b.trim().split("\\.");
        for (int i = 0; i < Math.max(p1.length, p2.length); i++) {
            long n1 = i < p1.length ? NetworkUtils.parseLongOrDefault(p1[i].replaceAll("\\D", "")) : 0;
            long n2 = i < p2.length ? NetworkUtils.parseLongOrDefault(p2[i].replaceAll("\\D", "")) : 0;
            if (n1 != n2) return n1 < n2 ? -1 : 1;
        }
        return 0;
    }

    /** Opens the store page of the app (the store address setting, else the market link). */
    public static void openStoreForUpdate() {
        Context context = AppSession.getInstance().getContext();
        String url = null;
        try {
            Vm$AyarGuncelApkMagazaAdresi ayar = new BranchSettingDao().getValue(SettingKey.EsoGuncelApkMagazaAdresi, Vm$AyarGuncelApkMagazaAdresi.class, new Vm$AyarGuncelApkMagazaAdresi());
            if (ayar != null) url = ayar.getGooglePlayStoreUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (NetworkUtils.isNullOrEmpty(url)) url = "market://details?id=" + context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The result of BaseActivity.ApkDownloader's download, shown in a message box. */
    public static ResultCallback createApkDownloadCallback(final FragmentManager fm) {
        return new ResultCallback() {
            @Override
            public void onResult(MessageLog log) {
                if (log.hasError()) {
                    MessageBox.showSuccess(fm, "Güncel APK indirildi. İndirilenler klasöründen yükleyebilirsiniz.");
                } else {
                    MessageBox.showError(fm, log.getText());
                }
            }
        };
    }
    //endregion

    //region Cihaz kontrolü
    /**
     * Runs the device-control jobs the server hands out for the given list type: each job's SQL is
     * run on the local database (its rows returned as JSON when the job asks), the lists the jobs
     * name are refreshed, and the results are sent back. Without run it only reports success.
     */
    public static void checkDevice(boolean run, final FragmentManager fm, Context context, final ProcessListType type, final boolean showProgress, final ResultCallback callback) {
        final MessageLog sonuc = new MessageLog();
        if (!run) {
            sonuc.setError(true);
            callback.onResult(sonuc);
            return;
        }
        if (showProgress && fm != null) {
            ProgressDialogHelper.showProgressDialog(fm, "Cihaz Kontrolü", "İşlem listesi alınıyor...", 3, new ProgressCallback() {
                @Override
                public void run(ProgressDialogFragment pd) {
                    checkDeviceStep(fm, type, pd, callback);
                }
            });
        } else {
            checkDeviceStep(fm, type, null, callback);
        }
    }

    private static void checkDeviceStep(final FragmentManager fm, final ProcessListType type, final ProgressDialogFragment pd, final ResultCallback callback) {
        CihazKontrolPostIstek istek = new CihazKontrolPostIstek();
        istek.setRefIstekTipiId(type);
        ApiServices.queryDeviceControlJobs(istek, new DataResultCallback<List<CihazKontrolPostCevap.cCihazKontrol>>() {
            @Override
            public void onResult(MessageLog log, List<CihazKontrolPostCevap.cCihazKontrol> islemler) {
                if (!log.hasError() || islemler == null || islemler.size() == 0) {
                    if (pd != null) pd.dismiss();
                    if (log.hasError()) log.addLine("Çalıştırılacak cihaz kontrolü işlemi yok.");
                    callback.onResult(log);
                    return;
                }
                final MessageLog sonuc = new MessageLog();
                final CihazKontrolSonucPostIstek sonucIstek = new CihazKontrolSonucPostIstek();
                List<StaticInfoType> yenilenecek = new ArrayList<>();
                RawSqlDao rawSqlDao = new RawSqlDao();
                for (CihazKontrolPostCevap.cCihazKontrol islem : islemler) {
                    CihazKontrolSonucPostIstek.cCihazKontrolSonuc islemSonuc = new CihazKontrolSonucPostIstek.cCihazKontrolSonuc(
                            islem.getCihazKontrolId(), getAppVersion(), getDbVersion(), type != ProcessListType.IslemListesiniGetir);
                    String sqlSonuc = "";
                    if (!NetworkUtils.isNullOrEmpty(islem.getSqlSorgu())) {
                        try {
                            sqlSonuc = islem.isSqlSonucDonecekMi() ? rawSqlDao.queryAsJson(islem.getSqlSorgu()) : rawSqlDao.executeSql(islem.getSqlSorgu());
                            if (!NetworkUtils.isNullOrEmpty(islem.getBasariliIslemMesaji())) sonuc.addLine(islem.getBasariliIslemMesaji());
                        } catch (Exception ex) {
                            sqlSonuc = stackTraceToString(ex);
                            if (!NetworkUtils.isNullOrEmpty(islem.getHataliIslemMesaji())) sonuc.addLine(islem.getHataliIslemMesaji());
                        }
                    }
                    islemSonuc.setSonuc(sqlSonuc);
                    sonucIstek.addSonuc(islemSonuc);
                    if (islem.isIslemBittiktenSonraSabitBilgilerYenilensinMi()) {
                        for (StaticInfoType t : islem.getYenilenecekSabitBilgiler()) {
                            if (t != null && !yenilenecek.contains(t)) yenilenecek.add(t);
                        }
                    }
                }
                if (pd != null) pd.increment("Sabit bilgiler yenileniyor...");
                loadFixedInfoList(UiAction.CihazKontroluIslemi, yenilenecek.toArray(new StaticInfoType[0]), new RequestSet(), fm, false, new ResultCallback() {
                    @Override
                    public void onResult(MessageLog yenilemeSonucu) {
                        if (!yenilemeSonucu.hasError()) sonuc.addLine(yenilemeSonucu.getText());
                        if (pd != null) pd.increment("Sonuçlar merkeze gönderiliyor...");
                        ApiServices.sendDeviceControlResults(sonucIstek, new ResultCallback() {
                            @Override
                            public void onResult(MessageLog gonderimSonucu) {
                                if (pd != null) pd.dismiss();
                                sonuc.setError(gonderimSonucu.hasError() && yenilemeSonucu.hasError());
                                sonuc.addLine(gonderimSonucu.getText());
                                callback.onResult(sonuc);
                            }
                        });
                    }
                });
            }
        });
    }
    //endregion

    //region Aktarım ve yazıcı kuyruğu
    /**
     * Sends the untransferred receipts, then the collections, of the state's user; one result with
     * both messages, a success only if both went through.
     */
    public static void transferReceipts(final ReportState state) {
        final ProgressDialogFragment pd = state.getDocument();
        Selection fisler = new Selection();
        fisler.setEnabled(state.isReady());
        fisler.setTarget(state.getCustomer());
        fisler.setSource(new ResultCallback() {
            @Override
            public void onResult(final MessageLog fisSonucu) {
                if (pd != null) pd.increment("Tahsilatlar merkeze gönderiliyor...");
                Query tahsilatlar = new Query();
                tahsilatlar.setEnabled(state.isReady());
                tahsilatlar.setTarget(state.getCustomer());
                tahsilatlar.setSource(new ResultCallback() {
                    @Override
                    public void onResult(MessageLog tahsilatSonucu) {
                        if (pd != null) pd.increment("Gönderim tamamlandı.");
                        MessageLog sonuc = new MessageLog();
                        sonuc.addLine(fisSonucu.getText());
                        sonuc.addLine(tahsilatSonucu.getText());
                        sonuc.setError(fisSonucu.hasError() && tahsilatSonucu.hasError());
                        state.getFilter().onResult(sonuc);
                    }
                });
                EsoSyncUploader.uploadCollections(tahsilatlar);
            }
        });
        EsoSyncUploader.uploadReceipts(fisler);
    }

    /** Puts a document into the print queue (tYaziciKuyrugu); YaziciServisi prints it. */
    public static void postData(TokenRecord record) {
        new YaziciKuyruguDao().insertYaziciKuyrugu(record);
    }

    /** The receipt whose e-document is on screen (PdfGoruntuleActivity); null when none. */
    private static FisModel activeFis;

    public static void setActiveFis(FisModel fis) {
        activeFis = fis;
    }
    //endregion

    //region Satış yardımcıları
    /**
     * The sale totals of a basket for the customer Shipment.getId(): per line the price from the
     * customer's price list (the stock's sale price without one), its six cascading discounts and
     * VAT, then the customer's invoice-bottom discount (FatAltIsk, a percent of the net). In the
     * summary: OpeningBalance=gross, ClosingBalance=line discounts, CreditTotal=invoice-bottom
     * discount, NetBalance=net, CashTotal=VAT, TaxTotal=grand total.
     */
    public static InvoiceSummary buildSaleTotals(Shipment shipment) {
        int cariId = shipment.getId();
        InvoiceSummary totals = new InvoiceSummary(AppSession.getInstance().findTask(cariId));
        StokFiyatDao fiyatDao = new StokFiyatDao();
        StokDao stokDao = new StokDao();
        PriceRecord fatAltIsk = new FatAltIskDao().findByCari(cariId);
        double fatAltIskOrani = fatAltIsk != null ? fatAltIsk.getUnitPrice() : 0;
        double brut = 0, iskonto = 0, net = 0, kdv = 0;
        for (Shipment.Item item : shipment.getItems()) {
            int stokId = item.getQuantity();
            double miktar = item.getWeight();
            ScoreConfig fiyat = fiyatDao.getPrice(stokId, cariId);
            Product stok = stokDao.findById(stokId);
            double birimFiyat = fiyat.getRatio();
            double satirBrut = birimFiyat * miktar;
            double satirNet = satirBrut;
            double[] oranlar = {fiyat.getWeightA(), fiyat.getWeightB(), fiyat.getWeightC(), fiyat.getWeightD(), fiyat.getWeightE(), fiyat.getWeightF()};
            for (double oran : oranlar) {
                satirNet -= satirNet * oran / 100;
            }
            double kdvOrani = stok != null ? stok.getDepth() : 0;
            double satirKdv = satirNet * (1 - fatAltIskOrani / 100) * kdvOrani / 100;

            InvoiceSummary.DiscountEntry entry = new InvoiceSummary.DiscountEntry(item);
            entry.setUnitAmount(birimFiyat);
            entry.setDiscounts(oranlar);
            entry.setGrossAmount(satirBrut);
            entry.setDiscountAmount(satirBrut - satirNet);
            entry.setNetAmount(satirNet);
            entry.setRatioA(kdvOrani);
            entry.setTaxAmount(satirKdv);
            entry.setTotal(satirNet * (1 - fatAltIskOrani / 100) + satirKdv);
            totals.addItem(entry);

            brut += satirBrut;
            iskonto += satirBrut - satirNet;
            net += satirNet;
            kdv += satirKdv;
        }
        double fatAltIskTutari = net * fatAltIskOrani / 100;
        totals.setOpeningBalance(brut);
        totals.setClosingBalance(iskonto);
        totals.setCreditTotal(fatAltIskTutari);
        totals.setNetBalance(net - fatAltIskTutari);
        totals.setCashTotal(kdv);
        totals.setTaxTotal(net - fatAltIskTutari + kdv);
        return totals;
    }

    /**
     * Which serial tabs a line needs: first = outgoing serials, second = incoming (return) serials.
     * Only with serial tracking on for the user, for a stock kept by serial, by the receipt's
     * direction (both for the one-to-one exchange receipt).
     */
    public static Flags getStockFlags(Product product, TicketRecord ticket) {
        Flags flags = new Flags();
        User profil = AppSession.getInstance().getProfile();
        if (product == null || ticket == null || profil == null || !profil.isSubeSeriliMi()) {
            return flags;
        }
        boolean seriliMi = product.isOnSale() || product.isFeatured();
        boolean degisim = ticket.getReceiptType() == ReceiptType.DepoBirebirDegisimFisi;
        flags.setFirst(seriliMi && (degisim || ticket.getDirection() == Direction.Cikis));
        flags.setSecond(seriliMi && (degisim || ticket.getDirection() == Direction.Giris));
        return flags;
    }

    /** The customer's promotions on the stock that the quantity earns (at least one step). */
    public static List<Pricing> getCandidatesByAmount(StokPromDao promDao, int cariId, int stokId, double miktar) {
        List<Pricing> result = new ArrayList<>();
        for (Pricing promo : promDao.getPromotions(cariId, stokId)) {
            if (promo.getRate() > 0 && promo.roundToUnit(miktar) > 0) {
                result.add(promo);
            }
        }
        return result;
    }

    /** The promotion of the main stock anaStokId that gives the stock promStokId, or null. */
    public static Pricing findByKeys(List<Pricing> promos, int anaStokId, int promStokId) {
        if (promos != null) {
            for (Pricing promo : promos) {
                if (promo.getColumns() == anaStokId && promo.getMargin() == promStokId) {
                    return promo;
                }
            }
        }
        return null;
    }

    /**
     * The e-document kind of a sales invoice: e-Fatura for an e-invoice customer; e-Arşiv when the
     * branch is an e-archive taxpayer and the customer's open total with this one reaches the
     * branch's per-customer minimum; otherwise no e-document.
     */
    public static EInvoiceType getEBelgeType(TicketRecord ticket, Customer customer, double genelToplam) {
        if (ticket == null || customer == null || customer.getPending() <= 0 || ticket.getReceiptType() != ReceiptType.SatisFaturasi) {
            return EInvoiceType.EBelgeDegil;
        }
        if (customer.isActive()) {
            return EInvoiceType.EFatura;
        }
        ReportRecord sube = new SubeDao().getSube();
        if (sube != null && sube.getIsLocked()
                && new CariDao().getGrandTotal(customer.getPending()) + genelToplam >= sube.getStartValue()) {
            return EInvoiceType.EArsiv;
        }
        return EInvoiceType.EBelgeDegil;
    }

    /**
     * Checks a basket line with its promotion lines against the stock balances (per stock, the
     * quantities added up) and every outgoing serial against its serial balance. Success when no
     * line was added.
     */
    public static MessageLog validateStock(TicketRecord ticket, Invoice line, List<Invoice> promos) {
        MessageLog log = new MessageLog();
        List<Invoice> lines = new ArrayList<>();
        lines.add(line);
        if (promos != null) lines.addAll(promos);
        Map<Integer, Double> gereken = new HashMap<>();
        Map<Integer, String> adlar = new HashMap<>();
        StokSeriDao seriDao = new StokSeriDao();
        for (Invoice inv : lines) {
            int stokId = inv.getCompany().getStockId();
            Double onceki = gereken.get(stokId);
            gereken.put(stokId, (onceki != null ? onceki : 0) + inv.getCompany().getQuantity());
            adlar.put(stokId, inv.getPaymentTerms() != null ? inv.getPaymentTerms().getName() : String.valueOf(stokId));
            for (Invoice.LineItem seri : inv.getPositiveLines()) {
                if (seri.getType() != Direction.Cikis) continue;
                double seriBakiye = seriDao.findSeriBalance(stokId, seri.getName()).getAmount();
                if (seri.getAmount() > seriBakiye) {
                    log.addLine(seri.getName() + " seri bakiyesi yetersiz. Seri Bakiye: " + NetworkUtils.formatMoney(seriBakiye) + ", Girilen: " + NetworkUtils.formatMoney(seri.getAmount()));
                }
            }
        }
        StockBalanceStore bakiyeDao = new StockBalanceStore();
        for (Map.Entry<Integer, Double> e : gereken.entrySet()) {
            double bakiye = bakiyeDao.getBalance(e.getKey()).getAverage();
            if (e.getValue() > bakiye) {
                log.addLine(adlar.get(e.getKey()) + " stok bakiyesi yetersiz. Stok Bakiye: " + NetworkUtils.formatMoney(bakiye) + ", Gereken: " + NetworkUtils.formatMoney(e.getValue()));
            }
        }
        if (!log.hasMessages()) log.setError(true);
        return log;
    }

    /** A receipt number must be given and not be in use by another active receipt of the type. */
    public static MessageLog validateReceiptNo(TicketRecord ticket, Customer customer, String fisNo, Date tarih) {
        MessageLog log = new MessageLog();
        if (NetworkUtils.isNullOrEmpty(fisNo) || fisNo.equals("-1")) {
            log.addLine("Fiş No giriniz.");
        } else if (new ReceiptHeaderDao().existsByFisNo(ticket.getReceiptType().getCode(), fisNo)) {
            log.addLine(fisNo + " numaralı " + ticket.getReceiptType().getLabel() + " daha önce kaydedilmiş. Lütfen başka bir fiş no giriniz.");
        } else {
            log.setError(true);
        }
        return log;
    }

    /**
     * The customer to sell to, read fresh from the local store (its balance counts change with every
     * receipt) and put into the session; 0 means the session's selected customer.
     */
    public static Customer loadSaleContext(int cariId) {
        Customer secili = AppSession.getInstance().getSelected();
        int id = cariId > 0 ? cariId : (secili != null ? secili.getPending() : 0);
        Customer customer = new CariDao().getById(id);
        if (customer == null) {
            return secili;
        }
        AppSession.getInstance().setSelected(customer);
        return customer;
    }

    /** Loads the customer as loadSaleContext does and shows it in the toolbar's subtitle. */
    public static Customer setupToolbar(int cariId, Toolbar toolbar) {
        Customer customer = loadSaleContext(cariId);
        if (customer != null) {
            toolbar.setSubtitle(customer.getStreet() + " (" + customer.getDistrict() + ")");
        }
        return customer;
    }

    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A quantity field: decimals only for units that allow them (OndalikGirebilirMi). */
    public static void setNumericInput(EditText editText, Product product) {
        if (product != null && product.isDiscontinued()) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /** Writes a quantity into the field with the unit's decimals and a dot separator. */
    public static void setAmountText(EditText editText, Product product, double miktar) {
        int ondalik = product != null ? product.getPriorityLevel() : 0;
        editText.setText(NetworkUtils.formatDecimalNoSeparator(miktar, ondalik).replace(",", "."));
    }
    //endregion

    //region Cihaz bilgisi ve şifreleme
    /** The device info (EkBilgi) sent with the token request, as URL-encoded JSON. */
    public static String getUrlEncodedDeviceInfo(Context context) throws Exception {
        EkBilgi ekBilgi = new EkBilgi();
        User profil = AppSession.getInstance().getProfile();
        if (profil != null) {
            ekBilgi.setAnahtar(profil.getAnahtar());
            ekBilgi.setKullaniciId(String.valueOf(profil.getKullaniciId()));
            ekBilgi.setOturumAdi(profil.getKullaniciAdi());
        }
        ekBilgi.setAppVersiyonNo(getAppVersion());
        ekBilgi.setAppDbVersiyonNo(getDbVersion());
        ekBilgi.setCihazIsletimSistemiVersiyonNo(Build.VERSION.RELEASE);
        ekBilgi.setCihazTuru((byte) 1);
        ekBilgi.setTamCihazAdi(Build.MANUFACTURER + " " + Build.MODEL);
        TelephonyManager tm = context != null ? (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE) : null;
        if (tm != null) ekBilgi.setSimOperatorAdi(tm.getSimOperatorName());
        return URLEncoder.encode(new Gson().toJson(ekBilgi), "UTF-8");
    }

    /** AES (CBC, PKCS5) with the key's first 16 bytes as key and IV; Base64 text. */
    public static String encryptAes(String key, String text) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = aesCipher(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decryptAes(String key, String encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = aesCipher(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static Cipher aesCipher(int mode, String key) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        return cipher;
    }
    //endregion

    /** The pending amount of the given stock in the list, or a zero amount when it has none. */
    public static app.data.Quantity findPriceById(List<app.data.Quantity> list, int stokId) {
        for (app.data.Quantity q : list) {
            if (q.getCount() == stokId) return q;
        }
        return new app.data.Quantity(stokId, 0);
    }

    /** The pending amount of the given stock's serial in the list, or a zero amount when it has none. */
    public static app.data.StockSerialRecord findByIdAndName(List<app.data.StockSerialRecord> list, int stokId, String seriNo) {
        for (app.data.StockSerialRecord r : list) {
            if (r.getId() == stokId && r.getName() != null && r.getName().equals(seriNo)) return r;
        }
        return new app.data.StockSerialRecord(stokId, seriNo, 0);
    }

    /** Today at 00:00:00. */
    public static Date getTodayStart() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
