/*
 * Shows the legal terms: onCreate sets the layout, finds its HTMLWebView and loads the HTML text
 * from FCBLegalTermsConstants into it.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub;

import android.os.Bundle;

import com.dalnoren.mcclient.FCBWorld.FCBSubSectionActivity;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.util.FCBLegalTermsConstants;
import com.dalnoren.mcclient.FCBWorld.util.HTMLWebView;

public class LegalTermsActivity extends FCBSubSectionActivity {

	private HTMLWebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_legal_terms);
		
		// This must come after setContentView, or the view lookup finds nothing.
		webView = (HTMLWebView) findViewById(R.id.legal_terms_webview);
		webView.setHtml(FCBLegalTermsConstants.getLegalTerms());
	}
}
