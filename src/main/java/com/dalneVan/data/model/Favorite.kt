/*
 * Room row of the favorite table: an English word, its Gujarati text and its creation time in
 * milliseconds.
 */
package com.dalneVan.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite")
data class Favorite(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val english: String,
    val gujarati: String,
    val date: Long = System.currentTimeMillis()
)
