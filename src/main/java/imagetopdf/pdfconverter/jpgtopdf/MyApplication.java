package imagetopdf.pdfconverter.jpgtopdf;

import android.app.Application;

public class MyApplication extends Application {
}
