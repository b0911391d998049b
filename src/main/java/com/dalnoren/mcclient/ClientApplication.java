/*
 * Application subclass that, at process start, hands the application context to the app's
 * singleton controllers and sets up the shared resources manager. That manager fetches its
 * downloads through AppController. When the application terminates it tells AppController to exit,
 * and the remaining callbacks only pass through to the platform.
 */
package com.dalnoren.mcclient;

import android.app.Application;
import android.content.res.Configuration;

import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.advertisment.AdvertismentController;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadBean;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadProviderI;
import com.dalnoren.mcclient.adapters.dwres.persistence.AndroidSdcardPersistence;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.mcclient.statistics.MyClubStatisticsManager;

import java.io.IOException;

public class ClientApplication extends Application {

    public ClientApplication() {
        super();
    }

    @Override
    public void onCreate() {
        // AppController gets its context first because the download provider given to the
        // resources manager below calls it for every server resource.
        AppController.getInstance().setApplicationContext(ClientApplication.this);
        AdvertismentController.getInstance().setApplicationContext(ClientApplication.this);
        ResourcesManagerI res = ResourcesManagerFactory.getResourcesManager();
        // Storage goes through SD-card persistence bound to this application; the facebook
        // library's spinner_white drawable fills three arguments and c_memory_error the fourth.
        res.initialize(ClientApplication.this, new DownloadProviderI() {
            @Override
            public DownloadBean getDownloadData(String url) throws IOException {
                return AppController.getInstance().getServerResourceInput(url);
            }
        }, new AndroidSdcardPersistence(ClientApplication.this), com.facebook.android.R.drawable.spinner_white,
                com.facebook.android.R.drawable.spinner_white, com.facebook.android.R.drawable.spinner_white,
                com.facebook.android.R.drawable.c_memory_error);
        CompetitionsDataController.getInstance().setApplicationContext(ClientApplication.this);
        MessagingProtocolController.getInstance().setApplicationContext(ClientApplication.this);
        HelpController.getInstance().setApplicationContext(ClientApplication.this);
        MyClubStatisticsManager.getInstance().setApplicationContext(ClientApplication.this);
        // The superclass runs only after every controller has a context.
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, not on real devices, so
        // exitApplication here cannot be counted on to run.
        super.onTerminate();
        AppController.getInstance().exitApplication();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

}
