/*
 * Holds one ad placement entry as Gson builds it from a JSON array, mapping each snake_case key
 * onto a field; AdManager reads it only through the getters. A key missing from the JSON leaves
 * its field null.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public class AdConfig {
    @SerializedName("placement_name")
    private String placementName;

    @SerializedName("google_id")
    private String googleId;

    @SerializedName("facebook_id")
    private String facebookId;

    @SerializedName("show")
    private String show;

    public String getPlacementName() {
        return placementName;
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getShow() {
        return show;
    }

}
