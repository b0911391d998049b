/*
 * Sends a request failure to the object given at construction, using the kind code to choose what
 * to call. Kinds 2 and 4, and any kind not listed, call notifyListeners on a DashResourceParser.
 * Kinds 0 and 3 call a() on their targets, and kind 1 handles a failed CDN switch detection
 * request for an ArticleDetailPresenter. The target must have the type its kind casts to, or
 * onError throws ClassCastException.
 */
package app.manifest;

import cdn.CdnSwitchConfig;

import com.npaw.youbora.lib6.ValnoraLog;

import config.PluginConfig;

import logging.Logger;

import logsettings.LogSettings;

import net.melsatia.ErrorListener;

import presenter.ArticleDetailPresenter;

import response.ListenerHolder;

import tasks.PresenterTimerTask;

import java.util.ArrayList;
import java.util.Timer;

public final class DeferredRunnable implements ErrorListener {
    public final int kind;
    public final Object target;

    public DeferredRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // net.melsatia.ErrorListener
    public final void onError() {
        switch (this.kind) {
            case 0:
                ((com.npaw.youbora.lib6.comm.transform.resourceparse.a_2) this.target).a();
                return;
            case 1: {
                ArticleDetailPresenter presenter = (ArticleDetailPresenter) this.target;
                CdnSwitchConfig switchConfig = ((PluginConfig) presenter.config).cdnSwitch;
                if (switchConfig != null) {
                    // Retry the detection periodically at the configured interval
                    long interval = (long) switchConfig.intervalSeconds * 1000;
                    Timer timer = new Timer();
                    presenter.timer = timer;
                    // The first run waits one full interval and then repeats at that period. The
                    // interval is in milliseconds and is computed in long because the cast comes
                    // before the multiply, so 30 seconds gives 30000.
                    timer.scheduleAtFixedRate(new PresenterTimerTask(presenter, 2), interval, interval);
                }
                ValnoraLog.Level level = LogSettings.level;
                Logger.log("CDN switch detection request failed");
                // Every holder's listener hears of the failure, whether or not a retry timer was
                // scheduled.
                for (ListenerHolder holder : (ArrayList<ListenerHolder>) presenter.listeners) {
                    holder.listener.onError();
                }
                return;
            }
            case 2:
                ((DashResourceParser) this.target).notifyListeners();
                return;
            case 3:
                ((com.npaw.youbora.lib6.comm.transform.resourceparse.b_2) this.target).a();
                return;
            case 4:
                ((DashResourceParser) this.target).notifyListeners();
                return;
            default:
                ((DashResourceParser) this.target).notifyListeners();
                return;
        }
    }
}
