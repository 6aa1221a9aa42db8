/*
 * Custom toolbar view that inflates imagepicker_toolbar into itself, so layout XML can create it
 * through the (Context, AttributeSet) constructor. ImagePickerActivity sets its colours once,
 * updates the title and done action through updateToolbar, and wires back to onBackPressed and
 * done to finishPicking.
 */
package imagetopdf.pdfconverter.jpgtopdf.imagepicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import imagetopdf.pdfconverter.jpgtopdf.R;

/**
 * The picker's toolbar: back, title and the done action. doneText is static because the image
 * adapter enables and colours it.
 */
public class ImagePickerToolbar extends RelativeLayout {
    /**
     * Each new toolbar overwrites this static with its own done view, so it always points at the
     * most recently created toolbar.
     */
    public static TextView doneText;
    public final TextView titleText;
    public final ImageView backButton;

    public ImagePickerToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.imagepicker_toolbar, this, true);
        titleText = findViewById(R.id.text_toolbar_title);
        backButton = findViewById(R.id.image_toolbar_back);
        doneText = findViewById(R.id.text_toolbar_done);
    }

    /**
     * A null colour is skipped and leaves that part in its layout colour. A non-null string must
     * parse with Color.parseColor, or the call throws.
     */
    public void setColors(String background, String text, String icon) {
        if (background != null) {
            setBackgroundColor(Color.parseColor(background));
        }
        if (text != null) {
            titleText.setTextColor(Color.parseColor(text));
        }
        if (icon != null) {
            backButton.setColorFilter(Color.parseColor(icon));
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden done action takes no room next to the title.
     */
    public void showDone(String title, boolean visible) {
        doneText.setText(title);
        doneText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setOnDoneClickListener(View.OnClickListener listener) {
        doneText.setOnClickListener(listener);
    }
}
