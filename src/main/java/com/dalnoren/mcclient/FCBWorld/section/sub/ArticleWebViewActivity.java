/*
 * Shows an article page by loading the "articleAbsoluteUrl" extra in an HTMLWebView. It finishes
 * at once when there are no extras. When the "emptyHeading" extra is true, the heading is cleared
 * on each start.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub;

import android.os.Bundle;

import com.dalnoren.mcclient.FCBWorld.FCBSubSectionActivity;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.util.HTMLWebView;

public class ArticleWebViewActivity extends FCBSubSectionActivity {
	private String articleUrl;
	private HTMLWebView webView;
	boolean emptyHeading;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);      
        setContentView(R.layout.activity_webview_article);
        
        if(getIntent().getExtras()!=null){
	        this.articleUrl = getIntent().getExtras().getString("articleAbsoluteUrl");
	        // Defaults to false when the extra is missing.
	        emptyHeading = getIntent().getExtras().getBoolean("emptyHeading", false);
	        
			webView = (HTMLWebView) findViewById(R.id.article_webView);
			webView.loadUrl(articleUrl);
		} else {
			this.finish();			
		}
	    
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    	
    	if(emptyHeading)
    		setEmptyHeading();
	}

}
