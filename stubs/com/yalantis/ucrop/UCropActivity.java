/*
 * Stand-in for uCrop's crop screen (not served here). There is no crop UI: it reads the extras keyed with the
 * app's package name (InputUri, OutputUri, CompressionQuality), writes the whole input image as a JPEG at that
 * quality to the output path and finishes with RESULT_OK and the OutputUri extra; a failure finishes with
 * RESULT_CANCELED.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String prefix = getPackageName() + ".";
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(prefix + "InputUri");
        Uri output = intent.getParcelableExtra(prefix + "OutputUri");
        int quality = intent.getIntExtra(prefix + "CompressionQuality", 90);
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(input.getPath());
            File target = new File(output.getPath());
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                    throw new IllegalStateException("Cannot crop " + input);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(prefix + "OutputUri", output));
        } catch (Exception e) {
            // Real uCrop reports a failure with its own error code and extra.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
