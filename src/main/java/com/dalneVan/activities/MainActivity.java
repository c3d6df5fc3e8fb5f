/*
 * Runs the dictionary's main screen. A navigation drawer chooses which page fragment fills the
 * body container, the toolbar SearchView and speech recognition supply search text, and
 * text-to-speech reads words aloud. Text flows from onQueryTextChange into searchWord, which
 * queries the Realm helper and the Room DAO and hands the results to whichever
 * SearchResultListener a fragment registered through setResultListener. The suppressQuery flag is
 * shared by every path that collapses or rewrites the search view, so those changes made in code
 * do not start a new search. When a search hits a database failure, the installed flag is cleared
 * and the splash screen is started again, and fragments read the cached Room list back through
 * getWordCount, getWord and getWordDisplayText.
 */
package com.dalneVan.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.a.a.a.l;
import com.a.a.a.u;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.dalneVan.KozaApplication;
import com.dalneVan.R;
import com.dalneVan.SearchResultListener;
import com.dalneVan.db.helper.WordDatabaseHelper;
import com.dalneVan.db.model.RealmWord;
import com.dalneVan.db.room.database.AppRoomDatabase;
import com.dalneVan.db.room.database.WordEntity;
import com.dalneVan.fragments.AboutFragment;
import com.dalneVan.fragments.BookmarksFragment;
import com.dalneVan.fragments.DrawerFragment;
import com.dalneVan.fragments.HistoryFragment;
import com.dalneVan.fragments.HomeFragment;
import com.dalneVan.fragments.SearchFragment;
import com.dalneVan.fragments.SettingsFragment;
import com.dalneVan.helpers.AppUtils;
import com.pixplicity.easyprefs.library.Prefs;

import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements TextToSpeech.OnInitListener, SearchView.OnQueryTextListener, DrawerFragment.DrawerItemListener {

    private DrawerFragment drawerFragment;
    private FrameLayout bodyContainer;
    private Toolbar toolbar;
    private SearchView searchView;
    private MenuItem searchMenuItem;
    WordDatabaseHelper database;
    private AppRoomDatabase roomDatabase;
    private RealmWord wordEntry = null;
    /**
     * Last text passed to searchWord. The empty string means no search is active, which
     * openWordDetail checks before it collapses the search view.
     */
    private String query = "";
    private SearchResultListener resultListener = null;
    /**
     * Set from the first Realm query only and never replaced afterwards. It is public so fragments
     * can read it, and it is shown again when the query returns to empty.
     */
    public RealmResults<RealmWord> realmResults = null;
    /**
     * The full Room word list, loaded once on the first search that reaches the database. The
     * index accessors further down read from this list.
     */
    public List<WordEntity> roomResults = null;
    private TextToSpeech textToSpeech;
    private SpeechRecognizer recognizer;
    /**
     * Raised just before the search text is collapsed or changed in code, so the next
     * onQueryTextChange callback skips searchWord. onQueryTextChange always clears it, so it
     * covers one callback only.
     */
    private boolean suppressQuery = false;
    private ImageView closeButton;
    /**
     * Makes the search view open expanded the first time the menu is built; menus built later
     * leave it as the user left it.
     */
    boolean searchExpanded = false;
    /**
     * Receiver passed to the latest speak call; the utterance listener reports to it when speech
     * finishes.
     */
    private ResultReceiver resultReceiver = null;
    private com.google.android.gms.ads.AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String from = getIntent().getStringExtra("FROM");
        // Only launches whose intent carries FROM set to WIDGET reach the call below.
        if (from != null && from.equals("WIDGET")) {
            com.a.a.a.a_2.c().a(new l("Launch").a("FROM", "WIDGET"));
        }
        setContentView(R.layout.activity_main);
        database = WordDatabaseHelper.getInstance(this);
        roomDatabase = KozaApplication.getInstance().getRoomDatabase();
        setupViews();
        // Orientation is locked to portrait unless the autorotate preference is true, and that
        // preference defaults to false.
        if (Prefs.getBoolean("autorotate", false)) {
            Log.i("KOZA", "Autorotate enabled");
        } else {
            Log.i("KOZA", "Autorotate disabled, setting it to portrait");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void setupViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The drawer fragment is declared in the activity layout, so it exists once setContentView
        // has run and can be wired to the toolbar here.
        drawerFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUpDrawer(R.id.fragment_navigation_drawer, findViewById(R.id.drawer_layout), toolbar);
        drawerFragment.setItemListener(this);
        bodyContainer = findViewById(R.id.container_body);
        // The engine starts up asynchronously and reports to onInit, which is the only place the
        // language and the utterance listener are set.
        textToSpeech = new TextToSpeech(this, this);
        //open first fragment by default
        displayView(0);

        // Exceptions from either ad path are caught here, so a failure in ad setup does not abort
        // activity creation.
        try {
            if("gujarati".contentEquals("gujarati")) {
                if (AppUtils.isFacebookAdEnabled()) {
                    Log.i("KOZA", "Showing Facebook's Ad");
                    showFacebookAd();
                } else {
                    Log.i("KOZA", "Showing Jordan's Ad");
                    setupAdMob(false);
                }
            }
            else {
                setupAdMob(false);
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void showFacebookAd() {
        try {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            RelativeLayout adContainer = findViewById(R.id.adViewMain);
            // The container is made visible before the ad loads, and no listener is attached on
            // this path to hide it again.
            adContainer.setVisibility(View.VISIBLE);
            adContainer.addView(adView);
            adView.loadAd();
        } catch (Exception ex) {
            com.a.a.a_2.e();
            com.a.a.a_2.a(ex);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        searchView  = (SearchView) searchMenuItem.getActionView();

        searchView.setOnQueryTextListener(this);

        /* Code to set hint text's color */
        String hintTextColor = "<font color = #ffffff>Type here to search...</font>";
        searchView.setQueryHint(Html.fromHtml(hintTextColor));
        int imeOptions = searchView.getImeOptions();
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from switching to its full-screen extract
        // editor, for example in landscape.
        imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        searchView.setImeOptions(imeOptions);

        if (!searchExpanded) {
            // Expands the field on the first menu build only, so the search box is open when the
            // app starts.
            searchView.setIconified(false);
            searchExpanded = true;
        }

        //Set the image of the search close button (cross) symbol
        try {
            // Reads the private SearchView field "mCloseButton" through reflection. If the field is
            // absent or not an ImageView, the error is logged and the default close icon stays.
            Field field = SearchView.class.getDeclaredField("mCloseButton");
            field.setAccessible(true);
            closeButton = (ImageView) field.get(searchView);
            if(closeButton != null) {
                closeButton.setEnabled(true);
                closeButton.setImageResource(R.drawable.abc_ic_clear_material);
            }
        } catch (Exception e) {
            Log.e("KOZA", "Error finding close button", e);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_voice_search) {
            // From API 23 (M) the record permission must be granted at run time; older versions
            // start listening directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permissionResult = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                    startVoiceSearch();
                } else {
                    if(shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)){
                        Toast.makeText(this, "App required access to audio", Toast.LENGTH_SHORT).show();
                    }
                    // Request code 22 is matched in onRequestPermissionsResult. A grant does not
                    // start listening by itself, so the user taps the microphone again.
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 22);
                }
            }
            else {
                startVoiceSearch();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void startVoiceSearch() {
        // The search view is expanded first so the recognized text has a visible field to land in,
        // and the listener is told that voice input has begun.
        searchMenuItem.expandActionView();
        if(resultListener != null){
            resultListener.onVoiceSearchStarted();
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getApplication().getPackageName());
        // Each microphone tap replaces the previous tap's recognizer.
        if (recognizer != null) recognizer.destroy();
        recognizer = SpeechRecognizer.createSpeechRecognizer(this);
        RecognitionListener listener = new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {
                Log.d("KOZA", "Ready for speech");
            }

            @Override
            public void onBeginningOfSpeech() {
                Log.d("KOZA", "Speech starting");
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {

            }

            @Override
            public void onEndOfSpeech() {
                Log.d("KOZA", "Speech end");
            }

            @Override
            public void onError(int error) {
                // The flag goes up before the collapse, so the text callback that the collapse
                // causes does not run a search.
                suppressQuery = true;
                searchMenuItem.collapseActionView();
                Log.d("KOZA", "Error listening for speech: " + error);
                // Only ERROR_NO_MATCH shows the no-match toast; all other errors are just logged.
                if (error == SpeechRecognizer.ERROR_NO_MATCH) {
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.no_match_found), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onResults(Bundle bundle) {
                List<String> matches = bundle
                        .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // A null list shows a toast. An empty list reaches the loop and changes nothing.
                if(matches == null){
                    Log.e("KOZA", "No voice results");
                    Toast.makeText(getApplicationContext(), "Couldn't find any result", Toast.LENGTH_SHORT).show();
                }else {
                    Log.d("voice", "Printing matches: ");
                    // Only the first match is used, because the loop breaks after one pass. For
                    // example, matches "apple" and "apples" set the query and the title to
                    // "apple".
                    for (String match : matches) {
                        Log.d("voice", match);
                        searchView.setQuery(match, false);
                        // The flag is raised only after searchView.setQuery, so a text callback from that
                        // call still runs searchWord, while the collapse below does not.
                        suppressQuery = true;
                        searchMenuItem.collapseActionView();
                        getSupportActionBar().setTitle(match);

                        if(resultListener != null){
                            resultListener.setQuerySubmitted(true);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onPartialResults(Bundle bundle) {
            }

            @Override
            public void onEvent(int i, Bundle bundle) {
            }
        };

        recognizer.setRecognitionListener(listener);
        recognizer.startListening(intent);

    }

    @Override
    public void onItemSelected(View view, int position) {
        // The drawer highlight is updated before the page is swapped.
        drawerFragment.updateSelection(position);
        displayView(position);
    }

    @Override
    public void onDrawerOpened() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // The keyboard is hidden only when some view has focus, since its window token is needed.
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS );
        }

    }

    public void displayView(int index) {
        // Negative indices are rejected and reported through the call below.
        if (index < 0) {
            Log.e("KOZA", "displayView: invalid page index.");
            com.a.a.a_2.e();
            com.a.a.a_2.a(1, "KOZA", "displayView: invalid page index.");
            return;
        }

        getSupportActionBar().setTitle(drawerFragment.selectItem(index));
        Log.i("KOZA", "Drawer Item Clicked : " + drawerFragment.selectItem(index));
        // Opening the home page (index 0) is not reported; every other page is.
        if(index != 0)
            com.a.a.a.a_2.c().a(new l("DrawerItemClicked").a("DrawerItem", drawerFragment.selectItem(index)));
        Fragment fragment = null;

        // Indices 0 to 5 map to the six pages. A higher index leaves fragment null, so only the
        // title and the log line above take effect.
        if (index == 0) {
            fragment = new HomeFragment();
        } else if (index == 1) {
            fragment = new SearchFragment();
        } else if (index == 2) {
            fragment = new BookmarksFragment();
        } else if (index == 3) {
            fragment = new HistoryFragment();
        } else if (index == 4) {
            fragment = new SettingsFragment();
        } else if (index == 5) {
            fragment = new AboutFragment();
        }

        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Fragments are tagged with their simple class name. Selecting the page that is
            // already shown returns early, except Home, which is always rebuilt.
            Fragment existing = fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName());
            if (existing != null) {
                if(!(existing instanceof HomeFragment)) {
                    Log.i("KOZA", "MainActivity: Clicked on same fragment again. Skipping...");
                    return;
                }
            }
            // Pops at most one back-stack entry before the replace.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                Log.i("KOZA", "fragment backStack count = " + fragmentManager.getBackStackEntryCount());
                fragmentManager.popBackStackImmediate();
            }
            // The replace is not added to the back stack, so Back on any page goes to the exit
            // handling in onBackPressed.
            transaction.replace(R.id.container_body, fragment, fragment.getClass().getSimpleName());
            transaction.commit();
        }
    }

    public void openWordDetail(WordEntity wordEntry) {
        // Collapses only while a search is active. The flag keeps the collapse from searching
        // again, and the title keeps the query visible.
        if (!query.equalsIgnoreCase("")) {
            suppressQuery = true;
            searchMenuItem.collapseActionView();
            getSupportActionBar().setTitle(query);
        }
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("word", wordEntry);
        startActivity(intent);
    }

    public void setResultListener(SearchResultListener listener){
        resultListener = listener;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // No search runs here, because onQueryTextChange has already shown results for this text.
        // Submitting only collapses the view and tells the listener.
        suppressQuery = true;
        searchMenuItem.collapseActionView();
        com.a.a.a.a_2.c().a(new u().a(query));
        if(resultListener != null){
            resultListener.setQuerySubmitted(true);
        }

        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if(!suppressQuery) {
            searchWord(newText);
        }

        // The flag is cleared after every callback, so one raise skips exactly one change. Each
        // change also marks the query as not submitted.
        suppressQuery = false;
        if(resultListener != null){
            resultListener.setQuerySubmitted(false);
        }
        return true;
    }

    public String getQuery(){
        return this.query;
    }

    public void collapseSearch(){
        searchMenuItem.collapseActionView();
    }

    public void searchWord(String query){
        // Stored before anything else, so getQuery and openWordDetail see the text even when no
        // listener is registered.
        this.query = query;
        if (resultListener != null) {
            // An empty query with both caches filled shows the cached lists again without touching
            // either database.
            if (this.query.equalsIgnoreCase("") && realmResults != null && roomResults != null) {
                resultListener.showRealmResults(realmResults);
                resultListener.showResults(roomResults);
            } else {
                // Query realm database. Will return RealmWord objects
                HashMap<String, String> conditions = new HashMap<>();
                conditions.put("word", query);
                RealmResults<RealmWord> realmWords;
                try {
                    // Migration and argument errors are reported with the database size, and the
                    // splash screen reopens. A NullPointerException reopens it too, after
                    // reporting whether the installed flag was set.
                    realmWords = database.findWords(conditions, false);
                } catch (RealmMigrationNeededException ex) {
                    ex.printStackTrace();
                    com.a.a.a_2.e();
                    com.a.a.a_2.a(ex);
                    com.a.a.a_2.e().c_3.a("DB_Size", KozaApplication.getInstance().getDatabaseSize());
                    openSplashScreen();
                    return;
                }catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                    com.a.a.a_2.e();
                    com.a.a.a_2.a(ex);
                    com.a.a.a_2.e().c_3.a("DB_Size", KozaApplication.getInstance().getDatabaseSize());
                    openSplashScreen();
                    return;
                }catch (NullPointerException ex) {
                    ex.printStackTrace();
                    com.a.a.a_2.e();
                    com.a.a.a_2.a(ex);
                    String dbSetup = Prefs.getString("com.dalneVan.DATABASE_INSTALLED", null);
                    if(dbSetup == null){
                        com.a.a.a_2.e().c_3.a("DB_Setup", "Not installed");
                    } else {
                        com.a.a.a_2.e().c_3.a("DB_Setup", "Installed");
                        com.a.a.a_2.e().c_3.a("DB_Size", KozaApplication.getInstance().getDatabaseSize());
                    }
                    openSplashScreen();
                    return;
                }
                // Only the first Realm result is kept. Later searches do not update realmResults.
                if (this.realmResults == null) {
                    this.realmResults = realmWords;
                }

                if (this.roomResults == null) {
                    // Query room database. Will return list of WordEntity objects
                    roomResults = roomDatabase.getDao().getAllWords();
                }
                List<WordEntity> list = new ArrayList<>();
                // An empty query that reaches here, meaning the caches were not yet filled, shows
                // the full Room list. Otherwise searchWords receives the text with a trailing %,
                // so "ap" is passed as "ap%".
                if (query.equalsIgnoreCase("")) {
                    list = roomResults;
                    resultListener.showResults(roomResults);
                } else {
                    list = KozaApplication.getInstance().getRoomDatabase().getDao().searchWords(query + "%");
                    resultListener.showResults(list);
                }
            }
        }
        else if(!this.query.equalsIgnoreCase("")){

            displayView(0);
            drawerFragment.updateSelection(0);
        }
    }

    public int getWordCount(){
        return roomResults.size();
    }

    public WordEntity getWord(int searchIndex){
        // An index at or past the end returns null instead of throwing.
        if(roomResults.size()>searchIndex) {
            return roomResults.get(searchIndex);
        }
        return null;
    }

    public String getWordDisplayText(int searchIndex){
        return AppUtils.formatForDisplay(roomResults.get(searchIndex).getWord());
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            try {
                // Uses the device's default locale. A missing or unsupported language is only
                // logged.
                Locale locale = Locale.getDefault();
                int result = textToSpeech.setLanguage(locale);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                } else {
                    Log.e("TTS", "This Language is supported");
                }
                // The listener is attached only after a successful start, so speak calls report
                // completion only from then on.
                textToSpeech.setOnUtteranceProgressListener(utteranceListener);
            } catch (Exception e) {
                com.a.a.a_2.e();
                com.a.a.a_2.a(e);
            }
        } else if (status == TextToSpeech.ERROR) {
            Log.e("TTS", "error");
        }
    }

    public void speak(String word, ResultReceiver resultReceiver){
        // Only one receiver is held, so a new call replaces the previous one. QUEUE_FLUSH also
        // drops any utterance still playing.
        this.resultReceiver = resultReceiver;
        HashMap<String, String> params = new HashMap<String, String>();
        // Every utterance uses the same fixed id, so the listener callbacks cannot tell calls
        // apart.
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "speechToText");
        textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, params);
    }

    private UtteranceProgressListener utteranceListener = new UtteranceProgressListener() {
        @Override
        public void onStart(String s) {
        }

        @Override
        public void onDone(String s) {
            if(resultReceiver != null){
                // Sends result code 100 with no data to the receiver from the latest speak call.
                resultReceiver.send(100, null);
            }
        }

        @Override
        public void onError(String s) {
            Log.e("TTS", "onError text to speech for " + s);
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // The application's visible flag is set on start and restart and cleared in onStop.
        KozaApplication.getInstance().setAppVisible(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        KozaApplication.getInstance().setAppVisible(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        KozaApplication.getInstance().setAppVisible(false);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, and Back does nothing else in that case.
        if (drawerFragment.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerFragment.drawerLayout.closeDrawers();
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            //Home fragment open. Check for confirmation before exiting

            boolean backConfirm = Prefs.getBoolean("exit_confirmation", true);
            if(backConfirm) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.KozaDialogTheme);
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert).setTitle("Closing Application").setMessage("Are you sure you want to close this application?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }).setNegativeButton("No", null).create().show();
            }
            else {
                finish();
            }
        }
    }

    private void openSplashScreen(){
        // The installed flag is removed before the splash screen starts. This activity is not
        // finished, so it stays below the splash screen.
        Prefs.remove("com.dalneVan.DATABASE_INSTALLED");
        Intent intent = new Intent(this, SplashScreenActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (textToSpeech != null) {
            // stop ends any current utterance before shutdown releases the engine, and the last
            // recognizer is released as well.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if (recognizer != null) recognizer.destroy();
    }

    private void setupAdMob(boolean showAtBottom) {
        try {
            adView = new com.google.android.gms.ads.AdView(this);
            adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            adView.setAdUnitId(getString(R.string.banner_admob_id));
            AdRequest.Builder builder = new AdRequest.Builder();
            // Each entry in AppUtils.adTestDevices is registered as a test device on the request.
            for (int i = 0; i < AppUtils.adTestDevices.size(); i++) {
                builder.addTestDevice(AppUtils.adTestDevices.get(i));
            }
            AdRequest adRequest = builder.build();
            adView.loadAd(adRequest);
            // showAtBottom picks the container; in this class the method is called only with
            // false.
            RelativeLayout adContainer = findViewById(showAtBottom ? R.id.adViewMainBottom : R.id.adViewMain);
            adContainer.addView(adView);
            adContainer.setVisibility(View.VISIBLE);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // A failed load hides the container, and a later successful load in onAdLoaded
                    // shows it again.
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (adContainer.getVisibility() != View.VISIBLE) {
                        adContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception ex) {
            com.a.a.a_2.e();
            com.a.a.a_2.a(ex);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
                case 22: {
                    // An empty result array, as in an interrupted request, is ignored. A grant
                    // shows nothing; a denial shows a toast.
                    if (grantResults != null && grantResults.length > 0) {
                        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                            // permission denied.
                            Toast.makeText(getApplicationContext(), "Application will not have permission to record voice", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                }
            }
    }
}
