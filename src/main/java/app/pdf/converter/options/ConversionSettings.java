package app.pdf.converter.options;

import java.util.ArrayList;

/**
 * What RearrangeImagesActivity asks of ImageToPdfTask: the images in page order, the file name,
 * the page size name, quality, border, margins, password and page colour.
 */
public class ConversionSettings {
    /**
     * The list's order is the page order: the first path becomes page one.
     */
    public ArrayList<String> imagePaths;
    public String fileName;
    public String pageSize;
    public String quality;
    public int borderWidth;
    public int marginTop;
    public int marginBottom;
    public int marginLeft;
    public int marginRight;
    public String password;
    public boolean passwordProtected;
    public String masterPassword;
    public int pageColor;
    public String scaleType;
    public boolean grayscale;
}
