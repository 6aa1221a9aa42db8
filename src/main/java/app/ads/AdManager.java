/*
 * Fills a set of static ad settings from a JSON string kept in AppPreferences, or from string
 * resources when none is stored, so other code can read placement ids and show values without
 * reparsing. Each placement has a Google id, a Facebook id and a show value, except App_Open,
 * which has no Facebook field. The fields start as empty strings, and loadAdConfig must run before
 * their values mean anything. Once either branch has finished assigning, it can trigger
 * MainActivity's update check.
 */
package app.ads;

import android.content.Context;

import com.google.gson.Gson;

import app.prefs.AppPreferences;

import imagetopdf.pdfconverter.jpgtopdf.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.R;

import java.util.ArrayList;
import java.util.Arrays;

public class AdManager {
    /**
     * Static and mutable, so every call to loadAdConfig overwrites what earlier calls set, and all
     * readers share one copy per process.
     */
    public static String mainInterGoogleId = "";
    public static String exportInterGoogleId = "";
    public static String rearrangeInterGoogleId = "";

    public static String mainInterFacebookId = "";
    public static String exportInterFacebookId = "";
    public static String rearrangeInterFacebookId = "";

    public static String mainInterShow = "";
    public static String exportInterShow = "";
    public static String rearrangeInterShow="";


    public static String nativeMainGoogleId = "";
    public static String nativeShareGoogleId = "";

    public static String nativeMainFacebookId = "";
    public static String nativeShareFacebookId="";

    public static String nativeMainShow = "";
    public static String nativeShareShow="";


    public static String bannerImagePickerGoogleId = "";
    public static String bannerRearrangeGoogleId = "";

    public static String bannerImagePickerFacebookId = "";
    public static String bannerRearrangeFacebookId = "";

    public static String bannerImagePickerShow="";
    public static String bannerRearrangeShow="";



    public static String appOpenGoogleId="";
    public static String appOpenShow="";



    /**
     * isRequestUpdate only decides whether the update check runs after the fields are set. When it
     * is true, context must be a MainActivity or the cast throws ClassCastException.
     */
    public static void loadAdConfig(Context context, boolean isRequestUpdate) {
        // What AppPreferences.getString returns decides which branch runs; only an empty result takes the resource
        // fallback.
        String adsData = AppPreferences.getString("adsData", "");
        if (!adsData.equals("")) {
            Gson gson = new Gson();
            // The stored string must be a JSON array of objects shaped like AdConfig; malformed
            // text makes Gson throw, and no field is assigned in that case.
            AdConfig[] adConfigs = gson.fromJson(adsData, AdConfig[].class);

            ArrayList<AdConfig> adsList = new ArrayList<>(Arrays.asList(adConfigs));

            // Entries are applied in array order, so if a placement name appears twice, the later
            // entry's values win.
            for (int i = 0; i < adsList.size(); i++) {

                // A string switch throws NullPointerException on null, so every entry needs a
                // placement_name. Names matching no case fall to default and are skipped, which
                // leaves their fields at whatever value they already held.
                switch (adsList.get(i).getPlacementName()) {

                    // Copies all three values together, so a placement whose JSON omits a key gets
                    // null for that field rather than keeping an older value.
                    case "Interstitial_Main_Activity_Select_Image":
                        mainInterGoogleId = adsList.get(i).getGoogleId();
                        mainInterFacebookId =   adsList.get(i).getFacebookId();
                        mainInterShow=adsList.get(i).getShow();

                        break;
                    case "Interstitial_Image_Picker_Export_Click":
                        exportInterGoogleId = adsList.get(i).getGoogleId();
                        exportInterFacebookId = adsList.get(i).getFacebookId();
                        exportInterShow=adsList.get(i).getShow();

                        break;

                    case "Interstitial_Rearrage_Activity_Convert_Button":
                        rearrangeInterGoogleId = adsList.get(i).getGoogleId();
                        rearrangeInterFacebookId = adsList.get(i).getFacebookId();
                        rearrangeInterShow=adsList.get(i).getShow();

                        break;


                    case "Interstitial_Crop_Button":
                        adsList.get(i).getGoogleId();
                        adsList.get(i).getFacebookId();
                        adsList.get(i).getShow();

                        break;

                    case "Native_Main_Activity":
                        nativeMainGoogleId = adsList.get(i).getGoogleId();
                        nativeMainFacebookId = adsList.get(i).getFacebookId();
                        nativeMainShow=adsList.get(i).getShow();

                        break;
                    case "Native_Share_Activity":
                        nativeShareGoogleId = adsList.get(i).getGoogleId();
                        nativeShareFacebookId = adsList.get(i).getFacebookId();
                        nativeShareShow=adsList.get(i).getShow();

                        break;



                    case "Banner_Rearrange_Activity":
                        bannerRearrangeGoogleId = adsList.get(i).getGoogleId();
                        bannerRearrangeFacebookId = adsList.get(i).getFacebookId();
                        bannerRearrangeShow=adsList.get(i).getShow();

                        break;
                    case "Banner_Image_Picker_Activity":
                        bannerImagePickerGoogleId = adsList.get(i).getGoogleId();
                        bannerImagePickerFacebookId = adsList.get(i).getFacebookId();
                        bannerImagePickerShow=adsList.get(i).getShow();
                        break;
                    case "Banner_Crop_Activity":
                        adsList.get(i).getGoogleId();
                        adsList.get(i).getFacebookId();
                        adsList.get(i).getShow();
                        break;
                    case "Banner_Pdf_Viewer_Activity":
                        adsList.get(i).getGoogleId();
                        adsList.get(i).getFacebookId();
                        adsList.get(i).getShow();
                        break;
                    // Only the Google id and show value are read for the app-open placement.
                    case "App_Open":
                        appOpenGoogleId=adsList.get(i).getGoogleId();
                        appOpenShow=adsList.get(i).getShow();
                        break;
                    default:
                        break;
                }
            }
            // Runs after the whole loop, so checkAppUpdate sees every field already assigned.
            if (isRequestUpdate) {
                MainActivity activity = (MainActivity) context;
                activity.checkAppUpdate();
            }
        } else {

            // All three interstitial placements share one resource id here, so with no stored JSON
            // they cannot differ from each other.
            mainInterGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            exportInterGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            rearrangeInterGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);



            mainInterFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            exportInterFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            rearrangeInterFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);


            // Every placement in this branch gets the literal "Google" as its show value.
            mainInterShow= "Google";
            exportInterShow="Google";
            rearrangeInterShow="Google";



            nativeMainGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_NATIVE);
            nativeShareGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_NATIVE);



            nativeMainFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_NATIVE);
            nativeShareFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_NATIVE);



            nativeMainShow="Google";
            nativeShareShow="Google";



            bannerImagePickerGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_BANNER);
            bannerRearrangeGoogleId = context.getResources().getString(R.string.KEY_GOOGLE_BANNER);



            bannerImagePickerFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_BANNER);
            bannerRearrangeFacebookId = context.getResources().getString(R.string.KEY_FACEBOOK_BANNER);




            bannerImagePickerShow="Google";
             bannerRearrangeShow="Google";

            // As in the JSON branch, only the Google id and show value are set for app open.
            appOpenShow="Google";
            appOpenGoogleId=context.getResources().getString(R.string.KEY_GOOGLE_APP_OPEN);




            // Same update-check step as the JSON branch, so the check runs whichever source
            // supplied the ids.
            if (isRequestUpdate) {
                MainActivity activity = (MainActivity) context;
                activity.checkAppUpdate();
            }
        }
    }
}
