package com.dalneVan

import android.os.Looper
import androidx.lifecycle.LiveData
import com.dalneVan.data.database.AppDatabase
import com.dalneVan.db.helper.WordDatabaseHelper
import kotlin.concurrent.thread
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

val app: KozaApplication get() = RuntimeEnvironment.getApplication() as KozaApplication

/** Idles the main looper until [done] holds; Room and the coroutines work on other threads. */
fun waitFor(done: () -> Boolean) {
    // Deadline of 5000 ms from the first call.
    val end = System.currentTimeMillis() + 5000
    while (true) {
        // Runs the main-thread tasks posted so far, such as LiveData deliveries, before each
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // done() is checked before the deadline, so a condition met on the last pass still passes.
        assertTrue(System.currentTimeMillis() < end)
        Thread.sleep(10)
    }
}

/** The database singletons outlive one test's application; each test starts on a fresh file. */
fun resetDatabases() {
    // The private static field names are read by reflection; renaming either field makes this
    // throw.
    AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    WordDatabaseHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/** Room refuses queries on the main thread, which is the test's own. */
fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    // join() makes the result visible here, and any error is rethrown on the caller's thread.
    thread { result = runCatching(block) }.join()
    return result!!.getOrThrow()
}

fun <T> LiveData<T>.await(): T {
    // A permanent empty observer keeps the LiveData active so its query runs; a value that stays
    // null times out.
    observeForever {}
    waitFor { value != null }
    return value!!
}
