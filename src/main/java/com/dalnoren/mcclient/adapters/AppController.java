package com.dalnoren.mcclient.adapters;

import com.dalnoren.mcclient.CommonAppMessagesI;
import android.app.Activity;
import android.os.Message;
import android.util.Base64;

import com.dalnoren.mcclient.adapters.dwres.dw.DownloadBean;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.GProtocolListener;
import com.dalnoren.mcclient.protocol.error.GPResponseException;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The client's session: session variables, the stack of open activities, the connection state and
 * the listeners of pushed commands. A command goes to the messaging server that the setting
 * messaging.server names (POST <server><code>, its rows as a JSON array of arrays) and the answer's
 * rows come back the same way, or an error {"error": code, "message": text}, an error response whose
 * first row holds the code and the text; without the setting a command fails with a GProtocolException
 * and logging in opens a local session. While the session is open the task timer asks the server every
 * 5 s for the commands it has for the app (1012, no rows; a row each: the command's code, then its cells)
 * and hands each, as a command of that one row, to the listeners of pushed commands.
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
		taskTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					Command pushed = sendCommand((short) 1012, new Object[0][]);
					for (Object[] row : pushed.isErrorResponse() ? new Object[0][] : pushed.getData()) {
						dispatchAsyncCommand(new Command(((Number) row[0]).shortValue(), new Object[][] { Arrays.copyOfRange(row, 1, row.length) }, false));
					}
				} catch (GProtocolException e) {
					// no session or no server: nothing is pushed
				} catch (RuntimeException e) {
					// a malformed row or a failing listener: the next poll goes on
				}
			}
		}, 5000, 5000);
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
		notifyHandlers(composeMessage(CommonAppMessagesI.MSG_C_PROTOCOL_LOGGED));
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
		return send(commandCode, data);
	}

	/** Sends the command to the messaging server and reads its answer (also before the session is open). */
	public Command send(short commandCode, Object[][] data) throws GProtocolException {
		String server = System.getProperty("messaging.server");
		if (server == null) {
			throw new GProtocolException("The messaging server is not available: command " + commandCode + " not sent");
		}
		try {
			JSONArray rows = new JSONArray();
			for (Object[] row : data) {
				JSONArray cells = new JSONArray();
				for (Object cell : row) {
					cells.put(cell instanceof byte[] ? Base64.encodeToString((byte[]) cell, Base64.NO_WRAP) : cell == null ? JSONObject.NULL : cell);
				}
				rows.put(cells);
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(server + commandCode).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			try {
				OutputStream out = connection.getOutputStream();
				out.write(rows.toString().getBytes("UTF-8"));
				out.close();
				InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
				Object answer = new JSONTokener(new String(readAll(in), "UTF-8")).nextValue();
				if (answer instanceof JSONObject) {
					JSONObject error = (JSONObject) answer;
					return new Command(commandCode, new Object[][] { { error.optInt("error"), error.optString("message") } }, true);
				}
				return new Command(commandCode, (Object[][]) cells((JSONArray) answer, true), false);
			} finally {
				connection.disconnect();
			}
		} catch (IOException | JSONException | ClassCastException e) {
			throw new GProtocolException("Command " + commandCode + " failed: " + e.getMessage(), e);
		}
	}

	/** The answer's cells: numbers as Integer, Long or Double, strings, booleans, null, arrays as Object[]. */
	private static Object[] cells(JSONArray array, boolean rows) throws JSONException {
		Object[] cells = rows ? new Object[array.length()][] : new Object[array.length()];
		for (int i = 0; i < array.length(); i++) {
			Object cell = array.get(i);
			cells[i] = cell instanceof JSONArray ? cells((JSONArray) cell, false) : cell == JSONObject.NULL ? null : cell;
		}
		return cells;
	}

	/** Sends the user's profile; answers the new profile version. An error response throws its GPResponseException. */
	public long send_cmd_set_profile(String nickname, String email, byte[] avatar, String facebookId, String twitterId)
			throws GProtocolException {
		Command response = sendCommand((short) 3001, new Object[][] { { nickname, email, avatar, facebookId, twitterId } });
		if (response.isErrorResponse()) {
			throw new GPResponseException((Integer) response.getData()[0][0], (String) response.getData()[0][1]);
		}
		return ((Number) response.getData()[0][0]).longValue();
	}

	/** Asks for the account linked to an external id: username, password, nickname, email, avatar. */
	public Object[] send_cmd_get_user_data_associated(String externalId) throws GProtocolException {
		Command response = sendCommand((short) 3002, new Object[][] { { externalId } });
		if (response.isErrorResponse()) {
			throw new GPResponseException((Integer) response.getData()[0][0], (String) response.getData()[0][1]);
		}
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
			return new DownloadBean(readAll(connection.getInputStream()), connection.getContentType());
		} finally {
			connection.disconnect();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while (in != null && (n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		if (in != null) {
			in.close();
		}
		return out.toByteArray();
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
