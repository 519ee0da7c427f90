/*
 * Gathers unsynced local device logs, receipts with their stock and serial movements, and
 * collections from the DAOs, copies their fields into API request objects, and hands each batch to
 * an ApiServices send call along with the caller's ResultCallback. Each upload first calls a DAO
 * delete and then loads candidate rows. When nothing is left to send, the method reports a
 * MessageLog through the callback itself and does not call the API. On the send path, the callback
 * goes to ApiServices and is not invoked here. Receipts and collections pick rows in one of three
 * modes: an enabled flag, an explicit index list, or a branch-setting time window that defaults to
 * 10 minutes.
 */
package app.auth;

import com.soldaza.esobayimobilapp.api.model.eso.CihazLogKaydetPostIstek;
import com.soldaza.esobayimobilapp.api.model.fisler.FisKaydetPostIstek;
import com.soldaza.esobayimobilapp.api.model.kasalar.TahsilatKaydetPostIstek;

import app.data.Binding;
import app.data.MessageLog;
import app.data.Query;
import app.data.Selection;
import app.callback.ResultCallback;
import app.dao.BranchSettingDao;
import app.dao.CihazLogDao;
import app.dao.FisStokHareketDao;
import app.dao.FisStokSeriHareketDao;
import app.dao.ReceiptHeaderDao;
import app.dao.SessionDao;
import app.dao.TahsilatDao;
import app.model.EventRecord;
import app.model.FisModel;
import app.model.MeasureRecord;
import app.model.OrderRecord;
import app.model.Profile;
import app.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Turns unsynced local device logs, receipts and collections into API request objects and passes
 * each batch to the matching ApiServices send call, together with the caller's result
 * callback.
 */
public class EsoSyncUploader {

    /**
     * Loads the rows for the slot's user before the delete call on the next line, so that delete
     * cannot remove rows that have already been read into memory. Verified rows are marked synced
     * locally instead of being sent. Every exception is caught at the end and only logged, so the
     * callback gets no result when something fails.
     */
    public static void uploadDeviceLogs(Binding allServiceParams) {
        MessageLog messages = new MessageLog();
        try {
            CihazLogDao cihazLogDao = new CihazLogDao();
            List<Profile> kayitlar = cihazLogDao.getUnsyncedLogs(allServiceParams.getSlot().getKullaniciId());
            cihazLogDao.deleteSyncedByKayitKul(allServiceParams.getSlot().getKullaniciId());
            if (kayitlar != null && kayitlar.size() > 0) {
                CihazLogKaydetPostIstek postObject = new CihazLogKaydetPostIstek();
                ArrayList<CihazLogKaydetPostIstek.cCihazLog> CihazLogListesi = new ArrayList<>();
                CihazLogKaydetPostIstek.cCihazLog cihazLog;
                // Each Profile getter carries one device-log column under an unrelated name. Keep
                // every getter/setter pairing below exactly as written, because the pairing is the
                // mapping.
                for (Profile kayit : kayitlar) {
                    if (!kayit.isVerified()) {
                        cihazLog = new CihazLogKaydetPostIstek.cCihazLog();
                        cihazLog.setCihazLogId(kayit.getRecordNo());
                        cihazLog.setPkId(kayit.getPkId());
                        cihazLog.setAppVersiyonNo(kayit.getSurname());
                        cihazLog.setAppDbVersiyonNo(kayit.getSequence());
                        cihazLog.setTakipId(kayit.getGivenName());
                        cihazLog.setRefLogTuruId(kayit.getFlags());
                        cihazLog.setRefModul(kayit.getPrefix());
                        cihazLog.setKontrolor(kayit.getNickname());
                        cihazLog.setMetotAdi(kayit.getCountry());
                        cihazLog.setLog(kayit.getRegion());
                        cihazLog.setYedekMtn1(kayit.getEmail());
                        cihazLog.setYedekMtn2(kayit.getPhone());
                        cihazLog.setYedekMtn3(kayit.getFax());
                        cihazLog.setYedekInt1(kayit.getZipCode());
                        cihazLog.setYedekInt2(kayit.getHouseNumber());
                        cihazLog.setCihazRefKayitKul(kayit.getCihazRefKayitKul());
                        cihazLog.setCihazKayitTarih(kayit.getCihazKayitTarih());
                        CihazLogListesi.add(cihazLog);
                    } else {
                        // A verified row is not sent again. It is flagged synced with its bio
                        // value, which is why only unverified rows reach the request list.
                        cihazLogDao.updateSyncStatus(kayit.getPkId(),true,kayit.getBio());
                    }
                }
                // The list can be empty even when rows were loaded, if every one of them was
                // already verified. That case is reported as an error instead of sending an empty
                // request.
                if (CihazLogListesi.size() > 0) {
                    postObject.setLoglar(CihazLogListesi);
                    // The callback travels to sendDeviceLog, so the result is delivered from there
                    // and not from this method.
                    ApiServices.sendDeviceLog(allServiceParams.getSlot(), postObject, allServiceParams.getConfig());
                }
                else
                {
                    messages.setError(true);
                    messages.addLine("Apiye gönderilecek kayıt bulunamadı. [aktarılmış olabilir.]");
                    allServiceParams.getConfig().onResult(messages);
                }
            }
            else
            {
                // No unsynced rows at all, including a null list from the DAO, is reported as an
                // error through the callback.
                messages.setError(true);
                messages.addLine("Aktarılacak kayıt bulunamadı!");
                allServiceParams.getConfig().onResult(messages);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The log entry gets a fresh random UUID as its id, so repeated failures produce
            // separate entries.
            EsoApp.logError(UUID.randomUUID().toString(),"StaticClasses","EsoDbToApiMetot", "cihazLogAktar",EsoApp.stackTraceToString(e));
        }
    }

    /**
     * Runs the device-log upload for the first stored session only. With no stored sessions it
     * does nothing. The empty callback discards every result, so this is fire-and-forget.
     */
    public static void loadAndUploadDeviceLogs(){

        try {
                SessionDao sessionDao = new SessionDao();
                List<User> slots = sessionDao.getAll();
                if (slots != null && slots.size() > 0) {
                    Binding allServiceParams = new Binding();
                    allServiceParams.setSlot(slots.get(0));
                    // The result callback must be non-null because uploadDeviceLogs calls onResult
                    // on it directly in its no-data paths.
                    allServiceParams.setConfig(new ResultCallback() {
                        @Override
                        public void onResult(MessageLog messages) {

                        }
                    });

                    EsoSyncUploader.uploadDeviceLogs(allServiceParams);
                }
        }
        catch (Exception e)
        {
            // Failures here, such as in SessionDao, are only logged. Failures inside
            // uploadDeviceLogs are caught and logged there.
            EsoApp.logError(UUID.randomUUID().toString(),"ActivityClasses","LoginActivity", "onCreate",EsoApp.stackTraceToString(e));
        }
    }


    /**
     * Builds one receipt-save request that nests each header's stock movements and each movement's
     * serial movements. The purge of earlier transferred receipts above runs on every call, even
     * when nothing is then sent. Exceptions are not caught here and propagate to the caller.
     */
    public static void uploadReceipts(Selection allParams) {
        MessageLog messages = new MessageLog();
        ReceiptHeaderDao receiptHeaderDao = new ReceiptHeaderDao();
        FisStokHareketDao fisStokHareketDao = new FisStokHareketDao();
        FisStokSeriHareketDao fisStokSeriHareketDao = new FisStokSeriHareketDao();
        BranchSettingDao branchSettingDao = new BranchSettingDao();
        //aktarılmış eski kayıtlar silinir.
        receiptHeaderDao.deleteTransferredBefore(EsoApp.getTodayStart());
        // Selection mode: isEnabled asks the DAO with window 0 and no indexes. A non-empty index
        // list is passed through with window 0. Otherwise the window comes from the branch
        // setting, with 10 as the default when it is absent.
        List<FisModel> fislist = null;
        if (allParams.isEnabled()) {
            fislist = receiptHeaderDao.findUntransferred(allParams.getTarget().getKullaniciId(), 0, null);
        } else {
            if (allParams.getIndexes() != null && allParams.getIndexes().size() > 0) {
                fislist = receiptHeaderDao.findUntransferred(allParams.getTarget().getKullaniciId(), 0, allParams.getIndexes());
            } else {
                int esoTumGunlerilkaydAktarimPeriyotlariDk = branchSettingDao.getInt(SettingKey.EsoAktarimServisiCalismaPeriyoduDk, 10);
                fislist = receiptHeaderDao.findUntransferred(allParams.getTarget().getKullaniciId(), esoTumGunlerilkaydAktarimPeriyotlariDk, null);
            }
        }
        if (fislist != null && fislist.size() > 0) {
            FisKaydetPostIstek postData = new FisKaydetPostIstek();
            ArrayList<FisKaydetPostIstek.cFis> fislistesi = new ArrayList<>();
            FisKaydetPostIstek.cFis fis;
            FisKaydetPostIstek.cFis.cFisUstBilgi fisUstBilgi;
            FisKaydetPostIstek.cFis.cFisStokHareket fisStokHareket;
            FisKaydetPostIstek.cFis.cFisStokSeriHareket fisStokSeriHareket;

            for (FisModel fismodel : fislist) {
                // A receipt already marked transferred is skipped and only noted in messages.
                // Those notes reach the callback only if no receipt at all ends up in the request.
                if (fismodel.isAktarildi()) {
                    messages.addLine(fismodel.getFisNo() + " no'lu fiş aktarıldığı için tekrar merkeze gönderilemez!");
                } else {
                    fis = new FisKaydetPostIstek.cFis();
                    fisUstBilgi = new FisKaydetPostIstek.cFis.cFisUstBilgi();
                    fisUstBilgi.setPkId(fismodel.getPkId());
                    fisUstBilgi.setCihazPkFisUstBilgiId(fismodel.getFisUstBilgiId());
                    fisUstBilgi.setRefCariId(fismodel.getCariId());
                    fisUstBilgi.setRefTeslimCariId(fismodel.getTeslimCariId());
                    // Narrowing casts keep only the low bits. For example, a type id of 300 cast
                    // to byte becomes 44 (300 − 256), and a due-day count of 40000 cast to short
                    // becomes −25536.
                    fisUstBilgi.setRefFisTipiId((byte) fismodel.getFisTipiId());
                    fisUstBilgi.setRefIadeTipiId(fismodel.getIadeTipiId());
                    fisUstBilgi.setRefEBelgeTuruId((byte) fismodel.getEBelgeTuruId());
                    fisUstBilgi.setFisNo(fismodel.getFisNo());
                    fisUstBilgi.setTarih(fismodel.getTarih());
                    fisUstBilgi.setVadeGunu((short) fismodel.getVadeGunu());
                    fisUstBilgi.setTeslimTarihi(fismodel.getTeslimTarihi());
                    fisUstBilgi.setAciklama(fismodel.getAciklama());
                    fisUstBilgi.setBrutToplam(fismodel.getBrutToplam());
                    fisUstBilgi.setIskontoToplam(fismodel.getIskontoToplam());
                    fisUstBilgi.setNetToplam(fismodel.getNetToplam());
                    fisUstBilgi.setKdvToplam(fismodel.getKdvToplam());
                    fisUstBilgi.setFatAltIskRefOranTutarTipiId(fismodel.getFatAltIskOranTutarTipiId());
                    fisUstBilgi.setFatAltIskT(fismodel.getFatAltIskT());
                    fisUstBilgi.setFatAltIskO(fismodel.getFatAltIskO());
                    fisUstBilgi.setFatAltIskKosulKalemIdList(fismodel.getFatAltIskKosulKalemIdList());
                    fisUstBilgi.setGenelToplam(fismodel.getGenelToplam());
                    fisUstBilgi.setEIrsaliyePlaka(fismodel.getEIrsaliyePlaka());
                    fisUstBilgi.setEIrsaliyeSofor1Tckn(fismodel.getEIrsaliyeSofor1Tckn());
                    fisUstBilgi.setEIrsaliyeSofor1Adi(fismodel.getEIrsaliyeSofor1Adi());
                    fisUstBilgi.setEIrsaliyeSofor1Soyadi(fismodel.getEIrsaliyeSofor1Soyadi());
                    fisUstBilgi.setCihazKayitTarih(fismodel.getCihazKayitTarih());//CihazKayitTarih,
                    fisUstBilgi.setAppVersiyonNo(fismodel.getAppVersiyonNo());//AppVersiyonNo,
                    fisUstBilgi.setAppDbVersiyonNo(fismodel.getAppDbVersiyonNo());//AppDbVersiyonNo,
                    fisUstBilgi.setYazdirildiMi(fismodel.isYazdirildi());//YazdirildiMi,
                    fisUstBilgi.setYazdirilmaSayisi(fismodel.getYazdirilmaSayisi());//YazdirilmaSayisi,
                    fisUstBilgi.setYazdirilmaTarihi(fismodel.getYazdirilmaTarihi());//YazdirilmaTarihi,
                    fisUstBilgi.setCevrimIciMi(fismodel.isCevrimIci());//CevrimIciMi,
                    fisUstBilgi.setAktif(fismodel.isAktif());//Aktif,
                    fisUstBilgi.setCihazDuzeltTarih(fismodel.getDuzeltTarih());
                    fis.setFisUstBilgi(fisUstBilgi);
                    List<MeasureRecord> fisStokHareketList;
                    // Movements are looked up by this header's device-side id together with the
                    // user id, passed in that argument order.
                    fisStokHareketList = fisStokHareketDao.findByKayitKulAndFisUstBilgi(fismodel.getFisUstBilgiId(), allParams.getTarget().getKullaniciId());
                    if (fisStokHareketList != null && fisStokHareketList.size() > 0) {
                        for (MeasureRecord fisStokHareketModel : fisStokHareketList) {
                            fisStokHareket = new FisKaydetPostIstek.cFis.cFisStokHareket();
                            fisStokHareket.setCihazPkRefFisUstBilgiId(fisStokHareketModel.getColumnCount());
                            fisStokHareket.setCihazPkFisStokHareketId(fisStokHareketModel.getRowCount());
                            fisStokHareket.setCihazPkRefFisStokHareketId(fisStokHareketModel.getGroupCount());
                            fisStokHareket.setRefStokTipiId((short) fisStokHareketModel.getIndex());
                            fisStokHareket.setRefStokId(fisStokHareketModel.getLevel());
                            fisStokHareket.setStokBrutFiyat(fisStokHareketModel.getScaleX());
                            fisStokHareket.setStokBirimFiyat(fisStokHareketModel.getScaleY());
                            fisStokHareket.setRefOlcuBrId(fisStokHareketModel.getSliceCount());
                            fisStokHareket.setStokIsk1(fisStokHareketModel.getOriginX());
                            fisStokHareket.setStokIsk2(fisStokHareketModel.getOriginY());
                            fisStokHareket.setStokIsk3(fisStokHareketModel.getOffsetX());
                            fisStokHareket.setStokIsk4(fisStokHareketModel.getOffsetY());
                            fisStokHareket.setStokIsk5(fisStokHareketModel.getWidthValue());
                            fisStokHareket.setStokIsk6(fisStokHareketModel.getHeightValue());
                            fisStokHareket.setMiktar(fisStokHareketModel.getAngle());
                            fisStokHareket.setBrutToplam(fisStokHareketModel.getLengthValue());
                            fisStokHareket.setIskontoToplam(fisStokHareketModel.getSkew());
                            fisStokHareket.setNetToplam(fisStokHareketModel.getTilt());
                            fisStokHareket.setKdvToplam(fisStokHareketModel.getDepthValue());
                            fisStokHareket.setFatAltIskT(fisStokHareketModel.getWeightValue());
                            fisStokHareket.setGenelToplam(fisStokHareketModel.getDensityValue());
                            fisStokHareket.setKdvOran(fisStokHareketModel.getRatioValue());
                            fisStokHareket.setAciklama(fisStokHareketModel.getNote());
                            fisStokHareket.setSiraNo(fisStokHareketModel.getLabel());
                            fisStokHareket.setKosulKalemIdList(fisStokHareketModel.getUnitCode());
                            // Serial movements are attached to their parent stock movement, not to
                            // the receipt, before the movement itself is added to the receipt.
                            List<EventRecord> fisStokSeriHareketList = fisStokSeriHareketDao.findFisStokSeriHareketList(fisStokHareketModel.getColumnCount(), fisStokHareketModel.getRowCount());
                            if (fisStokSeriHareketList.size() > 0) {
                                for (EventRecord fisStokSeriHareketModel : fisStokSeriHareketList) {
                                    fisStokSeriHareket = new FisKaydetPostIstek.cFis.cFisStokSeriHareket();
                                    fisStokSeriHareket.setCihazPkFisStokSeriHareketId(fisStokSeriHareketModel.getStartHour());
                                    fisStokSeriHareket.setCihazPkRefFisUstBilgiId(fisStokSeriHareketModel.getEndHour());
                                    fisStokSeriHareket.setCihazPkRefFisStokHareketId(fisStokSeriHareketModel.getStartMinute());
                                    fisStokSeriHareket.setRefYonuId(fisStokSeriHareketModel.getEndMinute());
                                    fisStokSeriHareket.setSeriNo(fisStokSeriHareketModel.getTitle());
                                    fisStokSeriHareket.setMiktar(fisStokSeriHareketModel.getWeight());
                                    fisStokSeriHareket.setAciklama(fisStokSeriHareketModel.getLocation());
                                    fisStokHareket.addFisStokSeriHareket(fisStokSeriHareket);
                                }
                            }
                            fis.addFisStokHareket(fisStokHareket);
                        }
                    }

                    fislistesi.add(fis);
                }
            }
            // An empty request list here means every loaded receipt was already transferred. That
            // case is reported with error false, carrying the skip notes.
            if (fislistesi.size() > 0) {
                postData.setFisler(fislistesi);
                // The source callback goes to sendReceiptSave, which delivers the result, so
                // messages built above are not reported on this path.
                ApiServices.sendReceiptSave(allParams.getTarget(), postData, allParams.getSource());
            }
            else {
                messages.setError(false);
                allParams.getSource().onResult(messages);
            }
        } else {
            // No candidates at all, including a null list, is reported as an error.
            messages.setError(true);
            messages.addLine("Aktarılacak kayıt bulunamadı!");
            allParams.getSource().onResult(messages);
        }
    }


    /**
     * Sends untransferred collections in one request. Records are chosen by the same three modes
     * as uploadReceipts. Unlike receipts, every returned row is sent and there is no per-record
     * transferred check. An empty selection is reported as in uploadReceipts, with the error flag true.
     */
    public static void uploadCollections(Query allParams) {
        MessageLog messages = new MessageLog();
        TahsilatDao tahsilatDao = new TahsilatDao();
        BranchSettingDao branchSettingDao = new BranchSettingDao();
        //aktarılmış eski kayıtlar silinir.
        tahsilatDao.deleteTransferredBefore(EsoApp.getTodayStart());
        // Unlike uploadReceipts, the list is not pre-set to null. Every branch below assigns it
        // before the null check.
        List<OrderRecord> tahsilatlist;
        if (allParams.isEnabled()) {
            tahsilatlist = tahsilatDao.listUntransferred(allParams.getTarget().getKullaniciId(), 0, null);
        } else {
            if (allParams.getIndexes() != null && allParams.getIndexes().size() > 0) {
                tahsilatlist = tahsilatDao.listUntransferred(allParams.getTarget().getKullaniciId(), 0, allParams.getIndexes());
            } else {
                int esoTumGunlerilkaydAktarimPeriyotlariDk = branchSettingDao.getInt(SettingKey.EsoAktarimServisiCalismaPeriyoduDk, 10);
                tahsilatlist = tahsilatDao.listUntransferred(allParams.getTarget().getKullaniciId(), esoTumGunlerilkaydAktarimPeriyotlariDk, null);
            }
        }

        if (tahsilatlist != null && tahsilatlist.size() > 0) {

            TahsilatKaydetPostIstek postData = new TahsilatKaydetPostIstek();
            ArrayList<TahsilatKaydetPostIstek.cTahsilat> tahsilatListesi = new ArrayList<>();
            TahsilatKaydetPostIstek.cTahsilat tahsilat;

            // Each OrderRecord getter carries one collection column under an unrelated name. The
            // trailing tags name the target field, and the pairings must be kept as written.
            for (OrderRecord kfc : tahsilatlist) {
                tahsilat = new TahsilatKaydetPostIstek.cTahsilat();
                tahsilat.setPkId(kfc.getPkId());
                // The byte casts wrap values outside −128..127. For example, 200 becomes −56.
                tahsilat.setRefTahsilatTipiId((byte) kfc.getPageCount());
                tahsilat.setRefTahsilatYonuId((byte) kfc.getLineCount());
                tahsilat.setRefCariId(kfc.getBatchSize());
                tahsilat.setMakbuzNo(kfc.getCustomerName());
                tahsilat.setTarih(kfc.getOrderDate());
                tahsilat.setTutar(kfc.getAmount());
                tahsilat.setTahsilatNot1(kfc.getStatusText());
                tahsilat.setTahsilatNot2(kfc.getRegionText());
                tahsilat.setCihazKayitTarih(kfc.getCihazKayitTarih());//CihazKayitTarih,
                tahsilat.setYazdirildiMi(kfc.isCancelled());//YazdirildiMi,
                tahsilat.setYazdirilmaSayisi(kfc.getPriority());//YazdirilmaSayisi,
                tahsilat.setYazdirilmaTarihi(kfc.getDueDate());//YazdirilmaTarihi,
                tahsilat.setCevrimIciMi(kfc.isReturned());//CevrimIciMi,
                tahsilat.setAktif(kfc.isShipped());//Aktif,
                tahsilat.setCihazDuzeltTarih(kfc.getClosedDate());//CihazDuzeltTarih,
                tahsilat.setAppVersiyonNo(kfc.getNoteText());//AppVersiyonNo,
                tahsilat.setAppDbVersiyonNo(kfc.getRetryCount());//AppDbVersiyonNo,
                tahsilatListesi.add(tahsilat);
            }
            postData.setTahsilatList(tahsilatListesi);
            // The request is sent even if individual rows are already transferred, since there is
            // no per-row check here. The result arrives through the source callback passed along.
            ApiServices.sendPaymentSave(allParams.getTarget(), postData, allParams.getSource());
        } else {
            messages.setError(true);
            messages.addLine("Aktarılacak kayıt bulunamadı!");
            allParams.getSource().onResult(messages);
        }
    }


}
