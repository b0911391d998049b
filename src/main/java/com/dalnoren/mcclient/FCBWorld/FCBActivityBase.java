/*
 * Root activity that ties shared behaviour to the lifecycle: the TokTv calls on API 15 and above,
 * a connectivity banner and a lazily opened database helper. A broadcast receiver for the
 * "CONNECTION" action is built in onCreate, registered in onStart and unregistered in onStop. Each
 * one shows or hides a bottom banner added to the content frame. The ORMLite helper is opened on
 * first request and released in onDestroy.
 */
package com.dalnoren.mcclient.FCBWorld;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.dalnoren.mcclient.FCBWorld.model.database.DatabaseHelper;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

import tv.tok.TokTv;

public class FCBActivityBase extends AppCompatActivity implements HasDataBaseHelper {


    private static Handler beaconServiceTimer = new Handler();
    private static Runnable runnable;
    /**
     * Kept from onCreate because TokTv.onActivityCreate runs later, in setContentView.
     */
    Bundle toktvSavedInstance;
    private final int interval = 2000;
    protected IntentFilter intentFilter;
    protected BroadcastReceiver receivers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toktvSavedInstance = savedInstanceState;
        // Language is applied before subclasses set their layout and resolve strings.
        FCBUtils.changeAppLanguage();

        createReceivers();

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // ICE_CREAM_SANDWICH_MR1 is API 15; TokTv is only called on that level and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            TokTv.onActivityCreate(this, toktvSavedInstance);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            TokTv.onActivityResult(this, requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets empty actionbar text. Few space are added to prevent line
     * compression.
     */
    public void setEmptyHeading() {
        // Single spaces make the texts non-empty, so the heading views are still rewritten.
        setHeading(" ", " ", false);
    }

    public void setHeading(String stringResHeader1, String stringResHeader2,
                           boolean isShowingIcon) {

        // Little trick to prevent line compression
        if (!FCBUtils.nvl(stringResHeader1, "").isEmpty()
                || !FCBUtils.nvl(stringResHeader2, "").isEmpty()) {
            // For example ("Home", null) writes "Home " and "" to the two header views.
            if (FCBUtils.nvl(stringResHeader2, "").isEmpty()) {
                stringResHeader1 = stringResHeader1 + " ";
            }

            if (this instanceof AppCompatActivity) {
                ((TextView) findViewById(R.id.action_bar_header_text1))
                        .setText(stringResHeader1);
                ((TextView) findViewById(R.id.action_bar_header_text2))
                        .setText(stringResHeader2 == null ? "" : stringResHeader2);
                ((ImageView) findViewById(R.id.action_bar_logo))
                        .setVisibility(isShowingIcon ? View.VISIBLE : View.GONE);
            }
        }

    }

    private void createReceivers() {
        intentFilter = new IntentFilter();
        intentFilter.addAction("CONNECTION");

        receivers = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // getBoolean yields false when the extra is missing, which shows the banner.
                Boolean hasConnection = intent.getExtras().getBoolean(
                        "EXTRA_HAS_CONNECTION");
                if (hasConnection != null && hasConnection) {
                    hideNoConnection();
                } else {
                    showNoConnection();

                }
            }
        };
    }


    @Override
    protected void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            TokTv.setButtonVisibility(false);
        }

        // Registered before super.onStart; onStop unregisters it, so the two calls must stay
        // paired.
        registerReceiver(receivers, intentFilter);

        // Set true here and false in onPause.
        MyApplication.setAppVisible(true);
        super.onStart();

        // connection management
        if (!FCBUtils.isInternetEnabled()) {
            // showNoConnection adds the banner view once and reuses it. hideNoConnection hides the
            // view found by the no_connection_text id.
            showNoConnection();
        } else {
            hideNoConnection();

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            TokTv.onActivityResume(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            TokTv.onActivityPause(this);
        }
        MyApplication.setAppVisible(false);

    }

    @Override
    protected void onStop() {
        // Unregistering first matches the registration done before super.onStart.
        unregisterReceiver(receivers);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            TokTv.onActivityDestroy(this);
        }
        // A new filter and receiver are only built in onCreate.
        intentFilter = null;
        receivers = null;

    }

    protected DatabaseHelper databaseHelper;

    @Override
    public DatabaseHelper getDatabaseHelper() {
        // The helper is fetched once per activity and reused until onDestroy releases it.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this,
                    DatabaseHelper.class);
        }

        return databaseHelper;
    }

    protected void showNoConnection() {
        View existingView = findViewById(R.id.no_connection_text);
        if (existingView != null) {
            existingView.setVisibility(View.VISIBLE);
            return;
        }

        LayoutInflater inflater = getLayoutInflater();
        View ll_voteProcessing = inflater.inflate(R.layout.no_connection_layout,
                null);
        ViewGroup parent = (ViewGroup) findViewById(android.R.id.content);

        // The banner fills the width, takes its height from no_connection_layout_height and sits
        // at the bottom of the content frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(
                        R.dimen.no_connection_layout_height),
                Gravity.BOTTOM);
        parent.addView(ll_voteProcessing, params);

    }

    protected void hideNoConnection() {
        View noConnectionView = findViewById(R.id.no_connection_text);
        if (noConnectionView != null) {
            noConnectionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // When TokTv reports it used the back press, the activity does nothing more.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 &&
                TokTv.onActivityBackPressed(this)) {

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            TokTv.onActivityConfigurationChanged(this, newConfig);
        }
    }
}
