/*
 * Handles a tap on the landscape choice in the orientation popup of RearrangeImagesActivity: it
 * writes "Landscape" into the activity's orientation label and then closes that popup.
 */
package app.files;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.RearrangeImagesActivity;

public class LandscapeOrientationClickListener implements View.OnClickListener {
    public final RearrangeImagesActivity activity;

    public LandscapeOrientationClickListener(RearrangeImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.orientationLabel.setText("Landscape");
        activity.orientationPopup.dismiss();
    }
}
