/*
 * Report builders turn one event into a JSON string with a millisecond timestamp. Callers pass
 * that string, with a type number, to addPendingReport, which keeps it in memory as "type|json".
 * movePendingReportsToDisk appends the kept entries, one per line, to pending_statistics.txt in
 * the app's files folder. It does nothing until setApplicationContext has run. The in-memory list
 * is the only shared state, and both methods that touch it lock on the list itself.
 */
package com.dalnoren.mcclient.statistics;

import android.content.Context;
import android.util.Log;

import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the usage reports (navigation, advertising) and keeps those not yet sent; the statistics
 * server is not rebuilt, so they stay pending and go to a file when the app exits.
 */
public class MyClubStatisticsManager {

	private static final MyClubStatisticsManager instance = new MyClubStatisticsManager();

	public static MyClubStatisticsManager getInstance() {
		return instance;
	}

	private final List<String> pendingReports = new ArrayList<String>();

	private Context context;

	public void setApplicationContext(Context context) {
		this.context = context;
	}

	public String getNavigationData(String previousSection, String newSection) {
		JSONObject json = new JSONObject();
		try {
			json.put("from", previousSection);
			json.put("to", newSection);
			json.put("time", System.currentTimeMillis());
		} catch (JSONException e) {
			Log.e("MyClubStatistics", "Cannot build the navigation report", e);
		}
		return json.toString();
	}

	public String getAdvertisingData(AdServerRule rule, int impressions, int clicks, int remoteErrorCode, String adServerError) {
		JSONObject json = new JSONObject();
		try {
			json.put("service", rule.getServiceName());
			json.put("destination", rule.getDestinationId());
			json.put("impressions", impressions);
			json.put("clicks", clicks);
			json.put("errorCode", remoteErrorCode);
			json.put("error", adServerError);
			json.put("time", System.currentTimeMillis());
		} catch (JSONException e) {
			Log.e("MyClubStatistics", "Cannot build the advertising report", e);
		}
		return json.toString();
	}

	public void addPendingReport(int type, String data) {
		synchronized (pendingReports) {
			// The entry is the type, a bar, then the data; type 3 with {"from":"a"} becomes
			// 3|{"from":"a"}.
			pendingReports.add(type + "|" + data);
		}
	}

	public void movePendingReportsToDisk() {
		if (context == null) {
			return;
		}
		synchronized (pendingReports) {
			if (pendingReports.isEmpty()) {
				return;
			}
			// Append mode keeps reports saved on earlier exits in the file instead of overwriting
			// them.
			try (FileWriter out = new FileWriter(new File(context.getFilesDir(), "pending_statistics.txt"), true)) {
				for (String report : pendingReports) {
					out.write(report);
					out.write('\n');
				}
				// The list is cleared only after every line was written; if writing fails, the
				// reports stay in memory for a later call.
				pendingReports.clear();
			} catch (IOException e) {
				Log.e("MyClubStatistics", "Cannot keep the pending reports", e);
			}
		}
	}
}
