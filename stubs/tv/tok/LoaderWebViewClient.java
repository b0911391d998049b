// Stand-in for the TokTv social TV SDK (tv.tok, no registry serves it): a web view client that hides the screen's loader once the page has loaded.
package tv.tok;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LoaderWebViewClient extends WebViewClient {

    private final View loader;

    public LoaderWebViewClient(Activity activity, View loader) {
        this.loader = loader;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        loader.setVisibility(View.GONE);
    }
}
