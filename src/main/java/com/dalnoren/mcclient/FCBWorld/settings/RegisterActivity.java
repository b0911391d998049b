/*
 * Collects a user's name, surname, email, country, birth date and fan-club choice, validates them,
 * and posts them to the registration service. A shared-preferences flag is recorded once the
 * server accepts. The birth date comes from a DatePickerFragment dialog. The country comes from a
 * CountryPicker fragment that is swapped into the main layout while the form container is hidden,
 * and both are reattached after recreation. Users aged 18 or more are sent directly. Younger users
 * are handed to RegisterUnderageActivity with the form packed in a parcelable RegisterData, and a
 * RESULT_OK from there closes this screen too. The skip link also sets the flag and returns
 * RESULT_OK without sending anything.
 */
package com.dalnoren.mcclient.FCBWorld.settings;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.countrypicker.CountryPicker;
import com.countrypicker.CountryPickerListener;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandler;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.section.sub.LegalTermsActivity;
import com.dalnoren.mcclient.FCBWorld.util.DateUtil;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.parse.ParseInstallation;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import tv.tok.TokTv;

public class RegisterActivity extends AppCompatActivity implements View.OnFocusChangeListener {

	public static final int REQUEST_CODE = 12341;
	
	private LinearLayout container;
	private EditText nameEditText;
	private EditText surnameEditText;
	private EditText emailEditText;
	private Button sendButton;
	private Button birthButton;
	private CheckBox fansPalauCheckBox;
	/**
	 * Created eagerly so showPicker can add it; replaced by the fragment manager's restored
	 * instance after recreation.
	 */
	private CountryPicker picker = new CountryPicker();
	private Button countryButton;
	/**
	 * Code reported by the country picker; null until a country is picked, which isValid rejects.
	 */
	private String countryCode;
	/**
	 * Birth date chosen in the dialog, also passed back to the dialog as its initial date; null
	 * until the user picks one.
	 */
	private Date date;
	private TextView registerSkip;
	
	/**
	 * Same key string as RegisterUnderageActivity uses, so both screens write the one flag read by
	 * hasBeenRegistered.
	 */
	private static final String REGISTER_KEY = "register_key_pref";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FCBUtils.changeAppLanguage();
		overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
		setContentView(R.layout.activity_register);
		configureActionBar();
		recoverViews();
	}

	private void recoverViews() {
		nameEditText = (EditText) this.findViewById(R.id.register_name);
		nameEditText.setOnFocusChangeListener(this);
		surnameEditText = (EditText) this.findViewById(R.id.register_surname);
		surnameEditText.setOnFocusChangeListener(this);
		emailEditText = (EditText) this.findViewById(R.id.register_email);
		emailEditText.setOnFocusChangeListener(this);
		birthButton = (Button) this.findViewById(R.id.register_birth_button);
		birthButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDatePickerDialog(v);
			}
		});
		countryButton = (Button) this.findViewById(R.id.register_country_button);
		countryButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showPicker();
			}
		});
		
		sendButton = (Button) this.findViewById(R.id.register_send_button);
		sendButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sendRegisterForm();
			}
		});
		fansPalauCheckBox = (CheckBox) this.findViewById(R.id.register_info_fans_palau);
		
		String normalText = getResources().getString(R.string.accept_the);
		String legalText = getResources().getString(R.string.legal_terms);
		SpannableString ss = new SpannableString(normalText + " " + legalText);
		ClickableSpan clickableSpan = new ClickableSpan() {

			@Override
			public void onClick(View textView) {
				Intent intent = new Intent(RegisterActivity.this, LegalTermsActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_left, R.anim.slide_left_out);
			}
			
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.classification_tab));
			}
		};
		// The span skips the joining space: with a 6-character first part and a 5-character terms
		// text, start is 7 and end is 12.
		int start = normalText.length() + 1;
		int end = start + legalText.length();
		ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		TextView textView = (TextView) this.findViewById(R.id.register_accept);
		textView.setText(ss);
		textView.setMovementMethod(LinkMovementMethod.getInstance());    
		// Must be found before the restored-fragment checks below, which change its visibility.
		container = (LinearLayout) this.findViewById(R.id.register_container);
		// After recreation the fragment manager brings back the previous picker and date dialog,
		// so reuse them and reattach their listeners.
		Fragment restoredPicker = getSupportFragmentManager().findFragmentById(R.id.register_main);
		// A restored picker is still on screen, so the form stays hidden to keep onBackPressed's
		// visibility test in step with it.
		if (restoredPicker instanceof CountryPicker) {
			picker = (CountryPicker) restoredPicker;
			container.setVisibility(View.INVISIBLE);
		}
		Fragment restoredDatePicker = getSupportFragmentManager().findFragmentByTag("datePicker");
		// The listener field is not saved with the fragment, so a restored dialog would otherwise
		// drop the chosen date.
		if (restoredDatePicker instanceof DatePickerFragment) {
			((DatePickerFragment) restoredDatePicker).listener = createDateSetListener();
		}
		
		// Set after the restore check so the listener lands on whichever picker instance is live.
		picker.setListener(new CountryPickerListener() {
			
            @Override
            public void onSelectCountry(String name, String code) {
            	countryButton.setText(name);
            	countryCode = code;
            	hidePicker();
            }
        });
		
		registerSkip = (TextView) this.findViewById(R.id.register_skip);
		SpannableString ssSkip = new SpannableString(registerSkip.getText());
		ClickableSpan clickableSpanSkip = new ClickableSpan() {

			@Override
			public void onClick(View textView) {
		    	// Skipping still writes the registered flag, so hasBeenRegistered returns true
		    	// without any data having been sent.
		    	register();
				MyApplication.setAnalyticsEvent("boto-registre-" + FCBUtils.getSelectedLanguage(), "ometre-registre", "main-app");
				setResult(RESULT_OK);
				finish();
				overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
			}
			
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.classification_tab));
			}
		};
		// The link and bold style cover the whole skip text, from 0 to its length.
		ssSkip.setSpan(clickableSpanSkip, 0, registerSkip.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssSkip.setSpan(new StyleSpan(Typeface.BOLD), 0, registerSkip.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		registerSkip.setText(ssSkip);
		registerSkip.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Hides the soft keyboard whenever one of the bound text fields loses focus.
		if (!hasFocus) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
	
	/**
	 * Birth-date dialog. The caller sets listener and date before showing it. onDateSet only
	 * forwards to listener, so with a null listener a picked date is dropped.
	 */
	public static class DatePickerFragment extends DialogFragment
	implements DatePickerDialog.OnDateSetListener {

		DatePickerDialog.OnDateSetListener listener;
		Date date;
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			if (date != null) {
				c.setTime(date);
			}
			// Without a prior choice the calendar still holds now, so the dialog opens on today's
			// date.
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Both title overrides ignore their argument and always show the Birthday string.
			DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day) {

				@Override
				public void setTitle(CharSequence title) {
					super.setTitle(DatePickerFragment.this.getString(R.string.Birthday));
				}

				@Override
				public void setTitle(int titleId) {
					super.setTitle(R.string.Birthday);
				}
			};

			// Whatever title is passed here is replaced with the Birthday title through the
			// overrides above.
			dialog.setTitle(" ");
			// The DatePickerDialog is its own click listener, so OK reports the picked date to
			// this fragment's onDateSet.
			dialog.setButton(Dialog.BUTTON_POSITIVE, getString(R.string.ok), dialog);
			return dialog;
		}

		public void onDateSet(DatePicker view, int year, int month, int day) {
			if (listener != null) {
				listener.onDateSet(view, year, month, day);
			}
		}
	}


	/**
	 * Shows a fresh dialog under the tag datePicker, which recoverViews looks up after recreation
	 * to reattach the listener.
	 */
	private void showDatePickerDialog(View v) {
		DialogFragment newFragment = new DatePickerFragment();
		((DatePickerFragment) newFragment).listener = createDateSetListener();
		((DatePickerFragment) newFragment).date = date;
		newFragment.show(getSupportFragmentManager(), "datePicker");
	}

	/**
	 * Shared by new and restored dialogs; stores the chosen date in this activity's field and
	 * shows it on the birth button.
	 */
	private DatePickerDialog.OnDateSetListener createDateSetListener() {
		return new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// Starts from the current instant with only year, month and day replaced, so the
				// stored time of day is the time of picking; monthOfYear is zero-based, as
				// Calendar expects.
				Calendar c = Calendar.getInstance();
				c.set(year, monthOfYear, dayOfMonth);
				date = c.getTime();
				birthButton.setText(DateUtil.getShortDateFormat(c.getTime()));
			}
		};
	}
	
	/**
	 * Container visibility doubles as the picker-is-shown state that onBackPressed checks.
	 */
	private void showPicker() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.register_main, picker);
		transaction.commit();
		container.setVisibility(View.INVISIBLE);
	}
	
	private void hidePicker() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.remove(picker);
		transaction.commit();
		container.setVisibility(View.VISIBLE);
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
		// isValid runs first because getAge needs a non-null date. For a birth date 17 years back
		// the age is 17, so the underage screen opens with request code 3.
		if (isValid()) {
			final RegisterData registerData = createRegisterData();
			if (getAge() >= 18) {
				send(registerData);
			}
			else {
				Intent intent = new Intent(this, RegisterUnderageActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putParcelable("registerData", registerData);  
				intent.putExtras(mBundle);
				startActivityForResult(intent, 3);
				overridePendingTransition(R.anim.slide_left, R.anim.slide_left_out);
			}
		}
	}

	private RegisterData createRegisterData() {
		// The device token is read from the Parse installation's deviceToken key; birthDate is
		// stored as the formatted string, not the Date.
		String deviceToken = ParseInstallation.getCurrentInstallation().getString("deviceToken");
		RegisterData registerData = new RegisterData();
		registerData.token = deviceToken;
		registerData.name = nameEditText.getText().toString();
		registerData.surname = surnameEditText.getText().toString();
		registerData.email = emailEditText.getText().toString();
		registerData.country = countryCode;
		registerData.birthDate = DateUtil.getRegisterDateFormat(date);
		registerData.fansPalau = fansPalauCheckBox.isChecked();
		return registerData;
	}
	
	@Override
	public void onBackPressed() {
		// While the country picker is showing, back closes it instead of leaving the screen.
		if (container.getVisibility() == View.INVISIBLE) {
			hidePicker();
		}
		else {
			// RESULT_CANCELED lets the caller tell a dismissal apart from a registration or skip.
			setResult(RESULT_CANCELED);
			super.onBackPressed();
		}
	}

	/**
	 * Checks the three required texts first, then country, birth date and email format, in that
	 * order. A toast is shown for the first failure only.
	 */
	private boolean isValid() {
		boolean isValid = false;
		if (nameEditText.getText().length() != 0 &&
				surnameEditText.getText().length() != 0 &&
				emailEditText.getText().length() != 0) {

			if (countryCode == null) {
				Toast toast = Toast.makeText(this, getResources().getString(R.string.Must_specify_country), Toast.LENGTH_LONG);
				toast.show();
			}
			else if (date == null || getAge() <= 0) { 
				Toast toast = Toast.makeText(this, getResources().getString(R.string.Must_specify_birthdate), Toast.LENGTH_LONG);
				toast.show();
			}
			
			else if (!FCBUtils.isValidEmail(emailEditText.getText())) {
				Toast toast = Toast.makeText(this, getResources().getString(R.string.Email_is_not_valid), Toast.LENGTH_LONG);
				toast.show();
			}
			else {
				isValid = true;
			}
		}
		else {
			Toast toast = Toast.makeText(this, getResources().getString(R.string.Fields_name_first_surname_email_required), Toast.LENGTH_LONG);
			toast.show();
		}
		return isValid;
	}

	// Age in years from the selected birth date; -1 if the date lies in the future
	private int getAge() {
		int age = 0;
		Date birthDay = date;

		Calendar today = Calendar.getInstance();
		Calendar birthDate = Calendar.getInstance();

		birthDate.setTime(birthDay);
		if (birthDate.after(today)) {
			age = -1;
		}
		else {
			// Starts from the year difference and drops a year below if this year's birthday has
			// not come yet.
			age = today.get(today.YEAR) - birthDate.get(birthDate.YEAR);

			// Example: born 10 May 2000 and checked on 1 March 2024 gives 24. The birth month is
			// after the current one, so the age becomes 23.
			if ((birthDate.get(birthDate.DAY_OF_YEAR) - today.get(today.DAY_OF_YEAR) > 3) || 
					(birthDate.get(birthDate.MONTH) > today.get(today.MONTH ))){
				age--;
			}else if ((birthDate.get(birthDate.MONTH) == today.get(today.MONTH )) && 
					(birthDate.get(birthDate.DAY_OF_MONTH) > today.get(today.DAY_OF_MONTH ))){
				age--;
			}
		}
		return age;
	}
	
	/**
	 * Success logs analytics, sets the TokTv identity on API 15 or above, stores the flag and
	 * returns RESULT_OK. An error only shows a toast and logs, leaving the form open for another
	 * send.
	 */
	private void send(final RegisterData registerData) {
		FCBResponseHandler<String> responseHandler = new FCBResponseHandler<String>();
		responseHandler.addGetServerResultHandler(new FCBResponseHandler.GetServerResponseDataHandler<String>() {
    		
    		@Override
    		public void onGetServerResponseData(List<String> data) {
    			MyApplication.setAnalyticsEvent("registre", "registre-ok","");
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
    			Toast toast = Toast.makeText(RegisterActivity.this, RegisterActivity.this.getResources().getString(R.string.Error), Toast.LENGTH_SHORT);
    			toast.show();
    			MyApplication.setAnalyticsEvent("registre", "registre-ko","");

    		}
    	});
		
		FCBServiceManager.sendPost(FCBServiceManager.sendRegisterData(registerData, responseHandler));
	}
	
	private void register() {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
		// commit writes the flag synchronously, before the activity finishes.
		pref.edit().putBoolean(REGISTER_KEY, true).commit();
	}
	
	/**
	 * Static so other screens can ask without this activity; false until a registration or the
	 * skip link has stored the flag.
	 */
	public static boolean hasBeenRegistered() {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
		return pref.getBoolean(REGISTER_KEY, false);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The only activity started for a result here is the underage screen. Its RESULT_OK closes
		// this one with RESULT_OK too, while a cancel keeps the form open.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
			overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
		}
	}
	
	/**
	 * Form values handed to the underage screen and to the registration request; fields are
	 * package-private so both activities set them directly.
	 */
	public static class RegisterData implements Parcelable {
		String token;
		String name;
		String surname;
		String email;
		String birthDate;
		String country;
		Boolean fansPalau;
		
		/**
		 * Guardian details, set only by RegisterUnderageActivity.
		 */
		String respName;
		String respSurname;
		String respId;
		Boolean allowUnderAgeReg;

		public RegisterData() {
		}
		
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Read back in the same order by the Parcel constructor. The guardian fields are not
			// written, so they stay null after unparcelling until set again.
			dest.writeString(token);
			dest.writeString(name);
			dest.writeString(surname);
			dest.writeString(email);
			dest.writeString(birthDate);
			dest.writeString(country);
			// fansPalau travels as its string form and is parsed back with Boolean.valueOf.
			dest.writeString(fansPalau.toString());
		}
		
		private RegisterData(Parcel in) {
			token = in.readString();
			name = in.readString();
			surname = in.readString();
			email = in.readString();
			birthDate = in.readString();
			country = in.readString();
			fansPalau = Boolean.valueOf(in.readString());
		}
		
		public static final Parcelable.Creator<RegisterData> CREATOR
			= new Parcelable.Creator<RegisterData>() {
				public RegisterData createFromParcel(Parcel in) {
					return new RegisterData(in);
				}
	
				public RegisterData[] newArray(int size) {
					return new RegisterData[size];
				}
			};
			
			public String getToken() {
				return token;
			}
			
			public String getName() {
			    return name;
			}

			public String getSurname() {
			    return surname;
			}

			public String getEmail() {
			    return email;
			}

			public String getBirthDate() {
			    return birthDate;
			}

			public String getCountry() {
			    return country;
			}
			
			public boolean getFansPalau() {
				return fansPalau;
			}
			
			public String getRespName() {
				return respName;
			}
			
			public String getRespSurname() {
				return respSurname;
			}
			
			public String getRespId() {
				return respId;
			}
			
			public Boolean getAllowUnderAgeReg() {
				return allowUnderAgeReg;
			}
	}
}
