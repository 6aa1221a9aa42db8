/*
 * Orders File objects by name in reverse alphabetical order, ignoring case, so "b.pdf" sorts
 * before "A.pdf"; only the last path element is compared, and the task argument is unused.
 */
package app.files;

import imagetopdf.pdfconverter.jpgtopdf.MainActivity;

import java.io.File;
import java.util.Comparator;

public class FileNameDescComparator implements Comparator
{
    public int compare(Object f1, Object f2)
    {
        File file1 =new File(((File)f1).getPath());
        File file2 =new File(((File)f2).getPath());
        return file2.getName().compareToIgnoreCase(file1.getName());
    }

    public FileNameDescComparator(MainActivity.LoadFilesTask sorter) {}
}
