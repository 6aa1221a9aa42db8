package imagetopdf.pdfconverter.jpgtopdf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the preferences, holds the native ad caches that the screens hand to the ad helpers (each
 * list keeps the last loaded ad of one network) and keeps the open activities for ExitHelper.
 */
public class MyApplication extends Application {
    /**
     * Plain static lists shared by every screen, with no synchronization.
     */
    public static ArrayList<Object> nativeAdCache = new ArrayList<>();
    public static ArrayList<Object> nativeAdExtras = new ArrayList<>();
    public static ArrayList<Object> googleNativeAd = new ArrayList<>();
    public static ArrayList<Object> facebookNativeAd = new ArrayList<>();
    public static final List<Activity> openActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity is created, so every screen can use the static readers.
        AppPreferences.sharedPreferences = AppPreferences.getPreferences(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // An activity is added when created and removed when destroyed. The list therefore
                // includes activities in the background.
                openActivities.add(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                openActivities.remove(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
