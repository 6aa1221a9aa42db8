/*
 * Orders File objects by last-modified time, oldest first; both arguments must be File objects,
 * and the task passed to the constructor is ignored.
 */
package app.files;

import imagetopdf.pdfconverter.jpgtopdf.MainActivity;

import java.io.File;
import java.util.Comparator;

public class FileDateComparator implements Comparator
{
    public int compare(Object f1, Object f2) {
        File file1 = new File(((File) f1).getPath());
        File file2 = new File(((File) f2).getPath());
        // Only the sign of the difference is kept: times of 2000 and 1500 give 500 and so 1,
        // putting f1 after f2.
        long x = file1.lastModified() - file2.lastModified();
        if (x > 0) {
            return  1;
        }
        else if (x== 0) {
            return 0;
        }
        else {
            return -1;
        }
    }

    public FileDateComparator(MainActivity.LoadFilesTask sorter) {}
}
