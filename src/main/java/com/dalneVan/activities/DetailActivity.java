/*
 * Shows one dictionary word passed in the launching intent. onCreate gets the Room database, wires
 * the views, binds the word and then loads a banner ad. Binding reads the word extra, checks the
 * favorites table to pick the heart icon, fills in the word, the pronunciation and one row per
 * comma-separated meaning, and writes the word to recent history. A heart click flips isFavorite
 * and inserts or deletes the favorite row, and a share click sends the word and its meaning to a
 * chooser. On back, isFavorite and the presence of a POSITION extra decide whether RESULT_OK is
 * returned to the caller.
 */
package com.dalneVan.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.a.a.a.ad;
import com.a.a.a.l;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.dalneVan.KozaApplication;
import com.dalneVan.R;
import com.dalneVan.db.room.database.AppRoomDatabase;
import com.dalneVan.db.room.database.FavoriteWordEntity;
import com.dalneVan.db.room.database.RecentWordEntity;
import com.dalneVan.db.room.database.WordEntity;
import com.dalneVan.helpers.AppUtils;

import java.util.Objects;

public class DetailActivity extends AppCompatActivity implements View.OnClickListener {

    private AppRoomDatabase database;
    /**
     * Null when the intent has no "word" extra, which is why the favorite click checks it before
     * touching the database.
     */
    public WordEntity word;

    /**
     * Only the AdMob path assigns this field, so onStop pauses that banner alone.
     */
    com.google.android.gms.ads.AdView adView = null;

    private TextView wordView;
    private TextView pronunciationView;

    private LinearLayout meaningsContainer;
    /**
     * Tracks whether a favorites row exists for the word's id: bindWord sets it from a query and
     * every favorite click flips it after the write.
     */
    boolean isFavorite = false;
    /**
     * Read only in onBackPressed, together with isFavorite.
     */
    boolean hasPositionExtra = false;
    private ImageView favoriteButton;
    private ImageView shareButton;

    private Drawable dotIndicatorDrawable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_details_layout);

        // Has to run before bindWord, which queries the DAO through this field.
        database = KozaApplication.getInstance().getRoomDatabase();
        initViews();
        bindWord();
        loadAd();
    }

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("DETAIL");

        wordView = findViewById(R.id.txtWord);
        wordView.setTypeface(KozaApplication.getWordTypeface());

        pronunciationView = findViewById(R.id.txtPronouce);
        pronunciationView.setTypeface(KozaApplication.getTextTypeface());

        favoriteButton = findViewById(R.id.ivFavorite);
        shareButton = findViewById(R.id.ivShare);
        meaningsContainer = findViewById(R.id.llMeaningContainer);

        //attach click listener
        favoriteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        dotIndicatorDrawable = ContextCompat.getDrawable(this, R.drawable.circle_grey_dot_indicator);
        // ScaleDrawable.getDrawable returns the drawable it wraps, so the field ends up holding
        // the original dot, which is then sized to 25 by 25 pixels.
        dotIndicatorDrawable = new ScaleDrawable(dotIndicatorDrawable, Gravity.NO_GRAVITY,
                25, 25).getDrawable();
        if (dotIndicatorDrawable != null) {
            dotIndicatorDrawable.setBounds(0, 0, 25, 25);
        }

    }

    private void bindWord() {
        // getSerializableExtra gives null when the extra is absent, which takes the toast branch
        // and leaves every view unfilled.
        word = (WordEntity) getIntent().getSerializableExtra("word");
        hasPositionExtra = getIntent().hasExtra("POSITION");
        if (word == null) {
            Toast.makeText(this, getResources().getString(R.string.toast_oops), Toast.LENGTH_LONG).show();
        } else {

            // Any returned row for the id, even a duplicate, counts as favorite, and the icon is
            // chosen from that result.
            isFavorite = database.getDao().getFavoritesById(word.getId()).size() > 0;
            favoriteButton.setImageDrawable(ContextCompat.getDrawable(this, isFavorite ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off));
            wordView.setText(word.getWord());

            // The pronunciation line is shown only when it is neither blank nor the literal text
            // "null". For example, pronunciation "rʌn" with type "verb" shows "rʌn(verb)".
            // Otherwise the view keeps its layout visibility.
            if (!word.getPronunciation().trim().equalsIgnoreCase("") && !word.getPronunciation().equalsIgnoreCase("null")) {
                pronunciationView.setText(word.getPronunciation() + "(" + word.getWordType() + ")");
                pronunciationView.setVisibility(View.VISIBLE);
            }

            // The formatted meaning is split on commas and each trimmed piece gets its own row.
            // For example, "run, sprint" gives the rows "run" and "sprint".
            for (String meaning : AppUtils.formatMeaning(word.getMeaning()).split(",")) {
                View rowView = LayoutInflater.from(this).inflate(R.layout.meaning_row_layout, null, false);
                TextView meaningView = rowView.findViewById(R.id.txtMeaning);
                meaningView.setTypeface(KozaApplication.getTextTypeface());
                meaningView.setText(meaning.trim());
                meaningView.setTextIsSelectable(true);
                meaningsContainer.addView(rowView);
            }

            // Runs on each open that has a word, so reopening the same word inserts another recent
            // row through the DAO.
            saveToHistory(word);
        }
    }

    @Override
    public void onBackPressed() {
        // The launching intent is handed back as the result only when a POSITION was given and the
        // word is not a favorite at the moment of leaving.
        if (hasPositionExtra && !isFavorite) {
            setResult(RESULT_OK, getIntent());
        }
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adView != null)
            adView.pause();
    }

    private void saveToHistory(WordEntity word) {
        // History stores the formatted meaning rather than the raw one, matching what the rows
        // displayed.
        RecentWordEntity recent = new RecentWordEntity(word.getId(), word.getWord(), word.getWordKey(), AppUtils.formatMeaning(word.getMeaning()), word.getPronunciation(), word.getWordType());
        database.getDao().insertRecent(recent);
    }


    /**
     *  Load ads based on language selection
     */
    private void loadAd() {
        try {
            String flavor = "gujarati";
            // Because flavor is fixed to "gujarati", which network is used comes down to
            // AppUtils.isFacebookAdEnabled().
            if (flavor.contentEquals("gujarati")) {
                if (AppUtils.isFacebookAdEnabled()) {
                    Log.i("KOZA", "Showing Alex's Ad");
                    loadFacebookBanner();
                } else {
                    Log.i("KOZA", "Showing Sam's Ad");
                    loadAdMobBanner();
                }
            }else{
                loadAdMobBanner();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Show banner view using AdMob Network.
     */
    private void loadAdMobBanner(){

        try {
            // Kept in the field so onStop can pause it later.
            adView = new com.google.android.gms.ads.AdView(this);
            adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            adView.setAdUnitId(getString(R.string.banner_admob_id));
            AdRequest.Builder builder = new AdRequest.Builder();
            // Each id in adTestDevices is added to the request builder before the request is built.
            for (int i = 0; i < AppUtils.adTestDevices.size(); i++) {
                builder.addTestDevice(AppUtils.adTestDevices.get(i));
            }
            adView.loadAd(builder.build());
            // The AdMob banner goes into adViewContainer, while the Facebook banner goes into
            // adViewMain.
            RelativeLayout relativeLayout = findViewById(R.id.adViewContainer);
            relativeLayout.addView(adView);
        }catch (Exception e){
            com.a.a.a_2.e();
            com.a.a.a_2.a(e);
        }
    }

    /**
     * show facebook banner
     */
    private void loadFacebookBanner(){
        try {

            // This local view is not the field, so onStop's pause never reaches the Facebook
            // banner.
            AdView adView = new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            RelativeLayout fbAdViewContainer = findViewById(R.id.adViewMain);
            // The container is made visible before the banner is added to it.
            fbAdViewContainer.setVisibility(View.VISIBLE);
            fbAdViewContainer.addView(adView);
            adView.loadAd();
        }catch (Exception e){
            com.a.a.a_2.e();
            com.a.a.a_2.a(e);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivFavorite:
                // Opened without a word: the toast has shown, there is nothing to keep.
                if (word == null) break;
                // In both branches the icon changes first, then the database row and the analytics
                // event follow.
                if (isFavorite) {
                    ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite_off));
                    database.getDao().deleteFavorite(word.getId());
                    l customEvent = new l("Favourite")
                            .a("word", word.getWord())
                            .a("fav", "false");
                    com.a.a.a.a_2.c().a(customEvent);
                } else {
                    ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite_on));
                    // Builds the row from the same fields and formatted meaning as the history
                    // entry.
                    FavoriteWordEntity wordEntity = new FavoriteWordEntity(word.getId(), word.getWord(), word.getWordKey(), AppUtils.formatMeaning(word.getMeaning()), word.getPronunciation(), word.getWordType());
                    database.getDao().insertFavorite(wordEntity);
                    l customEvent = new l("Favourite")
                            .a("word", word.getWord())
                            .a("fav", "true");
                    com.a.a.a.a_2.c().a(customEvent);
                }
                // The flag is flipped only after the row change, so the next click takes the
                // opposite branch.
                isFavorite = !isFavorite;
                break;

            case R.id.ivShare:
                // With a null word the getWord calls throw, and the catch below shows the short
                // error toast instead of opening a chooser.
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, word.getWord());
                    sendIntent.putExtra(Intent.EXTRA_TEXT, word.getWord() + " : " + AppUtils.formatMeaning(word.getMeaning()));
                    com.a.a.a.a_2.c().a(new ad()
                            .a("ListView")
                            .c(word.getWord())
                            .d("word")
                            .b(word.getWordKey()));
                    // createChooser shows the picker with the share title every time, rather than
                    // reusing a default app.
                    startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.koza_word_share)));
                }catch (Exception e){
                    Toast.makeText(this, "Something went wrong...", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
}
