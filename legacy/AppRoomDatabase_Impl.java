/*
 * Builds and validates the SQLite schema behind AppRoomDatabase: three tables, word, favorite and
 * history, each with the same six NOT NULL TEXT columns and id as primary key, plus
 * room_master_table holding a hash. The anonymous k.a_2 callback handed to k creates or drops
 * these tables, notifies the entries of c_3 and checks that the live tables still match the
 * expected layout. Method b wraps that callback into a configuration and asks configuration.a to
 * build the helper it returns. Method c names the same three tables for f, and getDao lazily
 * builds one WordDaoImpl per instance.
 */
package com.dalneVan.db.room.database;

import androidx.room.f;
import androidx.room.i;
import androidx.room.k;

import java.util.HashMap;
import java.util.HashSet;

public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  /**
   * Volatile so that a WordDaoImpl published by one thread inside getDao is seen fully constructed
   * by threads that read it without taking the lock.
   */
  private volatile AppDao wordDao;

  @Override
  protected androidx.g.a.c b(androidx.room.a_2 configuration) {
    final k _openCallback = new k(configuration, new k.a_2(1) {
      public void b(androidx.g.a.b _db) {
        // IF NOT EXISTS makes each statement a no-op when the table is already there, so running b
        // again does not fail.
        _db.c("CREATE TABLE IF NOT EXISTS `word` (`id` TEXT NOT NULL, `word` TEXT NOT NULL, `objectId` TEXT NOT NULL, `meaning` TEXT NOT NULL, `pronunciation` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `favorite` (`id` TEXT NOT NULL, `word` TEXT NOT NULL, `objectId` TEXT NOT NULL, `meaning` TEXT NOT NULL, `pronunciation` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `history` (`id` TEXT NOT NULL, `word` TEXT NOT NULL, `objectId` TEXT NOT NULL, `meaning` TEXT NOT NULL, `pronunciation` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps at most one row, whose hash is the same string
        // passed as the first trailing argument to k.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c79ccf9e96c0efe462b753171dcd1125\")");
      }

      public void a(androidx.g.a.b _db) {
        // Drops only the three entity tables, leaving room_master_table and its hash row in place.
        _db.c("DROP TABLE IF EXISTS `word`");
        _db.c("DROP TABLE IF EXISTS `favorite`");
        _db.c("DROP TABLE IF EXISTS `history`");
      }

      protected void d(androidx.g.a.b _db) {
        // c_3 may be null, in which case no entries are notified; each entry is cast to i.b and
        // gets a(_db).
        if (AppRoomDatabase_Impl.this.c_3 != null) {
          for (int _i = 0, _size = AppRoomDatabase_Impl.this.c_3.size(); _i < _size; _i++) {
            ((i.b) AppRoomDatabase_Impl.this.c_3.get(_i)).a(_db);
          }
        }
      }

      public void c(androidx.g.a.b _db) {
        // Field a is set before this.a(_db) and before the c_3 entries receive b(_db), so anything
        // those calls reach through field a already sees this connection.
        AppRoomDatabase_Impl.this.a = _db;
        AppRoomDatabase_Impl.this.a(_db);
        if (AppRoomDatabase_Impl.this.c_3 != null) {
          for (int _i = 0, _size = AppRoomDatabase_Impl.this.c_3.size(); _i < _size; _i++) {
            ((i.b) AppRoomDatabase_Impl.this.c_3.get(_i)).b(_db);
          }
        }
      }

      // Repeats one check per table: the expected layout is built by hand, the actual one is read
      // from _db with a_2.a, and any difference in columns, foreign keys or indices aborts with an
      // exception.
      protected void e(androidx.g.a.b _db) {
        final HashMap<String, androidx.room.b.a_2.a_3> _columnsWord = new HashMap<String, androidx.room.b.a_2.a_3>(6);
        // Entries mirror the CREATE TABLE text: every column is TEXT with true, and only id, the
        // sole primary key, gets 1 where the rest get 0, so editing the schema means changing both
        // places.
        _columnsWord.put("id", new androidx.room.b.a_2.a_3("id", "TEXT", true, 1));
        _columnsWord.put("word", new androidx.room.b.a_2.a_3("word", "TEXT", true, 0));
        _columnsWord.put("objectId", new androidx.room.b.a_2.a_3("objectId", "TEXT", true, 0));
        _columnsWord.put("meaning", new androidx.room.b.a_2.a_3("meaning", "TEXT", true, 0));
        _columnsWord.put("pronunciation", new androidx.room.b.a_2.a_3("pronunciation", "TEXT", true, 0));
        _columnsWord.put("type", new androidx.room.b.a_2.a_3("type", "TEXT", true, 0));
        // Empty sets because none of the three tables declares foreign keys or indices; adding one
        // to the SQL without adding it here makes the comparison fail.
        final HashSet<androidx.room.b.a_2.b> _foreignKeysWord = new HashSet<androidx.room.b.a_2.b>(0);
        final HashSet<androidx.room.b.a_2.d> _indicesWord = new HashSet<androidx.room.b.a_2.d>(0);
        final androidx.room.b.a_2 _infoWord = new androidx.room.b.a_2("word", _columnsWord, _foreignKeysWord, _indicesWord);
        final androidx.room.b.a_2 _existingWord = androidx.room.b.a_2.a(_db, "word");
        // Reports both layouts in the message so the mismatching column or flag can be spotted
        // directly.
        if (!_infoWord.equals(_existingWord)) {
          throw new IllegalStateException("Migration didn't properly handle word(com.dalneVan.db.room.database.Word).\n"
                  + " Expected:\n" + _infoWord + "\n"
                  + " Found:\n" + _existingWord);
        }
        final HashMap<String, androidx.room.b.a_2.a_3> _columnsFavorite = new HashMap<String, androidx.room.b.a_2.a_3>(6);
        _columnsFavorite.put("id", new androidx.room.b.a_2.a_3("id", "TEXT", true, 1));
        _columnsFavorite.put("word", new androidx.room.b.a_2.a_3("word", "TEXT", true, 0));
        _columnsFavorite.put("objectId", new androidx.room.b.a_2.a_3("objectId", "TEXT", true, 0));
        _columnsFavorite.put("meaning", new androidx.room.b.a_2.a_3("meaning", "TEXT", true, 0));
        _columnsFavorite.put("pronunciation", new androidx.room.b.a_2.a_3("pronunciation", "TEXT", true, 0));
        _columnsFavorite.put("type", new androidx.room.b.a_2.a_3("type", "TEXT", true, 0));
        final HashSet<androidx.room.b.a_2.b> _foreignKeysFavorite = new HashSet<androidx.room.b.a_2.b>(0);
        final HashSet<androidx.room.b.a_2.d> _indicesFavorite = new HashSet<androidx.room.b.a_2.d>(0);
        final androidx.room.b.a_2 _infoFavorite = new androidx.room.b.a_2("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final androidx.room.b.a_2 _existingFavorite = androidx.room.b.a_2.a(_db, "favorite");
        if (!_infoFavorite.equals(_existingFavorite)) {
          throw new IllegalStateException("Migration didn't properly handle favorite(com.dalneVan.db.room.database.Favorite).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        final HashMap<String, androidx.room.b.a_2.a_3> _columnsHistory = new HashMap<String, androidx.room.b.a_2.a_3>(6);
        _columnsHistory.put("id", new androidx.room.b.a_2.a_3("id", "TEXT", true, 1));
        _columnsHistory.put("word", new androidx.room.b.a_2.a_3("word", "TEXT", true, 0));
        _columnsHistory.put("objectId", new androidx.room.b.a_2.a_3("objectId", "TEXT", true, 0));
        _columnsHistory.put("meaning", new androidx.room.b.a_2.a_3("meaning", "TEXT", true, 0));
        _columnsHistory.put("pronunciation", new androidx.room.b.a_2.a_3("pronunciation", "TEXT", true, 0));
        _columnsHistory.put("type", new androidx.room.b.a_2.a_3("type", "TEXT", true, 0));
        final HashSet<androidx.room.b.a_2.b> _foreignKeysHistory = new HashSet<androidx.room.b.a_2.b>(0);
        final HashSet<androidx.room.b.a_2.d> _indicesHistory = new HashSet<androidx.room.b.a_2.d>(0);
        final androidx.room.b.a_2 _infoHistory = new androidx.room.b.a_2("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final androidx.room.b.a_2 _existingHistory = androidx.room.b.a_2.a(_db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
          throw new IllegalStateException("Migration didn't properly handle history(com.dalneVan.db.room.database.History).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
      }
    }, "c79ccf9e96c0efe462b753171dcd1125", "6d68c39e477da4ded024c179dcea3efa");
    // Combines configuration.b, configuration.c and the open callback into one config object, then
    // configuration.a turns it into the helper that b returns.
    final androidx.g.a.c.b _sqliteConfig = androidx.g.a.c.b.a(configuration.b)
                .a(configuration.c)
                .a(_openCallback)
                .a();
    final androidx.g.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected f c() {
    // Lists the same three table names that b creates, so a table added to the schema must be
    // added here too.
    return new f(this, "word","favorite","history");
  }

  @Override
  public AppDao getDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second null
    // check inside the lock stops two threads that both saw null from each building a WordDaoImpl.
    if (wordDao != null) {
      return wordDao;
    } else {
      synchronized(this) {
        if(wordDao == null) {
          wordDao = new WordDaoImpl(this);
        }
        return wordDao;
      }
    }
  }
}
