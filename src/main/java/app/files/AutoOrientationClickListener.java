/*
 * Handles a tap on the automatic choice in the orientation popup of RearrangeImagesActivity: it
 * writes "Auto" into the activity's orientation label and closes that popup.
 */
package app.files;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.RearrangeImagesActivity;

public class AutoOrientationClickListener implements View.OnClickListener {
    public final RearrangeImagesActivity activity;

    public AutoOrientationClickListener(RearrangeImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.orientationLabel.setText("Auto");
        activity.orientationPopup.dismiss();
    }
}
