/*
 * Checks three DAOs in one test: BranchSettingDao keeps updates only for settings marked editable
 * and falls back to the default for a key never stored, YaziciKuyruguDao returns active entries
 * oldest first until each is deactivated, and CihazLogDao lists a log as unsent until its sync
 * status is set.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import app.auth.SettingKey;
import app.model.BranchSetting;
import app.model.Profile;
import app.model.TokenRecord;

/** DAO test: branch settings, the print queue and the device log in the local database. */
public class AyarDaoTest extends DaoTestBase {

    private static BranchSetting setting(SettingKey key, String value, boolean editable) {
        BranchSetting s = new BranchSetting();
        s.setSettingNo(key.getCode());
        s.setValue(value);
        s.setEditable(editable);
        return s;
    }

    @Test
    public void settingsPrintQueueAndDeviceLog() {
        BranchSettingDao settings = new BranchSettingDao();
        settings.insertSetting(setting(SettingKey.MobilYaziciBluetoothPin, "0000", true));
        settings.insertSetting(setting(SettingKey.EsoAktarimServisiCalismaPeriyoduDk, "15", false));
        // The PIN setting is editable, so 1234 replaces 0000; the period setting is not, so 99 is
        // ignored and 15 is read back.
        settings.updateValue(SettingKey.MobilYaziciBluetoothPin.getCode(), "1234");
        settings.updateValue(SettingKey.EsoAktarimServisiCalismaPeriyoduDk.getCode(), "99");
        assertEquals("1234", settings.getString(SettingKey.MobilYaziciBluetoothPin, ""));
        assertEquals(15, settings.getInt(SettingKey.EsoAktarimServisiCalismaPeriyoduDk, 0));
        // EBelgeGoruntulemeUrl was never inserted, so the default "yok" comes back.
        assertEquals("yok", settings.getString(SettingKey.EBelgeGoruntulemeUrl, "yok"));

        YaziciKuyruguDao queue = new YaziciKuyruguDao();
        for (String belge : new String[]{"Fatura-1", "Fatura-2"}) {
            TokenRecord job = new TokenRecord();
            job.setAccessToken(belge);
            job.setRefreshToken("yazdırılacak veri");
            job.setValid(true);
            queue.insertYaziciKuyrugu(job);
        }
        // Fatura-1 was inserted first and comes back first; deactivating it by its getExpiresIn
        // value exposes Fatura-2, and after both nothing is left.
        TokenRecord next = queue.findNextYaziciKuyrugu();
        assertEquals("Fatura-1", next.getAccessToken());
        assertEquals("yazdırılacak veri", next.getRefreshToken());
        queue.deactivateYaziciKuyrugu(next.getExpiresIn());
        assertEquals("Fatura-2", queue.findNextYaziciKuyrugu().getAccessToken());
        queue.deactivateYaziciKuyrugu(queue.findNextYaziciKuyrugu().getExpiresIn());
        assertNull(queue.findNextYaziciKuyrugu());

        Profile log = new Profile();
        log.setGivenName("takip-1");
        log.setCountry("metot");
        log.setRegion("Hata verdi");
        log.setFlags((byte) 1);
        CihazLogDao logs = new CihazLogDao();
        logs.saveLog(log);
        List<Profile> unsent = logs.getUnsyncedLogs(5);
        assertEquals(1, unsent.size());
        assertEquals("Hata verdi", unsent.get(0).getRegion());
        assertEquals("takip-1", unsent.get(0).getGivenName());
        // Marking the log synced with true takes it off the unsent list.
        logs.updateSyncStatus(unsent.get(0).getPkId(), true, "OK");
        assertTrue(logs.getUnsyncedLogs(5).isEmpty());
    }
}
