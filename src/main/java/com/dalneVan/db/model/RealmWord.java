package com.dalneVan.db.model;

import io.realm.RealmObject;

/**
 * A dictionary entry as search finds it: the word and its meaning.
 */
public class RealmWord extends RealmObject {
    /**
     * These field names are the string keys that findWords callers pass, such as "word".
     */
    private String word;
    private String meaning;

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }
}
