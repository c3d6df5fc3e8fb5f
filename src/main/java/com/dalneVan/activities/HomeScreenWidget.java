package com.dalneVan.activities;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.RemoteViews;

import com.pixplicity.easyprefs.library.Prefs;
import com.dalneVan.R;
import com.dalneVan.helpers.AppUtils;

import java.util.Calendar;

/**
 * Implementation of App Widget functionality.
 */
public class HomeScreenWidget extends AppWidgetProvider {

    /**
     * Static so onReceive, which runs on a fresh provider instance, can share the meaning set by
     * the last refresh; it stays null until a refresh or a share for the current day has run.
     */
    private static Spanned wordOfDayMeaning;


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // There may be multiple widgets active, so update all of them
        final int N = appWidgetIds.length;

        // Each pass pushes the click views to one id, then adds the word of the day to them.
        for (int i=0; i<N; i++) {
            Log.i("KOZA", "Updating widget index = "+i);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.home_screen_widget);
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("FROM", "WIDGET");
            // Request code 0 with no flags means every widget shares one PendingIntent, and the
            // FROM extra lets MainActivity tell a widget launch apart.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            views.setOnClickPendingIntent(R.id.ivWidgetSearch, pendingIntent);
            views.setOnClickPendingIntent(R.id.llWordOfDayContainer, pendingIntent);
            PendingIntent sharePendingIntent = createShareIntent(context, "SHARE_CLICKED");
            views.setOnClickPendingIntent(R.id.ivWidgetShare, sharePendingIntent);

            appWidgetManager.updateAppWidget(appWidgetIds[i], views);
            refreshWordOfDayWidget(context, appWidgetManager, appWidgetIds[i], views);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Log.i("KOZA", "onClick Trigger with action =  "+intent.getAction());
        // Only the custom share action is handled here; standard widget broadcasts are left to the
        // superclass.
        if ("SHARE_CLICKED".equals(intent.getAction())) {
            Log.i("KOZA", "Share clicked from widget.");
            // A new process has no meaning from a refresh yet: read today's stored one.
            if (wordOfDayMeaning == null && AppUtils.dayKeyFormat.format(Calendar.getInstance().getTime()).equalsIgnoreCase(Prefs.getString("com.dalneVan.WORD_FOR_DAY", null))) {
                wordOfDayMeaning = Html.fromHtml(Prefs.getString("com.dalneVan.WORD_FOR_DAY_MEANING", null));
            }
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            // When no word has been loaded today the shared text is null.
            i.putExtra(Intent.EXTRA_TEXT, wordOfDayMeaning);
            i.setType("text/html");
            // NEW_TASK is needed because a broadcast receiver context has no activity task to
            // start in.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }

    }

    protected PendingIntent createShareIntent(Context ctxt, String label) {
        // An explicit intent to this provider with the label as action, so the broadcast comes
        // back to onReceive.
        Intent i=new Intent(ctxt, getClass());

        i.setAction(label);

        return(PendingIntent.getBroadcast(ctxt, 0, i, 0));
    }


    static void refreshWordOfDayWidget(Context context, AppWidgetManager appWidgetManager,
                                       int appWidgetId, RemoteViews views) {
        Log.i("KOZA", "Updating widget");
        String word_for_day_saved = Prefs.getString("com.dalneVan.WORD_FOR_DAY", null);

        // Nothing is shown until a word-of-the-day date is stored.
        if(word_for_day_saved!=null){
            Calendar cal = Calendar.getInstance();
            String currentDate = AppUtils.dayKeyFormat.format(cal.getTime());

            // The stored date must equal today's date in dayKeyFormat; a word saved on an earlier
            // day leaves the widget unchanged.
            if(currentDate.equalsIgnoreCase(word_for_day_saved)){
                String word_of_day = Prefs.getString("com.dalneVan.WORD_OF_DAY", null);
                String meaning = Prefs.getString("com.dalneVan.WORD_FOR_DAY_MEANING", null);
                // The saved meaning is stored as HTML and turned into styled text for both the
                // widget and sharing.
                wordOfDayMeaning = Html.fromHtml(meaning);

                views.setTextViewText(R.id.widgetTextWOTD, word_of_day);
                views.setTextViewText(R.id.widgetTextWOTDMeaning, wordOfDayMeaning);
                views.setTextViewText(R.id.widgetTextWOTDDate, "WORD OF THE DAY - " + AppUtils.displayDateFormat.format(cal.getTime()).toUpperCase());

                // instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
        }

    }
}
