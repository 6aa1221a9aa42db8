/*
 * Feeds a RecyclerView with rows for a list of files, each showing the name, a human-readable size
 * and the last-modified date. Rows switch between a normal look with an option button and a
 * selection look with checked or unchecked icons; selectionMode and selectedFiles decide which.
 * Each bind attaches new click, long-press and option listeners that carry the adapter and the row
 * position. The static helpers format byte counts and read the screen width.
 */
package app.files.adapter;

import android.content.Context;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import imagetopdf.pdfconverter.jpgtopdf.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class PdfListAdapter extends RecyclerView.Adapter {

    public Context context;
    public Listener listener;
    public ArrayList<File> files;
    /**
     * A separate copy of the list made at construction. Later changes to files do not reach it,
     * and getItemCount ignores it.
     */
    public ArrayList<File> filesSearch;

    public boolean selectionMode = false;
    public ArrayList<File> selectedFiles = new ArrayList<>();
    public long mLastClickTime = 0;

    /**
     * Divides by 1024 once per unit and picks the largest unit the size reaches, using at most two
     * decimals. For example, 1536 gives k = 1.5 and "1.5 KB", and 1048576 gives "1 MB" because the
     * pattern drops trailing zeros.
     */
    public static String formatFileSize(long size) {
        String hrSize;

        double k = size / 1024.0;
        double m = ((size / 1024.0) / 1024.0);
        double g = (((size / 1024.0) / 1024.0) / 1024.0);
        double t = ((((size / 1024.0) / 1024.0) / 1024.0) / 1024.0);
        double p = (((((size / 1024.0) / 1024.0) / 1024.0) / 1024.0) / 1024.0);
        double e = ((((((size / 1024.0) / 1024.0) / 1024.0) / 1024.0) / 1024.0) / 1024.0);

        DecimalFormat dec = new DecimalFormat("#.##");

        // Sizes below 1024, including negative ones, print as a plain number plus " byte", such as
        // "500 byte".
        if (size < 1024) {
            hrSize = formatNumber(size) + " byte";
        } else if (size >= 1024 && size < 1024 * 1024) {
            hrSize = dec.format(k) + " KB";
        } else if (size >= 1024 * 1024 && size < 1024 * 1024 * 1024) {
            hrSize = dec.format(m) + " MB";
        } else if (size >= 1024 * 1024 * 1024 && size < 1024 * 1024 * 1024 * (long) 1024) {
            hrSize = dec.format(g) + " GB";
        } else if (size >= 1024 * 1024 * 1024 * (long) 1024 && size < (1024 * 1024 * 1024 * (long) 1024 * 1024)) {
            hrSize = dec.format(t) + " TB";
        } else if (size >= (1024 * 1024 * 1024 * (long) 1024 * 1024) && size < (1024 * 1024 * 1024 * (long) 1024 * 1024 * 1024)) {
            hrSize = dec.format(p) + " PB";
        } else if (size >= (1024 * 1024 * 1024 * (long) 1024 * 1024 * 1024)) {
            hrSize = dec.format(e) + " EB";
        } else {
            hrSize = "???";
        }

        return hrSize;
    }

    /**
     * Uses the pattern "#.##", which rounds to at most two decimals with DecimalFormat's default
     * half-even mode and shows no trailing zeros. For example, 2.0 gives "2" and 3.456 gives
     * "3.46".
     */
    public static String formatNumber(double size) {
        String hrSize;
        DecimalFormat dec = new DecimalFormat("#.##");
        double num = size;
        hrSize = dec.format(num).concat("");

        return hrSize;
    }

    /**
     * Reads the width in pixels of the default display from the WindowManager.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public PdfListAdapter(Context context, ArrayList<File> files, Listener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
        // Copies the list passed in, while files keeps the caller's own list, so changes the
        // caller makes to that list show up in the rows.
        this.filesSearch = new ArrayList<>(files);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_item_pdf, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolderd, int i) {
        ViewHolder viewHolder = (ViewHolder) viewHolderd;

        // lastModified and length return 0 for a missing file, so such a row shows the epoch date
        // and "0 byte". The pattern uses a 12-hour clock with an AM/PM marker in the default
        // locale.
        File file = new File(this.files.get(i).getPath());
        final String date = new SimpleDateFormat("yyyy-MM-dd hh:mm aaa").format(file.lastModified());

        // Replaces the process-wide VM policy with one built from an empty builder, which enables
        // no checks, on every bind.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        long length = file.length();

        viewHolder.nameText.setText(file.getName());
        viewHolder.sizeText.setText(formatFileSize(length));
        viewHolder.dateText.setText(date);

        // INVISIBLE keeps the option button's space in the layout, so rows keep the same width in
        // both modes. contains compares File objects, so a selected file matches by path.
        if (this.selectionMode) {
            viewHolder.optionButton.setVisibility(View.INVISIBLE);
            viewHolder.unselectIcon.setVisibility(View.VISIBLE);
            if (this.selectedFiles.contains(this.files.get(i))) {
                viewHolder.selectIcon.setVisibility(View.VISIBLE);
                viewHolder.unselectIcon.setVisibility(View.GONE);
            } else {
                viewHolder.selectIcon.setVisibility(View.GONE);
                viewHolder.unselectIcon.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.optionButton.setVisibility(View.VISIBLE);
            viewHolder.unselectIcon.setVisibility(View.INVISIBLE);
            viewHolder.selectIcon.setVisibility(View.INVISIBLE);
        }

        // The position is captured when the row is bound, so the listeners are replaced on every
        // rebind to stay in step with the row they serve.
        viewHolder.itemView.setOnClickListener(new OpenFileClickListener(this, i));
        viewHolder.itemView.setOnLongClickListener(new LongPressSelectListener(this, i));
        viewHolder.optionButton.setOnClickListener(new ItemMenuClickListener(this, viewHolder, i));
    }

    @Override
    public int getItemCount() {
        // The row count follows files, not filesSearch.
        return this.files.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, nameText, sizeText;
        public ImageView optionButton, selectIcon, unselectIcon;

        public ViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.tv_pdf_name);
            this.dateText = view.findViewById(R.id.tv_date);
            this.sizeText = view.findViewById(R.id.tv_size);
            this.optionButton = view.findViewById(R.id.iv_option);
            this.unselectIcon = view.findViewById(R.id.iv_unselect);
            this.selectIcon = view.findViewById(R.id.iv_select);
        }
    }

    public interface Listener {
    }
}
