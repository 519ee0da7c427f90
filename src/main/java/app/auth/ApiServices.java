/*
 * Talks to the remote service for the mobile app. Each public static method builds a Retrofit call
 * from ApiFactory and enqueues it; its anonymous Callback then turns the answer into lines in a
 * MessageLog, which goes to the caller's ResultCallback or DataResultCallback. Upload methods send
 * locally queued device logs, receipts and collections, then write each row's outcome back by
 * PkId. Sync methods refresh local DAO tables from the server: some replace a table outright,
 * others send revision lists and apply the delete lists and full-pull markers that come back, and
 * several then reload caches held in the AppSession singleton. The methods share the static
 * operationTitle and logMethod fields; each call overwrites them on entry and the callbacks read
 * them later. checkConnection probes the service and records the online state through SessionDao,
 * loginToService runs it before handing control to LoginFlow, and handleRequestError marks the
 * session offline when a call times out.
 */
package app.auth;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.ben.BenBaglantiKontrolEtPostCevap;
import com.soldaza.esobayimobilapp.api.model.ben.BenBaglantiKontrolEtPostIstek;
import com.soldaza.esobayimobilapp.api.model.cariler.CariRaporAlPostCevap;
import com.soldaza.esobayimobilapp.api.model.cariler.CariRaporAlPostIstek;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerPostCevap;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerPostIstek;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerRiskPostCevap;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerRiskPostIstek;
import com.soldaza.esobayimobilapp.api.model.eso.CihazKontrolPostCevap;
import com.soldaza.esobayimobilapp.api.model.eso.CihazKontrolPostIstek;
import com.soldaza.esobayimobilapp.api.model.eso.CihazKontrolSonucPostIstek;
import com.soldaza.esobayimobilapp.api.model.eso.CihazLogKaydetPostCevap;
import com.soldaza.esobayimobilapp.api.model.eso.CihazLogKaydetPostIstek;
import com.soldaza.esobayimobilapp.api.model.eso.VersiyonPostCevap;
import com.soldaza.esobayimobilapp.api.model.fisler.FisKaydetPostCevap;
import com.soldaza.esobayimobilapp.api.model.fisler.FisKaydetPostIstek;
import com.soldaza.esobayimobilapp.api.model.fisler.FisNoBulPostCevap;
import com.soldaza.esobayimobilapp.api.model.fisler.FisNoBulPostIstek;
import com.soldaza.esobayimobilapp.api.model.fisler.StokPromBulPostCevap;
import com.soldaza.esobayimobilapp.api.model.fisler.StokPromBulPostIstek;
import com.soldaza.esobayimobilapp.api.model.kasalar.TahsilatKaydetPostCevap;
import com.soldaza.esobayimobilapp.api.model.kasalar.TahsilatKaydetPostIstek;
import com.soldaza.esobayimobilapp.api.model.parametreler.ParametrelerGetCevap;
import com.soldaza.esobayimobilapp.api.model.raporlar.RaporAlPostCevap;
import com.soldaza.esobayimobilapp.api.model.raporlar.RaporAlPostIstek;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarBakiyePostCevap;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarBakiyePostIstek;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarFiyatPostCevap;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarFiyatPostIstek;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarPostCevap;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarPostIstek;
import com.soldaza.esobayimobilapp.api.model.tasiyicilar.TasiyicilarGetCevap;
import com.soldaza.esobayimobilapp.api.model.temsilciler.TemsilcilerGetCevap;
import com.soldaza.esobayimobilapp.api.model.token.TokenPostIstek;
import com.soldaza.esobayimobilapp.models.Vm$AyarCevrimIciKontrolAyari;

import api.ApiFactory;
import api.ConnectionCheckApi;
import api.CarilerApi;
import api.EsoApi;
import api.FislerApi;
import api.KasalarApi;
import api.ParametrelerApi;
import api.RaporlarApi;
import api.StoklarApi;
import api.TasiyicilarApi;
import api.TemsilcilerApi;
import app.callback.DataResultCallback;
import app.callback.ResultCallback;
import app.data.MessageLog;
import app.data.ToggleState;
import app.data.Quantity;
import app.data.StockSerialRecord;
import app.dao.CariDao;
import app.dao.CariPlasiyerDao;
import app.dao.CariRiskDao;
import app.dao.CihazLogDao;
import app.dao.EvrakDizaynDao;
import app.dao.FatAltIskDao;
import app.dao.FisSeriDao;
import app.dao.FisTipiDao;
import app.dao.LastInvoiceDao;
import app.dao.ListeDao;
import app.dao.ListeGrupDao;
import app.dao.NesneRolDao;
import app.dao.OlcuBrDao;
import app.dao.ReceiptHeaderDao;
import app.dao.SalespersonDao;
import app.dao.SessionDao;
import app.dao.StokDao;
import app.dao.StokFiyatDao;
import app.dao.StokPromDao;
import app.dao.StokSeriDao;
import app.dao.StockBalanceStore;
import app.dao.SubeDao;
import app.dao.TahsilatDao;
import app.dao.TasiyiciDao;
import app.dao.TemsilciDao;
import app.dao.UserDataCleanupDao;
import app.dao.UserRoleDao;
import app.dao.BranchSettingDao;
import app.dao.VersiyonDao;
import app.exception.LoginRequiredException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.model.AccountRecord;
import app.model.Customer;
import app.model.Settings;
import app.model.Product;
import app.model.Metric;
import app.model.Transaction;
import app.model.ScoreConfig;
import app.model.Layout;
import app.model.Pricing;
import app.model.Message;
import app.model.Receipt;
import app.model.ReportRecord;
import app.model.CustomerRecord;
import app.model.ItemRecord;
import app.model.CounterRecord;
import app.model.ShipmentRecord;
import app.model.OrderRecord;
import app.model.PriceRecord;
import app.model.FilterSettings;
import app.model.SensorRecord;
import app.model.TicketRecord;
import app.model.FisModel;
import app.model.PermissionEntry;
import app.model.ListEntry;
import app.model.ListeGrupModel;
import app.model.NesneRolModel;
import app.model.OlcuBrModel;
import app.model.Salesperson;
import app.model.BranchSetting;
import app.model.Summary;
import app.model.Record;
import app.model.User;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Has only static members; the string fields below are the only data it keeps between calls, and
 * everything else is created per call or read from AppSession and the DAOs.
 */
public class ApiServices {
    //region Değişkenler
    private static String operationTitle="";
    /**
     * Together with operationTitle, these are class-wide statics, not per-call values. Each public
     * method assigns operationTitle and logMethod on entry, but the callbacks read them only when
     * the answer arrives, so when calls overlap a line or log entry carries whichever title was
     * assigned last. logSource and logCategory stay fixed and tag the EsoApp.logError and logInfo
     * entries written from here.
     */
    private static String logSource="StaticClasses";
    private static String logCategory ="PartialApiMetot";
    private static String logMethod ="";
    //endregion Değişkenler

    static void handleRequestError(Throwable t){
        // A null throwable is ignored, so onFailure handlers can pass on whatever Retrofit gives
        // them without checking it first.
        if(t==null){
            return;
        }
        try{
            // Only a SocketTimeoutException changes state: the session is recorded as offline
            // through SessionDao. Any other failure returns without touching the stored online
            // state.
            if(t instanceof SocketTimeoutException){
                SessionDao sessionDao=new SessionDao();
                sessionDao.updateOnlineState(false);
            }
        }
        catch(Exception ex){
            // A failure while writing the offline state is printed and swallowed, so the calling
            // onFailure still goes on to report to its callback.
            ex.printStackTrace();
        }
    }

    /**
     * Uploads the device log rows in istek with a client built for the given user, then reconciles
     * the local log table with the answer for each row. Accepted rows are deleted and rejected
     * rows keep their status and the service message. The callback then receives the message log,
     * and only afterwards does deleteSyncedByKayitKul run for the user's KullaniciId. No
     * connection, a non-2xx status, a transport failure or an unexpected exception each add an
     * explanatory line and report to the callback instead.
     */
    public static void sendDeviceLog(final User user, CihazLogKaydetPostIstek istek,final ResultCallback callback){
        operationTitle="API SERVIS(Tahsilat Kaydet) Ucu";
        logMethod ="apiCihazLogKaydet";
        // Both objects are final because the anonymous Callback captures them; the one MessageLog
        // collects the lines of whichever branch runs and is the object passed to
        // callback.onResult.
        final MessageLog messages =new MessageLog();
        final CihazLogDao cihazLogDao=new CihazLogDao();

        try{
            // The connection check uses the Context stored in AppSession. Unlike most sync methods
            // further down, this upload does not also require AppSession.isProfileValid; the
            // client below is built from the user argument instead.
            if(NetworkUtils.isNetworkConnected(AppSession.getInstance().getContext())){
                EsoApi esoApi = ApiFactory.esoWithToken(user);
                Call<CevapApi<CihazLogKaydetPostCevap>> apiCall = esoApi.saveDeviceLog(istek);
                // enqueue returns at once and the answer is handled later, so sendDeviceLog
                // returns before any result exists; from here on everything reports through
                // onResponse or onFailure.
                apiCall.enqueue(new Callback<CevapApi<CihazLogKaydetPostCevap>>() {
                    @Override
                    public void onResponse(Call<CevapApi<CihazLogKaydetPostCevap>> data, Response<CevapApi<CihazLogKaydetPostCevap>> response) {
                        try{
                            if(response.isSuccessful()){
                                CevapApi<CihazLogKaydetPostCevap> cevapApi = response.body();
                                // A 2xx status is not enough: getDurum is the service-level
                                // verdict inside the body. A missing body or payload throws here
                                // or just below and is caught at the end of onResponse, which logs
                                // it and still reports to the callback.
                                if(cevapApi.getDurum()){
                                    CihazLogKaydetPostCevap data2 = cevapApi.getVeri().getVeri();
                                    // Each result names a local row by PkId. An accepted row is
                                    // removed with deleteByPkId. A rejected one stays and gets its
                                    // status and the service message through updateSyncStatus, so
                                    // the reason stays attached to it. Example: results {PkId 7,
                                    // true} and {PkId 8, false, "m"} delete row 7 and update row 8
                                    // with false and "m". A null or empty result list skips the
                                    // loop but still reaches the message and callback below.
                                    if(data2 != null && data2.getSonuclar() != null && data2.getSonuclar().size()>0){
                                        for (CihazLogKaydetPostCevap.cSonuc sonuc : data2.getSonuclar()){
                                            if(sonuc.isDurum()){
                                                cihazLogDao.deleteByPkId(sonuc.getPkId());
                                            }else{
                                                cihazLogDao.updateSyncStatus(sonuc.getPkId(), sonuc.isDurum(), sonuc.getMesaj());
                                            }
                                        }
                                    }
                                    // The flag is set to true whenever the service status is true,
                                    // whatever the individual rows returned, and the answer's
                                    // satirMesaj is added as the summary line.
                                    messages.setError(true);
                                    messages.addLine(cevapApi.getSatirMesaj());
                                }else {
                                    messages.addLine(cevapApi.getSatirMesaj());
                                }
                                callback.onResult(messages);
                                // This purge runs after the callback has been told the result, so
                                // its failure cannot change what the caller sees; it is only
                                // written to the app log under a fresh UUID with the stack trace
                                // text.
                                try{
                                    cihazLogDao.deleteSyncedByKayitKul(user.getKullaniciId());
                                } catch (Exception e2) {
                                    EsoApp.logError(UUID.randomUUID().toString(),logSource,logCategory,logMethod,  EsoApp.stackTraceToString(e2));
                                }
                            } else{
                                // A non-2xx answer is not parsed; the line records the HTTP status
                                // code and the flag is not set on this path.
                                messages.addLine(operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());
                                callback.onResult(messages);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // An exception anywhere in the success handling, a null body or
                            // payload included, is printed, written to the app log under a fresh
                            // UUID, added to the messages with its detail and reported to the
                            // callback.
                            EsoApp.logError(UUID.randomUUID().toString(),logSource,logCategory,logMethod,  EsoApp.stackTraceToString(ex));
                            messages.addLine(operationTitle + " onResponse metodu i\u00e7inde beklenmeyen bir hata olu\u015ftu. Detay:");
                            messages.addException(ex);
                            callback.onResult(messages);
                        }
                    }

                    @Override
                    public void onFailure(Call<CevapApi<CihazLogKaydetPostCevap>> data, Throwable t) {
                        // onFailure means no HTTP answer arrived at all, as with a transport error
                        // or timeout. The throwable's message is added, handleRequestError may
                        // mark the session offline, and the callback is told.
                        messages.addLine(operationTitle + " hata(onFailure) verdi. Detay:");
                        messages.addLine(t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages);
                    }
                });
            } else {
                // Without a connection nothing is sent, and the callback runs synchronously before
                // sendDeviceLog returns, unlike the asynchronous paths above.
                messages.addLine("\u0130nternet ba\u011flant\u0131n\u0131z yok.");
                callback.onResult(messages);
            }
        } catch (Exception ex) {
            // Covers failures before the call is enqueued, for example while the client or the
            // call object is built; the exception detail is added and the callback is told.
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages);
        }
    }

    /**
     * Requests a printer report with the Raporlar client from raporlarWithoutAuth. On success it
     * passes the decoded RaporAlPostCevap to the callback; otherwise the callback gets null and
     * explanatory lines. Both NetworkUtils.isOnline and a valid session profile are needed before
     * anything is sent.
     */
    public static void fetchReport(RaporAlPostIstek data, final DataResultCallback<RaporAlPostCevap> callback){
        operationTitle="API SERVIS(/Raporlar/RaporAl) Ucu";
        logMethod ="apiRaporlarRaporAl";

        final MessageLog messages =new MessageLog();
        try {
            if (NetworkUtils.isOnline() && AppSession.getInstance().isProfileValid()) {
                RaporlarApi raporlarApi = ApiFactory.raporlarWithoutAuth();
                Call<CevapApi<RaporAlPostCevap>> apiCall = raporlarApi.getReportFromPrinter(data);
                apiCall.enqueue(new Callback<CevapApi<RaporAlPostCevap>>() {
                    @Override
                    public void onFailure(Call<CevapApi<RaporAlPostCevap>> call, Throwable t) {
                        messages.addLine(operationTitle + " hata(onFailure) verdi. Detay:");
                        messages.addLine(t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages, null);
                    }

                    @Override
                    public void onResponse(Call<CevapApi<RaporAlPostCevap>> call, Response<CevapApi<RaporAlPostCevap>> response) {
                        try{
                            if(response.isSuccessful()){
                                CevapApi<RaporAlPostCevap> cevapApi = response.body();
                                // On a true service status the flag is set to true and the
                                // payload's inner veri is handed over; a null outer veri throws
                                // and reaches the catch below, which answers with null data.
                                if(cevapApi.getDurum()){
                                    messages.setError(true);
                                    messages.addLine("Parametre bilgileri ba\u015far\u0131yla g\u00fcncellenmi\u015ftir.");
                                    callback.onResult(messages,cevapApi.getVeri().getVeri());
                                }else{
                                    messages.addLine(cevapApi.getSatirMesaj());
                                    callback.onResult(messages, null);
                                }
                            }else{
                                messages.addLine(operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());
                                callback.onResult(messages, null);
                            }
                        } catch (Exception ex) {
                            messages.addLine(operationTitle + " onResponse metodu i\u00e7inde beklenmeyen bir hata olu\u015ftu. Detay:");
                            messages.addException(ex);
                            callback.onResult(messages, null);
                        }
                    }
                });
            }else {
                // This branch also runs when the network is up but the profile is not valid. In
                // both cases the flag is set to true while the data is null, so a caller has to
                // look at the data, not the flag, to see that no report came back.
                messages.addLine("\u0130nternet ba\u011flant\u0131s\u0131 olmad\u0131\u011f\u0131 i\u00e7in rapor al\u0131namad\u0131!");
                messages.setError(true);

                callback.onResult(messages, null);
            }
        } catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages, null);
        }
    }

    /**
     * Uploads receipts for the user and records each receipt's outcome on its local header. For
     * every result the header is looked up by PkId and the outcome text is built, appended to the
     * shared log and stored with markTransferred. Customer risk rows returned with the answer then
     * replace the local ones for the listed customers. The flag ends up true only if at least one
     * receipt was accepted.
     */
    public static void sendReceiptSave(User user,FisKaydetPostIstek istek, final ResultCallback callback){
        operationTitle="API SERVIS(Tahsilat Kaydet) Ucu";
        logMethod ="apiyeGonderFisKaydet";

        final MessageLog messages =new MessageLog();
        // headerDao and cariRiskDao are final so the callback can use them; they are created on
        // the calling thread and used later inside onResponse.
        final ReceiptHeaderDao headerDao =new ReceiptHeaderDao();
        final CariRiskDao cariRiskDao=new CariRiskDao();

        try{
            if(NetworkUtils.isNetworkConnected(AppSession.getInstance().getContext())){
                FislerApi fislerApi = ApiFactory.fislerWithToken(user);
                Call<CevapApi<FisKaydetPostCevap>> apiCall = fislerApi.saveReceipt(istek);
                apiCall.enqueue(new Callback<CevapApi<FisKaydetPostCevap>>() {
                    @Override
                    public void onResponse(Call<CevapApi<FisKaydetPostCevap>> data, Response<CevapApi<FisKaydetPostCevap>> response) {
                        if(response.isSuccessful()){
                            CevapApi<FisKaydetPostCevap> cevapApi = response.body();
                            if(cevapApi.getDurum()){
                                FisKaydetPostCevap cvp = cevapApi.getVeri().getVeri();
                                // Turns the per-receipt results into the flag: it becomes true on
                                // the first accepted receipt. Example: accepted, rejected,
                                // rejected gives true; three rejections give false, even though
                                // the service status itself was true.
                                boolean enAzBirKayitBasarili = false;
                                for (FisKaydetPostCevap.cFis cfis : cvp.getFisList()){
                                    // Each receipt gets its own MessageLog, so its text can be
                                    // stored on that header alone and also appended to the overall
                                    // log sent to the callback.
                                    MessageLog localMessages =new MessageLog();
                                    boolean kayitBasarili = false;
                                    // Looked up before the try so that fis is still in scope after
                                    // it, where a null header decides whether markTransferred
                                    // runs.
                                    FisModel fis = headerDao.findByPkId(cfis.getPkId());

                                    try{
                                        if(fis != null) {
                                            // These setters only change the loaded FisModel; what
                                            // reaches the table is the markTransferred call after
                                            // the try, with kayitBasarili and this receipt's text.
                                            if (cfis.isDurum()) {
                                                fis.setAktarildi(true);
                                                fis.setTransferMessage(cfis.getMesaj());
                                                kayitBasarili = true;
                                                enAzBirKayitBasarili = true;
                                                localMessages.addLine(fis.getFisNo() + " no'lu fi\u015f ba\u015far\u0131yla aktar\u0131lm\u0131\u015ft\u0131r.");
                                                localMessages.addLine("Servis Mesaj\u0131: " + cfis.getMesaj());
                                            } else {
                                                localMessages.addLine(cfis.getMesaj());
                                                // LoginRequiredException serves here only to leave
                                                // the try once the reason has been added; its catch
                                                // below is empty. A rejected receipt and a missing
                                                // header both end with kayitBasarili false and just
                                                // the service or not-found line. Any other exception
                                                // gets the generic line and its detail as well.
                                                throw new LoginRequiredException();
                                            }
                                        }else{
                                            localMessages.addLine("Aktarmak istedi\u011finiz/aktard\u0131\u011f\u0131n\u0131z F\u0130\u015e kayd\u0131 cihaz\u0131n\u0131zda ki veri taban\u0131nda bulunamad\u0131! [PkId: " + cfis.getPkId() + "]");
                                            throw new LoginRequiredException();
                                        }
                                    } catch (LoginRequiredException ex) {
                                    } catch (Exception ex) {
                                        localMessages.addLine("Kayd\u0131n aktar\u0131m durumu servisten d\u00f6nen sonu\u00e7 ile g\u00fcncellenirken beklenmeyen bir hata olu\u015ftu. Detay: ");
                                        localMessages.addException(ex);
                                    }
                                    // Each receipt's text goes into the overall log in result
                                    // order, whatever the outcome, so the callback shows one block
                                    // per receipt.
                                    messages.addLine(localMessages.getText());
                                    // A header missing from the local table has nothing to update.
                                    // Otherwise markTransferred stores the outcome and the text; a
                                    // rejected receipt with PkId 12, for example, is stored with
                                    // 12, false and its reason line.
                                    if(fis != null) {
                                        headerDao.markTransferred(fis.getPkId(), kayitBasarili, localMessages.getText());
                                    }
                                }

                                // Risk rows are replaced only for customers the answer lists:
                                // their rows are deleted, then each returned risk row is saved.
                                // Example: ids [3, 5] with one risk row for 3 leave customer 3
                                // with the new row and customer 5 with none. A null or empty id
                                // list skips both the delete and the save. Errors here are printed
                                // and swallowed, so they change neither the flag nor the messages.
                                try {
                                    if (cvp.getCariRiskBulunanCariIdList() != null && cvp.getCariRiskBulunanCariIdList().size() > 0) {
                                        cariRiskDao.deleteByCariIds(cvp.getCariRiskBulunanCariIdList());
                                        if (cvp.getCariRiskList() != null && cvp.getCariRiskList().size() > 0) {
                                            for (CarilerRiskPostCevap.Risk risk:cvp.getCariRiskList()) {
                                                cariRiskDao.saveRisk(risk);
                                            }
                                        }
                                    }
                                }
                                catch (Exception e2){e2.printStackTrace();}

                                messages.setError(enAzBirKayitBasarili);
                            }else{
                                // A false service status adds only satirMesaj; no header or risk
                                // row is touched and the flag is not set.
                                messages.addLine(cevapApi.getSatirMesaj());
                            }
                        }else{
                            messages.addLine(operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());
                        }
                        // One callback covers a true status, a false status and a non-2xx answer
                        // alike; the flag and the lines set above tell them apart.
                        callback.onResult(messages);
                    }

                    @Override
                    public void onFailure(Call<CevapApi<FisKaydetPostCevap>> data, Throwable t) {
                        messages.addLine(operationTitle + " hata(onFailure) verdi. Detay:");
                        messages.addLine(t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages);
                    }
                });
            } else {
                messages.addLine("\u0130nternet ba\u011flant\u0131n\u0131z yok.");
                callback.onResult(messages);
            }
        } catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages);
        }
    }

    /**
     * Uploads collection records with the Kasalar client for the user and writes each record's
     * outcome back through TahsilatDao by PkId. It then replaces risk rows for the customers the
     * answer lists, in the same way as sendReceiptSave. Unlike the receipt upload, the flag is set
     * to true whenever the service status is true, even if every record was rejected.
     */
    public static void sendPaymentSave(final User user, TahsilatKaydetPostIstek istek, final ResultCallback callback){
        operationTitle="API SERVIS(Tahsilat Kaydet) Ucu";
        logMethod ="apiyeGonderTahsilatKaydet";

        final MessageLog messages =new MessageLog();
        final TahsilatDao tahsilatDao=new TahsilatDao();
        final CariRiskDao cariRiskDao=new CariRiskDao();

        try{
            if(NetworkUtils.isNetworkConnected(AppSession.getInstance().getContext())) {
                KasalarApi kasalarApi = ApiFactory.kasalarWithToken(user);
                Call<CevapApi<TahsilatKaydetPostCevap>> apiCall = kasalarApi.saveCollection(istek);
                apiCall.enqueue(new Callback<CevapApi<TahsilatKaydetPostCevap>>() {
                    @Override
                    public void onResponse(Call<CevapApi<TahsilatKaydetPostCevap>> data, Response<CevapApi<TahsilatKaydetPostCevap>> response) {
                        if(response.isSuccessful()){
                            CevapApi<TahsilatKaydetPostCevap> cevapApi = response.body();
                            if(cevapApi.getDurum()){
                                TahsilatKaydetPostCevap cvp = cevapApi.getVeri().getVeri();
                                for (TahsilatKaydetPostCevap.cTahsilat ctahsilat:cvp.getTahsilatList()) {
                                    MessageLog localMessages =new MessageLog();
                                    boolean kayitBasarili = false;
                                    OrderRecord tahsilat = tahsilatDao.findByPkId(ctahsilat.getPkId());
                                    try {
                                        if (tahsilat != null) {
                                            if (ctahsilat.isDurum()) {
                                                // Only the loaded OrderRecord changes here; the
                                                // stored row is written by updateTransferStatus
                                                // after the try.
                                                tahsilat.setPaid(true);
                                                tahsilat.setCouponCode(ctahsilat.getMesaj());
                                                kayitBasarili = true;

                                                localMessages.addLine(tahsilat.getCustomerName() + " no'lu tahsilat ba\u015far\u0131yla aktar\u0131lm\u0131\u015ft\u0131r.");
                                                // On an accepted record the service line uses the
                                                // whole answer's satirMesaj, not the record's own
                                                // message, which goes to setCouponCode above.
                                                localMessages.addLine("Servis Mesaj: " + cevapApi.getSatirMesaj());
                                            } else {
                                                localMessages.addLine(ctahsilat.getMesaj());
                                                // The same control jump as in sendReceiptSave: the
                                                // empty catch below ends the record with
                                                // kayitBasarili false and only the reason line in
                                                // its log.
                                                throw new LoginRequiredException();
                                            }
                                        } else {
                                            localMessages.addLine("Aktarmak istedi\u011finiz tahsilat kayd\u0131 cihaz\u0131n\u0131zda ki veri taban\u0131nda bulunamad\u0131! [PkId: " + ctahsilat.getPkId() + "]");
                                            throw new LoginRequiredException();
                                        }
                                    }catch (LoginRequiredException ex) {
                                    } catch (Exception ex) {
                                        localMessages.addLine("Kayd\u0131n aktar\u0131m durumu servisten d\u00f6nen sonu\u00e7 ile g\u00fcncellenirken beklenmeyen bir hata olu\u015ftu. Detay: ");
                                        localMessages.addException(ex);
                                    }
                                    messages.addLine(localMessages.getText());
                                    if(tahsilat != null) {
                                        // Records missing locally are skipped. The others get
                                        // updateTransferStatus with the outcome and that record's
                                        // own text, so a rejected record keeps the reason it was
                                        // rejected.
                                        tahsilatDao.updateTransferStatus(tahsilat.getPkId(), kayitBasarili, localMessages.getText());
                                    }
                                }

                                // The same risk replacement as after receipts: only customers in
                                // getCariRiskBulunanCariIdList lose their rows before the returned
                                // rows are saved, and errors are printed and swallowed.
                                try {
                                    if (cvp.getCariRiskBulunanCariIdList() != null && cvp.getCariRiskBulunanCariIdList().size() > 0) {
                                        cariRiskDao.deleteByCariIds(cvp.getCariRiskBulunanCariIdList());
                                        if (cvp.getCariRiskList() != null && cvp.getCariRiskList().size() > 0) {
                                            for (CarilerRiskPostCevap.Risk risk:cvp.getCariRiskList()) {
                                                cariRiskDao.saveRisk(risk);
                                            }
                                        }
                                    }
                                }
                                catch (Exception e2){e2.printStackTrace();}

                                // Set for any true service status, whatever the per-record
                                // outcomes; compare the enAzBirKayitBasarili rule in
                                // sendReceiptSave.
                                messages.setError(true);
                            }else{
                                messages.addLine(cevapApi.getSatirMesaj());
                            }
                        }else{
                            messages.addLine(operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());
                        }
                        callback.onResult(messages);
                    }

                    @Override
                    public void onFailure(Call<CevapApi<TahsilatKaydetPostCevap>> data, Throwable t) {
                        messages.addLine(operationTitle + " hata(onFailure) verdi. Detay:");
                        messages.addLine(t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages);
                    }
                });
            } else {
                messages.addLine("\u0130nternet ba\u011flant\u0131n\u0131z yok.");
                callback.onResult(messages);
            }
        } catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages);
        }
    }

    /** The rows of one report type's answer (minSdk 21 has no java.util.function). */
    private interface ReportRows<T> { List<?> of(T report); }

    /**
     * Hands a customer report's answer to the callback: its rows on success; else, with no rows,
     * the service's message or the HTTP status. A failure reading the body goes to the callback too.
     */
    private static <T> void deliverReport(Response<CevapApi<T>> response, ReportRows<T> rows, MessageLog messages, DataResultCallback callback){
        try{
            // Three cases share one exit: a non-2xx status, a 2xx without a body, and a body whose
            // status is false. Retrofit leaves body() null for a non-2xx answer, so those get the
            // HTTP status line, while a false status gets the service's satirMesaj. Example: a 500
            // gives the line ending "Status Code: 500"; a 200 with durum false gives the service's
            // own message.
            if(!response.isSuccessful() || response.body()==null || !response.body().getDurum()){
                messages.addLine(response.body()!=null ? response.body().getSatirMesaj() : operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());
                callback.onResult(messages,null);
                return;
            }
            // rows.of pulls the row list out of this report type's payload. The callback receives
            // that list untyped, so the caller must know which row type the report code implies.
            // An exception here, such as a null payload, is caught below.
            List<?> data = rows.of(response.body().getVeri().getVeri());
            messages.setError(true);
            callback.onResult(messages,data);
        } catch (Exception ex) {
            // The callback gets null data together with the generic line and the exception detail,
            // so a malformed answer is reported instead of being thrown out of onResponse.
            messages.addLine(operationTitle + " onResponse metodu i\u00e7inde beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages,null);
        }
    }

    /**
     * Runs one customer report. The report code from reportType is written into the request, the
     * typed endpoint for that report is called, and its rows are delivered through deliverReport.
     * Only CariEkstreRaporu and GunSonuRaporu have endpoints; any other type answers at once with
     * a not-configured message, the flag false and null data.
     */
    public static void fetchCustomerStatement(ReportType reportType, CariRaporAlPostIstek model,DataResultCallback callback){
        operationTitle="API SERVIS(Tahsilat Kaydet) Ucu";
        logMethod ="cariRaporAl";

        final MessageLog messages =new MessageLog();

        try {
            if(NetworkUtils.isNetworkConnected(AppSession.getInstance().getContext())) {
                CarilerApi cariApi=ApiFactory.cariler();
                // The code is set before the type is checked, so the request object is changed
                // even when the type turns out to be unsupported and nothing is sent.
                model.setRaporKodu(reportType.getCode());

                // Each supported branch returns right after enqueue. The shared callback.onResult
                // further down therefore runs only for an unsupported type or a missing
                // connection, and the enqueued paths report from their own handlers.
                if(reportType==ReportType.CariEkstreRaporu) {

                    Call<CevapApi<CariRaporAlPostCevap.Rapor001>> apiCall = cariApi.cariRaporAlRapor001(model);
                    Callback apiCallback=new Callback<CevapApi<CariRaporAlPostCevap.Rapor001>>() {
                        @Override
                        public void onResponse(Call<CevapApi<CariRaporAlPostCevap.Rapor001>> genericData, Response<CevapApi<CariRaporAlPostCevap.Rapor001>> response) {
                            // deliverReport does all the status checking; the two branches differ
                            // only in endpoint, response type and the row extractor passed here.
                            deliverReport(response, CariRaporAlPostCevap.Rapor001::getRapor, messages, callback);
                        }
                        @Override
                        public void onFailure(Call<CevapApi<CariRaporAlPostCevap.Rapor001>> genericData, Throwable t) {
                            // A transport failure adds one line built from the throwable, lets
                            // handleRequestError record a timeout as offline, and answers with
                            // null data.
                            messages.addLine("Rapor al\u0131n\u0131rken beklenmeyen bir hata olu\u015ftu. Detay: " + t.getMessage()+ t.getStackTrace());
                            handleRequestError(t);
                            callback.onResult(messages,null);
                        }
                    };
                    apiCall.enqueue(apiCallback);
                    return;
                }
                else if(reportType == ReportType.GunSonuRaporu){
                    Call<CevapApi<CariRaporAlPostCevap.Rapor002>> apiCall = cariApi.cariRaporAlRapor002(model);
                    Callback apiCallback=new Callback<CevapApi<CariRaporAlPostCevap.Rapor002>>() {
                        @Override
                        public void onResponse(Call<CevapApi<CariRaporAlPostCevap.Rapor002>> genericData, Response<CevapApi<CariRaporAlPostCevap.Rapor002>> response) {
                            deliverReport(response, CariRaporAlPostCevap.Rapor002::getRapor, messages, callback);
                        }
                        @Override
                        public void onFailure(Call<CevapApi<CariRaporAlPostCevap.Rapor002>> genericData, Throwable t) {
                            messages.addLine("Rapor al\u0131n\u0131rken beklenmeyen bir hata olu\u015ftu. Detay: " + t.getMessage()+ t.getStackTrace());
                            handleRequestError(t);
                            callback.onResult(messages,null);
                        }
                    };
                    apiCall.enqueue(apiCallback);
                    return;
                }

                else{
                    // Explicitly false here, while the offline branch leaves the flag untouched;
                    // both then reach the single callback below with null data.
                    messages.setError(false);
                    messages.addLine("Rapor API METODU yap\u0131land\u0131r\u0131lmam\u0131\u015f.\nL\u00fctfen API METODUNU yap\u0131land\u0131r\u0131n.");
                }
            } else {
                messages.addLine("\u0130nternet ba\u011flant\u0131n\u0131z yok.");
            }
            callback.onResult(messages,null);
        } catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages,null);
        }

    }

    /**
     * Asks the service which device-control operations to run and hands back the list from
     * getIslemler, or null with a reason. It needs a connection and a valid session profile, and
     * it uses esoWithoutAuth, so no user argument is involved.
     */
    public static void queryDeviceControlJobs(CihazKontrolPostIstek istek, final DataResultCallback<List<CihazKontrolPostCevap.cCihazKontrol>> callback){
        operationTitle="API SERVIS(Cihaz Kontrol) Ucu";
        logMethod ="cihazKontrolIslemSorgula";

        final MessageLog messages =new MessageLog();

        try {
            if(NetworkUtils.isNetworkConnected(AppSession.getInstance().getContext()) && AppSession.getInstance().isProfileValid()){
                EsoApi esoApi = ApiFactory.esoWithoutAuth();
                Call<CevapApi<CihazKontrolPostCevap>> apiCall = esoApi.checkDevice(istek);
                apiCall.enqueue(new Callback<CevapApi<CihazKontrolPostCevap>>() {
                    @Override
                    public void onFailure(Call<CevapApi<CihazKontrolPostCevap>> data, Throwable t) {
                        messages.addLine(operationTitle + " hata(onFailure) verdi. Detay:");
                        messages.addLine(t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages,null);
                    }

                    @Override
                    public void onResponse(Call<CevapApi<CihazKontrolPostCevap>> data, Response<CevapApi<CihazKontrolPostCevap>> response) {
                        if (response.isSuccessful()) {
                            CevapApi<CihazKontrolPostCevap> cevapApi = response.body();
                            if (cevapApi.getDurum()) {
                                // On a true status the flag is set and the operations list is
                                // passed on without a null or empty check, so the callback has to
                                // handle both.
                                messages.setError(true);
                                CihazKontrolPostCevap data2 = cevapApi.getVeri().getVeri();
                                callback.onResult(messages,data2.getIslemler());
                            }else{
                                messages.addLine(cevapApi.getSatirMesaj());
                                callback.onResult(messages,null);
                            }
                        } else {
                            messages.addLine(operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());
                            callback.onResult(messages,null);
                        }
                    }
                });
            }else{
                messages.addLine("\u0130nternet ba\u011flant\u0131n\u0131z yok.");
                callback.onResult(messages,null);
            }
        } catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages,null);
        }
    }

    /**
     * Posts the results of device-control operations. The answer has no typed payload, so only its
     * status and satirMesaj matter: the flag takes the status directly and the message line is
     * added either way.
     */
    public static void sendDeviceControlResults(CihazKontrolSonucPostIstek istek, final ResultCallback callback){
        operationTitle="API SERVIS(Cihaz Kontrol) Ucu";
        logMethod ="cihazKontrolSonuclariniGonder";

        // Not declared final, yet captured by the anonymous Callback. That compiles only because
        // the variable is never reassigned, so reassigning it would break the build.
        MessageLog messages =new MessageLog();

        try {
            if(NetworkUtils.isNetworkConnected(AppSession.getInstance().getContext()) && AppSession.getInstance().isProfileValid()){
                EsoApi esoApi = ApiFactory.esoWithoutAuth();
                Call<CevapApi> apiCall = esoApi.saveDeviceCheckResult(istek);
                apiCall.enqueue(new Callback<CevapApi>() {
                    @Override
                    public void onFailure(Call<CevapApi> data, Throwable t) {
                        messages.addLine(operationTitle + " hata(onFailure) verdi. Detay:");
                        messages.addLine(t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages);
                    }

                    @Override
                    public void onResponse(Call<CevapApi> data, Response<CevapApi> response) {
                        if(response.isSuccessful()){
                            CevapApi cevapApi = response.body();
                            // Here the flag mirrors getDurum, so it is true exactly when the
                            // service accepted the results.
                            messages.setError(cevapApi.getDurum());
                            messages.addLine(cevapApi.getSatirMesaj());
                        }else{
                            messages.addLine(operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());

                        }
                        callback.onResult(messages);
                    }
                });
            } else {
                // The offline text adds that the operation cannot continue; the flag is not set on
                // this path.
                messages.addLine("\u0130nternet ba\u011flant\u0131n\u0131z yok.\n\u0130\u015fleminize devam edilemiyor.");
                callback.onResult(messages);
            }
        } catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages);
        }
    }

    /**
     * Probes the central service and records the outcome as the session's online state. When istek
     * asks for a token check, the session is validated first and the probe waits until the check
     * period has passed. The ConnectionCheck endpoint is then called with the configured timeout,
     * and its answer may start a device check. Every ending writes the online state except the
     * period gate, which reports without touching it.
     */
    public static void checkConnection(BenBaglantiKontrolEtPostIstek istek,final ResultCallback callback){
        operationTitle="API SERVIS(/ben/baglantikontrolet) Ucu";
        logMethod ="servisBenBuradayim";
        // The progress message is shown only when the request carries a progress bar;
        // loginToService passes its caller's one through.
        if(istek.getFragmentProgressBar()!=null){
            istek.getFragmentProgressBar().setMessage("Ba\u011flant\u0131 kontrol ediliyor...");
        }

        final MessageLog messages =new MessageLog();
        final SessionDao sessionDao=new SessionDao();

        // One key for the whole probe, so the info and error entries from this call, and from a
        // device check it starts, share it in the log.
        final String logKey = UUID.randomUUID().toString();
        final User user= AppSession.getInstance().getProfile();
        // All three pre-checks run only when isTokenSuresiKontrolEdilsinMi is true; the login path
        // sets it false and goes straight to the probe.
        if(istek.isTokenSuresiKontrolEdilsinMi()){
            // Without a signed-in profile there is nothing to probe for. The session is marked
            // offline, the reason logged and the callback told before any network call.
            if(user == null){
                String msg = "Oturum bilgisi bulunamad\u0131.";
                messages.addLine(msg);
                sessionDao.updateOnlineState(false);
                EsoApp.logError(logKey, logSource, logCategory, logMethod, messages.getText());
                callback.onResult(messages);
                return;
            }
            // An unprepared profile is treated as an expired token: the two lines ask for a new
            // sign-in, and the session is marked offline without contacting the service.
            if(!AppSession.getInstance().isProfilePrepared()){
                String msg = "Token s\u00fcresi doldu, art\u0131k ge\u00e7erli de\u011fil.";
                messages.addLine(msg);
                String msg2 = "L\u00fctfen tekrar giri\u015f yap\u0131n\u0131z.";
                messages.addLine(msg2);
                sessionDao.updateOnlineState(false);
                EsoApp.logError(logKey, logSource, logCategory, logMethod, messages.getText());
                callback.onResult(messages);
                return;
            }
            // The period counts from the session's sign-in time, not from the last probe. Example:
            // sign-in at 10:00 with a period of 15 minutes gives a control time of 10:15. A call
            // at 10:07 returns the not-yet line without touching the flag or the online state,
            // while a call at 10:20 goes on to the probe. Passing
            // isKontrolTarihiGelmedenCalistirilsinMi true skips this gate.
            if (!istek.isKontrolTarihiGelmedenCalistirilsinMi()) {
                //Eğer kontrol periyodu geçmişse işlem devam edecek, geçmemişse burada bırakılacak.
                Date baslangicTarihi = user.getOturumAcmaTarihi();
                int periyot = istek.getKontrolPeriyoduDk();
                // The period is in minutes and addSeconds takes seconds, hence the factor of 60: a
                // period of 15 becomes 900 seconds.
                Date kontrolZamani = NetworkUtils.addSeconds(baslangicTarihi, periyot * 60);
                Date suankiZaman = NetworkUtils.now();
                if (kontrolZamani.getTime() > suankiZaman.getTime()) {
                    String msg = "Kontrol periyodu zaman\u0131 hen\u00fcz gelmedi.";
                    messages.addLine(msg);
                    callback.onResult(messages);
                    return;
                }
            }
        }

        try {
            //Sisteme baglantiyi kontrol eden islemler...
            Vm$AyarCevrimIciKontrolAyari SETTINGS= EsoApp.getCevrimIciKontrolSettings();
            // SETTINGS is read before the online check and supplies the value handed to
            // ApiFactory.connectionCheck. The online test here is NetworkUtils.isOnline, not the
            // Context-based check used by the upload methods.
            if(NetworkUtils.isOnline()){
                ConnectionCheckApi benApi= ApiFactory.connectionCheck(SETTINGS.getMerkezeUlasmasiIcinZamanAsimiSuresiSn());
                Call<CevapApi<BenBaglantiKontrolEtPostCevap>> apiCall=benApi.checkConnection();
                apiCall.enqueue(new Callback<CevapApi<BenBaglantiKontrolEtPostCevap>>() {
                    @Override
                    public void onResponse(Call<CevapApi<BenBaglantiKontrolEtPostCevap>> call, Response<CevapApi<BenBaglantiKontrolEtPostCevap>> response) {
                       try {
                           if (response.isSuccessful()) {
                               CevapApi<BenBaglantiKontrolEtPostCevap> cevapApi = response.body();
                               // The online state is written from the service status before
                               // branching, so a 2xx answer whose status is false still marks the
                               // session offline.
                               sessionDao.updateOnlineState(cevapApi.getDurum());

                               if (cevapApi.getDurum()) {
                                   messages.setError(true);
                                   messages.addLine(cevapApi.getSatirMesaj());
                                   EsoApp.logInfo(logKey, logSource, logCategory, logMethod, messages.getText());

                                   try {
                                       if (cevapApi.getVeri() != null && cevapApi.getVeri().getVeri() != null) {
                                           BenBaglantiKontrolEtPostCevap data = cevapApi.getVeri().getVeri();
                                           // The device check starts only when the answer asks for
                                           // it and its type id is 0 or equals the code of the
                                           // request's type. Example: with request code 2, answer
                                           // id 0 or 2 starts it and id 3 does not. Its result is
                                           // only logged under the same key, and the probe's
                                           // callback below does not wait for it.
                                           if (data.isCihazKontroluYapilsinMi() && (data.getBaglantiKontrolTipiId() == 0 || istek.getBaglantiKontrolTipi().getCode() == data.getBaglantiKontrolTipiId())) {
                                               //Cihaz kontrolünü de çalıştır.
                                               EsoApp.checkDevice(true, AppSession.getInstance().getFragment(), AppSession.getInstance().getContext(),
                                                       ProcessListType.CevrimIciKontroluIslemListesiniGetir, false, new ResultCallback() {
                                                           @Override
                                                           public void onResult(MessageLog messages) {
                                                               EsoApp.logInfo(logKey, logSource, logCategory, logMethod, "\u00c7evrimi\u00e7i kontrol\u00fcnde Cihaz kontrol\u00fc \u00e7al\u0131\u015ft\u0131r\u0131ld\u0131. Sonu\u00e7: " + messages.getText());
                                                           }
                                                       });
                                           }
                                       }
                                   } catch (Exception e2) {
                                       // A failure while starting the device check is printed and
                                       // dropped, so the probe still reports the connection result
                                       // it already set.
                                       e2.printStackTrace();
                                   }
                               } else {
                                   // getDurum is false here, so the flag is set false, and the
                                   // service's line is added and written to the error log.
                                   messages.setError(cevapApi.getDurum());
                                   messages.addLine(cevapApi.getSatirMesaj());
                                   EsoApp.logError(logKey, logSource, logCategory, logMethod, messages.getText());
                               }
                               callback.onResult(messages);
                           } else {
                               // A non-2xx answer adds the code and the HTTP message and marks the
                               // session offline.
                               messages.addLine("Merkeze ula\u015f\u0131lamad\u0131!");
                               messages.addLine("Status Code: " + response.code());
                               messages.addLine("Status Message: " + response.message());
                               sessionDao.updateOnlineState(false);
                               callback.onResult(messages);
                           }
                       }catch (Exception e){
                           // Any exception in the handler, a null body included, marks the session
                           // offline and reports the stack trace text as the reason.
                           messages.addLine("Merkeze ula\u015f\u0131lmad\u0131. Detay: " + EsoApp.stackTraceToString(e));
                           EsoApp.logError(logKey, logSource, logCategory, logMethod, messages.getText());
                           sessionDao.updateOnlineState(false);
                           callback.onResult(messages);
                       }
                    }
                    @Override
                    public void onFailure(Call<CevapApi<BenBaglantiKontrolEtPostCevap>> call, Throwable throwable) {
                        // This onFailure does not go through handleRequestError: it marks the
                        // session offline for every transport failure, not just a timeout.
                        messages.addLine("Merkeze ula\u015f\u0131lamad\u0131. Detay: " + throwable.getMessage());
                        EsoApp.logError(logKey, logSource, logCategory, logMethod, messages.getText());
                        sessionDao.updateOnlineState(false);
                        callback.onResult(messages);
                    }
                });
            }else{
                // With no network at all, the session is marked offline without any call and the
                // reason is logged.
                messages.addLine("\u0130nternet ba\u011flant\u0131n\u0131z yok.");
                sessionDao.updateOnlineState(false);
                EsoApp.logError(logKey, logSource, logCategory, logMethod, messages.getText());
                callback.onResult(messages);
            }

        } catch (Exception ex) {
            // Failures before enqueue, such as reading the settings or building the client, also
            // end with the session marked offline.
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            EsoApp.logError(logKey, logSource, logCategory, logMethod, messages.getText());
            sessionDao.updateOnlineState(false);
            callback.onResult(messages);
        }

    }

    /**
     * Sends the local risk revisions and applies the risk changes the service returns. Listed
     * deletions come first, then a full-pull cleanup when the service says it sent all risk rows,
     * then inserts. setErrorOnHttpFail lets the caller have the flag set to true on a non-2xx
     * answer as well.
     */
    public static void syncCustomerRisk(CarilerRiskPostIstek data, final boolean setErrorOnHttpFail, final ResultCallback callback){
        operationTitle="API SERVIS(Cari Risk G\u00fcncelle) Ucu";
        logMethod ="servisIleCariRiskTablosunuGuncelle";

        final MessageLog messages =new MessageLog();
        final CariRiskDao cariRiskDao=new CariRiskDao();
        try {
            if (NetworkUtils.isOnline() && AppSession.getInstance().isProfileValid()) {

                // The revisions from the local risk table are attached to data on each call,
                // replacing any kayitlar the caller set.
                List<CarilerRiskPostIstek.Kayit> kayitList = cariRiskDao.getRevisionList();
                data.setKayitlar(kayitList);

                // The timeout stays 0 unless the request names customers; a non-empty CariIdList
                // switches to the settings value for internal methods. Example: no ids gives
                // carilerWithTimeout(0), while ids [4, 9] give the configured seconds.
                int ZamanAsimiSuresiSn=0;
                if(data.getCariIdList()!=null && data.getCariIdList().size()>0){
                    data.setCariIdList(data.getCariIdList());
                    Vm$AyarCevrimIciKontrolAyari SETTINGS = EsoApp.getCevrimIciKontrolSettings();
                    ZamanAsimiSuresiSn=SETTINGS.getIcteKullanilanMetotlarIcinZamanAsimiSuresiSn();
                }

                CarilerApi api = ApiFactory.carilerWithTimeout(ZamanAsimiSuresiSn);
                Call<CevapApi<CarilerRiskPostCevap>> apiCall = api.carilerRisk(data);
                apiCall.enqueue(new Callback<CevapApi<CarilerRiskPostCevap>>() {
                    @Override
                    public void onResponse(Call<CevapApi<CarilerRiskPostCevap>> call, Response<CevapApi<CarilerRiskPostCevap>> response) {
                        if(response.isSuccessful()){
                            CevapApi<CarilerRiskPostCevap> cevapApi = response.body();

                            if(cevapApi.getDurum()){
                                // This data is the answer's payload and shadows the data parameter
                                // inside the callback.
                                CarilerRiskPostCevap data= cevapApi.getVeri().getVeri();
                                boolean kaydedilecekKayitVarMi = data.getCariRisk() != null && data.getCariRisk().size()>0;
                                boolean silinecekKayitVarMi =false;
                                if(data.getSilCariIdList() != null && data.getSilCariIdList().size()>0){
                                    silinecekKayitVarMi=true;
                                }

                                // The order matters: targeted deletions, then the full-pull
                                // cleanup, then inserts. Saving before the cleanup would let
                                // deleteAll or deleteExcludingCariIds remove rows that had just
                                // arrived.
                                if(silinecekKayitVarMi){
                                    cariRiskDao.deleteByCariIds(data.getSilCariIdList());
                                }

                                // When the service reports a full pull, rows for customers outside
                                // the answer's CariIdList are removed; with no list in the answer
                                // the whole table is cleared. Example: a list [1, 2] keeps the
                                // rows for customers 1 and 2 and drops the rest.
                                if (data.isTumRiskCekildiMi()) {
                                    if(data.getCariIdList() != null && data.getCariIdList().size()>0) {
                                        cariRiskDao.deleteExcludingCariIds(data.getCariIdList());
                                    }else {
                                        cariRiskDao.deleteAll();
                                    }
                                }
                                if(kaydedilecekKayitVarMi){
                                    for (CarilerRiskPostCevap.Risk risk : data.getCariRisk()) {
                                        cariRiskDao.saveRisk(risk);
                                    }
                                }
                                messages.setError(true);
                                messages.addLine("Cari Risk bilgileri ba\u015far\u0131yla g\u00fcncellenmi\u015ftir.");
                            }else{
                                messages.addLine(cevapApi.getSatirMesaj());
                            }
                        }else{
                            messages.addLine(operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());
                            // setErrorOnHttpFail affects only a non-2xx answer; a transport
                            // failure in onFailure leaves the flag unset whatever the caller
                            // passed.
                            if(setErrorOnHttpFail){
                                messages.setError(true);
                            }
                        }
                        callback.onResult(messages);
                    }

                    @Override
                    public void onFailure(Call<CevapApi<CarilerRiskPostCevap>> call, Throwable t) {
                        messages.addLine(operationTitle + " hata(onFailure) verdi. Detay:");
                        messages.addLine(t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages);
                    }
                });
            }else{
                // Without a connection or a valid profile the local table is left as it is and the
                // flag is set to true, so callers see the same flag as on success, with the
                // no-data line added.
                messages.addLine("\u0130nternet ba\u011flant\u0131s\u0131 olmad\u0131\u011f\u0131 i\u00e7in veriler al\u0131namad\u0131!");
                messages.setError(true);
                callback.onResult(messages);
            }

        } catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages);
        }
    }

    /**
     * Syncs customer master data by sending the local revision list and applying the answer.
     * Listed deletions and a full-pull cleanup come first, then one Customer row per returned
     * record, with the optional PlasiyerRoot data attached as a Settings object. The FatAltIsk
     * rows from the answer replace that table completely, deleteOrphans runs on CariPlasiyerDao,
     * and the customer list in AppSession is reloaded from the table. Offline, the session list is
     * loaded from the table as it stands.
     */
    public static void syncCustomers(final ResultCallback callback){
        operationTitle="API SERVIS(Cari Sabit Bilgi G\u00fcncelle) Ucu";
        logMethod ="servisIleCariTablosunuGuncelle";

        final MessageLog messages =new MessageLog();
        final CariDao cariDao=new CariDao();
        final FatAltIskDao fatAltIskDao = new FatAltIskDao();
        try {
            if (NetworkUtils.isOnline() && AppSession.getInstance().isProfileValid()) {
                CarilerApi api=ApiFactory.cariler();
                // getRevisions supplies the local revision list sent as kayitlar; the answer then
                // decides what is deleted and inserted.
                List<CarilerPostIstek.Kayit> kayitList = cariDao.getRevisions();
                CarilerPostIstek param = new CarilerPostIstek();
                param.setKayitlar(kayitList);

                Call<CevapApi<CarilerPostCevap>> apiCall = api.saveCariler(param);
                apiCall.enqueue(new Callback<CevapApi<CarilerPostCevap>>() {
                    @Override
                    public void onFailure(Call<CevapApi<CarilerPostCevap>> data, Throwable t) {
                        messages.addLine(operationTitle + " hata(onFailure) verdi. Detay:");
                        messages.addLine(t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages);
                    }

                    @Override
                    public void onResponse(Call<CevapApi<CarilerPostCevap>> call, Response<CevapApi<CarilerPostCevap>> response) {
                        if(response.isSuccessful()){
                            CevapApi<CarilerPostCevap> cevapApi = response.body();
                            if(cevapApi.getDurum()){
                                CarilerPostCevap data= cevapApi.getVeri().getVeri();
                                // The FatAltIsk table is cleared as soon as the status is true,
                                // before anything else, and refilled only from getFatAltIskList.
                                // It therefore holds exactly this answer's rows, unlike the
                                // customer table, which changes incrementally.
                                fatAltIskDao.clearFatAltIsk();
                                boolean kaydedilecekKayitVarMi = data.getKayitlar() != null && data.getKayitlar().size()>0;
                                boolean silinecekKayitVarMi =false;
                                if(data.getSilCariIdList() != null && data.getSilCariIdList().size()>0){
                                    silinecekKayitVarMi=true;
                                }

                                // The same order as in the risk sync: targeted deletions, then the
                                // full-pull cleanup, then inserts, so freshly saved customers are
                                // not removed by deleteAll or deleteExcept.
                                if(silinecekKayitVarMi){
                                    cariDao.deleteByIds(data.getSilCariIdList());
                                }

                                // isTumuMu marks a full pull: customers outside the answer's
                                // CariIdList are removed, or all of them when that list is empty
                                // or missing. Example: a list [10, 11] keeps only customers 10 and
                                // 11 before the inserts.
                                if (data.isTumuMu()) {
                                    if(data.getCariIdList() != null && data.getCariIdList().size()>0) {
                                        cariDao.deleteExcept(data.getCariIdList());
                                    }else {
                                        cariDao.deleteAll();
                                    }
                                }
                                if(kaydedilecekKayitVarMi){
                                    for (CarilerPostCevap.cCari cari : data.getKayitlar()) {
                                        // Each server field lands in the Customer property named
                                        // by its setter. The pairing written here, not the
                                        // property names, decides where a value is stored, so any
                                        // reader of Customer has to use the same pairing.
                                        Customer customer=new Customer();
                                        customer.setPending(cari.getCariId());
                                        customer.setFirstName(cari.getRefIlIdAd());
                                        customer.setLastName(cari.getRefIlceIdAd());
                                        customer.setNumericId(cari.getRefPlasiyerId());
                                        customer.setPhone(cari.getRefPlasiyerIdAd());
                                        customer.setDistrict(cari.getCariKodu());
                                        customer.setStreet(cari.getCariAdi());
                                        customer.setNotes(cari.getCariKisaAdi());
                                        customer.setMobile(cari.getRefAnaCariKodu());
                                        customer.setTitle(cari.getAnaCariAdi());
                                        customer.setMiddleName(cari.getAnaCariIlAd());
                                        customer.setFatherName(cari.getAnaCariIlceAd());
                                        customer.setMotherName(cari.getAnaCariAdres());
                                        customer.setBirthPlace(cari.getAnaCariTel1());
                                        customer.setNationality(cari.getAnaCariCepTel1());
                                        customer.setIdNumber(cari.getVergiDairesi());
                                        customer.setTaxNumber(cari.getVergiNo());
                                        customer.setNationalId(cari.getTcNo());
                                        customer.setCity(cari.getCariAdres());
                                        customer.setWorkPhone(cari.getTel1());
                                        customer.setWebsite(cari.getCepTel1());
                                        customer.setFax(cari.getFaks());
                                        customer.setEmail(cari.getEmail());
                                        customer.setRank(cari.getVadeGunu());
                                        customer.setBalance(cari.getRiskLimiti());
                                        customer.setActive(cari.isEFaturaCarisiMi());
                                        customer.setDiscount(cari.getEArsivKontroluIcinGenelToplam());
                                        // The current time is stored here, not a server value, so
                                        // this field records when this sync built the row.
                                        customer.setBirthDate(NetworkUtils.now());
                                        customer.setAge(cari.getRevizyonNo());

                                        // PlasiyerRoot is optional. When present, its three id
                                        // values, seven boolean flags and seven order numbers are
                                        // copied into a Settings object attached as the customer's
                                        // parent.
                                        CarilerPostCevap.cCari.PlasiyerRootBilgisi plasiyerRoot=cari.getPlasiyerRoot();
                                        if(plasiyerRoot!=null){
                                            Settings settings=new Settings();

                                            settings.setTimeout(plasiyerRoot.getCariPlasiyerId());
                                            settings.setRetries(plasiyerRoot.getRefCariId());
                                            settings.setPort(plasiyerRoot.getRefPlasiyerId());

                                            settings.setEnabled(plasiyerRoot.isPazartesi());
                                            settings.setVisible(plasiyerRoot.isSali());
                                            settings.setLocked(plasiyerRoot.isCarsamba());
                                            settings.setStrict(plasiyerRoot.isPersembe());
                                            settings.setCompressed(plasiyerRoot.isCuma());
                                            settings.setReadOnly(plasiyerRoot.isCumartesi());
                                            settings.setHidden(plasiyerRoot.isPazar());

                                            settings.setWidth(plasiyerRoot.getPazartesiSira());
                                            settings.setHeight(plasiyerRoot.getSaliSira());
                                            settings.setDepth(plasiyerRoot.getCarsambaSira());
                                            settings.setMargin(plasiyerRoot.getPersembeSira());
                                            settings.setPadding(plasiyerRoot.getCumaSira());
                                            settings.setSpacing(plasiyerRoot.getCumartesiSira());
                                            settings.setOffset(plasiyerRoot.getPazarSira());

                                            customer.setParent(settings);
                                        }

                                        // save runs once per returned record; customers without
                                        // PlasiyerRoot are saved with no parent set.
                                        cariDao.save(customer);
                                    }
                                }

                                // Each FatAltIsk record becomes a PriceRecord. The table was
                                // emptied above, so no older rows remain beside these.
                                if(data.getFatAltIskList() != null && data.getFatAltIskList().size()>0){
                                    for (CarilerPostCevap.cFatAltIsk fatAltIskItem : data.getFatAltIskList()){
                                        PriceRecord fatAltIsk =new PriceRecord();
                                        fatAltIsk.setQuantity(fatAltIskItem.getRefCariId());
                                        fatAltIsk.setRateByte(fatAltIskItem.getRefOranTutarTipiId());
                                        fatAltIsk.setUnitPrice(fatAltIskItem.getFatAltIsk());
                                        fatAltIsk.setCurrency(fatAltIskItem.getHesaplamadaKullanilanKosulKalemIdList());

                                        fatAltIskDao.insertFatAltIsk(fatAltIsk);
                                    }
                                }
                                // deleteOrphans runs once the customer table has its final
                                // contents for this sync.
                                CariPlasiyerDao cariPlasiyerDao = new CariPlasiyerDao();
                                cariPlasiyerDao.deleteOrphans();
                                // The session list is reloaded from the table, not built from the
                                // answer, so it reflects deletions, kept rows and inserts alike.
                                List<Customer> cariList = cariDao.getAll();
                                AppSession.getInstance().setTasks(cariList);

                                messages.setError(true);
                                messages.addLine("Cari Sabit Bilgileri ba\u015far\u0131yla g\u00fcncellenmi\u015ftir.");
                            }else{
                                messages.addLine(cevapApi.getSatirMesaj());
                            }
                        }else{
                            messages.addLine(operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());
                        }
                        callback.onResult(messages);
                    }
                });
            }else{
                // Without a connection or a valid profile, the session list is still loaded from
                // the table, the flag is set to true, and the line says cached data was used.
                List<Customer> cariList = cariDao.getAll();
                AppSession.getInstance().setTasks(cariList);
                messages.setError(true);
                messages.addLine("\u0130nternet olmad\u0131\u011f\u0131 i\u00e7in veriler \u00f6nbellekten \u00e7ekildi.");
                callback.onResult(messages);
            }

        } catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages);
        }
    }

    /**
     * Refreshes the receipt series table and the last-receipt table from the service's answer for
     * istek. Each FisBilgi becomes a SensorRecord stored through fisSeriDao, and each SonFisBilgi
     * becomes a Summary stored through lastInvoiceDao.
     */
    public static void syncReceiptNumbers(FisNoBulPostIstek istek,final ResultCallback callback){
        operationTitle="API SERVIS(Fi\u015f Bilgi G\u00fcncelle) Ucu";
        logMethod ="servisIleFisBilgiTablosunuGuncelle";

        final MessageLog messages =new MessageLog();
        final LastInvoiceDao lastInvoiceDao =new LastInvoiceDao();
        final FisSeriDao fisSeriDao=new FisSeriDao();
        try {
            if(NetworkUtils.isOnline() && AppSession.getInstance().isProfileValid()){
                FislerApi api=ApiFactory.fisler();
                Call<CevapApi<FisNoBulPostCevap>> apiCall = api.findReceiptNo(istek);
                apiCall.enqueue(new Callback<CevapApi<FisNoBulPostCevap>>() {
                    @Override
                    public void onResponse(Call<CevapApi<FisNoBulPostCevap>> call, Response<CevapApi<FisNoBulPostCevap>> response) {
                        if(response.isSuccessful()){
                            // Both receipt-number tables are cleared only when the service status
                            // is true. A response whose status is false keeps the tables.
                            CevapApi<FisNoBulPostCevap> cevapApi = response.body();
                            if(cevapApi.getDurum()){
                                // Both deletes happen before the payload is read, so a true status
                                // with empty or missing lists leaves both tables empty.
                                lastInvoiceDao.deleteAll();
                                fisSeriDao.deleteAllFisSeri();
                                FisNoBulPostCevap data= cevapApi.getVeri().getVeri();

                                if(data.getFisBilgiList() != null && data.getFisBilgiList().size()>0) {
                                    for (FisNoBulPostCevap.FisBilgi fb : data.getFisBilgiList()){
                                        // The series fields are copied one by one into
                                        // SensorRecord properties; this pairing is what fisSeriDao
                                        // stores, so readers of the table must use the same one.
                                        SensorRecord sensorRecord =new SensorRecord();
                                        sensorRecord.setMinValue(fb.getYil());
                                        sensorRecord.setMaxValue(fb.getRefSirketId());
                                        sensorRecord.setSampleCount(fb.getRefSubeId());
                                        sensorRecord.setChannel(fb.getRefFisTipiId());
                                        sensorRecord.setOffset(fb.getRefEBelgeTuruId());
                                        sensorRecord.setUnitName(fb.getSeriNo());
                                        sensorRecord.setCalibrated(fb.isSeridenSonraYilEklensinMi());
                                        sensorRecord.setDuration(fb.getMinFisNo());
                                        sensorRecord.setTimestamp(fb.getMaksFisNo());
                                        sensorRecord.setMode(fb.getFisNoUzunlugu());
                                        sensorRecord.setRetries(fb.getSiraNo());
                                        fisSeriDao.insertFisSeri(sensorRecord);
                                    }
                                }

                                // Each SonFisBilgi is stored as a Summary carrying the answer's
                                // last receipt number and date for its series number.
                                if(data.getSonFisBilgiList() != null && data.getSonFisBilgiList().size()>0) {
                                    for (FisNoBulPostCevap.SonFisBilgi sfb : data.getSonFisBilgiList()){
                                        Summary sonIrsaliyeFisi =new Summary();
                                        sonIrsaliyeFisi.setCount(sfb.getYil());
                                        sonIrsaliyeFisi.setMinScore(sfb.getRefSirketId());
                                        sonIrsaliyeFisi.setMaxScore(sfb.getRefSubeId());
                                        sonIrsaliyeFisi.setWins(sfb.getRefFisTipiId());
                                        sonIrsaliyeFisi.setLosses(sfb.getRefEBelgeTuruId());
                                        sonIrsaliyeFisi.setLabel(sfb.getSeriNo());
                                        sonIrsaliyeFisi.setNote(sfb.getSonFisNo());
                                        sonIrsaliyeFisi.setCreatedAt(sfb.getSonFisTarih());
                                        lastInvoiceDao.insert(sonIrsaliyeFisi);
                                    }
                                }
                                messages.setError(true);
                                messages.addLine("Fi\u015f Sabit bilgileri ba\u015far\u0131yla g\u00fcncellenmi\u015ftir.");
                            }else{
                                messages.addLine(cevapApi.getSatirMesaj());
                            }
                        }else{
                            messages.addLine(operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());
                        }
                        callback.onResult(messages);
                    }

                    @Override
                    public void onFailure(Call<CevapApi<FisNoBulPostCevap>> call, Throwable t) {
                        messages.addLine(operationTitle + " hata(onFailure) verdi. Detay:");
                        messages.addLine(t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages);
                    }
                });
            }else{
                // Offline or without a valid profile, both tables stay as they were and the flag
                // is set to true.
                messages.addLine("\u0130nternet ba\u011flant\u0131s\u0131 olmad\u0131\u011f\u0131 i\u00e7in veriler al\u0131namad\u0131!");
                messages.setError(true);
                callback.onResult(messages);
            }

        }catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages);
        }
    }

    /**
     * Signs in with tokenPostIstek. An empty user name or password is rejected at once. Otherwise
     * a connection check built for sign-in runs first, and LoginFlow carries on from its result;
     * LoginFlow receives the request, the DAOs, the message log, the ToggleState and the caller's
     * callback. loginToService itself returns before the sign-in completes.
     */
    public static void loginToService(TokenPostIstek tokenPostIstek, final DataResultCallback<ToggleState> callback){
        operationTitle="API SERVIS(Giri\u015f Yap) Ucu";
        logMethod ="servisIleGirisYap";

        // A fresh ToggleState goes to the callback on the early exits below, so the callback gets
        // a non-null value even when sign-in is refused here.
        ToggleState toggleState=new ToggleState();
        MessageLog messages =new MessageLog();
        SubeDao subeDao=new SubeDao();
        SessionDao sessionDao=new SessionDao();
        SalespersonDao salespersonDao = new SalespersonDao();
        UserDataCleanupDao userDataCleanupDao=new UserDataCleanupDao();

        // Checked before any network work: either field null or empty ends the call with one line
        // and the unchanged ToggleState.
        if(NetworkUtils.isNullOrEmpty(tokenPostIstek.getKullaniciAdi()) || NetworkUtils.isNullOrEmpty(tokenPostIstek.getSifre())){
            messages.addLine("Kullan\u0131c\u0131 ad\u0131 veya \u015fifre bo\u015f ge\u00e7ilemez!");
            callback.onResult(messages, toggleState);
            return;
        }

        try {

            // The connection check is configured for sign-in. Its type, GirisYaparkenKontrolEt, is
            // what checkConnection compares with the answer's type id when deciding whether to
            // start a device check.
            BenBaglantiKontrolEtPostIstek baglantiKontrolEtIstek=new BenBaglantiKontrolEtPostIstek();
            baglantiKontrolEtIstek.setBaglantiKontrolTipi(ControlCheckMode.GirisYaparkenKontrolEt);
            // Before sign-in there is no session to validate, so the token checks in
            // checkConnection are switched off; that also bypasses the period gate nested in the
            // same block.
            baglantiKontrolEtIstek.setTokenSuresiKontrolEdilsinMi(false);
            baglantiKontrolEtIstek.setKontrolPeriyoduDk(EsoApp.getCevrimIciKontrolSettings().getServisIcinKontrolPeriyoduDk());
            baglantiKontrolEtIstek.setKontrolTarihiGelmedenCalistirilsinMi(true);
            baglantiKontrolEtIstek.setFragmentProgressBar(tokenPostIstek.getFragmentProgressBar());

            // checkConnection reports to LoginFlow, not to callback; any further reply to the
            // caller comes from LoginFlow.
            checkConnection(baglantiKontrolEtIstek, new LoginFlow(tokenPostIstek,userDataCleanupDao,sessionDao,messages,toggleState,salespersonDao,callback,subeDao));

        } catch (Exception ex) {
            // Only failures while building the request or starting the check land here; they are
            // reported to the caller's callback with the ToggleState.
            messages.addLine(operationTitle + ", giri\u015f i\u015flemi yap\u0131l\u0131rken hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages, toggleState);
        }
    }

    /**
     * Replaces the parameter tables with the service's answer. The tables behind SubeDao,
     * UserRoleDao, NesneRolDao, ListeGrupDao, ListeDao, OlcuBrDao, SalespersonDao, FisTipiDao and
     * the seven EvrakDizaynDao tables are cleared and refilled; BranchSettingDao keeps its
     * editable rows. Once the tables are filled, the signed-in salesperson and several AppSession
     * caches are reloaded from them.
     */
    public static void syncParameters(final ResultCallback callback){
        operationTitle="API SERVIS(Parametreleri G\u00fcncelle) Ucu";
        logMethod ="servisIleParametreTablolariniGuncelle";

        final MessageLog messages =new MessageLog();
        // These DAOs are captured by the anonymous Callback without being final; that compiles
        // because none of them is reassigned.
        SubeDao subeDao=new SubeDao();
        BranchSettingDao branchSettingDao=new BranchSettingDao();
        ListeGrupDao listeGrupDao =new ListeGrupDao();
        ListeDao listeDao =new ListeDao();
        OlcuBrDao olcuBrDao=new OlcuBrDao();
        NesneRolDao nesneRolDao=new NesneRolDao();
        EvrakDizaynDao evrakDizaynDao=new EvrakDizaynDao();
        SalespersonDao salespersonDao =new SalespersonDao();
        UserRoleDao userRoleDao=new UserRoleDao();
        FisTipiDao fisTipiDao =new FisTipiDao();

        try {
            if (NetworkUtils.isOnline() && AppSession.getInstance().isProfileValid()) {
                ParametrelerApi api = ApiFactory.parametreler();
                Call<CevapApi<ParametrelerGetCevap>> apiCall = api.getParametreler();
                apiCall.enqueue(new Callback<CevapApi<ParametrelerGetCevap>>() {
                    @Override
                    public void onFailure(Call<CevapApi<ParametrelerGetCevap>> data, Throwable t) {
                        messages.addLine(operationTitle + " hata(onFailure) verdi. Detay:");
                        messages.addLine(t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages);
                    }

                    @Override
                    public void onResponse(Call<CevapApi<ParametrelerGetCevap>> call, Response<CevapApi<ParametrelerGetCevap>> response) {
                        if(response.isSuccessful()){
                            CevapApi<ParametrelerGetCevap> cevapApi = response.body();
                            if(cevapApi.getDurum()){
                                // Everything is cleared before the payload is read. A true status
                                // with a null payload therefore leaves these tables empty and
                                // skips the session reload below, yet still reports success.
                                subeDao.deleteAllSube();
                                userRoleDao.deleteAll();
                                nesneRolDao.deleteAll();
                                // deleteNonEditable leaves editable settings in place, so the
                                // merge further down can keep their local values.
                                branchSettingDao.deleteNonEditable();
                                listeGrupDao.deleteAll();
                                listeGrupDao.deleteAll();
                                listeDao.deleteAll();
                                olcuBrDao.deleteAll();
                                salespersonDao.deleteAll();
                                fisTipiDao.deleteAll();
                                evrakDizaynDao.clearDesigns();
                                evrakDizaynDao.clearModels();
                                evrakDizaynDao.clearModelFields();
                                evrakDizaynDao.clearParams();
                                evrakDizaynDao.clearDesignStyles();
                                evrakDizaynDao.clearCells();
                                evrakDizaynDao.clearStyles();

                                ParametrelerGetCevap data= cevapApi.getVeri().getVeri();

                                if (data != null) {
                                    if (data.getSube() != null) {
                                        ParametrelerGetCevap.cSube sube = data.getSube();

                                        // The single Sube record is copied field by field into a
                                        // ReportRecord; the pairing here, not the property names,
                                        // decides where each value is stored.
                                        ReportRecord subeData = new ReportRecord();
                                        subeData.setLevel(sube.getRefSirketId());
                                        subeData.setRank(sube.getSubeId());
                                        subeData.setWidth(sube.getRefIlId());
                                        subeData.setLabel(sube.getRefIlIdAd());
                                        subeData.setHeight(sube.getRefIlceId());
                                        subeData.setCaption(sube.getRefIlceIdAd());
                                        subeData.setTagText(sube.getSubeKodu());
                                        subeData.setKindCode(sube.getSubeAdi());
                                        subeData.setPrefixText(sube.getSubeKisaAdi());
                                        subeData.setSuffixText(sube.getTcNo());
                                        subeData.setAlphaCode(sube.getVergiNo());
                                        subeData.setBetaCode(sube.getVergiDairesi());
                                        subeData.setGammaCode(sube.getTicaretSicilNo());
                                        subeData.setNoteText(sube.getMersisNo());
                                        subeData.setTitleText(sube.getAdres());
                                        subeData.setSubtitleText(sube.getEmail());
                                        subeData.setDeltaCode(sube.getWebAdres());
                                        subeData.setUnitText(sube.getTel1());
                                        subeData.setUnitSymbol(sube.getTel2());
                                        subeData.setFooterText(sube.getFaks());
                                        subeData.setHeaderText(sube.getCepTel1());
                                        subeData.setBodyText(sube.getCepTel2());
                                        subeData.setIsVisible(sube.isSubeSeriliMi());

                                        subeData.setIsActive(sube.isEFaturaMukellefiMi());
                                        subeData.setIsLocked(sube.isEArsivMukellefiMi());
                                        subeData.setStartValue(sube.getEArsivCariBazliMinTutar());
                                        subeData.setEndValue(sube.getEArsivCariBazliMinTutarGunluk());

                                        subeDao.insertSube(subeData);
                                    }

                                    // Each role becomes one PermissionEntry; a null or empty list
                                    // leaves the role table empty after the clear above.
                                    if (data.getRoller() != null && data.getRoller().size() > 0) {
                                        for (ParametrelerGetCevap.KullaniciRol role : data.getRoller()) {
                                            PermissionEntry permissionEntry=new PermissionEntry();
                                            permissionEntry.setSirketId(role.getRefSirketId());
                                            permissionEntry.setSubeId(role.getRefSubeId());
                                            permissionEntry.setRolAdi(role.getRolAdi());
                                            userRoleDao.insert(permissionEntry);
                                        }
                                    }

                                    if (data.getNesneRolList() != null && data.getNesneRolList().size() > 0) {
                                        for (ParametrelerGetCevap.NesneRol nesneRolData : data.getNesneRolList()) {
                                            NesneRolModel nesneRole=new NesneRolModel();
                                            nesneRole.setRefNesneRolGrupId(nesneRolData.getRefNesneRolGrupId());
                                            nesneRole.setKosul1(nesneRolData.getKosul1());
                                            nesneRole.setKosul2(nesneRolData.getKosul2());
                                            nesneRole.setDeger1(nesneRolData.getDeger1());
                                            nesneRolDao.insert(nesneRole);

                                        }
                                    }

                                    // Each cPlasiyer becomes a Salesperson with its driver fields
                                    // included; a null or empty list leaves the table empty, and
                                    // the lookup below then finds no row.
                                    if(data.getPlasiyerler() != null && data.getPlasiyerler().size() > 0){
                                        for (ParametrelerGetCevap.cPlasiyer plasiyer : data.getPlasiyerler()) {
                                            Salesperson salesperson =new Salesperson();
                                            salesperson.setId(plasiyer.getPlasiyerId());
                                            salesperson.setCompanyId(plasiyer.getRefSirketId());
                                            salesperson.setBranchId(plasiyer.getRefSubeId());
                                            salesperson.setBranchCode(plasiyer.getSubeKodu());
                                            salesperson.setUserId(plasiyer.getRefKullaniciId());
                                            salesperson.setSalespersonCode(plasiyer.getRefPlasiyerKodu());
                                            salesperson.setFullName(plasiyer.getPlasiyerAdiSoyadi());
                                            salesperson.setFirstName(plasiyer.getPlasiyerAdi());
                                            salesperson.setLastName(plasiyer.getPlasiyerSoyadi());
                                            salesperson.setNationalId(plasiyer.getPlasiyerTc());
                                            salesperson.setVehiclePlate(plasiyer.getPlasiyerAracPlaka());

                                            salesperson.setDriverFirstName(plasiyer.getSoforAdi());
                                            salesperson.setDriverLastName(plasiyer.getSoforSoyadi());
                                            salesperson.setDriverNationalId(plasiyer.getSoforTc());
                                            salesperson.setDriverVehiclePlate(plasiyer.getSoforAracPlaka());

                                            salesperson.setPhone(plasiyer.getPlasiyerTel1());
                                            salesperson.setMobilePhone(plasiyer.getPlasiyerCepTel1());
                                            salesperson.setEmail(plasiyer.getPlasiyerEmail());
                                            salesperson.setRememberStockGroupSelection(plasiyer.isMobilRehberdeStokGrubuSecimiHatirlansinMi());
                                            salespersonDao.insert(salesperson);
                                        }
                                    }

                                    // This has to run after the salespeople have been inserted
                                    // above. It looks up the signed-in user's salesperson row in
                                    // the table just rebuilt.
                                    AppSession.getInstance().setStats(salespersonDao.findById(AppSession.getInstance().getProfile().getPlasiyerId()));

                                    if (data.getListeGruplari() != null && data.getListeGruplari().size() > 0) {
                                        for (ParametrelerGetCevap.ListeGrup listeGrupData : data.getListeGruplari()) {
                                            ListeGrupModel listeGrup=new ListeGrupModel();

                                            listeGrup.setListeGrupId(listeGrupData.getListeGrupId());
                                            listeGrup.setRefSirketId(listeGrupData.getRefSirketId());
                                            listeGrup.setRefSubeId(listeGrupData.getRefSubeId());
                                            listeGrup.setKod(listeGrupData.getKod());
                                            listeGrup.setAd(listeGrupData.getAd());
                                            listeGrupDao.insert(listeGrup);
                                        }
                                    }

                                    if (data.getListeler() != null && data.getListeler().size() > 0) {
                                        for (ParametrelerGetCevap.Liste listeData : data.getListeler()) {
                                            ListEntry liste=new ListEntry();
                                            liste.setId(listeData.getId());
                                            liste.setRefSirketId(listeData.getRefSirketId());
                                            liste.setRefSubeId(listeData.getRefSubeId());
                                            liste.setListeId(listeData.getListeId());
                                            liste.setRefListeGrupId(listeData.getRefListeGrupId());
                                            liste.setKod(listeData.getKod());
                                            liste.setAd(listeData.getAd());
                                            liste.setSiraNo(listeData.getSiraNo());
                                            liste.setSeciliMi(listeData.isSeciliMi());
                                            listeDao.insert(liste);
                                        }
                                    }

                                    // Merge rule for settings: an editable setting already stored
                                    // keeps its local value and is not inserted again, and
                                    // anything else is inserted from the server. Non-editable rows
                                    // were deleted above, so they are replaced each time. Example:
                                    // editable setting 5 present locally keeps its value, editable
                                    // setting 6 missing locally is inserted, and non-editable
                                    // setting 7 is inserted fresh.
                                    if (data.getSirketSubeAyar() != null && data.getSirketSubeAyar().size() > 0) {
                                        for (ParametrelerGetCevap.cSirketSubeAyar subeAyar : data.getSirketSubeAyar()) {
                                            BranchSetting branchSetting = null;
                                            boolean ekle = true;
                                            if(subeAyar.isAyarDegistirilebilirMi() == true){
                                                branchSetting = branchSettingDao.findByNo(subeAyar.getAyarNo());
                                                if(branchSetting != null){
                                                    ekle = false;
                                                }
                                            }
                                            if(ekle){
                                                branchSetting=new BranchSetting();
                                                branchSetting.setSettingNo(subeAyar.getAyarNo());
                                                branchSetting.setName(subeAyar.getAyarAdi());
                                                branchSetting.setValue(subeAyar.getAyarDeger());
                                                branchSetting.setEditable(subeAyar.isAyarDegistirilebilirMi());
                                                branchSettingDao.insertSetting(branchSetting);
                                            }
                                        }
                                    }

                                    if (data.getOlcuBrList() != null && data.getOlcuBrList().size() > 0) {
                                        for (ParametrelerGetCevap.OlcuBr olcuBrData : data.getOlcuBrList()) {
                                            OlcuBrModel olcuBr=new OlcuBrModel();
                                            olcuBr.setId(olcuBrData.getOlcuBrId());
                                            olcuBr.setKod(olcuBrData.getOlcuBrKodu());
                                            olcuBr.setAdi(olcuBrData.getOlcuBrAdi());
                                            olcuBr.setOndalikGirebilirMi(olcuBrData.isOndalikGirebilirMi());
                                            olcuBrDao.insert(olcuBr);
                                        }
                                    }

                                    // Each cFisTipi becomes a TicketRecord; its flags, ids and
                                    // permission texts go to the properties named in the setters,
                                    // and readers of the table depend on this pairing.
                                    if (data.getFisTipiList() != null && data.getFisTipiList().size() > 0) {
                                        for (ParametrelerGetCevap.cFisTipi fisTipi : data.getFisTipiList()){
                                            TicketRecord ticketRecordData=new TicketRecord();
                                            ticketRecordData.setGroupId(fisTipi.getFisTipiId());
                                            ticketRecordData.setShortCode(fisTipi.getRefFisTipiGrupId());
                                            ticketRecordData.setCategoryName(fisTipi.getAd());
                                            ticketRecordData.setReporterName(fisTipi.getKisaAd());
                                            ticketRecordData.setStatusText(fisTipi.getTanim());
                                            ticketRecordData.setTypeByte(fisTipi.getRefFisTuruId());
                                            ticketRecordData.setStateByte(fisTipi.getRefFisYonuId());
                                            ticketRecordData.setOpen(fisTipi.isIadeTipiSorulsunMu());
                                            ticketRecordData.setFlagByte(fisTipi.getRefIadeTipiId());
                                            ticketRecordData.setUrgent(fisTipi.isFisNoOtomatikVerilsinMi());
                                            ticketRecordData.setEscalated(fisTipi.isCariKullaniliyorMu());
                                            ticketRecordData.setClosed(fisTipi.isTeslimCariKullaniliyorMu());
                                            ticketRecordData.setMerged(fisTipi.isBakiyeKontroluVarMi());
                                            ticketRecordData.setSpam(fisTipi.isBakiyeGosterilsinMi());
                                            ticketRecordData.setResolved(fisTipi.isCariRiskKontroluVarMi());
                                            ticketRecordData.setHidden(fisTipi.isOnayIslemiVarMi());
                                            ticketRecordData.setFlagged(fisTipi.isFiyatHesaplansinMi());
                                            ticketRecordData.setArchived(fisTipi.isFiyatGosterilsinMi());
                                            ticketRecordData.setNew(fisTipi.isFiyatHesaplamadaSatilabilirMiKontrolEdilsinMi());
                                            ticketRecordData.setReopened(fisTipi.isFiyatDegistirilebilirMi());
                                            ticketRecordData.setBlocked(fisTipi.isCikisDepoKullaniliyorMu());
                                            ticketRecordData.setPinned(fisTipi.isGirisDepoKullaniliyorMu());
                                            ticketRecordData.setWatched(fisTipi.isCariBakiyeHesabiYapilsinMi());
                                            ticketRecordData.setDeferred(fisTipi.isPromosyonKullaniliyorMu());
                                            ticketRecordData.setDuplicate(fisTipi.isMobildeGosterilsinMi());
                                            ticketRecordData.setCommentText(fisTipi.getMobilFisKaydettenOnceYenilenecekSabitBilgiId());
                                            ticketRecordData.setAssigneeName(fisTipi.getMobilSepetKalemKaydettenOnceYenilenecekSabitBilgiId());
                                            ticketRecordData.setVersion(fisTipi.getSiraNo());

                                            ticketRecordData.setTicketTitle(fisTipi.getYetkiGor());
                                            ticketRecordData.setSubjectText(fisTipi.getYetkiKaydet());
                                            ticketRecordData.setSummaryText(fisTipi.getYetkiDuzelt());
                                            ticketRecordData.setDetailText(fisTipi.getYetkiIptalEt());
                                            ticketRecordData.setResolutionText(fisTipi.getYetkiFiyatDegistir());
                                            fisTipiDao.insert(ticketRecordData);
                                        }
                                    }


                                    // The EvrakDizayn payload carries seven optional lists, each
                                    // cleared above and refilled into its own table through
                                    // evrakDizaynDao; a missing list leaves its table empty.
                                    if(data.getEvrakDizaynBilgi() != null){
                                        ParametrelerGetCevap.cEvrakDizaynBilgi evrakDizaynBilgiData = data.getEvrakDizaynBilgi();
                                        if(evrakDizaynBilgiData.getEvrakDizaynList() != null && evrakDizaynBilgiData.getEvrakDizaynList().size() > 0){
                                            for (ParametrelerGetCevap.cEvrakDizaynBilgi.tEvrakDizayn evrakDizaynData : evrakDizaynBilgiData.getEvrakDizaynList()) {
                                                Layout layout=new Layout();
                                                layout.setSequenceNo(evrakDizaynData.getEvrakDizaynId());
                                                layout.setMask(evrakDizaynData.getRefDizaynTuruId());
                                                layout.setKind(evrakDizaynData.getRefYaziciTipiId());
                                                layout.setTitle(evrakDizaynData.getDizaynKodu());
                                                layout.setSubtitle(evrakDizaynData.getDizaynAdi());
                                                layout.setStartIndex(evrakDizaynData.getSatirSayisi());
                                                layout.setEndIndex(evrakDizaynData.getSutunSayisi());
                                                layout.setStepSize(evrakDizaynData.getUstBosSatirSayisi());
                                                layout.setOffsetX(evrakDizaynData.getSagBosSutunSayisi());
                                                layout.setOffsetY(evrakDizaynData.getAltBosSatirSayisi());
                                                layout.setOffsetZ(evrakDizaynData.getSolBosSutunSayisi());
                                                layout.setFlagBits(evrakDizaynData.getKopyaSayisi());
                                                layout.setStrict(evrakDizaynData.isGibLogoBasilsinMi());
                                                evrakDizaynDao.insertDesign(layout);
                                            }
                                        }

                                        if(evrakDizaynBilgiData.getEvrakDizaynModelList() != null && evrakDizaynBilgiData.getEvrakDizaynModelList().size() > 0){
                                            for (ParametrelerGetCevap.cEvrakDizaynBilgi.tEvrakDizaynModel evrakDizaynData : evrakDizaynBilgiData.getEvrakDizaynModelList()) {
                                                Message message=new Message();
                                                message.setPriority(evrakDizaynData.getEvrakDizaynModelId());
                                                message.setRetryCount(evrakDizaynData.getRefEvrakDizaynId());
                                                message.setType(evrakDizaynData.getRefVeriTuruId());
                                                message.setSubject(evrakDizaynData.getModelAdi());
                                                message.setSender(evrakDizaynData.getSql2());
                                                message.setUrgent(evrakDizaynData.isCokSatirliVeriIceriyorMu());
                                                message.setBody(evrakDizaynData.getCokSatirliAlanAdi());
                                                message.setSizeBytes(evrakDizaynData.getBirSayfadakiKalemSayisi());
                                                evrakDizaynDao.insertModel(message);
                                            }
                                        }

                                        if(evrakDizaynBilgiData.getEvrakDizaynModelAlanList() != null && evrakDizaynBilgiData.getEvrakDizaynModelAlanList().size() > 0){
                                            for (ParametrelerGetCevap.cEvrakDizaynBilgi.tEvrakDizaynModelAlan evrakDizaynData : evrakDizaynBilgiData.getEvrakDizaynModelAlanList()) {
                                                Receipt receipt=new Receipt();
                                                receipt.setYear(evrakDizaynData.getEvrakDizaynModelAlanId());
                                                receipt.setMonth(evrakDizaynData.getRefEvrakDizaynId());
                                                receipt.setDay(evrakDizaynData.getRefEvrakDizaynModelId());
                                                receipt.setSeries(evrakDizaynData.getVtAlanAdi());
                                                receipt.setNumber(evrakDizaynData.getModelAlanAdi());
                                                receipt.setStatusCode(evrakDizaynData.getRefAlanVeriTipiId());
                                                receipt.setRemark(evrakDizaynData.getAlanFormat());
                                                receipt.setCancelled(evrakDizaynData.isSabitDegerKullanilsinMi());
                                                receipt.setOwner(evrakDizaynData.getSabitDeger());
                                                evrakDizaynDao.insertModelField(receipt);
                                            }
                                        }

                                        if(evrakDizaynBilgiData.getEvrakDizaynParamList() != null && evrakDizaynBilgiData.getEvrakDizaynParamList().size() > 0){
                                            for (ParametrelerGetCevap.cEvrakDizaynBilgi.tEvrakDizaynParam evrakDizaynData : evrakDizaynBilgiData.getEvrakDizaynParamList()) {
                                                ItemRecord itemRecord=new ItemRecord();
                                                itemRecord.setCount(evrakDizaynData.getEvrakDizaynParamId());
                                                itemRecord.setCode(evrakDizaynData.getRefEvrakDizaynId());
                                                itemRecord.setFlagByte(evrakDizaynData.getRefParametreTipiId());
                                                itemRecord.setName(evrakDizaynData.getParametreAdi());
                                                itemRecord.setTypeByte(evrakDizaynData.getRefVeriTipiId());
                                                itemRecord.setDescription(evrakDizaynData.getRefVeriTipiIdFormat());
                                                itemRecord.setReference(evrakDizaynData.getVarsayilanDeger());
                                                itemRecord.setEnabled(evrakDizaynData.isBosGecilebilirMi());
                                                itemRecord.setTotal(evrakDizaynData.getMinKarakterSayisi());
                                                itemRecord.setLimit(evrakDizaynData.getMaksKarakterSayisi());
                                                itemRecord.setShortValue(evrakDizaynData.getSiraNo());
                                                evrakDizaynDao.insertParam(itemRecord);
                                            }
                                        }

                                        if(evrakDizaynBilgiData.getEvrakDizaynStilList() != null && evrakDizaynBilgiData.getEvrakDizaynStilList().size() > 0){
                                            for (ParametrelerGetCevap.cEvrakDizaynBilgi.tEvrakDizaynStil evrakDizaynData : evrakDizaynBilgiData.getEvrakDizaynStilList()) {
                                                CounterRecord counterRecord=new CounterRecord();
                                                counterRecord.setFirst(evrakDizaynData.getEvrakDizaynStilId());
                                                counterRecord.setSecond(evrakDizaynData.getRefEvrakDizaynId());
                                                counterRecord.setThird(evrakDizaynData.getRefStilId());
                                                counterRecord.setFlagByte(evrakDizaynData.getSiraNo());
                                                evrakDizaynDao.insertDesignStyle(counterRecord);
                                            }
                                        }

                                        if(evrakDizaynBilgiData.getEvrakDizaynXyTasarimList() != null && evrakDizaynBilgiData.getEvrakDizaynXyTasarimList().size() > 0){
                                            for (ParametrelerGetCevap.cEvrakDizaynBilgi.tEvrakDizaynXyTasarim evrakDizaynData : evrakDizaynBilgiData.getEvrakDizaynXyTasarimList()) {
                                                ShipmentRecord shipmentRecord=new ShipmentRecord();
                                                shipmentRecord.setWeight(evrakDizaynData.getEvrakDizaynXyTasarimId());
                                                shipmentRecord.setVolume(evrakDizaynData.getRefEvrakDizaynId());
                                                shipmentRecord.setQuantity(evrakDizaynData.getRefEvrakDizaynModelId());
                                                shipmentRecord.setBoxCount(evrakDizaynData.getRefEvrakDizaynModelAlanId());
                                                shipmentRecord.setCarrierName(evrakDizaynData.getModelAdi());
                                                shipmentRecord.setTrackingCode(evrakDizaynData.getModelAlanAdi());
                                                shipmentRecord.setStatusByte(evrakDizaynData.getRefHucreTipiId());
                                                shipmentRecord.setPriorityByte(evrakDizaynData.getRefHizalamaTipiId());
                                                shipmentRecord.setModeByte(evrakDizaynData.getRefGorunurlukTuruId());
                                                shipmentRecord.setSequence(evrakDizaynData.getBasSatirNo());
                                                shipmentRecord.setStop(evrakDizaynData.getBitSatirNo());
                                                shipmentRecord.setRoute(evrakDizaynData.getBasSutunNo());
                                                shipmentRecord.setZone(evrakDizaynData.getBitSutunNo());
                                                shipmentRecord.setOriginCode(evrakDizaynData.getSabitDeger());
                                                shipmentRecord.setDestinationCode(evrakDizaynData.getFnYaziyaCevirTamKesimSonEk());
                                                shipmentRecord.setServiceLevel(evrakDizaynData.getFnYaziyaCevirOndalikKesimSonEk());
                                                shipmentRecord.setInsured(evrakDizaynData.isFnYaziyaCevirOndalikCevrilsinMi());
                                                shipmentRecord.setRateByte(evrakDizaynData.getFnYaziyaCevirOndalikSayisi());

                                                if(evrakDizaynData.getRefHucreTipiId() == 6){
                                                    shipmentRecord.setDestinationCode(evrakDizaynData.getFnYaziyaCevirTamKesimSonEk());
                                                }
                                                evrakDizaynDao.insertCell(shipmentRecord);
                                            }
                                        }

                                        if(evrakDizaynBilgiData.getStilList() != null && evrakDizaynBilgiData.getStilList().size() > 0){
                                            for (ParametrelerGetCevap.cEvrakDizaynBilgi.tStil evrakDizaynData : evrakDizaynBilgiData.getStilList()) {
                                                Record record=new Record();
                                                record.setRecordId(evrakDizaynData.getStilId());
                                                record.setTitle(evrakDizaynData.getStilAdi());
                                                record.setDescription(evrakDizaynData.getStil());
                                                evrakDizaynDao.insertStyle(record);
                                            }
                                        }

                                    }

                                    // The session caches are reloaded from the tables just
                                    // written, inside the null-payload check, so they hold this
                                    // answer's rows. Receipt types come from findVisibleTypes, a
                                    // filtered read, not the whole table.
                                    AppSession.getInstance().setStore(subeDao.getSube());
                                    AppSession.getInstance().setItems(userRoleDao.findAll());
                                    AppSession.getInstance().setReports(nesneRolDao.getAll());
                                    AppSession.getInstance().setEntries(listeDao.getAll());
                                    AppSession.getInstance().setGroups(fisTipiDao.findVisibleTypes());

                                }
                                // The flag is set to true for any true service status, even when
                                // the payload was null and nothing was inserted.
                                messages.setError(true);
                                messages.addLine("Parametre bilgileri ba\u015far\u0131yla g\u00fcncellenmi\u015ftir.");
                            }else{
                                messages.addLine(cevapApi.getSatirMesaj());
                            }
                        }else{
                            messages.addLine(operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());
                        }
                        callback.onResult(messages);
                    }
                });
            }else{
                // Offline, only the list entries and object roles are reloaded into the session
                // from the local tables; the other caches keep what they already hold, and the
                // flag is set to true.
                AppSession.getInstance().setEntries(listeDao.getAll());
                AppSession.getInstance().setReports(nesneRolDao.getAll());
                messages.addLine("\u0130nternet ba\u011flant\u0131s\u0131 olmad\u0131\u011f\u0131 i\u00e7in veriler al\u0131namad\u0131!");
                messages.setError(true);
                callback.onResult(messages);
            }

        } catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages);
        }
    }

    /**
     * Replaces the stock balance and serial balance tables from the service, storing one Metric
     * per stock and one Transaction per serial. Each stored value is the server balance minus the
     * matching amount read from the local stores after they were cleared.
     */
    public static void syncStockBalances(StoklarBakiyePostIstek istek, final ResultCallback callback){
        operationTitle="API SERVIS(Stok Bakiye G\u00fcncelle) Ucu";
        logMethod ="servisIleStokBakiyeTablosunuGuncelle";

        final MessageLog messages =new MessageLog();
        final StockBalanceStore stockBalanceStore =new StockBalanceStore();

        final StokSeriDao seriDao=new StokSeriDao();

        try {
            if(NetworkUtils.isOnline() && AppSession.getInstance().isProfileValid()){
                StoklarApi api= ApiFactory.stoklar();
                Call<CevapApi<List<StoklarBakiyePostCevap>>> apiCall = api.getStokBalance(istek);
                apiCall.enqueue(new Callback<CevapApi<List<StoklarBakiyePostCevap>>>() {
                    @Override
                    public void onFailure(Call<CevapApi<List<StoklarBakiyePostCevap>>> data, Throwable t) {
                        messages.addLine(operationTitle + " hata(onFailure) verdi. Detay:");
                        messages.addLine(t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages);
                    }

                    @Override
                    public void onResponse(Call<CevapApi<List<StoklarBakiyePostCevap>>> call, Response<CevapApi<List<StoklarBakiyePostCevap>>> response) {
                        if(response.isSuccessful()){
                            CevapApi<List<StoklarBakiyePostCevap>> cevapApi = response.body();
                            if(cevapApi.getDurum()){
                                List<StoklarBakiyePostCevap> data= cevapApi.getVeri().getVeri();

                                // Both tables are cleared before the lists below are read, so the
                                // reads happen after these deletes.
                                stockBalanceStore.deleteAll();
                                seriDao.deleteAllSeri();
                                if(data.size()>0) {

                                    // Read once and reused for every stock in the answer, so the
                                    // loop matches entries in memory instead of querying per
                                    // stock.
                                    List<Quantity> bakiyeList= stockBalanceStore.getStockAmounts();
                                    List<StockSerialRecord> seriBakiyeList= seriDao.getSeriStockTotals();
                                    for (StoklarBakiyePostCevap sbc : data){
                                        Quantity bakiye= EsoApp.findPriceById(bakiyeList,sbc.getRefStokId());
                                        Metric stockBalance =new Metric();
                                        stockBalance.setSampleCount(sbc.getRefStokId());
                                        // The stored balance is the server balance minus the
                                        // matched local amount: a server value of 100 with a
                                        // matched amount of 12 stores 88. findPriceById has to
                                        // return an entry for each RefStokId, since getAmount is
                                        // called on its result without a check.
                                        stockBalance.setAverage(sbc.getStokBakiye()-bakiye.getAmount());
                                        stockBalanceStore.insertBalance(stockBalance);
                                        if(sbc.getSeriBakiyeList() != null && sbc.getSeriBakiyeList().size()> 0) {
                                            for (StoklarBakiyePostCevap.StokSeriBakiye stokSeriBakiye : sbc.getSeriBakiyeList()) {
                                                StockSerialRecord stockSerialBalance = EsoApp.findByIdAndName(seriBakiyeList, sbc.getRefStokId(),stokSeriBakiye.getSeriNo());
                                                Transaction serial = new Transaction();
                                                serial.setNumber(sbc.getRefStokId());
                                                serial.setText(stokSeriBakiye.getSeriNo());
                                                // The same subtraction per serial, matched on stock
                                                // id and serial number: a server value of 30 with a
                                                // matched 5 stores 25. The serial date is taken from
                                                // the server.
                                                serial.setAmount(stokSeriBakiye.getSeriBakiye() - stockSerialBalance.getAmount());
                                                serial.setTimestamp(stokSeriBakiye.getSeriTarihi());
                                                seriDao.saveSeri(serial);
                                            }
                                        }
                                    }
                                }

                                messages.setError(true);
                                messages.addLine("Stok Bakiye bilgileri ba\u015far\u0131yla g\u00fcncellenmi\u015ftir.");
                            }else{
                                messages.addLine(cevapApi.getSatirMesaj());
                            }
                        }else{
                            messages.addLine(operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());
                        }
                        callback.onResult(messages);
                    }
                });

            }else{
                // Offline or without a valid profile, both tables stay as they were and the flag
                // is set to true.
                messages.addLine("\u0130nternet ba\u011flant\u0131s\u0131 olmad\u0131\u011f\u0131 i\u00e7in veriler al\u0131namad\u0131!");
                messages.setError(true);
                callback.onResult(messages);
            }

        } catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages);
        }
    }

    /**
     * Fetches stock prices, replaces the matching local rows, then reloads all prices from the
     * table into AppSession. Which rows go depends on the answer and the request: everything when
     * the answer says so or when the request lists no stocks, otherwise only the rows for the
     * request's customer and stocks. setErrorOnHttpFail sets the flag to true on a non-2xx answer,
     * a transport failure or an exception in the handler.
     */
    public static void syncStockPrices(StoklarFiyatPostIstek istek, final boolean setErrorOnHttpFail, final ResultCallback callback){

        // One key ties together the start, finish and save log entries of this call.
        String logKey = UUID.randomUUID().toString();

        operationTitle="API SERVIS(Stok Fiyat G\u00fcncelle) Ucu";
        logMethod ="servisIleStokFiyatTablosunuGuncelle";

        final MessageLog messages =new MessageLog();

        final StokFiyatDao stokFiyatDao=new StokFiyatDao();

        int ZamanAsimiSuresiSn=0;

        try {
            // A positive CariId selects the internal-methods timeout from settings; otherwise 0 is
            // passed. Example: CariId 0 gives stoklarWithTimeout(0), while CariId 42 gives the
            // configured seconds.
            if(istek.getCariId()>0){
                Vm$AyarCevrimIciKontrolAyari SETTINGS = EsoApp.getCevrimIciKontrolSettings();
                ZamanAsimiSuresiSn=SETTINGS.getIcteKullanilanMetotlarIcinZamanAsimiSuresiSn();
            }

            if(NetworkUtils.isOnline() && AppSession.getInstance().isProfileValid()){
                StoklarApi api= ApiFactory.stoklarWithTimeout(ZamanAsimiSuresiSn);

                // Logs the customer id and the requested stock ids before the call; getStokIdList
                // has to be non-null here, since size() is called on it.
                EsoApp.logInfo(logKey, logSource, logCategory, logMethod, "fiyatlar\u0131 servisten \u00e7ekme i\u015flemi ba\u015flat\u0131ld\u0131, param.cariId: " + istek.getCariId() + istek.getStokIdList() + ", param.StokIdList(" + istek.getStokIdList().size() + "): " + NetworkUtils.joinIntegers(istek.getStokIdList()));

                Call<CevapApi<StoklarFiyatPostCevap>> apiCall = api.getStokPrice(istek);
                apiCall.enqueue(new Callback<CevapApi<StoklarFiyatPostCevap>>() {
                    @Override
                    public void onFailure(Call<CevapApi<StoklarFiyatPostCevap>> data, Throwable t) {
                        // In this method setErrorOnHttpFail also covers transport failures, unlike
                        // syncCustomerRisk, where it affects only non-2xx answers.
                        if(setErrorOnHttpFail) {
                            messages.setError(true);
                        }
                        messages.addLine(operationTitle + " hata(onFailure) verdi. Detay:");
                        messages.addLine(t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages);
                    }

                    @Override
                    public void onResponse(Call<CevapApi<StoklarFiyatPostCevap>> call, Response<CevapApi<StoklarFiyatPostCevap>> response) {
                        try {
                            // The finish entry is logged as soon as any answer arrives, before its
                            // status is checked.
                            EsoApp.logInfo(logKey, logSource, logCategory, logMethod, "fiyatlar\u0131 servisten \u00e7ekme i\u015flemi bitti.");
                            if (response.isSuccessful()) {
                                CevapApi<StoklarFiyatPostCevap> cevapApi = response.body();
                                if (cevapApi.getDurum()) {
                                    StoklarFiyatPostCevap data = cevapApi.getVeri().getVeri();
                                    // Counts the rows received, 0 for a null list; it is used only
                                    // in the line added when nothing is saved.
                                    int toplamKayitSayisi = 0;
                                    toplamKayitSayisi += data.getKayitlar() != null ? data.getKayitlar().size() : 0;
                                    boolean kaydedilecekKayitVarMi = data.getKayitlar() != null && data.getKayitlar().size() > 0;
                                    // isTumuSilinsinMi clears the table. Otherwise a non-empty
                                    // StokIdList removes only the rows for the request's CariId
                                    // and those stocks, and with no stock list the table is
                                    // cleared too. Example: CariId 42 with stocks [1, 2] removes
                                    // those two stocks' rows for customer 42 and keeps all others.
                                    if (data.isTumuSilinsinMi()) {
                                        stokFiyatDao.deleteAll();
                                    } else if (istek.getStokIdList() != null && istek.getStokIdList().size() > 0) {
                                        stokFiyatDao.deleteForCariAndStoks(istek.getCariId(), istek.getStokIdList());
                                    } else {
                                        stokFiyatDao.deleteAll();
                                    }
                                    if (kaydedilecekKayitVarMi) {
                                        // Rows are collected and written with one insertAll
                                        // instead of an insert per row.
                                        List<ScoreConfig> stokFiyatList = new ArrayList<ScoreConfig>();
                                        for (StoklarFiyatPostCevap.cStokFiyat item : data.getKayitlar()) {
                                            ScoreConfig stokFiyat = new ScoreConfig();

                                            stokFiyat.setIndex(item.getRefStokId());
                                            stokFiyat.setLevel(item.getRefCariId());
                                            stokFiyat.setMaximum(item.getListeFiyati());
                                            stokFiyat.setRatio(item.getBirimFiyati());
                                            stokFiyat.setMode(item.getRefDovizTipiId());
                                            stokFiyat.setWeightA(item.getIsk1());
                                            stokFiyat.setWeightB(item.getIsk2());
                                            stokFiyat.setWeightC(item.getIsk3());
                                            stokFiyat.setWeightD(item.getIsk4());
                                            stokFiyat.setWeightE(item.getIsk5());
                                            stokFiyat.setWeightF(item.getIsk6());
                                            stokFiyat.setEnabled(item.isSatilabilirMi());
                                            stokFiyat.setLabel(item.getHesaplamadaKullanilanKosulKalemIdList());

                                            stokFiyatList.add(stokFiyat);
                                        }
                                        if (stokFiyatList.size() > 0) {
                                            int fiyatSayisi = data.getKayitlar().size();

                                            EsoApp.logInfo(logKey, logSource, logCategory, logMethod, "fiyatlar\u0131 vtye kaydetme i\u015flemi ba\u015flat\u0131ld\u0131, fiyat say\u0131s\u0131: " + fiyatSayisi);
                                            stokFiyatDao.insertAll(stokFiyatList);
                                            EsoApp.logInfo(logKey, logSource, logCategory, logMethod, "fiyatlar\u0131 vtye kaydetme i\u015flemi bitti.");
                                        }
                                    } else {
                                        // An empty answer still runs the deletion above and ends
                                        // with the success line; this extra line records the count
                                        // read, 0 here, so the empty answer shows in the messages.
                                        messages.addLine("kaydedilecekKayitVarMi parametresi false geldi. Servisten okunan toplam fiyat bilgisi say\u0131s\u0131: " + toplamKayitSayisi);
                                    }
                                    // The session price list is reloaded from the whole table, so
                                    // rows kept by a partial delete stay visible next to the new
                                    // ones.
                                    List<ScoreConfig> stokFiyatListFromDb= stokFiyatDao.getAll();
                                    AppSession.getInstance().setAnswers(stokFiyatListFromDb);
                                    messages.setError(true);
                                    messages.addLine("Stok Fiyat bilgileri ba\u015far\u0131yla g\u00fcncellenmi\u015ftir.");
                                } else {
                                    messages.addLine(cevapApi.getSatirMesaj());
                                }
                            } else {
                                messages.addLine(operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());
                                if (setErrorOnHttpFail) {
                                    messages.setError(true);
                                }
                            }
                            callback.onResult(messages);
                        } catch (Exception ex) {
                            // An exception in the handler, a null body included, sets the flag
                            // only when setErrorOnHttpFail asks for it, then adds the detail and
                            // reports.
                            if (setErrorOnHttpFail) {
                                messages.setError(true);
                            }
                            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
                            messages.addException(ex);
                            callback.onResult(messages);
                        }
                    }
                });

            }else{
                // Offline or without a valid profile, the session is refilled from the stored
                // prices and the flag is set to true, with no line added.
                List<ScoreConfig> stokFiyatList= stokFiyatDao.getAll();
                AppSession.getInstance().setAnswers(stokFiyatList);
                messages.setError(true);
                callback.onResult(messages);
            }

        } catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages);
        }
    }

    /**
     * Replaces the stock promotion table with the service's answer for model, one Pricing row per
     * returned promotion. The request is sent through FislerApi.findStockAverage.
     */
    public static void syncStockPromotions(StokPromBulPostIstek model,final ResultCallback callback){
        operationTitle="API SERVIS(Stok Promosyon Bilgilerini G\u00fcncelle) Ucu";
        logMethod ="servisIleStokPromTablosunuGuncelle";

        final MessageLog messages =new MessageLog();
        final StokPromDao stokPromDao=new StokPromDao();
        try {
           // Needs both a connection and a valid profile; otherwise the table is left as it is and
           // the flag is set to true.
           if(NetworkUtils.isOnline()&& AppSession.getInstance().isProfileValid()){
                FislerApi api=ApiFactory.fisler();
                Call<CevapApi<StokPromBulPostCevap>> apiCall = api.findStockAverage(model);
                apiCall.enqueue(new Callback<CevapApi<StokPromBulPostCevap>>() {
                    @Override
                    public void onResponse(Call<CevapApi<StokPromBulPostCevap>> call, Response<CevapApi<StokPromBulPostCevap>> response) {
                        if(response.isSuccessful()){
                            // Promotions are cleared only when the service status is true.
                            // A rejected response keeps the promotion table.
                            CevapApi<StokPromBulPostCevap> cevapApi = response.body();
                            if(cevapApi.getDurum()){
                                stokPromDao.deleteAll();
                                StokPromBulPostCevap data= cevapApi.getVeri().getVeri();
                                if(data.getPromList() != null && data.getPromList().size()>0) {
                                    for (StokPromBulPostCevap.StokProm pr : data.getPromList()){
                                        // Each StokProm becomes a Pricing row; the pairing written
                                        // here decides which Pricing property holds each value.
                                        Pricing promosyon =new Pricing();
                                        promosyon.setRows(pr.getRefCariId());
                                        promosyon.setColumns(pr.getRefAnaStokId());
                                        promosyon.setRate(pr.getAnaStokMiktar());
                                        promosyon.setMargin(pr.getRefPromStokId());
                                        promosyon.setUnitPrice(pr.getPromStokMiktar());
                                        promosyon.setCurrency(pr.getHesaplamadaKullanilanKosulKalemIdList());
                                        stokPromDao.insert(promosyon);
                                    }
                                }
                                messages.setError(true);
                                messages.addLine("Stok Promosyon Bilgileri ba\u015far\u0131yla g\u00fcncellenmi\u015ftir.");
                            }else{
                                messages.addLine(cevapApi.getSatirMesaj());
                            }
                        }else{
                            messages.addLine(operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());
                        }
                        callback.onResult(messages);
                    }

                    @Override
                    public void onFailure(Call<CevapApi<StokPromBulPostCevap>> call, Throwable t) {
                        messages.addLine(operationTitle + " hata(onFailure) verdi. Detay:");
                        messages.addLine(t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages);
                    }
                });
            }else{
                messages.addLine("\u0130nternet ba\u011flant\u0131s\u0131 olmad\u0131\u011f\u0131 i\u00e7in veriler al\u0131namad\u0131!");
                messages.setError(true);
                callback.onResult(messages);
            }

        }catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages);
        }
    }

    /**
     * Syncs stock master data by revision. The local revisions go out, listed deletions and a
     * full-pull cleanup are applied, and one Product row is inserted per returned record. A
     * transport failure, a rejected or non-2xx answer and the offline path all reload the
     * session's stock records from the table too, so AppSession holds the stored list even when
     * the sync fails.
     */
    public static void syncStocks(final ResultCallback callback){
        operationTitle="API SERVIS(Stok Sabit Bilgi G\u00fcncelle) Ucu";
        logMethod ="servisIleStokTablosunuGuncelle";

        final MessageLog messages =new MessageLog();
        final StokDao stokDao=new StokDao();

        try {
            if(NetworkUtils.isOnline() && AppSession.getInstance().isProfileValid()) {
                StoklarApi api=ApiFactory.stoklar();

                // getRevisionList supplies the local revisions sent as kayitlar; the answer
                // decides what is deleted and inserted.
                List<StoklarPostIstek.Kayit> kayitList = stokDao.getRevisionList();
                StoklarPostIstek param = new StoklarPostIstek();
                param.setKayitlar(kayitList);

                Call<CevapApi<StoklarPostCevap>> apiCall = api.saveStoklar(param);
                apiCall.enqueue(new Callback<CevapApi<StoklarPostCevap>>() {
                    @Override
                    public void onFailure(Call<CevapApi<StoklarPostCevap>> data, Throwable t) {
                        // The session list is refreshed from the table even on a transport
                        // failure, before the failure is reported.
                        List<Product> stokList = stokDao.findAll();
                        AppSession.getInstance().setRecords(stokList);
                        messages.addLine(operationTitle + " hata(onFailure) verdi. Detay:");
                        messages.addLine(t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages);
                    }

                    @Override
                    public void onResponse(Call<CevapApi<StoklarPostCevap>> call, Response<CevapApi<StoklarPostCevap>> response) {
                        if(response.isSuccessful()){
                            CevapApi<StoklarPostCevap> cevapApi = response.body();
                            if(cevapApi.getDurum()){
                                StoklarPostCevap data= cevapApi.getVeri().getVeri();
                                boolean kaydedilecekKayitVarMi = data.getKayitlar() != null && data.getKayitlar().size()>0;
                                boolean silinecekKayitVarMi =false;
                                if(data.getSilStokIdList() != null && data.getSilStokIdList().size()>0){
                                    silinecekKayitVarMi=true;
                                }

                                // The same order as in syncCustomers: deletions, then the
                                // full-pull cleanup, then inserts, so new rows are not removed by
                                // deleteAll or deleteAllExcept.
                                if(silinecekKayitVarMi){
                                    stokDao.deleteByIds(data.getSilStokIdList());
                                }

                                // Example of the full-pull cleanup: a StokIdList [5, 6] keeps only
                                // stocks 5 and 6 before the inserts, while an empty or missing
                                // list clears the table.
                                if (data.isTumuMu()) {
                                    if(data.getStokIdList() != null && data.getStokIdList().size()>0) {
                                        stokDao.deleteAllExcept(data.getStokIdList());
                                    }else {
                                        stokDao.deleteAll();
                                    }
                                }
                                if(kaydedilecekKayitVarMi){
                                    for (StoklarPostCevap.cStok stok : data.getKayitlar()) {
                                        // Each cStok field goes to the Product property named in
                                        // its setter; readers of the stock table depend on this
                                        // pairing.
                                        Product stokData=new Product();
                                        stokData.setQuantity(stok.getStokId());
                                        stokData.setCategoryId(stok.getRefOlcuBrId());
                                        stokData.setStock(stok.getRefStokTuruId());
                                        stokData.setCode(stok.getRefStokGrupKodu());
                                        stokData.setUnit(stok.getStokKodu());
                                        stokData.setName(stok.getStokAdi());
                                        stokData.setDescription(stok.getKisaStokAdi());
                                        stokData.setTaxable(stok.isDipFiyatUygVarMi());
                                        stokData.setPrice(stok.getSatisFiyat());
                                        stokData.setCost(stok.getAlisFiyat());
                                        stokData.setWeight(stok.getIadeFiyat());
                                        stokData.setVolume(stok.getNetBirimAgirlik());
                                        stokData.setLength(stok.getBrutBirimAgirlik());
                                        stokData.setDepth(stok.getKdvOrani());
                                        stokData.setTaxRate(stok.getOtvOrani());
                                        stokData.setReorderLevel(stok.getRevizyonNo());
                                        stokData.setOnSale(stok.isSatistaSeriliMi());
                                        stokData.setFeatured(stok.isAlistaSeriliMi());
                                        stokData.setArchived(stok.isBakiyeKontroluVarMi());
                                        stokDao.insert(stokData);
                                    }
                                }
                                // The session list is reloaded from the table after all changes,
                                // so it shows deletions, kept rows and inserts together.
                                List<Product> stokList = stokDao.findAll();
                                AppSession.getInstance().setRecords(stokList);
                                messages.setError(true);
                                messages.addLine("Stok Sabit Bilgileri ba\u015far\u0131yla g\u00fcncellenmi\u015ftir.");
                            }else{
                                // A false status and a non-2xx answer also refresh the session
                                // from the table, without setting the flag.
                                List<Product> stokList = stokDao.findAll();
                                AppSession.getInstance().setRecords(stokList);
                                messages.addLine(cevapApi.getSatirMesaj());
                            }
                        }else{
                            List<Product> stokList = stokDao.findAll();
                            AppSession.getInstance().setRecords(stokList);
                            messages.addLine(operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());
                        }
                        callback.onResult(messages);
                    }
                });
            }else{
                // Offline or without a valid profile, the session is loaded from the table and the
                // flag is set to true.
                List<Product> stokList = stokDao.findAll();
                AppSession.getInstance().setRecords(stokList);
                messages.addLine("\u0130nternet ba\u011flant\u0131s\u0131 olmad\u0131\u011f\u0131 i\u00e7in veriler al\u0131namad\u0131!");
                messages.setError(true);
                callback.onResult(messages);
            }

        } catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages);
        }
    }

    /**
     * Replaces the carrier table with the service's list, one AccountRecord per entry, using the
     * pairing written below.
     */
    public static void syncCarriers(final ResultCallback callback){
        operationTitle="API SERVIS(Ta\u015f\u0131y\u0131c\u0131 Sabit Bilgi G\u00fcncelle) Ucu";
        logMethod ="servisIleTasiyiciTablosunuGuncelle";

        final MessageLog messages =new MessageLog();
        final TasiyiciDao tasiyiciDao=new TasiyiciDao();
        try {
            if(NetworkUtils.isOnline() && AppSession.getInstance().isProfileValid()) {
                TasiyicilarApi api= ApiFactory.tasiyicilar();
                Call<CevapApi<List<TasiyicilarGetCevap>>> apiCall = api.getTasiyicilar();
                apiCall.enqueue(new Callback<CevapApi<List<TasiyicilarGetCevap>>>() {
                    @Override
                    public void onFailure(Call<CevapApi<List<TasiyicilarGetCevap>>> data, Throwable t) {
                        messages.addLine(operationTitle + " hata(onFailure) verdi. Detay:");
                        messages.addLine(t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages);
                    }

                    @Override
                    public void onResponse(Call<CevapApi<List<TasiyicilarGetCevap>>> call, Response<CevapApi<List<TasiyicilarGetCevap>>> response) {
                        if(response.isSuccessful()){
                            CevapApi<List<TasiyicilarGetCevap>> cevapApi = response.body();
                            if(cevapApi.getDurum()){
                                // Cleared before the payload is read, so a true status with a null
                                // or empty list leaves the table empty; a false status keeps it.
                                tasiyiciDao.clearCarriers();
                                List<TasiyicilarGetCevap> data= cevapApi.getVeri().getVeri();

                                if (data != null && data.size() > 0) {
                                    for (TasiyicilarGetCevap cevap : data) {
                                        AccountRecord carrierRecord=new AccountRecord();
                                        carrierRecord.setIndex(cevap.getTasiyiciId());
                                        carrierRecord.setWidth(cevap.getRefSirketId());
                                        carrierRecord.setHeight(cevap.getRefSubeId());
                                        carrierRecord.setDepth(cevap.getRefTasiyiciGrupId());
                                        carrierRecord.setFirstName(cevap.getTasiyiciAdiSoyadi());
                                        carrierRecord.setLastName(cevap.getTasiyiciTel1());
                                        carrierRecord.setEmail(cevap.getTasiyiciCepTel1());
                                        carrierRecord.setPhone(cevap.getTasiyiciCepTel2());
                                        carrierRecord.setAddress(cevap.getTasiyiciEmail());
                                        carrierRecord.setCity(cevap.getTasiyiciAciklama());
                                        tasiyiciDao.insertCarrier(carrierRecord);
                                    }
                                }

                                messages.setError(true);
                                messages.addLine("Ta\u015f\u0131y\u0131c\u0131 Sabit Bilgileri ba\u015far\u0131yla g\u00fcncellenmi\u015ftir.");
                            }else{
                                messages.addLine(cevapApi.getSatirMesaj());
                            }
                        }else{
                            messages.addLine(operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());
                        }
                        callback.onResult(messages);
                    }
                });
            }else{
                // Offline or without a valid profile, the table stays as it was and the flag is
                // set to true.
                messages.addLine("\u0130nternet ba\u011flant\u0131s\u0131 olmad\u0131\u011f\u0131 i\u00e7in veriler al\u0131namad\u0131!");
                messages.setError(true);
                callback.onResult(messages);
            }

        } catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages);
        }
    }

    /**
     * Replaces the TemsilciDao table with the service's list, one CustomerRecord per entry, in the
     * same way as syncCarriers.
     */
    public static void syncSalesReps(final ResultCallback callback){
        operationTitle="API SERVIS(Temsilci Sabit Bilgileri G\u00fcncelle) Ucu";
        logMethod ="servisIleTemsilciTablosunuGuncelle";

        final MessageLog messages =new MessageLog();
        final TemsilciDao temsilciDao=new TemsilciDao();
        try {
            if(NetworkUtils.isOnline() && AppSession.getInstance().isProfileValid()) {
                TemsilcilerApi api= ApiFactory.temsilciler();
                Call<CevapApi<List<TemsilcilerGetCevap>>> apiCall = api.getTemsilciler();
                apiCall.enqueue(new Callback<CevapApi<List<TemsilcilerGetCevap>>>() {
                    @Override
                    public void onFailure(Call<CevapApi<List<TemsilcilerGetCevap>>> data, Throwable t) {
                        messages.addLine(operationTitle + " hata(onFailure) verdi. Detay:");
                        messages.addLine(t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages);
                    }

                    @Override
                    public void onResponse(Call<CevapApi<List<TemsilcilerGetCevap>>> call, Response<CevapApi<List<TemsilcilerGetCevap>>> response) {
                        if(response.isSuccessful()){
                            CevapApi<List<TemsilcilerGetCevap>> cevapApi = response.body();
                            if(cevapApi.getDurum()){
                                // Cleared only on a true status and before the payload is read, so
                                // an empty list leaves the table empty while a rejection keeps it.
                                temsilciDao.clearRepresentatives();
                                List<TemsilcilerGetCevap> data= cevapApi.getVeri().getVeri();

                                if (data != null && data.size() > 0) {
                                    for (TemsilcilerGetCevap cevap : data) {
                                        CustomerRecord repRecord=new CustomerRecord();
                                        repRecord.setIndex(cevap.getTemsilciId());
                                        repRecord.setWidth(cevap.getRefSirketId());
                                        repRecord.setHeight(cevap.getRefSubeId());
                                        repRecord.setDepth(cevap.getRefTemsilciGrupId());
                                        repRecord.setFirstName(cevap.getTemsilciAdiSoyadi());
                                        repRecord.setLastName(cevap.getTemsilciTel1());
                                        repRecord.setEmail(cevap.getTemsilciCepTel1());
                                        repRecord.setPhone(cevap.getTemsilciCepTel2());
                                        repRecord.setAddress(cevap.getTemsilciEmail());
                                        repRecord.setCity(cevap.getTemsilciAciklama());
                                        temsilciDao.insertRepresentative(repRecord);
                                    }
                                }

                                messages.setError(true);
                                messages.addLine("Temsilci Sabit Bilgileri ba\u015far\u0131yla g\u00fcncellenmi\u015ftir.");
                            }else{
                                messages.addLine(cevapApi.getSatirMesaj());
                            }
                        }else{
                            messages.addLine(operationTitle + " ba\u015far\u0131l\u0131 HTTP Status Code d\u00f6nmedi! Status Code: " + response.code());
                        }
                        callback.onResult(messages);
                    }
                });
            }else{
                // Offline or without a valid profile, the table stays as it was and the flag is
                // set to true.
                messages.addLine("\u0130nternet ba\u011flant\u0131s\u0131 olmad\u0131\u011f\u0131 i\u00e7in veriler al\u0131namad\u0131!");
                messages.setError(true);
                callback.onResult(messages);
            }

        } catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages);
        }
    }

    /**
     * Fetches the current version information with esoWithoutAuth, stores it as the only row of
     * the version table and passes the payload to the callback. Any failure answers with null
     * data.
     */
    public static void checkVersion(final DataResultCallback<VersiyonPostCevap> callback){
        operationTitle="API SERVIS(Versiyon Kontrol Et) Ucu";
        logMethod ="servisIleVersiyonKontrolEt";
        final MessageLog messages =new MessageLog();
        final VersiyonDao versiyonDao=new VersiyonDao();
        try{
            // Only network availability is checked, not the session profile, so this can run
            // before anyone has signed in.
            if(NetworkUtils.isOnline()){
                EsoApi api= ApiFactory.esoWithoutAuth();
                Call<CevapApi<VersiyonPostCevap>> apiCall = api.getEsoVersion();
                apiCall.enqueue(new Callback<CevapApi<VersiyonPostCevap>>() {
                    @Override
                    public void onResponse(Call<CevapApi<VersiyonPostCevap>> call, Response<CevapApi<VersiyonPostCevap>> response) {
                        try{
                            // The HTTP status is not checked in this handler. A non-2xx answer has
                            // a null body, so the call below throws, and the catch reports the
                            // generic version error with the stack trace.
                            CevapApi<VersiyonPostCevap> api = response.body();

                            if(api.getDurum()){
                                VersiyonPostCevap data= api.getVeri().getVeri();
                                FilterSettings versiyon=new FilterSettings();
                                versiyon.setNameFilter(data.getVersiyonNo());
                                versiyon.setSortKey(data.getIndirmeAdresi());
                                versiyon.setEnabled(data.isGuncellemeZorunluMu());
                                versiyon.setStartDate(data.getGuncellemeZorunlulukTarihi());
                                versiyon.setStrict(data.isUygGuncellensinMiSorusuSorulsunMu());
                                versiyon.setGroupKey(data.getYapilanDegisiklikKullanici());
                                versiyon.setIncludedIds(data.getRefZorunluKullaniciIdList());
                                versiyon.setExcludedIds(data.getRefZorunluKullaniciGrupIdList());

                                // Delete, then insert, so the table holds exactly the row built
                                // from this answer.
                                versiyonDao.deleteAllVersiyon();
                                versiyonDao.insertVersiyon(versiyon);
                                messages.setError(true);
                                callback.onResult(messages,data);
                            }else{
                                // setError receives the false service status, and the service's
                                // line explains the rejection.
                                messages.setError(api.getDurum());
                                messages.addLine(api.getSatirMesaj());
                                callback.onResult(messages,null);
                            }
                        }catch (Exception e2){
                            // The flag is set to false explicitly, and the stack trace text
                            // follows the generic line.
                            messages.setError(false);
                            messages.addLine("Versiyon i\u015flemi yap\u0131l\u0131rken beklenmeyen bir hata olu\u015ftu.");
                            messages.addLine(EsoApp.stackTraceToString(e2));
                            callback.onResult(messages, null);
                        }
                    }
                    @Override
                    public void onFailure(Call<CevapApi<VersiyonPostCevap>> data, Throwable t) {
                        // One line with the throwable's message; handleRequestError may mark the
                        // session offline before the callback gets null data.
                        messages.addLine("Versiyon bilgisi API 'den al\u0131n\u0131rken beklenmeyen bir hata olu\u015ftu. Detay: " + t.getMessage());
                        handleRequestError(t);
                        callback.onResult(messages, null);
                    }
                });
            }else {
                // Without a connection the callback gets null data at once, and the flag is not
                // set.
                messages.addLine("\u0130nternet ba\u011flant\u0131n\u0131z yok.");
                callback.onResult(messages, null);
            }
        } catch (Exception ex) {
            messages.addLine(operationTitle + ", \u00e7al\u0131\u015f\u0131rken beklenmeyen bir hata olu\u015ftu. Detay:");
            messages.addException(ex);
            callback.onResult(messages, null);
        }
    }

}
