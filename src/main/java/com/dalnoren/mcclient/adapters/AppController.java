package com.dalnoren.mcclient.adapters;

import android.app.Activity;
import android.os.Message;

import com.dalnoren.mcclient.adapters.dwres.dw.DownloadBean;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.GProtocolListener;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * The client's session: session variables, the stack of open activities, the connection state and
 * the listeners of pushed commands. The club's messaging server is not rebuilt: logging in opens a
 * local session, and a command sent to the server fails with a GProtocolException.
 */
public class AppController extends CommonAbstractDataController {

	private static final AppController instance = new AppController();

	public static AppController getInstance() {
		return instance;
	}

	private final Map<String, Object> sessionVariables = Collections.synchronizedMap(new HashMap<String, Object>());

	private final List<Activity> activitiesStack = Collections.synchronizedList(new ArrayList<Activity>());

	private final List<GProtocolListener> commandListeners = new ArrayList<GProtocolListener>();

	private Timer taskTimer = new Timer("AppController", true);

	private boolean logged = false;

	private boolean mustUpdate = false;

	private Activity homeActivity;

	private AppController() {
		super();
	}

	public Map<String, Object> getSessionVariables() {
		return sessionVariables;
	}

	public List<Activity> getActivitiesStack() {
		return activitiesStack;
	}

	public Timer getTaskTimer() {
		return taskTimer;
	}

	public void setHomeActivity(Activity homeActivity) {
		this.homeActivity = homeActivity;
	}

	public Activity getHomeActivity() {
		return homeActivity;
	}

	public boolean isLogged() {
		return logged;
	}

	/** True when the server asked for a newer version of the app before going on. */
	public boolean mustUpdate() {
		return mustUpdate;
	}

	/** Opens the session; the handlers get message 9 (logged). */
	public void login() {
		logged = true;
		notifyHandlers(composeMessage(9));
	}

	public void closeConnection() {
		logged = false;
	}

	public void registerAsyncCommandListener(GProtocolListener listener) {
		synchronized (commandListeners) {
			if (!commandListeners.contains(listener)) {
				commandListeners.add(listener);
			}
		}
	}

	/** Hands a command pushed by the server to every registered listener. */
	public void dispatchAsyncCommand(Command cmd) {
		List<GProtocolListener> copy;
		synchronized (commandListeners) {
			copy = new ArrayList<GProtocolListener>(commandListeners);
		}
		for (GProtocolListener listener : copy) {
			listener.processCommand(cmd);
		}
	}

	public void notifyMessage(Message msg) {
		notifyHandlers(msg);
	}

	public Command sendCommand(short commandCode, Object[][] data) throws GProtocolException {
		if (!logged) {
			throw new GProtocolException("Not connected: command " + commandCode + " not sent");
		}
		throw new GProtocolException("The messaging server is not available: command " + commandCode + " not sent");
	}

	/** Sends the user's profile; answers the new profile version. */
	public long send_cmd_set_profile(String nickname, String email, byte[] avatar, String facebookId, String twitterId)
			throws GProtocolException {
		Command response = sendCommand((short) 3001, new Object[][] { { nickname, email, avatar, facebookId, twitterId } });
		return ((Number) response.getData()[0][0]).longValue();
	}

	/** Asks for the account linked to an external id: username, password, nickname, email, avatar. */
	public Object[] send_cmd_get_user_data_associated(String externalId) throws GProtocolException {
		Command response = sendCommand((short) 3002, new Object[][] { { externalId } });
		return response.getData().length > 0 ? response.getData()[0] : null;
	}

	/** Links the Facebook account to the user; answers the account's username. */
	public Object[] send_cmd_auth_facebook_connect(String facebookEmail) throws GProtocolException {
		Command response = sendCommand((short) 3003, new Object[][] { { facebookEmail } });
		return response.getData()[0];
	}

	/** Downloads a resource over HTTP. */
	public DownloadBean getServerResourceInput(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
			return new DownloadBean(out.toByteArray(), connection.getContentType());
		} finally {
			connection.disconnect();
		}
	}

	/** Closes every open activity and the session. */
	public void exitApplication() {
		List<Activity> copy;
		synchronized (activitiesStack) {
			copy = new ArrayList<Activity>(activitiesStack);
		}
		for (int i = copy.size() - 1; i >= 0; i--) {
			copy.get(i).finish();
		}
		closeConnection();
		sessionVariables.clear();
		homeActivity = null;
	}
}
