/*
 * Orders File objects by last-modified time, newest first; both arguments must be File objects,
 * and the task passed to the constructor is ignored.
 */
package app.files;

import imagetopdf.pdfconverter.jpgtopdf.MainActivity;

import java.io.File;
import java.util.Comparator;

public class FileDateDescComparator implements Comparator
{

    public int compare(Object f1, Object f2)
    {
        File file1 =new File(((File)f1).getPath());
        File file2 =new File(((File)f2).getPath());
        // The operands are swapped: f1 at 2000 and f2 at 1500 give -500 and so -1, putting the
        // newer f1 first.
        long x = file2.lastModified() - file1.lastModified();
        if (x > 0) {
            return 1;
        }
        else if (x == 0) {
            return 0;
        }
        else {
            return -1;
        }
    }

    public FileDateDescComparator(MainActivity.LoadFilesTask sorter) {}
}
