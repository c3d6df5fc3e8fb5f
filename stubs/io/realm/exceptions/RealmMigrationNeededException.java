// Stand-in for Realm's error when a realm file's schema needs a migration.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
}
