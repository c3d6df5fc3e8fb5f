/*
 * Tests for the HomeScreenWidget provider. store() writes the word of the day, its meaning and a
 * day key into Prefs, and widgets() creates widgets through Robolectric's widget manager, which
 * runs the provider's update and returns each widget's inflated view. The tests check the texts,
 * the clicks that open MainActivity, the share broadcast and its handling, and the launch event
 * that MainActivity logs under the "Analytics" tag.
 */
package com.dalneVan

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import com.dalneVan.activities.HomeScreenWidget
import com.dalneVan.activities.MainActivity
import com.dalneVan.helpers.AppUtils
import com.pixplicity.easyprefs.library.Prefs
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    /**
     * The day key uses AppUtils.dayKeyFormat. The widget shows the stored word only when this key
     * matches today's, and earlierDayLeavesWidgetUnchanged relies on that.
     */
    private fun store(day: Date) {
        Prefs.putString("com.dalneVan.WORD_FOR_DAY", AppUtils.dayKeyFormat.format(day))
        Prefs.putString("com.dalneVan.WORD_OF_DAY", "river")
        Prefs.putString("com.dalneVan.WORD_FOR_DAY_MEANING", "નદી")
    }

    private fun widget() = widgets(1)[0]

    /** Each update rebuilds the views from its RemoteViews alone, as the home screen does. */
    private fun widgets(count: Int) = shadowOf(AppWidgetManager.getInstance(app)).let { manager ->
        manager.setAlwaysRecreateViewsDuringUpdate(true)
        // createWidgets returns one id for each widget, and getViewFor gives the view that the
        // last update built for that id.
        manager.createWidgets(HomeScreenWidget::class.java, R.layout.home_screen_widget, count).map { manager.getViewFor(it) }
    }

    @Test
    fun showsTodaysWordAndWiresClicks() {
        store(Date())
        // With two widgets, each must get the word, not only the first one created.
        val (view, other) = widgets(2)
        assertEquals("river", other.findViewById<TextView>(R.id.widgetTextWOTD).text.toString())
        assertEquals("river", view.findViewById<TextView>(R.id.widgetTextWOTD).text.toString())
        assertEquals("નદી", view.findViewById<TextView>(R.id.widgetTextWOTDMeaning).text.toString())
        // The header is "WORD OF THE DAY - " followed by today's date in
        // AppUtils.displayDateFormat, upper-cased.
        assertEquals("WORD OF THE DAY - " + AppUtils.displayDateFormat.format(Date()).uppercase(),
            view.findViewById<TextView>(R.id.widgetTextWOTDDate).text.toString())

        // Both the search icon and the word area must start MainActivity with FROM=WIDGET.
        for (id in listOf(R.id.ivWidgetSearch, R.id.llWordOfDayContainer)) {
            view.findViewById<android.view.View>(id).performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, started.component!!.className)
            assertEquals("WIDGET", started.getStringExtra("FROM"))
        }
        // The share icon sends a SHARE_CLICKED broadcast rather than starting an activity, and the
        // provider's onReceive handles it.
        view.findViewById<android.view.View>(R.id.ivWidgetShare).performClick()
        val share = shadowOf(app).broadcastIntents.last()
        assertEquals("SHARE_CLICKED", share.action)

        // a new process, where no refresh has run yet
        ReflectionHelpers.setStaticField(HomeScreenWidget::class.java, "wordOfDayMeaning", null)
        // A new provider gets the broadcast while the static wordOfDayMeaning is null. The
        // ACTION_SEND it starts must still carry the stored meaning.
        HomeScreenWidget().onReceive(app, share)
        val send = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("નદી", send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())
    }

    @Test
    fun earlierDayLeavesWidgetUnchanged() {
        // 86400000 ms is 24 hours, so the stored day key is yesterday's. The widget must then
        // leave the word empty and the header as the plain word_of_the_day string.
        store(Date(System.currentTimeMillis() - 86400000L))
        val view = widget()
        assertEquals("", view.findViewById<TextView>(R.id.widgetTextWOTD).text.toString())
        assertEquals(app.getString(R.string.word_of_the_day), view.findViewById<TextView>(R.id.widgetTextWOTDDate).text.toString())
    }

    @Test
    fun widgetLaunchIsLogged() {
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("FROM", "WIDGET")).setup()
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "Launch {FROM=WIDGET}" })
    }
}
