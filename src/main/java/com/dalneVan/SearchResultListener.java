package com.dalneVan;

import com.dalneVan.db.model.RealmWord;
import com.dalneVan.db.room.database.WordEntity;

import java.util.List;

import io.realm.RealmResults;

/**
 * The page that shows MainActivity's search results, registered with setResultListener.
 */
public interface SearchResultListener {
    /**
     * Realm-backed results; the receiver lists them but keeps no Room rows for them.
     */
    void showRealmResults(RealmResults<RealmWord> results);

    void showResults(List<WordEntity> results);

    void onVoiceSearchStarted();

    /**
     * When true, SearchFragment shows a toast if the rows it now holds are empty.
     */
    void setQuerySubmitted(boolean submitted);
}
