package com.dalneVan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.dalneVan.activities.MainActivity
import com.dalneVan.fragments.DrawerFragment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start, not run by the test command: does the host's part under Robolectric. It launches
 * the launcher activity as Android would, lets the splash finish, opens the MainActivity that it
 * starts and prints what that shows; -Dpage=N opens drawer page N, -Dquery=TEXT types TEXT in
 * the toolbar search. The screen goes to target/screen.png.
 *
 *     mvn -B -ntp test -Dtest=StartApp -Dpage=1 -Dquery=ab
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // The launcher activity is resolved from the manifest, so the test follows whatever the
        // app declares.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launcher.setClassName(app, name)).setup().get()
        var next: Intent? = null
        // The splash starts MainActivity later, so the looper is idled until that intent appears,
        // for at most 5 s.
        waitFor { next = shadowOf(splash).nextStartedActivity; next != null }
        // Robolectric records the started intent but does not launch it; it is built here by hand.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // waitFor { true } idles the main looper once.
        waitFor { true }
        // The text after -Dpage must be an integer, or toInt throws. The clicked view is passed as
        // null.
        System.getProperty("page")?.let { main.onItemSelected(null, it.toInt()) }
        waitFor { true }
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        // The second argument is false, so the text is typed but not submitted.
        System.getProperty("query")?.let { (toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery(it, false) }
        // Gives work on other threads time to post results before the last idle.
        Thread.sleep(500)
        waitFor { true }

        println("Title: ${main.supportActionBar!!.title}")
        println("Drawer: ${DrawerFragment.getDrawerItems().joinToString { it.title }}")
        println("On screen:")
        texts(main.findViewById(R.id.container_body)).forEach { println("  $it") }
        val screen = main.window.decorView
        // createBitmap throws if the decor view is still 0 wide or high.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The relative path resolves against the working directory, and the target folder must
        // already exist.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: target/screen.png")
    }

    /**
     * A view that is not VISIBLE drops its whole subtree, children included.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> listOf()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }
}
