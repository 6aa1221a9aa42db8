/*
 * Orders File objects by length in bytes, smallest first, through Long comparison; a file that
 * does not exist reports length 0 and sorts with empty files at the front.
 */
package app.files;

import imagetopdf.pdfconverter.jpgtopdf.MainActivity;

import java.io.File;
import java.util.Comparator;

public class FileSizeComparator implements Comparator {
    public int compare(Object f1, Object f2) {
        File file1 = new File(((File) f1).getPath());
        File file2 = new File(((File) f2).getPath());
        return Long.valueOf(file1.length()).compareTo(Long.valueOf(file2.length()));
    }

    public FileSizeComparator(MainActivity.LoadFilesTask sorter) {}
}
