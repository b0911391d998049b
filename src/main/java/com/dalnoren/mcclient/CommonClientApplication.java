/*
 * Performs the same startup wiring as ClientApplication, adding FontManager and
 * FotoMatchController and using drawables from this package's R. attach lets the wiring run when
 * the platform created another Application class. It builds an instance by hand, gives it the real
 * application context as its base, then runs onCreate on it.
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
import com.dalnoren.mcclient.adapters.fotomatch.FotoMatchController;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.mcclient.statistics.MyClubStatisticsManager;
import com.dalnoren.mcclient.util.FontManager;

import java.io.IOException;

public class CommonClientApplication extends Application {

    public CommonClientApplication() {
        super();
    }

    @Override
    public void onCreate() {
        AppController.getInstance().setApplicationContext(CommonClientApplication.this);
        AdvertismentController.getInstance().setApplicationContext(CommonClientApplication.this);
        FontManager.getInstance().setApplicationContext(CommonClientApplication.this);
        ResourcesManagerI res = ResourcesManagerFactory.getResourcesManager();
        res.initialize(CommonClientApplication.this, new DownloadProviderI() {
            @Override
            public DownloadBean getDownloadData(String url) throws IOException {
                return AppController.getInstance().getServerResourceInput(url);
            }
        }, new AndroidSdcardPersistence(CommonClientApplication.this), R.drawable.spinner_white,
                R.drawable.spinner_white, R.drawable.spinner_white, R.drawable.c_memory_error);
        CompetitionsDataController.getInstance().setApplicationContext(CommonClientApplication.this);
        MessagingProtocolController.getInstance().setApplicationContext(CommonClientApplication.this);
        HelpController.getInstance().setApplicationContext(CommonClientApplication.this);
        MyClubStatisticsManager.getInstance().setApplicationContext(CommonClientApplication.this);
        // FotoMatchController and FontManager are the two controllers wired here that
        // ClientApplication leaves alone.
        FotoMatchController.getInstance().setApplicationContext(CommonClientApplication.this);
        super.onCreate();
    }

    /**
     * Does this wiring once on the running application when the manifest names another one (this
     * version's screens running inside the current app).
     */
    static void attach(android.content.Context context) {
        // AppController's context serves as the "already wired" flag because onCreate sets it
        // first, so repeated calls skip the block.
        if (AppController.getInstance().getApplicationContext() == null) {
            CommonClientApplication application = new CommonClientApplication();
            // Without a base context, every Context method of this hand-made ContextWrapper would
            // have nothing to delegate to. Attaching must therefore come before onCreate, which
            // passes this instance around as a context. getApplicationContext keeps an activity
            // from being stored as the base.
            application.attachBaseContext(context.getApplicationContext());
            // The platform does not know this instance, so it never delivers onTerminate or the
            // other callbacks below to it.
            application.onCreate();
        }
    }

    @Override
    public void onTerminate() {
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
