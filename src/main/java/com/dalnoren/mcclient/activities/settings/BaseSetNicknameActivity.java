/*
 * Collects a nickname in a form built in code, prefilled with the stored nickname, and sends it
 * with the stored email through SetProfileTask. An empty entry stops at an inline error and sends
 * nothing. Only when the task's post-execute step runs does the screen take the pending class out
 * of the session variables, start it and close itself, so the next service opens after the save.
 */
package com.dalnoren.mcclient.activities.settings;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.profile.SetProfileTask;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.PreferencesUtils;

/**
 * Asks for the nickname that some services need; once it is saved, opens the service that sent the
 * user here (kept in the session under "service_class").
 */
public class BaseSetNicknameActivity extends AbstractActivity {

	private EditText nicknameView;

	@Override
	protected View generateConcreteContent() {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		int padding = getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding);
		layout.setPadding(padding, padding, padding, padding);
		nicknameView = new EditText(this);
		nicknameView.setHint(R.string.nickname_hint);
		String nickname = PreferencesUtils.getNickname(this);
		if (nickname != null) {
			nicknameView.setText(nickname);
		}
		layout.addView(nicknameView);
		Button save = new Button(this);
		save.setText(R.string.c_continue);
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveNickname();
			}
		});
		layout.addView(save);
		return layout;
	}

	private void saveNickname() {
		// Trimming comes first, so an entry of only spaces counts as empty.
		String nickname = nicknameView.getText().toString().trim();
		if (Utils.isStringVoid(nickname)) {
			// The hint text also serves as the error message.
			nicknameView.setError(getString(R.string.nickname_hint));
			return;
		}
		String email = PreferencesUtils.getEmail(this);
		new SetProfileTask(this) {
			@Override
			protected void onPostExecute2(Void result) {
				// the profile is saved: its toast shows, then the service that sent the user here opens
				super.onPostExecute2(result);
				// remove is used instead of get, so the stored class is used once only. With none
				// stored, the screen just closes.
				Class<?> serviceClass = (Class<?>) AppController.getInstance().getSessionVariables().remove("service_class");
				if (serviceClass != null) {
					startActivity(new Intent(BaseSetNicknameActivity.this, serviceClass));
				}
				finish();
			}
		}.execute(nickname, email != null ? email : "", "", null);
	}

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.nickname_title);
	}

	@Override
	protected String getNavigationPath() {
		return "f_settings/s_nickname";
	}
}
