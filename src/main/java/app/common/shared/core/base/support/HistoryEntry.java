package app.common.shared.core.base.support;

/** One row of tbl_HistoryConnection as History_connection lists it. */
public class HistoryEntry {
    /**
     * Holds no Date (column 7) and no id, only the columns the list shows.
     */
    public String column1;
    public String column2;
    public String column3;
    public String column4;
    public String column5;
    public String column6;
    public String column8;
}
