/*
 * Opens the options menu of one row in the PDF list and carries out the chosen action on the file
 * at this row's position: details, rename, delete, share, or nothing for Print. Taps within one
 * second of the previous accepted tap are dropped. The timestamp for this is kept on the adapter,
 * so every row shares it. Each action builds its own dialog or intent. Rename and delete finish by
 * asking MainActivity, which must be the adapter's listener, to reload the list.
 */
package app.files.adapter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import imagetopdf.pdfconverter.jpgtopdf.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.R;

import java.io.File;
import java.text.SimpleDateFormat;

public class ItemMenuClickListener implements View.OnClickListener {
    /**
     * Fixed when the row was bound; every action reads adapter.files at this index when it runs,
     * so the list must not have shifted in the meantime.
     */
    public final int position;
    /**
     * The row's view holder, used only to anchor the popup on its option button.
     */
    public final PdfListAdapter.ViewHolder listener;
    public final PdfListAdapter adapter;

    public ItemMenuClickListener(PdfListAdapter adapter, PdfListAdapter.ViewHolder listener, int position) {
        this.adapter = adapter;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes. A tap 400
        // ms after the last accepted one is dropped, and one 1000 ms after is accepted. The stored
        // time moves only on accepted taps.
        if (now - adapter.mLastClickTime < 1000) return;
        adapter.mLastClickTime = SystemClock.elapsedRealtime();

        PopupMenu popup = new PopupMenu(adapter.context, listener.optionButton);
        popup.getMenuInflater().inflate(R.menu.popupmenu3, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Actions are picked by the item's displayed title, so the strings below must
                // match the titles in the menu resource exactly.
                String menuName = item.toString();

                if (menuName.equals("Details")) {
                    Dialog dialog = new Dialog(adapter.context);
                    dialog.setContentView(R.layout.custom_dialog_details);

                    // The dialog is 90% of the screen width, e.g. 972 on a screen width of 1080;
                    // height follows the content.
                    dialog.getWindow().setLayout(
                            (int) (0.9 * PdfListAdapter.getScreenWidth(adapter.context)),
                            WindowManager.LayoutParams.WRAP_CONTENT
                    );
                    // A transparent window background lets only the layout's own drawing show.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    TextView close = dialog.findViewById(R.id.tv_close);
                    TextView fileName = dialog.findViewById(R.id.tv_file_name);
                    TextView fileDate = dialog.findViewById(R.id.tv_file_date);
                    TextView fileSize = dialog.findViewById(R.id.tv_file_size);
                    TextView filePath = dialog.findViewById(R.id.tv_file_path);

                    File file = new File(adapter.files.get(position).getPath());
                    String date = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss aaa").format(file.lastModified());
                    String currentPath = file.getAbsolutePath();
                    String path = currentPath;
                    // Shows the primary shared storage root under a friendly name:
                    // /storage/emulated/0/Docs/a.pdf becomes Phone Storage/Docs/a.pdf; other paths
                    // are shown unchanged.
                    String result = path.replace("/storage/emulated/0/", "Phone Storage/");

                    fileName.setText(file.getName());
                    filePath.setText(result);
                    if (date != null) {
                        fileDate.setText(date);
                    }
                    // The length goes through a string and back unchanged, so formatFileSize gets
                    // the byte count; a file that no longer exists gives 0.
                    fileSize.setText(PdfListAdapter.formatFileSize(Long.parseLong(String.valueOf(file.length()))));
                    dialog.show();

                    // Besides this close text, back also closes the dialog, since it is left
                    // cancelable.
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                } else if (menuName.equals("Rename")) {
                    Dialog dialog = new Dialog(adapter.context);
                    dialog.setContentView(R.layout.custom_dialog_rename);
                    // 80% of the screen width, so 864 on a screen width of 1080.
                    dialog.getWindow().setLayout(
                            (int) (0.8 * PdfListAdapter.getScreenWidth(adapter.context)),
                            WindowManager.LayoutParams.WRAP_CONTENT
                    );
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Not cancelable, so back does nothing and only Cancel or a valid Done ends
                    // the dialog.
                    dialog.setCancelable(false);

                    Button cancel = dialog.findViewById(R.id.cancel);
                    Button done = dialog.findViewById(R.id.done);
                    TextView errorResult = dialog.findViewById(R.id.error);
                    EditText renameName = dialog.findViewById(R.id.et_rename);

                    File file = new File(adapter.files.get(position).getAbsolutePath());
                    // Every ".pdf" in the name is removed, not just the last: report.pdf shows as
                    // report, and a.pdf.pdf as a.
                    renameName.setText(file.getName().replace(".pdf", ""));
                    renameName.setHint(file.getName().replace(".pdf", ""));

                    dialog.show();
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            errorResult.setVisibility(View.GONE);
                            dialog.dismiss();
                        }
                    });
                    done.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An empty name shows the error text and leaves the dialog open for
                            // another try.
                            if (renameName.getText().toString() == null || renameName.getText().toString().equals("")) {
                                errorResult.setVisibility(View.VISIBLE);
                            } else {
                                // The new file stays in the same folder and always gets .pdf
                                // appended: typing notes for /x/report.pdf targets /x/notes.pdf,
                                // while typing notes.pdf would give notes.pdf.pdf.
                                File newFileName = new File(file.getParent(), renameName.getText().toString() + ".pdf");
                                // renameTo returns false on failure without throwing, and the
                                // dialog closes either way. Another file of the new name is never
                                // replaced; a change of case only renames this one.
                                if ((newFileName.getPath().equalsIgnoreCase(file.getPath()) || !newFileName.exists()) && file.renameTo(newFileName)) {
                                    // A File object never changes, so file still holds the old
                                    // path after renameTo and this scan names the former location.
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(Uri.fromFile(file));
                                    adapter.context.sendBroadcast(intent);
                                    Toast.makeText(adapter.context, "File Renamed Successfully.", Toast.LENGTH_LONG).show();
                                    ((MainActivity) adapter.listener).refreshFileList();
                                } else {
                                    Toast.makeText(adapter.context, "File Renamed Failed", Toast.LENGTH_LONG).show();
                                }
                                dialog.dismiss();
                            }
                        }
                    });

                } else if (menuName.equals("Delete")) {
                    Dialog dialog = new Dialog(adapter.context);
                    dialog.setContentView(R.layout.custom_dialog_delete);
                    // Same 80% width as the rename dialog, but this one stays cancelable with
                    // back.
                    dialog.getWindow().setLayout(
                            (int) (0.8 * PdfListAdapter.getScreenWidth(adapter.context)),
                            WindowManager.LayoutParams.WRAP_CONTENT
                    );
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    Button cancel = dialog.findViewById(R.id.cancel);
                    Button done = dialog.findViewById(R.id.done);

                    dialog.show();

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    done.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The file is looked up again from the stored position only when the
                            // user confirms.
                            File file = new File(adapter.files.get(position).getPath());
                            // If the file is already gone, nothing is removed and the dialog just
                            // closes without a message.
                            if (file.exists()) {
                                if (file.delete()) {
                                    // Removal here is by index, whereas the multi-select delete
                                    // removes by object.
                                    adapter.files.remove(position);
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(Uri.fromFile(file));
                                    adapter.context.sendBroadcast(intent);
                                    ((MainActivity) adapter.listener).refreshFileList();
                                    Toast.makeText(adapter.context, "File Delete Successfully", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(adapter.context, "File Not Deleted", Toast.LENGTH_SHORT).show();
                                }
                            }
                            dialog.dismiss();
                        }
                    });
                    return true;

                } else if (menuName.equals("Share")) {
                    String path = adapter.files.get(position).getPath();
                    File file = new File(path);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // A wildcard type lets any app that accepts a stream appear in the chooser.
                    intent.setType("*/*");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Grants the receiving app read access to the content URI for this share.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri uri;
                    if (Build.VERSION.SDK_INT > 23) {
                        // The authority must equal that of a FileProvider declared for the app,
                        // with paths covering this file, or getUriForFile throws
                        // IllegalArgumentException.
                        uri = FileProvider.getUriForFile(adapter.context, "imagetopdf.pdfconverter.jpgtopdf.provider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    try {
                        adapter.context.startActivity(Intent.createChooser(intent, "Share File "));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(adapter.context, "No app to read PDF File", Toast.LENGTH_SHORT).show();
                    }
                    return true;

                } else if (menuName.equals("Print")) {
                    return true;
                }

                // Any other title is reported as not handled.
                return false;
            }
        });
        popup.show();
    }
}
