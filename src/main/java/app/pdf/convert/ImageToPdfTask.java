/*
 * Turns a list of image files into one PDF off the main thread. Page size, margins, page color,
 * border, scaling and an optional password come from ConversionSettings. onPreExecute shows a
 * modal progress dialog on the RearrangeImagesActivity host, and doInBackground writes one image
 * per page, publishing a percentage before each. onPostExecute dismisses the dialog, then either
 * opens ShareActivity with the file path or shows a failure toast. success and outputDir carry the
 * result from the background step to the final one.
 */
package app.pdf.convert;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import app.pdf.converter.options.ConversionSettings;
import imagetopdf.pdfconverter.jpgtopdf.R;
import imagetopdf.pdfconverter.jpgtopdf.RearrangeImagesActivity;
import imagetopdf.pdfconverter.jpgtopdf.ShareActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageToPdfTask  extends AsyncTask {
    public final ConvertHost activity;
    public final boolean encrypt;
    public final String fileName;
    public final String userPassword;
    public final String ownerPassword;
    public final String quality;
    public final String pageSize;
    public final String scaleMode;
    public final int marginTop, marginBottom, marginLeft, marginRight,backgroundColor;
    public final int borderWidth;
    public final ArrayList<String> imagePaths;
    public Image image;
    /**
     * Starts as the folder and becomes the full file path in doInBackground; onPostExecute passes
     * that path on.
     */
    public String outputDir;
    public byte imageBytes[];
    public boolean success;

    /**
     * The host must be a RearrangeImagesActivity, since every UI step casts it.
     */
    public ImageToPdfTask(ConversionSettings settings, String dir, ConvertHost host) {
        this.imagePaths = settings.imagePaths;
        this.fileName = settings.fileName;
        this.userPassword = settings.password;
        this.quality = settings.quality;
        this.activity = host;
        this.pageSize = settings.pageSize;
        this.encrypt = settings.passwordProtected;
        this.borderWidth = settings.borderWidth;
        this.marginTop = settings.marginTop;
        this.marginBottom = settings.marginBottom;
        this.marginRight = settings.marginRight;
        this.marginLeft = settings.marginLeft;
        this.scaleMode = settings.scaleType;
        this.ownerPassword = settings.masterPassword;
        this.backgroundColor = settings.pageColor;
        this.outputDir = dir;
    }

    @Override
    public Object doInBackground(Object[] voids) {
        File file = new File(outputDir);
        if (!file.exists()) {
            // mkdir creates only the last folder; if a parent is missing it fails quietly, and
            // opening the stream below then throws into the catch.
            file.mkdir();
        }
        // Plain concatenation, so dir must end with a path separator, e.g. "/sdcard/PDF/" and
        // "scan" give "/sdcard/PDF/scan.pdf".
        outputDir += fileName + ".pdf";

        Log.v("stage 1", "store the pdf in sd card");
        // Looked up by name through iText's PageSize, e.g. "A4", and copied into a new Rectangle
        // before its background is set.
        com.itextpdf.text.Rectangle pageSize1 = new com.itextpdf.text.Rectangle(PageSize.getRectangle(pageSize));

        // Only the red, green and blue parts of the packed color are used; its alpha is dropped.
        pageSize1.setBackgroundColor(new BaseColor(Color.red(backgroundColor),Color.green(backgroundColor),Color.blue(backgroundColor)));
        // iText takes the margins in the order left, right, top, bottom, all in points.
        Document document = new Document(pageSize1, marginLeft, marginRight, marginTop, marginBottom);
        Log.v("stage 2", "Document Created");
        document.setMargins(marginLeft, marginRight, marginTop, marginBottom);
        Rectangle layout = document.getPageSize();
        FileOutputStream out = null;
        try {
            PdfWriter writer = PdfWriter.getInstance(document, out = new FileOutputStream(outputDir));
            Log.v("Stage 3", "Pdf writer");
            if (encrypt) {
                // AES-128 with printing and copying allowed; a null password throws here and ends
                // in the failure branch.
                writer.setEncryption(userPassword.getBytes(), ownerPassword.getBytes(),
                        PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128);
                Log.v("Stage 3.1", "Set Encryption");
            }
            document.open();
            Log.v("Stage 4", "Document opened");
            for (int i = 0; i < imagePaths.size(); i++) {
                int totalSize = imagePaths.size();
                // Float division comes before scaling, so 3 images publish 0, 33 and 66, and 100
                // is never sent.
                int progress = (int) ((float) i / (float) totalSize * 100);
                publishProgress(new Integer[]{progress});
                //to make the image small size
                int qualityValue;
                // An empty or missing quality becomes 30; text that is not a number throws, and
                // the run fails.
                if (quality == null || quality.trim().equals("")) {
                    qualityValue = 30;
                } else {
                    qualityValue = Integer.parseInt(quality);
                }
                // decodeFile returns null for a file it cannot read, and the compress call then
                // fails the whole run.
                Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(i));
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Only a quality of 0 keeps JPEG at 100; every other value, including the default
                // 30, re-encodes at 80.
                if (qualityValue == 0) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                }
                imageBytes = bos.toByteArray();
                bos.close();
                bos.close();
                Log.e("huhuh", "doInBackground: " + qualityValue);
                // iText gets the re-encoded JPEG bytes, not the original file, so each page
                // carries the compressed copy.
                image = Image.getInstance(imageBytes);
                image.setBorder(Image.BOX);
                image.setBorderWidth(borderWidth);
                BitmapFactory.Options options = new BitmapFactory.Options();
                BitmapFactory.decodeFile(imagePaths.get(i), options);
                Log.v("Stage 6", "Image path adding");
                float lMargin = marginLeft;
                float rMargin = marginRight;
                float tMargin = marginTop;
                float bMargin = marginBottom;
                // The usable box inside the margins, e.g. A4 at 595 x 842 points with 36 on every
                // side gives 523 x 770.
                float f = document.getPageSize().getWidth() - (lMargin + rMargin);
                float documentHeight = document.getPageSize().getHeight() - (bMargin + tMargin);

                // "maintain_aspect_ratio" fits the image inside the box and keeps its shape; any
                // other mode stretches it to fill the box exactly.
                if(scaleMode.equals("maintain_aspect_ratio")){
                    image.scaleToFit(f, documentHeight);
                }
                else
                {
                    image.scaleAbsolute(f, documentHeight);
                }
                // Centers on the full page, not the margin box, so margins only limit the size.
                // e.g. a 523-wide image on a 595 page starts at x 36.
                float width = (layout.getWidth() - image.getScaledWidth()) / 2;
                float height = (layout.getHeight() - image.getScaledHeight()) / 2;
                image.setAbsolutePosition(width, height);
                Log.v("Stage 7", "Image Alignments");
                document.add(image);
                // Each image gets a page of its own.
                document.newPage();
            }
            Log.v("Stage 8", "Image adding");
            document.close();
            Log.v("Stage 7", "Document Closed" + outputDir);
            Log.v("Stage 8", "Record inserted in database");
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
            // The unfinished file is closed and removed, so no broken PDF is left in the folder.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
            new File(outputDir).delete();
        }
        return null;
    }

    @Override
    public void onPostExecute(Object o) {
        // doInBackground always returns null, so this cast succeeds.
        super.onPostExecute((String) o);
        // The dialog built in onPreExecute is dismissed on both outcomes.
        RearrangeImagesActivity rearrangeActivity = (RearrangeImagesActivity) activity;
        rearrangeActivity.progressDialog.dismiss();
        // A failed conversion stays on this screen, so the images can be changed and saved again.
        if (!success) {
            Toast.makeText(rearrangeActivity, "PDF Conversion Failed", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(rearrangeActivity, ShareActivity.class);
        intent.putExtra("path", outputDir);
        rearrangeActivity.startActivity(intent);
        // Finishing removes the rearrange screen, so Back from the share screen does not return to
        // it.
        rearrangeActivity.finish();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // success is reset before each run; only the catch in doInBackground clears it, and
        // onPostExecute opens the share screen only while it is set.
        success = true;
        RearrangeImagesActivity rearrangeActivity = (RearrangeImagesActivity) activity;
        rearrangeActivity.progressDialog = new Dialog(rearrangeActivity);
        rearrangeActivity.progressDialog.setContentView(R.layout.custom_progress_dialog);
        Window window = rearrangeActivity.progressDialog.getWindow();
        double screenWidth = RearrangeImagesActivity.getScreenWidth(rearrangeActivity);
        // The dialog is three quarters of the screen width, e.g. 1080 pixels gives 810.
        window.setLayout((int) (screenWidth * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        rearrangeActivity.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so the user cannot dismiss it while pages are still being written.
        rearrangeActivity.progressDialog.setCancelable(false);
        // onProgressUpdate uses these stored views, so they must be set before the first progress
        // value arrives.
        rearrangeActivity.progressText = rearrangeActivity.progressDialog.findViewById(R.id.tv_progress);
        rearrangeActivity.progressBar = rearrangeActivity.progressDialog.findViewById(R.id.progressBar);
        rearrangeActivity.progressDialog.show();
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        super.onProgressUpdate((Integer[]) values);
        int progress = (Integer) values[0];
        if (activity != null) {
            RearrangeImagesActivity rearrangeActivity = (RearrangeImagesActivity) activity;
            rearrangeActivity.progressBar.setProgress(progress);
            // e.g. 33 shows "Converting...33%".
            rearrangeActivity.progressText.setText("Converting..." + progress + "%");
        }
    }
}
