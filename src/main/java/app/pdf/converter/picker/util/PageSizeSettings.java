package app.pdf.converter.picker.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the page size that portrait PDFs use from the "DefaultPageSize" preference (A4 unless set).
 */
public class PageSizeSettings {
    public static String portraitPageSize;

    /**
     * Each construction overwrites the static value for every reader. "A4" is used when the
     * preference is unset.
     */
    public PageSizeSettings(Context context) {
        portraitPageSize = PreferenceManager.getDefaultSharedPreferences(context).getString("DefaultPageSize", "A4");
    }
}
