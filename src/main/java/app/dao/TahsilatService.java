/*
 * Handles collection records: counting the active ones for an account, cancelling one, and
 * validating and saving one. Counting queries tTahsilat directly through this class's own
 * connection, while cancel and save go through paymentDao. savePayment reports every outcome
 * through a MessageLog passed to the callback instead of throwing.
 */
package app.dao;

import android.database.Cursor;

import app.auth.ReceiptType;
import app.auth.AppSession;
import app.base.BaseDao;
import app.callback.ResultCallback;
import app.data.ColumnHolder;
import app.data.MessageLog;
import app.database.EsoBayiDatabaseHelper;
import app.exception.LoginRequiredException;
import app.exception.PrintException;
import app.model.OrderRecord;
import app.data.ReceiptTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class TahsilatService extends BaseDao {
    TahsilatDao paymentDao = new TahsilatDao();
    CariDao accountDao = new CariDao();
    CariRiskDao receiptDao = new CariRiskDao();

    public TahsilatService() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * Returns a one-element list holding the Tahsilat report code and the number of active rows
     * for the account. COUNT(*) yields a row even when nothing matches, and the fallback below
     * still adds a (code, 0) entry if the cursor is null or empty.
     */
    public List<ReceiptTypeInfo> countReceipts(int accountId) {
        openReadable();
        Cursor cursor = db.rawQuery("SELECT COUNT(*) AS FisSayisi FROM tTahsilat WHERE " + scopeFilter + " AND Aktif=1 AND RefCariId=" + accountId, null);
        int reportCode = ReceiptType.Tahsilat.getCode();
        List<ReceiptTypeInfo> counts = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                ReceiptTypeInfo count = new ReceiptTypeInfo();
                count.setId(reportCode);
                count.setCount(cursor.getInt(cursor.getColumnIndexOrThrow("FisSayisi")));
                counts.add(count);
            }
        }
        if (counts.size() <= 0) {
            counts.add(new ReceiptTypeInfo(reportCode, 0));
        }
        // The cursor is closed before the database it reads from.
        closeCursor(cursor);
        closeDatabase();
        return counts;
    }

    /**
     * A missing record is ignored. A record whose isPaid is true makes the method throw
     * PrintException and stays active. Any other record is deactivated, not deleted.
     */
    public void cancelPayment(int paymentId) throws PrintException {
        OrderRecord payment = paymentDao.findById(paymentId);
        if (payment == null) return;
        if (payment.isPaid()) {
            throw new PrintException("Tahsilat kaydı aktarıldığı için iptal edilemez.");
        }
        paymentDao.deactivate(paymentId);
    }

    /**
     * Each failed check adds a user message and throws LoginRequiredException just to reach the
     * empty catch, so the first failing check ends the attempt and the callback still receives the
     * log. The checks run in order: record present, payment type, account, then positive amount.
     */
    public void savePayment(ColumnHolder holder, ResultCallback callback) {
        MessageLog log = new MessageLog();
        OrderRecord payment = holder.getColumn();
        try {
            if (payment == null) {
                log.addLine("Tahsilat bilgisi bulunamadı!");
                throw new LoginRequiredException();
            }
            if (payment.getPageCount() <= 0) {
                log.addLine("Tahsilat Tipi seçiniz.");
                throw new LoginRequiredException();
            }
            if (payment.getBatchSize() <= 0) {
                log.addLine("Cari seçiniz.");
                throw new LoginRequiredException();
            }
            if (payment.getAmount() <= 0.0) {
                log.addLine("Tutar 0 değerinden büyük olmalıdır.");
                throw new LoginRequiredException();
            }
            // A positive itemCount names an earlier record being replaced; it is deactivated
            // before the new row is inserted, so if the insert then fails, the old record stays
            // inactive.
            if (payment.getItemCount() > 0) {
                paymentDao.deactivate(payment.getItemCount());
            }
            // On this success path, the insert result goes into the log's level and the error flag
            // is set to true.
            log.setLevel(paymentDao.insert(payment));
            log.setError(true);
            log.addLine("Tahsilat başarıyla kaydedilmiştir.");
        } catch (LoginRequiredException ignored) {
        } catch (Exception exception) {
            // Any other exception is recorded in the log, and the callback below is still called
            // with it.
            log.addException(exception);
        }
        callback.onResult(log);
    }
}
