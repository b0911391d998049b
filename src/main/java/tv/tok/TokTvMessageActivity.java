/*
 * Shows a single message full-screen in a WebView: inline text that HtmlUtils turns into HTML, or
 * a page loaded from a URL, chosen by the "type" value. The type and message come from the saved
 * instance state when the activity is recreated, and from the launching intent otherwise.
 * onSaveInstanceState stores them again, so the content survives recreation. The back key is
 * swallowed, leaving the on-screen button's listener as the only action wired up here.
 */
package tv.tok;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import tv.tok.utils.HtmlUtils;

@SuppressWarnings({ "UnusedDeclaration" })
public class TokTvMessageActivity extends BaseActivity {

    private String contentType;
    private String message;

    /*
     * (non-Javadoc)
     * 
     * @see
     * tv.tok.BaseActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values are read before the isAborted check, so onSaveInstanceState can still save
        // them even if the layout is never built.
        if (savedInstanceState != null) {
            this.contentType = savedInstanceState.getString("type");
            this.message = savedInstanceState.getString("message");
        }
        else {
            this.contentType = getIntent().getStringExtra("type");
            this.message = getIntent().getStringExtra("message");
        }

        // Skip building the UI when the base activity has aborted
        if (isAborted()) {
            return;
        }

        setContentView(R.layout.toktv_activity_message);

        View loader = findViewById(R.id.toktv_loader);

        WebView webView = (WebView) findViewById(R.id.toktv_webview);
        webView.setWebViewClient(new LoaderWebViewClient(this, loader));

        // JavaScript, DOM storage, databases, the app cache, geolocation and script-opened windows
        // are all enabled before any content loads.
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // Any other type, including null, loads nothing into the WebView, but the button is still
        // wired up.
        if ("inline".equals(this.contentType)) {
            String content = HtmlUtils.toHtml(this.message);
            // loadData is given the HTML text directly, declared as text/html in UTF-8.
            webView.loadData(content, "text/html", "UTF-8");
        }
        else if ("url".equals(this.contentType)) {
            webView.loadUrl(this.message);
        }

        Button button = (Button) findViewById(R.id.toktv_button);
        button.setOnClickListener(new ButtonClickListener(this));
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("type", this.contentType);
        outState.putString("message", this.message);
    }
}
