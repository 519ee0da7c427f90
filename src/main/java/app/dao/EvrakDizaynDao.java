/*
 * Stores and loads document design data in the local SQLite database: designs, their models, model
 * fields, parameters, design-style links, cell layouts and styles, each in its own table. Insert
 * methods copy a model object's getters into ContentValues, add the shared base columns through
 * addBaseValues and hand off to insertAndClose, while clear methods delete the rows matching
 * scopeFilter. Find methods open a readable database, run a query keyed by design id and pass the
 * cursor to the matching read method, which maps each row to a model object and closes the cursor.
 * Only designs, models, model fields and cells can be read back; parameters, design styles and
 * styles can only be written and cleared.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.CounterRecord;
import app.model.ItemRecord;
import app.model.Layout;
import app.model.Message;
import app.model.Receipt;
import app.model.Record;
import app.model.ShipmentRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Insert, clear and find methods open the database and close it before returning, so callers need
 * no setup; the public read methods instead take a cursor the caller already opened and only close
 * that cursor.
 */
public class EvrakDizaynDao extends BaseDao {
    /**
     * A new database helper is built from the session context for each DAO instance, so the
     * session must hold a context before any of these DAOs is created.
     */
    public EvrakDizaynDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * Maps each tEvrakDizaynModel row to a Message, looking columns up by name so SELECT * works
     * in any column order; a missing column makes getColumnIndexOrThrow throw
     * IllegalArgumentException. A null or empty cursor yields an empty list, and closeCursor is
     * called in every case, so the cursor must not be reused afterwards.
     */
    public List<Message> readModels(Cursor cursor) {
        List<Message> models = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Message model = new Message();
                // The column-to-setter pairs mirror insertModel: the model id goes into priority
                // and the parent design id into retryCount, so the value findModels filters on
                // ends up in retryCount.
                model.setPriority(cursor.getInt(cursor.getColumnIndexOrThrow("EvrakDizaynModelId")));
                model.setRetryCount(cursor.getInt(cursor.getColumnIndexOrThrow("RefEvrakDizaynId")));
                // The data type id is narrowed to a byte, so a stored value above 127 comes back
                // negative, e.g. 200 becomes -56.
                model.setType((byte) cursor.getInt(cursor.getColumnIndexOrThrow("RefVeriTuruId")));
                model.setSubject(cursor.getString(cursor.getColumnIndexOrThrow("ModelAdi")));
                model.setSender(cursor.getString(cursor.getColumnIndexOrThrow("Sql2")));
                // Flags are stored as 1 or 0, and any value other than 1 maps to false.
                model.setUrgent(cursor.getInt(cursor.getColumnIndexOrThrow("CokSatirliVeriIceriyorMu")) == 1);
                model.setBody(cursor.getString(cursor.getColumnIndexOrThrow("CokSatirliAlanAdi")));
                model.setSizeBytes(cursor.getInt(cursor.getColumnIndexOrThrow("BirSayfadakiKalemSayisi")));
                // The base columns written by addBaseValues are read back through the same three
                // helpers for every record type in this class.
                model.setPkId(readPkId(cursor));
                model.setCihazRefKayitKul(readRecordUser(cursor));
                model.setCihazKayitTarih(readRecordDate(cursor));
                models.add(model);
            }
        }
        closeCursor(cursor);
        return models;
    }

    /**
     * Follows the same row-mapping pattern as readModels, turning tEvrakDizaynModelAlan rows into
     * Receipt objects: the field id lands in year, the design id in month and the model id in day,
     * mirroring insertModelField.
     */
    public List<Receipt> readModelFields(Cursor cursor) {
        List<Receipt> modelFields = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Receipt modelField = new Receipt();
                modelField.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("EvrakDizaynModelAlanId")));
                modelField.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("RefEvrakDizaynId")));
                modelField.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("RefEvrakDizaynModelId")));
                modelField.setSeries(cursor.getString(cursor.getColumnIndexOrThrow("VtAlanAdi")));
                modelField.setNumber(cursor.getString(cursor.getColumnIndexOrThrow("ModelAlanAdi")));
                modelField.setStatusCode((byte) cursor.getInt(cursor.getColumnIndexOrThrow("RefAlanVeriTipiId")));
                modelField.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("AlanFormat")));
                // The fixed-value flag maps to cancelled and the fixed value itself to owner, and
                // both are read whatever the flag's state.
                modelField.setCancelled(cursor.getInt(cursor.getColumnIndexOrThrow("SabitDegerKullanilsinMi")) == 1);
                modelField.setOwner(cursor.getString(cursor.getColumnIndexOrThrow("SabitDeger")));
                modelField.setPkId(readPkId(cursor));
                modelField.setCihazRefKayitKul(readRecordUser(cursor));
                modelField.setCihazKayitTarih(readRecordDate(cursor));
                modelFields.add(modelField);
            }
        }
        closeCursor(cursor);
        return modelFields;
    }

    /**
     * Maps tEvrakDizaynXyTasarim rows to ShipmentRecord, one per placed cell. The start and end
     * row and column numbers land in sequence, stop, route and zone, so a cell spanning rows 3 to
     * 3 and columns 10 to 25 reads back with exactly those four values.
     */
    public List<ShipmentRecord> readCells(Cursor cursor) {
        List<ShipmentRecord> cells = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                ShipmentRecord cell = new ShipmentRecord();
                cell.setWeight(cursor.getInt(cursor.getColumnIndexOrThrow("EvrakDizaynXyTasarimId")));
                cell.setVolume(cursor.getInt(cursor.getColumnIndexOrThrow("RefEvrakDizaynId")));
                cell.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("RefEvrakDizaynModelId")));
                cell.setBoxCount(cursor.getInt(cursor.getColumnIndexOrThrow("RefEvrakDizaynModelAlanId")));
                cell.setCarrierName(cursor.getString(cursor.getColumnIndexOrThrow("ModelAdi")));
                cell.setTrackingCode(cursor.getString(cursor.getColumnIndexOrThrow("ModelAlanAdi")));
                // Cell type, alignment type and visibility type are each narrowed to a byte, the
                // same width insertCell writes from.
                cell.setStatusByte((byte) cursor.getInt(cursor.getColumnIndexOrThrow("RefHucreTipiId")));
                cell.setPriorityByte((byte) cursor.getInt(cursor.getColumnIndexOrThrow("RefHizalamaTipiId")));
                cell.setModeByte((byte) cursor.getInt(cursor.getColumnIndexOrThrow("RefGorunurlukTuruId")));
                cell.setSequence(cursor.getInt(cursor.getColumnIndexOrThrow("BasSatirNo")));
                cell.setStop(cursor.getInt(cursor.getColumnIndexOrThrow("BitSatirNo")));
                cell.setRoute(cursor.getInt(cursor.getColumnIndexOrThrow("BasSutunNo")));
                cell.setZone(cursor.getInt(cursor.getColumnIndexOrThrow("BitSutunNo")));
                // The remaining columns, from SabitDeger on, go into originCode, destinationCode,
                // serviceLevel, insured and rateByte, in the order insertCell writes them.
                cell.setOriginCode(cursor.getString(cursor.getColumnIndexOrThrow("SabitDeger")));
                cell.setDestinationCode(cursor.getString(cursor.getColumnIndexOrThrow("FnYaziyaCevirTamKesimSonEk")));
                cell.setServiceLevel(cursor.getString(cursor.getColumnIndexOrThrow("FnYaziyaCevirOndalikKesimSonEk")));
                cell.setInsured(cursor.getInt(cursor.getColumnIndexOrThrow("FnYaziyaCevirOndalikCevrilsinMi")) == 1);
                cell.setRateByte((byte) cursor.getInt(cursor.getColumnIndexOrThrow("FnYaziyaCevirOndalikSayisi")));
                cell.setPkId(readPkId(cursor));
                cell.setCihazRefKayitKul(readRecordUser(cursor));
                cell.setCihazKayitTarih(readRecordDate(cursor));
                cells.add(cell);
            }
        }
        closeCursor(cursor);
        return cells;
    }

    /**
     * Deletes only the rows matching scopeFilter, so rows outside that filter survive. The child
     * tables have their own clear methods, which callers invoke separately.
     */
    public void clearDesigns() {
        openWritable();
        db.execSQL("DELETE FROM tEvrakDizayn WHERE " + scopeFilter);
        closeDatabase();
    }

    public void clearModels() {
        openWritable();
        db.execSQL("DELETE FROM tEvrakDizaynModel WHERE " + scopeFilter);
        closeDatabase();
    }

    public void clearModelFields() {
        openWritable();
        db.execSQL("DELETE FROM tEvrakDizaynModelAlan WHERE " + scopeFilter);
        closeDatabase();
    }

    public void clearParams() {
        openWritable();
        db.execSQL("DELETE FROM tEvrakDizaynParam WHERE " + scopeFilter);
        closeDatabase();
    }

    public void clearDesignStyles() {
        openWritable();
        db.execSQL("DELETE FROM tEvrakDizaynStil WHERE " + scopeFilter);
        closeDatabase();
    }

    public void clearCells() {
        openWritable();
        db.execSQL("DELETE FROM tEvrakDizaynXyTasarim WHERE " + scopeFilter);
        closeDatabase();
    }

    /**
     * tStil is cleared with the same filter even though its rows carry no design id.
     */
    public void clearStyles() {
        openWritable();
        db.execSQL("DELETE FROM tStil WHERE " + scopeFilter);
        closeDatabase();
    }

    /**
     * Returns the first design whose id matches within scopeFilter, or null when none does.
     * Because designId is an int, it is appended straight into the SQL text.
     */
    public Layout findDesign(int designId) {
        openReadable();
        List<Layout> designs = readDesigns(db.rawQuery("SELECT * FROM tEvrakDizayn WHERE " + scopeFilter + " AND EvrakDizaynId=" + designId, null));
        Layout design = designs.size() > 0 ? designs.get(0) : null;
        // closeDatabase() runs only after readDesigns has read every row, because the cursor reads through
        // the open database.
        closeDatabase();
        return design;
    }

    /**
     * Returns every model whose parent design id equals designId. The list may be empty but is
     * never null, because readModels always returns a list.
     */
    public List<Message> findModels(int designId) {
        openReadable();
        List<Message> models = readModels(db.rawQuery("SELECT * FROM tEvrakDizaynModel WHERE " + scopeFilter + " AND RefEvrakDizaynId=" + designId, null));
        closeDatabase();
        return models;
    }

    /**
     * Fields are filtered by design, not by model, so the list mixes the fields of all models of
     * that design; to split them by model, use day, which holds RefEvrakDizaynModelId.
     */
    public List<Receipt> findModelFields(int designId) {
        openReadable();
        List<Receipt> modelFields = readModelFields(db.rawQuery("SELECT * FROM tEvrakDizaynModelAlan WHERE " + scopeFilter + " AND RefEvrakDizaynId=" + designId, null));
        closeDatabase();
        return modelFields;
    }

    /**
     * Returns all cells for the design in whatever order SQLite yields them, since the query has
     * no ORDER BY.
     */
    public List<ShipmentRecord> findCells(int designId) {
        openReadable();
        List<ShipmentRecord> cells = readCells(db.rawQuery("SELECT * FROM tEvrakDizaynXyTasarim WHERE " + scopeFilter + " AND RefEvrakDizaynId=" + designId, null));
        closeDatabase();
        return cells;
    }

    /**
     * Writes one tEvrakDizayn row with the design id taken from sequenceNo. That explicit id is
     * what findDesign matches and what child rows store as RefEvrakDizaynId.
     */
    public void insertDesign(Layout design) {
        openWritable();
        ContentValues values = new ContentValues();
        values.put("EvrakDizaynId", design.getSequenceNo());
        values.put("RefDizaynTuruId", design.getMask());
        values.put("RefYaziciTipiId", design.getKind());
        values.put("DizaynKodu", design.getTitle());
        values.put("DizaynAdi", design.getSubtitle());
        values.put("SatirSayisi", design.getStartIndex());
        values.put("SutunSayisi", design.getEndIndex());
        values.put("UstBosSatirSayisi", design.getStepSize());
        values.put("SagBosSutunSayisi", design.getOffsetX());
        values.put("AltBosSatirSayisi", design.getOffsetY());
        values.put("SolBosSutunSayisi", design.getOffsetZ());
        values.put("KopyaSayisi", design.getFlagBits());
        // The logo flag is written as 1 or 0, the form readDesigns tests with == 1.
        values.put("GibLogoBasilsinMi", design.isStrict() ? 1 : 0);
        // addBaseValues adds the shared base columns; insertAndClose then writes the row and
        // closes the database opened at the top of the method.
        ContentValues baseValues = addBaseValues(values);
        insertAndClose("tEvrakDizayn", baseValues);
    }

    /**
     * Mirrors readModels: every setter used there has its getter here on the same column, so a
     * model written and read back keeps its values.
     */
    public void insertModel(Message model) {
        openWritable();
        ContentValues values = new ContentValues();
        values.put("EvrakDizaynModelId", model.getPriority());
        values.put("RefEvrakDizaynId", model.getRetryCount());
        values.put("RefVeriTuruId", model.getType());
        values.put("ModelAdi", model.getSubject());
        values.put("Sql2", model.getSender());
        values.put("CokSatirliVeriIceriyorMu", model.isUrgent() ? 1 : 0);
        values.put("CokSatirliAlanAdi", model.getBody());
        values.put("BirSayfadakiKalemSayisi", model.getSizeBytes());
        ContentValues baseValues = addBaseValues(values);
        insertAndClose("tEvrakDizaynModel", baseValues);
    }

    /**
     * Mirrors readModelFields: year, month and day carry the field, design and model ids, and the
     * cancelled flag is written as 1 or 0.
     */
    public void insertModelField(Receipt modelField) {
        openWritable();
        ContentValues values = new ContentValues();
        values.put("EvrakDizaynModelAlanId", modelField.getYear());
        values.put("RefEvrakDizaynId", modelField.getMonth());
        values.put("RefEvrakDizaynModelId", modelField.getDay());
        values.put("VtAlanAdi", modelField.getSeries());
        values.put("ModelAlanAdi", modelField.getNumber());
        values.put("RefAlanVeriTipiId", modelField.getStatusCode());
        values.put("AlanFormat", modelField.getRemark());
        values.put("SabitDegerKullanilsinMi", modelField.isCancelled() ? 1 : 0);
        values.put("SabitDeger", modelField.getOwner());
        ContentValues baseValues = addBaseValues(values);
        insertAndClose("tEvrakDizaynModelAlan", baseValues);
    }

    /**
     * Writes a parameter from an ItemRecord, with count as the row id and code as the parent
     * design id; no method in this class reads parameters back.
     */
    public void insertParam(ItemRecord param) {
        openWritable();
        ContentValues values = new ContentValues();
        values.put("EvrakDizaynParamId", param.getCount());
        values.put("RefEvrakDizaynId", param.getCode());
        values.put("RefParametreTipiId", param.getFlagByte());
        values.put("ParametreAdi", param.getName());
        values.put("RefVeriTipiId", param.getTypeByte());
        values.put("RefVeriTipiIdFormat", param.getDescription());
        values.put("VarsayilanDeger", param.getReference());
        values.put("BosGecilebilirMi", param.isEnabled() ? 1 : 0);
        // The minimum and maximum character counts come from total and limit, and nothing here
        // checks that the minimum is not above the maximum.
        values.put("MinKarakterSayisi", param.getTotal());
        values.put("MaksKarakterSayisi", param.getLimit());
        values.put("SiraNo", param.getShortValue());
        ContentValues baseValues = addBaseValues(values);
        insertAndClose("tEvrakDizaynParam", baseValues);
    }

    /**
     * Links a design to a style: second holds the design id, third the tStil id written by
     * insertStyle, and the flag byte the order number.
     */
    public void insertDesignStyle(CounterRecord designStyle) {
        openWritable();
        ContentValues values = new ContentValues();
        values.put("EvrakDizaynStilId", designStyle.getFirst());
        values.put("RefEvrakDizaynId", designStyle.getSecond());
        values.put("RefStilId", designStyle.getThird());
        values.put("SiraNo", designStyle.getFlagByte());
        ContentValues baseValues = addBaseValues(values);
        insertAndClose("tEvrakDizaynStil", baseValues);
    }

    /**
     * Mirrors readCells column for column, so the span values set there come from the getters used
     * here.
     */
    public void insertCell(ShipmentRecord cell) {
        openWritable();
        ContentValues values = new ContentValues();
        values.put("EvrakDizaynXyTasarimId", cell.getWeight());
        values.put("RefEvrakDizaynId", cell.getVolume());
        values.put("RefEvrakDizaynModelId", cell.getQuantity());
        values.put("RefEvrakDizaynModelAlanId", cell.getBoxCount());
        values.put("ModelAdi", cell.getCarrierName());
        values.put("ModelAlanAdi", cell.getTrackingCode());
        values.put("RefHucreTipiId", cell.getStatusByte());
        values.put("RefHizalamaTipiId", cell.getPriorityByte());
        values.put("RefGorunurlukTuruId", cell.getModeByte());
        values.put("BasSatirNo", cell.getSequence());
        values.put("BitSatirNo", cell.getStop());
        values.put("BasSutunNo", cell.getRoute());
        values.put("BitSutunNo", cell.getZone());
        values.put("SabitDeger", cell.getOriginCode());
        values.put("FnYaziyaCevirTamKesimSonEk", cell.getDestinationCode());
        values.put("FnYaziyaCevirOndalikKesimSonEk", cell.getServiceLevel());
        values.put("FnYaziyaCevirOndalikCevrilsinMi", cell.isInsured() ? 1 : 0);
        values.put("FnYaziyaCevirOndalikSayisi", cell.getRateByte());
        ContentValues baseValues = addBaseValues(values);
        insertAndClose("tEvrakDizaynXyTasarim", baseValues);
    }

    /**
     * Styles are stored with no design id; they are reached through the links written by
     * insertDesignStyle.
     */
    public void insertStyle(Record style) {
        openWritable();
        ContentValues values = new ContentValues();
        values.put("StilId", style.getRecordId());
        values.put("StilAdi", style.getTitle());
        values.put("Stil", style.getDescription());
        ContentValues baseValues = addBaseValues(values);
        insertAndClose("tStil", baseValues);
    }

    /**
     * The numeric layout columns are read with getShort, so values outside -32768 to 32767 wrap
     * around. The type ids and the copy count are further narrowed to a byte.
     */
    public List<Layout> readDesigns(Cursor cursor) {
        List<Layout> designs = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Layout design = new Layout();
                design.setSequenceNo(cursor.getInt(cursor.getColumnIndexOrThrow("EvrakDizaynId")));
                design.setMask((byte) cursor.getShort(cursor.getColumnIndexOrThrow("RefDizaynTuruId")));
                design.setKind((byte) cursor.getShort(cursor.getColumnIndexOrThrow("RefYaziciTipiId")));
                design.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("DizaynKodu")));
                design.setSubtitle(cursor.getString(cursor.getColumnIndexOrThrow("DizaynAdi")));
                design.setStartIndex(cursor.getShort(cursor.getColumnIndexOrThrow("SatirSayisi")));
                design.setEndIndex(cursor.getShort(cursor.getColumnIndexOrThrow("SutunSayisi")));
                design.setStepSize(cursor.getShort(cursor.getColumnIndexOrThrow("UstBosSatirSayisi")));
                design.setOffsetX(cursor.getShort(cursor.getColumnIndexOrThrow("SagBosSutunSayisi")));
                design.setOffsetY(cursor.getShort(cursor.getColumnIndexOrThrow("AltBosSatirSayisi")));
                design.setOffsetZ(cursor.getShort(cursor.getColumnIndexOrThrow("SolBosSutunSayisi")));
                design.setFlagBits((byte) cursor.getShort(cursor.getColumnIndexOrThrow("KopyaSayisi")));
                design.setStrict(cursor.getInt(cursor.getColumnIndexOrThrow("GibLogoBasilsinMi")) == 1);
                design.setPkId(readPkId(cursor));
                design.setCihazRefKayitKul(readRecordUser(cursor));
                design.setCihazKayitTarih(readRecordDate(cursor));
                designs.add(design);
            }
        }
        closeCursor(cursor);
        return designs;
    }
}
