/*
 * Turns a stored print design into fixed-width text pages. render passes straight to buildPages,
 * which reads the design's size, asks buildRows for positioned spans and splices each span's text
 * into blank lines page by page. buildRows checks that the design has models, fields and cells,
 * runs each model's SQL, and reads each cursor through readRows into a DataTable. readRows formats
 * every value through formatValue. Single-value cells produce one span per page, and models
 * flagged urgent produce spans for every row, shifted down by the height of the block. All methods
 * are static and share no state.
 */
package app.auth;

import android.database.Cursor;

import app.dao.EvrakDizaynDao;
import app.dao.RawSqlDao;
import app.data.ColumnCollection;
import app.data.DataTable;
import app.data.Grid;
import app.data.KeyValue;
import app.data.PrintDocument;
import app.data.TableCollection;
import app.exception.PrintException;
import app.model.Layout;
import app.model.Message;
import app.model.Receipt;
import app.model.ShipmentRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DocumentPrinter {

    /**
     * Public entry point that hands straight to buildPages, so a missing design or model data
     * surfaces here as a PrintException.
     */
    public static PrintDocument render(int designId, List<KeyValue> params) throws PrintException, CloneNotSupportedException {
        return buildPages(designId, params);
    }


    /**
     * Returns a flat list of spans for all pages. Each span holds its page in index, its position
     * in start/end/step/last, its alignment in kind and its text in pattern; buildPages later
     * groups the spans by index.
     */
    public static List<Grid.Span> buildRows(int designId, List<KeyValue> params) throws PrintException, CloneNotSupportedException {
        java.util.ArrayList<Grid.Span> spans = new java.util.ArrayList<Grid.Span>();

        TableCollection tables = new TableCollection();
        RawSqlDao gateway = new RawSqlDao();
        EvrakDizaynDao designDao = new EvrakDizaynDao();

        // The design and each of its three record lists must be present. A null or empty result
        // stops the build with a PrintException that carries the design id, so no SQL runs for an
        // incomplete design.
        Layout layout = designDao.findDesign(designId);
        if (layout == null)
            throw new PrintException("Dizayn bulunamadı! [DizaynId=" + designId + "]");

        java.util.List<Message> messageList = designDao.findModels(designId);
        if (messageList == null || messageList.size() <= 0)
            throw new PrintException("Dizayn'a ait EvrakDizaynModel bilgisi bulunamadı! [DizaynId=" + designId + "]");

        java.util.List<Receipt> fieldList = designDao.findModelFields(designId);
        if (fieldList == null || fieldList.size() <= 0)
            throw new PrintException("Dizayn'a ait EvrakDizaynModelAlan bilgisi bulunamadı! [DizaynId=" + designId + "]");

        java.util.List<ShipmentRecord> shipments = designDao.findCells(designId);
        if (shipments == null || shipments.size() <= 0)
            throw new PrintException("Dizayn'a ait EvrakDizaynXyTasarim bilgisi bulunamadı! [DizaynId=" + designId + "]");

        // A model's fields are those whose day equals the model's priority. A model with no fields
        // aborts the whole build instead of yielding an empty table.
        for (Message m : messageList) {
            ArrayList<Receipt> r = new ArrayList<Receipt>();
            for (Receipt mf : fieldList) {
                if (mf.getDay() == m.getPriority()) {
                    r.add(mf);
                }
            }
            if (r.size() > 0) {
                // Placeholders are replaced with String.replaceAll, so each key is a regular
                // expression and "$" or "\" in a replacement value is treated specially; the fixed
                // session tokens are substituted before any caller params.
                String sql = m.getSender().replaceAll("@DizaynTuruId", String.valueOf(layout.getMask()));
                sql = sql.replaceAll("@VeriTuruId", String.valueOf(m.getType()));
                sql = sql.replaceAll("@SabitKullaniciId", String.valueOf(AppSession.getInstance().getProfileLevel()));
                sql = sql.replaceAll("@SabitPlasiyerId", String.valueOf(AppSession.getInstance().getProfile().getPlasiyerId()));
                // A null or empty params list skips this loop; otherwise each key is applied in
                // list order as a regex over the SQL text.
                if (params != null && params.size() > 0) {
                    for (KeyValue p : params) {
                        sql = sql.replaceAll(p.getKey(), String.valueOf(p.getValue()));
                    }
                }

                // The table is stored under the model's subject, and that name is how every later
                // lookup through tables.getTable finds it.
                Cursor cursor = gateway.query(sql);
                tables.addTable(readRows(cursor, m, r));
                designDao.readModels(cursor);
            } else {
                throw new PrintException(m.getSubject() + " isimli model'e alan tanımlanmamış. Lütfen '" + "EvrakDizaynModelAlan" + "' kaydı yapılmalıdır. [" + "tEvrakDizaynModelAlan" + "]");
            }
        }

        // Urgent models are the repeating ones: their rows are placed line by line further down,
        // and their cells are kept out of the single-value cell list.
        java.util.ArrayList<Message> urgentMessages = new java.util.ArrayList<Message>();
        for (Message m : messageList) {
            if (m.isUrgent())
                urgentMessages.add(m);
        }

        // The page count is the largest ceil(rows / per-page size) over all models, and never less
        // than 1. A size of 0 or less counts as one row per page. Example: 25 rows with size 10
        // gives ceil(2.5) = 3 pages.
        int pageCount = 1;
        for (Message m : messageList) {
            DataTable t = tables.getTable(m.getSubject());
            if (t != null) {
                int size = (int) Math.ceil((double) t.getRows().size() / (m.getSizeBytes() > 0 ? m.getSizeBytes() : 1));
                if (size > pageCount) {
                    pageCount = size;
                }
            }
        }

        // Cells with quantity 0 or less are tied to no model and are always kept. Cells that point
        // to a missing model or to an urgent one are dropped, because urgent models are printed
        // per row later.
        java.util.ArrayList<ShipmentRecord> shipmentList = new java.util.ArrayList<ShipmentRecord>();
        for (ShipmentRecord sh : shipments) {

            boolean showRecord = true;
            if (sh.getQuantity() > 0) {
                Message m = PrintUtils.findFirstById(messageList, sh.getQuantity());
                if (m == null || m.isUrgent())
                    showRecord = false;
            }

            if (showRecord) {
                shipmentList.add(sh);
            }
        }

        // On each page every kept cell gives exactly one span, then the rows of each urgent model
        // assigned to that page are appended.
        for (int pageNo = 1; pageNo <= pageCount; pageNo++) {
            for (ShipmentRecord sh : shipmentList) {

                // m stays null for cells not tied to a model; only the data-cell and
                // number-to-words branches dereference it.
                Message m = PrintUtils.findFirstById(messageList, sh.getQuantity());
                String value = "";

                // Data cells print row 0 of the model's table, in the column named by the field
                // that findGroupById returns for the cell's box count. The same first-row value
                // repeats on every page.
                if (sh.getStatusByte() == PrintField.VeriHucresi.getCode()) {
                    DataTable table = tables.getTable(m.getSubject());
                    value = String.valueOf(table.getRow(0).getColumn(PrintUtils.findGroupById(fieldList, sh.getBoxCount()).getNumber()).getValue());
                } else if (sh.getStatusByte() == PrintField.Etiket.getCode()) {
                    value = sh.getOriginCode();
                } else if (sh.getStatusByte() == PrintField.SayfaNo.getCode()) {
                    value = String.valueOf(pageNo);
                } else if (sh.getStatusByte() == PrintField.ToplamSayfaSayisi.getCode()) {
                    value = String.valueOf(pageCount);
                } else if (sh.getStatusByte() == PrintField.FnSayiyiYaziOlarakYaz.getCode()) {
                    // The value is read as text with dot thousands and a comma decimal and turned
                    // into a double. For example "1.234,50" becomes "1234,50", then "1234.50",
                    // then 1234.5. The origin code, if any, is used as a prefix, and all spaces
                    // are removed from the words.
                    DataTable table = tables.getTable(m.getSubject());
                    Object data = table.getRow(0).getColumn(PrintUtils.findGroupById(fieldList, sh.getBoxCount()).getNumber()).getValue();
                    if (data != null) {
                        data = String.valueOf(data).replaceAll("\\.", "");
                        data = String.valueOf(data).replaceAll(",", ".");
                        data = Double.valueOf(String.valueOf(data));
                        value = (sh.getOriginCode() != null ? sh.getOriginCode() : "");
                        value = value + PrintUtils.numberToTurkishWords((double) data, sh.isInsured(), sh.getRateByte(), sh.getDestinationCode(), sh.getServiceLevel()).replaceAll(" ", "");
                    }
                }
                // Display modes blank the text instead of dropping the span. One mode shows the
                // value only on the last page, the other hides it there. The value is replaced by
                // that many characters taken from a 60-space string, so the span's area stays
                // blank.
                if (sh.getModeByte() == PageDisplayMode.SadeceSonSayfadaGoster.getCode() && pageNo != pageCount && value.length() > 0) {
                    value = PrintUtils.substringSafe(PrintUtils.padLeft("", 60, ' '), 0, value.length());
                } else if (sh.getModeByte() == PageDisplayMode.SonSayfadaGostermeDigerSayfalardaGoster.getCode() && pageNo == pageCount && value.length() > 0) {
                    value = PrintUtils.substringSafe(PrintUtils.padLeft("", 60, ' '), 0, value.length());
                }

                // The layout fields map as sequence to start, stop to end, route to step and zone
                // to last; buildPages reads step and last as the 1-based first and last character
                // columns.
                Grid.Span span = new Grid.Span();
                span.setIndex(pageNo);
                span.setStart(sh.getSequence());
                span.setLast(sh.getZone());
                span.setEnd(sh.getStop());
                span.setStep(sh.getRoute());
                span.setKind(sh.getPriorityByte());
                span.setPattern(value);
                spans.add(span);
            }

            if (urgentMessages.size() > 0) {
                for (Message m : urgentMessages) {

                    DataTable table = tables.getTable(m.getSubject());
                    // Only this model's cells, those whose code matches its priority, are placed
                    // for its rows.
                    java.util.List<ShipmentRecord> localShipmentList = PrintUtils.filterListBySCode(shipments, m.getPriority());

                    // bottom starts at the layout's start index and ceiling at 1. The loop narrows
                    // them to the smallest sequence and largest stop among the model's cells,
                    // giving the band that one row occupies.
                    int bottom = layout.getStartIndex();
                    int ceiling = 1;
                    for (ShipmentRecord pos : localShipmentList) {
                        if (pos.getStop() > ceiling)
                            ceiling = pos.getStop();
                        if (pos.getSequence() < bottom)
                            bottom = pos.getSequence();
                    }

                    // offset is the band height. For example, cells spanning 10 to 12 give 12 - 10
                    // + 1 = 3, so each further row moves 3 positions down.
                    int offset = ceiling - bottom + 1;
                    // counter counts the rows of this model already placed on this page. It is
                    // reset for every model on every page, so each page's first row sits at the
                    // design position.
                    int counter = 0;
                    for (ColumnCollection row : table.getRows()) {

                        int sheet = (int) row.getColumn("AppSayfaNo").getValueOrDefault(1);
                        int number = (int) row.getColumn("AppSatirNo").getValueOrDefault(1);

                        if (pageNo == sheet) {
                            // Only cells inside the band with status byte 3 are taken here, and
                            // only those matching SatirNo receive the row's line number; the
                            // others carry empty text.
                            ArrayList<ShipmentRecord> linePosList = new ArrayList<ShipmentRecord>();
                            for (ShipmentRecord pos : localShipmentList) {
                                if (pos.getSequence() >= bottom && pos.getSequence() <= ceiling && pos.getStatusByte() == 3) {
                                    linePosList.add(pos);
                                }
                            }
                            for (ShipmentRecord pos : linePosList) {

                                String value = "";
                                if (pos.getStatusByte() == PrintField.SatirNo.getCode()) {
                                    value = String.valueOf(number);
                                }

                                int start = pos.getSequence();
                                int end;
                                // The first row keeps the design positions. Later rows shift both
                                // ends by counter * offset. Example: with offset 3, the third row
                                // (counter 2) of a cell at 10..12 is placed at 16..18.
                                if (counter == 0) {
                                    end = pos.getStop();
                                } else {
                                    start = pos.getSequence() + counter * offset;
                                    end = pos.getStop() + counter * offset;
                                }


                                Grid.Span span = new Grid.Span();
                                span.setIndex(pageNo);
                                // offset on the span carries the row's own line number, not the
                                // vertical shift computed above.
                                span.setOffset(number);
                                span.setStart(start);
                                span.setEnd(end);
                                span.setStep(pos.getRoute());
                                span.setLast(pos.getZone());
                                span.setKind(pos.getPriorityByte());
                                span.setPattern(value);
                                spans.add(span);
                            }
                            // Every cell of the model gets a span for this row. Data cells read
                            // the row column named by the cell's tracking code, label cells print
                            // their origin code, and all others get empty text.
                            for (ShipmentRecord pos : localShipmentList) {

                                String value = "";
                                if (pos.getStatusByte() == PrintField.VeriHucresi.getCode()) {
                                    value = String.valueOf(row.getColumn(pos.getTrackingCode()).getValue());
                                } else if (pos.getStatusByte() == PrintField.Etiket.getCode()) {
                                    value = pos.getOriginCode();
                                }

                                int start = pos.getSequence();
                                int end;
                                if (counter == 0) {
                                    end = pos.getStop();
                                } else {
                                    start = pos.getSequence() + counter * offset;
                                    end = pos.getStop() + counter * offset;
                                }


                                Grid.Span span = new Grid.Span();
                                span.setIndex(pageNo);
                                span.setOffset(number);
                                span.setStart(start);
                                span.setEnd(end);
                                span.setStep(pos.getRoute());
                                span.setLast(pos.getZone());
                                span.setKind(pos.getPriorityByte());
                                span.setPattern(value);
                                spans.add(span);
                            }
                            // counter grows only for rows printed on this page, so rows of other
                            // pages do not push this page's rows down.
                            counter++;
                        }
                    }
                }
            }
        }
        return spans;
    }


    /**
     * Builds the final text. The design's end index is the line width in characters (stored as
     * grid rows) and its start index is the number of lines per page (stored as grid columns).
     */
    private static PrintDocument buildPages(int designId, List<KeyValue> params) throws PrintException, CloneNotSupportedException {
        Grid grid = new Grid();

        Layout d = new EvrakDizaynDao().findDesign(designId);
        if (d == null)
            throw new PrintException("Dizayn bulunamadı! [DizaynId=" + designId + "]");

        grid.setRows(d.getEndIndex());
        grid.setColumns(d.getStartIndex());
        grid.setSpans(buildRows(designId, params));

        StringBuilder documentBodySbd = new StringBuilder();
        // The page count is the highest span page index, at least 1, so pages created in buildRows
        // with no spans on them still print blank.
        int pageCount = 1;
        for (Grid.Span span : grid.getSpans()) {
            if (span.getIndex() > pageCount) {
                pageCount = span.getIndex();
            }
        }
        // pageBody is declared outside the loop because the last blank line built here is reused
        // later as the separator and trailing line.
        String pageBody = "";
        ArrayList<ArrayList<Grid.Span.Fragment2>> pages = new ArrayList<ArrayList<Grid.Span.Fragment2>>();
        for (int i = 1; i <= pageCount; i++) {

            ArrayList<Grid.Span.Fragment2> page = new ArrayList<Grid.Span.Fragment2>();

            pageBody = "";
            for (int j = 0; j < grid.getRows(); j++) {
                pageBody += " ";
            }

            for (int j = 0; j < grid.getColumns(); j++) {
                page.add(new Grid.Span.Fragment2(j + 1, pageBody));
            }

            java.util.List<Grid.Span> samePageSpanList = PrintUtils.filterListByCode(grid.getSpans(), i);

            for (Grid.Span span : samePageSpanList) {

                ArrayList<Integer> spanRowNoList = new ArrayList<Integer>();

                // Collects the distinct line numbers the span covers; getSegments is expected to
                // give one fragment per line with its text.
                for (Grid.Span.Fragment2 subItem : span.getSegments()) {
                    if (spanRowNoList.contains(subItem.getValue()) == false) {
                        spanRowNoList.add(subItem.getValue());
                    }
                }

                for (Grid.Span.Fragment2 pageItem : page) {
                    if (spanRowNoList.contains(pageItem.getValue())) {

                        Grid.Span.Fragment2 spanItem = PrintUtils.findSubItemById(span.getSegments(), pageItem.getValue());
                        if (spanItem != null) {
                            // Keeps the text before the span. step is 1-based, so step 5 keeps the
                            // first 4 characters.
                            String value = PrintUtils.substringSafe(pageItem.getText(), 0, span.getStep() - 1);

                            String pattern = "";
                            // The field width in characters; for example step 5 and last 9 give 9
                            // - 5 + 1 = 5.
                            int length = span.getLast() - span.getStep() + 1;
                            if (span.getKind() == 1) {//Sola Yaslı TABLO
                                pattern += PrintUtils.padRight(spanItem.getText(), length, ' ');
                            } else if (span.getKind() == 2) {//Ortalı
                                // Centering splits the spare space with the extra space on the
                                // right. For example, width 10 and text length 3 give k = 3.5, so
                                // 3 spaces go left and 4 go right.
                                double k = (span.getWidth() - spanItem.getText().length()) / 2.0;
                                int solBosluk = (int) Math.floor(k);
                                int sagBosluk = (int) Math.ceil(k);
                                pattern += PrintUtils.padLeft("", solBosluk, ' ') + spanItem.getText() + PrintUtils.padRight("", sagBosluk, ' ');
                            } else if (span.getKind() == 3) {//Sağa Yaslı TABLO
                                pattern += PrintUtils.padLeft(spanItem.getText(), length, ' ');
                            }

                            // The tail of the original line, taken from index last, is appended
                            // after the field, and the result is then cut back to the line width
                            // so a long pattern cannot widen the line.
                            int remaining = grid.getRows() - (value.length() + span.getWidth());
                            value += pattern + PrintUtils.substringSafe(pageItem.getText(), span.getLast(), remaining);
                            value = PrintUtils.substringSafe(value, 0, grid.getRows());
                            pageItem.setText(value);
                        }
                    }
                }
            }
            pages.add(page);
        }

        StringBuilder pageBodySbd = new StringBuilder();

        int pageNo = 1;
        int line = 1;
        for (java.util.List<Grid.Span.Fragment2> p : pages) {

            // Every page after the first is preceded by six blank full-width lines, each ending in
            // CRLF.
            if (pageNo > 1)
                for (int i = 0; i < 6; i++) {
                    pageBodySbd.append(pageBody + "\r\n");
                }

            // columns is the highest line number on this page, which equals the page's line count
            // because lines are numbered from 1.
            int columns = 1;
            for (Grid.Span.Fragment2 pageItem : p) {
                if (columns < pageItem.getValue()) {
                    columns = pageItem.getValue();
                }
            }

            for (Grid.Span.Fragment2 pageItem : p) {
                String value = PrintUtils.substringSafe(pageItem.getText(), 0, grid.getRows());
                if (line != pages.size() * columns)
                    value += "\r\n";

                pageBodySbd.append(value);
                line++;
            }

            // After the last page, five blank lines are added, each with a leading CRLF, which
            // also ends the final page line.
            if (pages.size() == 1 || pages.size() == pageNo) {
                for (int i = 0; i < 5; i++) {
                    pageBodySbd.append("\r\n" + pageBody);
                }
            }
            pageNo++;
        }
        documentBodySbd.append(pageBodySbd.toString());
        // The design's flag bits and strict setting travel with the text in the returned
        // PrintDocument.
        return new PrintDocument(documentBodySbd.toString(), d.getFlagBits(), d.isStrict());
    }


    /**
     * Reads every cursor row into a table named after the model. Two leading int columns hold the
     * 1-based row number and page number, followed by one column per field, named by the field's
     * number and typed from its status code.
     */
    private static DataTable readRows(Cursor cursor, Message message, java.util.List<Receipt> fieldList) throws PrintException, CloneNotSupportedException {
        int counter = 1;
        DataTable table = new DataTable(message.getSubject());
        table.addColumn("AppSatirNo", DataType.Int);
        table.addColumn("AppSayfaNo", DataType.Int);

        for (Receipt field : fieldList) {
            table.addColumn(field.getNumber(), DataType.fromCode(field.getStatusCode()));
        }

        // Column type codes, grouped by how the cursor value is read
        java.util.List<Integer> textTypes = Arrays.asList(1, 2);
        java.util.List<Integer> shortTypes = Arrays.asList(3, 4, 5, 6);
        java.util.List<Integer> intTypes = Arrays.asList(7, 8);
        java.util.List<Integer> longTypes = Arrays.asList(9, 10);
        java.util.List<Integer> floatTypes = Arrays.asList(11);
        java.util.List<Integer> doubleTypes = Arrays.asList(12, 13);
        java.util.List<Integer> dateTypes = Arrays.asList(14, 15, 17);
        java.util.List<Integer> boolTypes = Arrays.asList(16);


        while (cursor.moveToNext()) {
            ColumnCollection row = table.createEmptyRow();
            row.setColumnValue("AppSatirNo", counter);
            int sheetNo = 1;
            // The page is ceil(row / per-page size) when the size is positive, and otherwise 1.
            // With size 10, row 11 lands on page 2.
            if (message.getSizeBytes() > 0) {
                sheetNo = (int) Math.ceil((double) counter / message.getSizeBytes());
            }
            row.setColumnValue("AppSayfaNo", sheetNo);

            // Each field reads the cursor column named by its series; getColumnIndexOrThrow throws
            // IllegalArgumentException when that column is absent. A status code in none of the
            // groups leaves the column unset.
            for (Receipt field : fieldList) {
                // Text values are stored raw, without passing through formatValue.
                if (textTypes.contains((int) field.getStatusCode())) {
                    String value = cursor.getString(cursor.getColumnIndexOrThrow(field.getSeries()));
                    row.setColumnValue(field.getNumber(), value);
                } else if (shortTypes.contains((int) field.getStatusCode())) {
                    short value = cursor.getShort(cursor.getColumnIndexOrThrow(field.getSeries()));
                    row.setColumnValue(field.getNumber(), formatValue(value, field.getStatusCode(), field.getRemark()));
                } else if (intTypes.contains((int) field.getStatusCode())) {
                    int value = cursor.getInt(cursor.getColumnIndexOrThrow(field.getSeries()));
                    row.setColumnValue(field.getNumber(), formatValue(value, field.getStatusCode(), field.getRemark()));
                } else if (longTypes.contains((int) field.getStatusCode())) {
                    long value = cursor.getLong(cursor.getColumnIndexOrThrow(field.getSeries()));
                    row.setColumnValue(field.getNumber(), formatValue(value, field.getStatusCode(), field.getRemark()));
                } else if (floatTypes.contains((int) field.getStatusCode())) {
                    float value = cursor.getFloat(cursor.getColumnIndexOrThrow(field.getSeries()));
                    // The float is widened to double because formatValue casts decimal types to
                    // Double.
                    row.setColumnValue(field.getNumber(), formatValue((double) value, field.getStatusCode(), field.getRemark()));
                } else if (doubleTypes.contains((int) field.getStatusCode())) {
                    double value = cursor.getDouble(cursor.getColumnIndexOrThrow(field.getSeries()));
                    row.setColumnValue(field.getNumber(), formatValue(value, field.getStatusCode(), field.getRemark()));
                } else if (dateTypes.contains((int) field.getStatusCode())) {
                    // Date columns are read as epoch milliseconds.
                    Date value = new Date(cursor.getLong(cursor.getColumnIndexOrThrow(field.getSeries())));
                    row.setColumnValue(field.getNumber(), formatValue(value, field.getStatusCode(), field.getRemark()));
                } else if (boolTypes.contains((int) field.getStatusCode())) {
                    // Only the stored integer 1 counts as true; any other number becomes false.
                    int value = cursor.getInt(cursor.getColumnIndexOrThrow(field.getSeries()));
                    row.setColumnValue(field.getNumber(), formatValue(value == 1, field.getStatusCode(), field.getRemark()));
                }
            }

            table.addRow(row);
            counter++;
        }
        return table;
    }

    /**
     * Renders a value as text according to its type code and an optional format string. A null
     * value gives "", and any exception while parsing or casting falls back to
     * String.valueOf(value).
     */
    public static String formatValue(Object value, byte objectType, String format) {
        String retVal = "";

        NetworkUtils.isNullOrEmpty(format);
        if (value == null)
            return "";

        try {
            java.util.List<Integer> charTypes = Arrays.asList(1, 2);
            java.util.List<Integer> decimalTypes = Arrays.asList(11, 12, 13);
            java.util.List<Integer> intTypes = Arrays.asList(3, 4, 5, 6, 7, 8, 9, 10);
            java.util.List<Integer> dateTypes = Arrays.asList(14, 15, 17);
            java.util.List<Integer> boolTypes = Arrays.asList(16);

            if (charTypes.contains((int) objectType)) {
                retVal = String.valueOf(value);
            } else if (decimalTypes.contains((int) objectType)) {

                // Decimal defaults without a format: thousands separators on and 2 decimals.
                boolean useThousandSeparator = true;
                int decimals = 2;
                boolean addtionalConditionsForDoubleNX = false;
                boolean onlyUseDecimals = false;
                boolean deleteIfEqualsZero = false;
                boolean deleteIfLessThanOrEqualsZero = false;

                if (!NetworkUtils.isNullOrEmpty(format)) {
                    onlyUseDecimals = format.contains(",nxotoall");
                    useThousandSeparator = !format.contains(",notusets");
                    deleteIfLessThanOrEqualsZero = format.contains(",hideifnotgreaterthanzero");
                    deleteIfEqualsZero = format.contains(",hideifequaltozero");

                    // Checks nx1showifany through nx18showifany. The first match sets decimals to
                    // that number and selects the zero-trimming formatter.
                    int nxCounter = 1;
                    while (nxCounter <= 18) {
                        if (format.contains(",nx" + nxCounter + "showifany")) {
                            addtionalConditionsForDoubleNX = true;
                            break;
                        }
                        nxCounter++;
                    }

                    // Strips the known tokens, the braces and "0:", leaving the n-spec. For
                    // example, "{0:n3,notusets}" leaves "n3", giving 3 decimals, while a bare "n"
                    // keeps 2. Leftover text that is not a number makes parseInt throw, which is
                    // caught below.
                    String nxValue = format.replaceAll("(0:)|[{}]|(,notusets)|(,nxoto)|(,nx[0-9]*showifany)|(,hideifnotgreaterthanzero)|(,hideifequaltozero)", "");
                    if (!onlyUseDecimals && !addtionalConditionsForDoubleNX && !NetworkUtils.isNullOrEmpty(nxValue)) {
                        if (!nxValue.equals("n")) {
                            decimals = Integer.parseInt(nxValue.replaceAll("n", ""));
                        }
                    } else if (addtionalConditionsForDoubleNX) {
                        decimals = nxCounter;
                    }
                }

                // The casts to Double need a Double value; any other boxed type throws and the
                // catch returns the raw text.
                if (onlyUseDecimals) {
                    retVal = NetworkUtils.formatQuantity((Double) value);
                } else if (addtionalConditionsForDoubleNX) {
                    retVal = NetworkUtils.formatDecimalTrimZeros((Double) value, decimals);
                } else {
                    retVal = NetworkUtils.formatDecimal((Double) value, decimals);
                }

                // With separators turned off, every dot is removed from the formatted text.
                if (!useThousandSeparator) {
                    retVal = retVal.replaceAll("\\.", "");
                }

                // The hide rules test the numeric value, not the formatted text, and run last so
                // they override any formatting.
                if (deleteIfLessThanOrEqualsZero && ((Double) value <= 0)) {
                    retVal = "";
                }

                if (deleteIfEqualsZero && ((Double) value == 0)) {
                    retVal = "";
                }
            } else if (intTypes.contains((int) objectType)) {
                // For integer types, any non-empty format renders with 0 decimals through
                // formatDecimal, and an empty format prints the value as is.
                if (!(NetworkUtils.isNullOrEmpty(format))) {
                    retVal = NetworkUtils.formatDecimal(Double.valueOf(String.valueOf(value)), 0);
                } else {
                    retVal = String.valueOf(value);
                }
            } else if (dateTypes.contains((int) objectType)) {
                // The default pattern is dd.MM.yyyy. Otherwise the format loses "0:" and its
                // braces, so "{0:dd/MM/yyyy}" becomes "dd/MM/yyyy". An invalid pattern throws and
                // falls back to the raw value.
                String customDateFormat = NetworkUtils.isNullOrEmpty(format) ? "dd.MM.yyyy" : format.replaceAll("(0:)|[{}]", "");
                retVal = new SimpleDateFormat(customDateFormat).format((Date) value);
            } else if (boolTypes.contains((int) objectType)) {
                // Normalises to "true" for 1 or true in any case, and to "false" for everything
                // else.
                retVal = String.valueOf(value).toLowerCase();
                if (retVal.equals("1") || retVal.equals("true"))
                    retVal = "true";
                else
                    retVal = "false";
            } else {
                retVal = String.valueOf(value);
            }
        } catch (Exception ex) {
            retVal = String.valueOf(value);
        }
        return retVal;
    }

}
