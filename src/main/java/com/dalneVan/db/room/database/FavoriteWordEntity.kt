/*
 * Room row of the favorite table, keyed by a string id; wordKey is stored in column objectId and
 * wordType in column type.
 */
package com.dalneVan.db.room.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite")
data class FavoriteWordEntity(
    @PrimaryKey val id: String,
    val word: String,
    @ColumnInfo(name = "objectId") val wordKey: String,
    val meaning: String,
    val pronunciation: String,
    @ColumnInfo(name = "type") val wordType: String
)
