/*
 * Keeps each controller's registered HandlerElements and delivers its Messages to them on the main
 * looper. Subclasses build a message with composeMessage and pass it to notifyHandlers, and each
 * registered element then applies its own filter before forwarding it. Access to the handler list
 * is guarded by synchronizing on the list itself. Delivery iterates over a snapshot, so handlers
 * may register or unregister while a notification is running.
 */
package com.dalnoren.mcclient.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/** Keeps the registered handlers of a controller and sends them its messages. */
public abstract class CommonAbstractDataController implements DataControllerI {

	protected final List<HandlerElement> handlers = new ArrayList<HandlerElement>();

	protected AppController appController;

	protected Context context;

	protected CommonAbstractDataController() {
		// An AppController refers to itself here, while every other controller takes the
		// AppController singleton.
		appController = this instanceof AppController ? (AppController) this : AppController.getInstance();
	}

	public void setApplicationContext(Context context) {
		this.context = context;
	}

	public Context getApplicationContext() {
		return context;
	}

	@Override
	public void addHandler(HandlerElement element) {
		synchronized (handlers) {
			// Adding the same element object twice is ignored, so its handler gets each message
			// only once.
			if (!handlers.contains(element)) {
				handlers.add(element);
			}
		}
	}

	@Override
	public void removeHandler(HandlerElement element) {
		synchronized (handlers) {
			handlers.remove(element);
		}
	}

	/** Notifies on the main looper, so a screen that asked in onCreate has registered its handlers (onStart) by then. */
	public void notifyHandlers(final Message msg) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				List<HandlerElement> copy;
				synchronized (handlers) {
					// The snapshot is copied under the lock and walked outside it, so notify calls
					// never run while the lock is held.
					copy = new ArrayList<HandlerElement>(handlers);
				}
				for (HandlerElement element : copy) {
					element.notify(msg);
				}
			}
		});
	}

	public Message composeMessage(int what) {
		Message msg = Message.obtain();
		msg.what = what;
		return msg;
	}

	public Message composeMessage(int what, Object obj) {
		Message msg = composeMessage(what);
		msg.obj = obj;
		return msg;
	}

	public Message composeMessage(int what, Object obj, int arg1) {
		Message msg = composeMessage(what);
		msg.obj = obj;
		msg.arg1 = arg1;
		return msg;
	}
}
