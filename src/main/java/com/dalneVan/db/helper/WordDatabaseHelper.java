package com.dalneVan.db.helper;

import android.content.Context;

import com.dalneVan.db.model.RealmCategory;
import com.dalneVan.db.model.RealmSourceWord;
import com.dalneVan.db.model.RealmWord;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Reads the bundled Realm dictionary that KozaApplication.prepareDatabase installs.
 */
public class WordDatabaseHelper {
    public static final String DATABASE_NAME = "koza.realm";

    /**
     * One helper per process, so every caller shares the same Realm.
     */
    private static WordDatabaseHelper instance;

    private final File file;
    private Realm realm;

    private WordDatabaseHelper(Context context) {
        // Realm.init must run before Realm.getInstance, so it runs in the constructor.
        Realm.init(context);
        file = context.getDatabasePath(DATABASE_NAME);
    }

    public static synchronized WordDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton never holds an activity.
            instance = new WordDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Opened on first use, once the dictionary is installed; before that it is null, and the
     * queries below throw NullPointerException.
     */
    private synchronized Realm realm() {
        // Checked on every call, so the first call after install opens the Realm; while the file
        // is missing this keeps returning null.
        if (realm == null && file.exists()) {
            realm = Realm.getInstance(new RealmConfiguration.Builder()
                    .directory(file.getParentFile())
                    .name(DATABASE_NAME)
                    .build());
        }
        return realm;
    }

    /**
     * Words for which every field in fieldToValue equals its value (exact) or starts with it.
     * A field that RealmWord lacks throws IllegalArgumentException.
     */
    public RealmResults<RealmWord> findWords(HashMap<String, String> fieldToValue, boolean exact) {
        RealmQuery<RealmWord> query = realm().where(RealmWord.class);
        for (Map.Entry<String, String> condition : fieldToValue.entrySet()) {
            // Each condition narrows the query further, so all conditions must hold; the map's
            // order does not change the result.
            query = exact ? query.equalTo(condition.getKey(), condition.getValue())
                    : query.beginsWith(condition.getKey(), condition.getValue());
        }
        return query.findAll();
    }

    /**
     * At most limit words; -1 gives all.
     */
    public RealmResults<RealmSourceWord> getSourceWords(int limit) {
        RealmQuery<RealmSourceWord> query = realm().where(RealmSourceWord.class);
        // A negative limit means no limit.
        return (limit < 0 ? query : query.limit(limit)).findAll();
    }

    public RealmResults<RealmCategory> getCategories(int limit) {
        RealmQuery<RealmCategory> query = realm().where(RealmCategory.class);
        return (limit < 0 ? query : query.limit(limit)).findAll();
    }
}
