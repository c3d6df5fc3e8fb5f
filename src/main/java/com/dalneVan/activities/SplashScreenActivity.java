/*
 * Shows a loading screen while dictionary data is prepared, then starts MainActivity and closes
 * itself. startLoading starts a worker thread that sleeps 600 ms and then runs DatabaseLoadTask on
 * the UI thread, and it asks the application to prepare its database at the same time. The task
 * copies Realm source words and categories into Room once, guarded by a preference flag. It then
 * picks a word of the day at most once per day key before moving on. onStop interrupts the worker,
 * and an interrupt during the sleep finishes the activity without loading.
 */
package com.dalneVan.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.dalneVan.KozaApplication;
import com.dalneVan.R;
import com.dalneVan.db.helper.WordDatabaseHelper;
import com.dalneVan.db.model.RealmCategory;
import com.dalneVan.db.model.RealmSourceWord;
import com.dalneVan.db.room.database.AppRoomDatabase;
import com.dalneVan.db.room.database.RecentWordEntity;
import com.dalneVan.db.room.database.WordEntity;
import com.dalneVan.helpers.AppUtils;
import com.pixplicity.easyprefs.library.Prefs;

import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SplashScreenActivity extends Activity {

    private Thread loadingThread = null;
    private LinearLayout loadingLayout;
    /**
     * The delay sleeps off the UI thread, and the task is then executed through runOnUiThread
     * because AsyncTask.execute has to be called on the main thread.
     */
    private Runnable delayedStartTask = new Runnable() {
        @Override
        public void run() {
            try {
                Thread.sleep(600);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new DatabaseLoadTask().execute();
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        loadingLayout = findViewById(R.id.llLoading);
        startLoading();
    }

    private void startLoading(){
        // The null check keeps a second worker from starting, while prepareDatabase is requested
        // on every call.
        if(loadingThread == null) {
            loadingThread = new Thread(delayedStartTask);
            loadingThread.start();
        }
        KozaApplication.getInstance().prepareDatabase();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            loadingThread.interrupt();
        } catch (Exception ex) {
            ex.printStackTrace();
            com.a.a.a_2.e();
            com.a.a.a_2.a(ex);
        }
    }

    class DatabaseLoadTask extends AsyncTask<Void, Void, Boolean> {
        WordDatabaseHelper realmDatabase;
        AppRoomDatabase roomDatabase;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The database handles are fetched on the UI thread before doInBackground uses them.
            realmDatabase = WordDatabaseHelper.getInstance(getApplicationContext());
            roomDatabase = KozaApplication.getInstance().getRoomDatabase();
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return runPreparation(voids);
        }

        @Override
        protected void onPostExecute(Boolean success) {
            openMainActivity(success);
        }

        protected Boolean runPreparation(Void...voids) {
            // The copy is skipped once the flag is set. prepareRoomDatabase sets it only after
            // both copies succeed, so a failed copy is tried again on the next launch.
            if (!Prefs.getBoolean("com.dalneVan.ROOM_DATABASE_INSTALLED", false)) {
                prepareRoomDatabase();
            }
            // Today's word for the home-screen widget, picked from the dictionary once a day.
            String today = AppUtils.dayKeyFormat.format(new Date());
            // If the stored day key already equals today's key, nothing is loaded and the saved
            // word is kept. Otherwise every source word is fetched, since -1 is passed.
            RealmResults<RealmSourceWord> words = today.equals(Prefs.getString("com.dalneVan.WORD_FOR_DAY", null))
                    ? null : realmDatabase.getSourceWords(-1);
            if (words != null && !words.isEmpty()) {
                // The index is the number of whole days since the epoch modulo the word count. For
                // example, day 19000 with 7 words gives 19000 % 7 = 2, the third word.
                RealmSourceWord word = words.get((int) (System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS % words.size()));
                Prefs.putString("com.dalneVan.WORD_OF_DAY", word.getWord());
                Prefs.putString("com.dalneVan.WORD_FOR_DAY_MEANING", word.getMeaning());
                Prefs.putString("com.dalneVan.WORD_FOR_DAY", today);
            }
            // Always reports success, because prepareRoomDatabase catches its own failures.
            return true;
        }

        protected void openMainActivity(Boolean success){
            super.onPostExecute(success);

            loadingLayout.setVisibility(View.GONE);
            Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
            // Finishing the splash screen means Back from MainActivity does not return here.
            startActivity(intent);
            finish();
        }

        private void prepareRoomDatabase() {

            try{
                RealmResults<RealmSourceWord> words = realmDatabase.getSourceWords(-1);
                copyWordsToRoom(words);

                RealmResults<RealmCategory> categories = realmDatabase.getCategories(-1);
                copyCategoriesToRoom(categories);

                Prefs.putBoolean("com.dalneVan.ROOM_DATABASE_INSTALLED", true);

            }
            catch (RealmMigrationNeededException e) {
                Log.e("prepareRoomDatabase", e.getMessage());
                com.a.a.a_2.e();
                com.a.a.a_2.a(e);

                com.a.a.a_2.e().c_3.a("DB_Size", KozaApplication.getInstance().getDatabaseSize());
            }
            catch (Exception e) {
                Log.e("prepareRoomDatabase", e.getMessage());
            }
        }

        private void copyWordsToRoom(RealmResults<RealmSourceWord> words) {
            List<WordEntity> wordEntityList = new ArrayList<>();
            for (int i = 0; i < words.size(); i++) {
                RealmSourceWord sourceWord = words.get(i);
                // Realm ids are stored as strings. Source words go into WordEntity rows of the
                // word table and categories into RecentWordEntity rows.
                wordEntityList.add(new WordEntity(Integer.toString(sourceWord.getId()), sourceWord.getWord(), sourceWord.getWordType(), sourceWord.getMeaning(), sourceWord.getUsage(), sourceWord.getDetails()));
            }
            KozaApplication.getInstance().getRoomDatabase().getDao().insertWords(wordEntityList);
        }

        private void copyCategoriesToRoom(RealmResults<RealmCategory> categories) {
            List<RecentWordEntity> recentWordEntityList = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++) {
                RealmCategory category = categories.get(i);
                recentWordEntityList.add(new RecentWordEntity(Integer.toString(category.getId()), category.getWord(), category.getWordType(), category.getMeaning(), category.getUsage(), category.getDetails()));
            }
            KozaApplication.getInstance().getRoomDatabase().getDao().insertRecentWords(recentWordEntityList);
        }
    }
}
