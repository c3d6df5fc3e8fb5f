/*
 * Realm model for a category row of the bundled dictionary, with the same six fields as a source
 * word. It has getters only, so the app reads these rows through WordDatabaseHelper.getCategories
 * and never writes them.
 */
package com.dalneVan.db.model;

import io.realm.RealmObject;

/**
 * A word category of the bundled dictionary.
 */
public class RealmCategory extends RealmObject {
    private int id;
    private String word;
    private String wordType;
    private String meaning;
    private String usage;
    private String details;

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getWordType() {
        return wordType;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getUsage() {
        return usage;
    }

    public String getDetails() {
        return details;
    }
}
