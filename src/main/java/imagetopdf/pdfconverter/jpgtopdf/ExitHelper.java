package imagetopdf.pdfconverter.jpgtopdf;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Closes the app: every activity of the app that is still open is finished.
 */
public class ExitHelper {
    public static void onExit() {
        // Iterating a copy lets the live list change while activities finish, without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(MyApplication.openActivities)) {
            activity.finish();
        }
    }
}
