/*
 * Second registration step for users under 18. It receives the main form as a parcelled
 * RegisterData and asks for a guardian's name, surname and optional ID plus consent. The completed
 * data is then posted to the registration service. Consent must be checked before sending. On
 * server success the screen sets the same registered flag as RegisterActivity and returns
 * RESULT_OK, which makes RegisterActivity close as well. Back returns RESULT_CANCELED, so the main
 * form stays open.
 */
package com.dalnoren.mcclient.FCBWorld.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandler;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.section.sub.LegalTermsActivity;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

import java.util.List;

import tv.tok.TokTv;

public class RegisterUnderageActivity extends AppCompatActivity implements View.OnFocusChangeListener {

	private EditText respName;
	private EditText respSurname;
	private EditText respId;
	private Button sendButton;
	private Button backButton;
	private CheckBox allowCheckBox;
	/**
	 * Form from RegisterActivity, read from the registerData extra in onCreate; the guardian
	 * fields are filled in just before sending.
	 */
	private RegisterActivity.RegisterData registerData;
	
	/**
	 * Same key string as RegisterActivity, so hasBeenRegistered also sees registrations made from
	 * this screen.
	 */
	private static final String REGISTER_KEY = "register_key_pref";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unpacked through RegisterData.CREATOR, which restores only the seven main-form fields.
		registerData = (RegisterActivity.RegisterData) getIntent().getParcelableExtra("registerData");
		FCBUtils.changeAppLanguage();
		overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
		setContentView(R.layout.activity_register_under_age);
		configureActionBar();
		recoverViews();
	}

	private void recoverViews() {
		respName = (EditText) this.findViewById(R.id.register_underage_name);
		respName.setOnFocusChangeListener(this);
		respSurname = (EditText) this.findViewById(R.id.register_underage_surname);
		respSurname.setOnFocusChangeListener(this);
		respId = (EditText) this.findViewById(R.id.register_underage_id);
		respId.setOnFocusChangeListener(this);
		
		backButton = (Button) this.findViewById(R.id.register_underage_back_button);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reuses onBackPressed so the button and the system back both return
				// RESULT_CANCELED.
				RegisterUnderageActivity.this.onBackPressed();
			}
		});
		
		sendButton = (Button) this.findViewById(R.id.register_underage_send_button);
		sendButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sendRegisterForm();
			}
		});
		
		allowCheckBox = (CheckBox) this.findViewById(R.id.register_underage_allow);
		
		String normalText = getResources().getString(R.string.Allow_registration);
		String legalText = getResources().getString(R.string.legal_terms);
		SpannableString ss = new SpannableString(normalText + " " + legalText);
		ClickableSpan clickableSpan = new ClickableSpan() {

			@Override
			public void onClick(View textView) {
				Intent intent = new Intent(RegisterUnderageActivity.this, LegalTermsActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_left, R.anim.slide_left_out);
			}
			
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.classification_tab));
			}
		};
		// start skips the joining space, so only the legal-terms text is bold and clickable.
		int start = normalText.length() + 1;
		int end = start + legalText.length();
		ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		allowCheckBox.setText(ss);
		allowCheckBox.setMovementMethod(LinkMovementMethod.getInstance());    
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Hides the soft keyboard whenever one of the guardian fields loses focus.
		if (!hasFocus) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
	
	@SuppressLint("NewApi")
	private void configureActionBar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		
		TextView headerText1 = (TextView) findViewById(R.id.action_bar_header_text1);
		headerText1.setText("");
		TextView headerText2 = (TextView) findViewById(R.id.action_bar_header_text2);
		headerText2.setText("");
		findViewById(R.id.action_bar_logo).setVisibility(View.GONE);
	}
	
	private void sendRegisterForm() {
		if (isValid()) {
			registerData.respName = respName.getText().toString();
			registerData.respSurname = respSurname.getText().toString();
			// The ID is optional: isValid does not check it, and a null text becomes an empty
			// string.
			registerData.respId = respId.getText() == null ? "" : respId.getText().toString();
			// Always true here, since isValid does not pass without the box checked.
			registerData.allowUnderAgeReg = allowCheckBox.isChecked();
			send(registerData);
		}
	}
	
	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		super.onBackPressed();
		// Set after super.onBackPressed so the slide applies to this screen's closing.
		overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
	}

	private boolean isValid() {
		boolean isValid = false;
		// Guardian name and surname are required before consent is checked; the ID field is never
		// checked.
		if (respName.getText().length() != 0 &&
				respSurname.getText().length() != 0) {
			if (!allowCheckBox.isChecked()) {
				Toast toast = Toast.makeText(this, getResources().getString(R.string.Must_allow_underage_registration), Toast.LENGTH_LONG);
				toast.show();
			}
			else {
				isValid = true;
			}
		}
		else {
			Toast toast = Toast.makeText(this, getResources().getString(R.string.Responsible_name_surname_are_required), Toast.LENGTH_LONG);
			toast.show();
		}
		return isValid;
	}
	
	/**
	 * Success sets the TokTv identity from the minor's email and name on API 15 or above, stores
	 * the flag and returns RESULT_OK; no analytics event is logged here. On error only a toast
	 * shows, and the screen stays open for another try.
	 */
	private void send(final RegisterActivity.RegisterData registerData) {
		FCBResponseHandler<String> responseHandler = new FCBResponseHandler<String>();
		responseHandler.addGetServerResultHandler(new FCBResponseHandler.GetServerResponseDataHandler<String>() {
    		
    		@Override
    		public void onGetServerResponseData(List<String> data) {
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) { 
					TokTv.setUserIdentity("email", registerData.email, registerData.name, registerData.surname);
				}
    			// The flag is set only once the server has stored the registration.
    			register();
    			setResult(RESULT_OK);
    			finish();
    			overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
    		}
    		
    		@Override
    		public void onError() {
    			Toast toast = Toast.makeText(RegisterUnderageActivity.this, RegisterUnderageActivity.this.getResources().getString(R.string.Error), Toast.LENGTH_SHORT);
    			toast.show();
    		}
    	});
		
		FCBServiceManager.sendPost(FCBServiceManager.sendRegisterData(registerData, responseHandler));
	}
	
	private void register() {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
		// commit writes the flag synchronously, before the activity finishes.
		pref.edit().putBoolean(REGISTER_KEY, true).commit();
	}
}
