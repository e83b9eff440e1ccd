package com.sydalio.nhbbs.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One search-history entry, stored by ORMLite. content is the id column, so searching the same
 * text again (createOrUpdate) only refreshes its timestamp instead of adding a second row.
 * timestamp is epoch milliseconds as a string; the screens list history by it, newest first.
 */
@DatabaseTable(tableName = "search_keyword")
public class SearchKeyWord {

    @DatabaseField(id = true, columnName = "content")
    private String content;
    @DatabaseField(columnName = "timestamp")
    private String timestamp;

    public SearchKeyWord() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
