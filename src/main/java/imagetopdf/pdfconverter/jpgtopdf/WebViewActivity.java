/*
 * Loads the URL passed in the "webString" extra into a WebView with JavaScript enabled; the
 * progress bar is looked up but not otherwise used here.
 */
package imagetopdf.pdfconverter.jpgtopdf;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {
    public WebView webView;
    public String url;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_view);
        this.webView = findViewById(R.id.webView);
        ProgressBar progressBar = findViewById(R.id.progressbar);
        this.url = getIntent().getStringExtra("webString");
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.loadUrl(this.url);
    }
}
