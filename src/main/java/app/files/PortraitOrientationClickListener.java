/*
 * Handles a tap on the portrait choice in the orientation popup of RearrangeImagesActivity: it
 * writes "Portrait" into the activity's orientation label and then closes that popup.
 */
package app.files;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.RearrangeImagesActivity;

public class PortraitOrientationClickListener implements View.OnClickListener {
    public final RearrangeImagesActivity activity;

    public PortraitOrientationClickListener(RearrangeImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.orientationLabel.setText("Portrait");
        activity.orientationPopup.dismiss();
    }
}
