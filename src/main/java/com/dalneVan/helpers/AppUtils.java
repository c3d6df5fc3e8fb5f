package com.dalneVan.helpers;

import com.pixplicity.easyprefs.library.Prefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppUtils {

    /**
     * Device ids that get test ads from AdMob; none are set.
     */
    public static final List<String> adTestDevices = new ArrayList<>();

    /**
     * Key of the stored word-of-the-day date, one per calendar day.
     */
    public static final SimpleDateFormat dayKeyFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Locale.US keeps the month abbreviations in English whatever the device language.
     */
    public static final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

    /**
     * Off unless the "facebook_ads" preference is set.
     */
    public static boolean isFacebookAdEnabled() {
        // Read on every call, so changing the preference takes effect at once.
        return Prefs.getBoolean("facebook_ads", false);
    }

    /**
     * The stored meanings, separated by commas, semicolons or line breaks, as one comma-separated
     * text without empty pieces.
     */
    public static String formatMeaning(String meaning) {
        // Null gives an empty string instead of throwing.
        if (meaning == null) {
            return "";
        }
        List<String> parts = new ArrayList<>();
        // For example, "run; go,\n ,walk" gives "run, go, walk", because blank pieces are dropped.
        for (String part : meaning.split("[,;\n]")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return String.join(", ", parts);
    }

    /**
     * A word as a list shows it: trimmed, with a capital first letter.
     */
    public static String formatForDisplay(String word) {
        // A null word throws NullPointerException; for example, " abandon " gives "Abandon".
        String text = word.trim();
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
    }
}
