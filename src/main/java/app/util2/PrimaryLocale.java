package app.util2;

import android.os.LocaleList;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Locale;

/**
 * Helper for accessing features in {@link LocaleList}.
 */
@RequiresApi
public final class PrimaryLocale {

    /**
     * Returns the language tag of the first locale in the adjusted default locale list,
     * or {@code null} if that list is empty.
     */
    @Nullable
    @DoNotInline
    public static String getPrimaryLanguageTag() {
        // An empty adjusted list returns null instead of reaching get(0), so callers must handle a
        // null tag.
        LocaleList localeList = LocaleList.getAdjustedDefault();
        if (localeList.size() > 0) {
            Locale locale = localeList.get(0);
            return locale.toLanguageTag();
        } else {
            return null;
        }
    }
}
