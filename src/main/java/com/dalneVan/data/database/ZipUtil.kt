/*
 * Unpacks every entry of a zip file in the app's assets into the directory that holds the app's
 * databases, creating that directory if needed. Entry names become paths under that directory.
 * Folder entries are created, and file entries are streamed out one at a time by extractFile. Any
 * error is logged and not thrown, so the caller cannot tell whether it succeeded.
 */
package com.dalneVan.data.database

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipUtil {

    private const val TAG = "ZipUtil"

    fun unzipDatabase(context: Context, zipFileName: String, databaseName: String) {
        try {
            val assetManager = context.assets
            val zipInputStream = assetManager.open(zipFileName)
            // getDatabasePath gives the full file path for databaseName, and its parent is the
            // databases directory, so databaseName itself is only used to find that directory.
            val databasePath = context.getDatabasePath(databaseName).parent!!
            val dbDir = File(databasePath)

            if (!dbDir.exists()) {
                Log.d(TAG, "creating directory")
                dbDir.mkdirs()
                Log.d(TAG, dbDir.absolutePath)
            }

            val zipStream = ZipInputStream(zipInputStream)
            var zipEntry: ZipEntry? = zipStream.nextEntry
            if (zipEntry == null) {
                Log.d(TAG, "ZipStream is NULL")
            }
            while (zipEntry != null) {
                val entryName = zipEntry.name
                // The entry name is appended as given. For example, "sub/a.db" becomes
                // <dbDir>/sub/a.db.
                val outputFile = dbDir.path + File.separator + entryName

                Log.d(TAG, "Extracting: $outputFile")

                if (!zipEntry.isDirectory) {
                    extractFile(zipStream, outputFile)
                } else {
                    File(outputFile).mkdirs()
                }

                // Closes the current entry before moving on, so the next read starts at the next
                // entry's data.
                zipStream.closeEntry()
                zipEntry = zipStream.nextEntry
            }
            zipStream.close()

        } catch (e: Exception) {
            // Files already extracted before the failure are left on disk.
            Log.e(TAG, "Error unzipping database", e)
        }
    }

    private fun extractFile(zipInputStream: ZipInputStream, filePath: String) {
        val buffer = ByteArray(1024)
        val outputStream = FileOutputStream(filePath)
        var count: Int
        // ZipInputStream reads stop at the end of the current entry and return -1 there, so this
        // loop copies only this entry, 1024 bytes at a time.
        while (zipInputStream.read(buffer).also { count = it } > 0) {
            outputStream.write(buffer, 0, count)
        }
        outputStream.close()
    }
}
