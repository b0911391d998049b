package com.dalnoren.mcclient.FCBWorld.util;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Esta clase es usada para que a partir de Android Honeycomb (3.0) se use un
 * pool de threads y no el executor por defecto que se usa en las versiones
 * anteriores a esa.
 */
public class ThreadUtils<Params> {

	/**
	 * One cached pool shared by all instances. Idle threads are reused and the thread count is
	 * unbounded.
	 */
	private final static ExecutorService THREAD_POOL = Executors
			.newCachedThreadPool();

	/**
	 * Ejecuta un AsyncTask usando el pool de thread especificado o con el
	 * executor por defecto depende de la version SDK del dispositivo.
	 * 
	 * @param task
	 *            la tarea de la asyncTask, no puede ser nula
	 * @param params
	 *            los parametros
	 */
	public void executeAsyncTask(final AsyncTask<Params, ?, ?> task,
			final Params... params) {
		// From Honeycomb on, tasks run on the cached pool and can run in parallel. Older devices
		// use execute().
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			executeAsyncTaskInThreadPool(task, params);
		} else {
			// Only the pool path checks for null. Here a null task must never be passed.
			task.execute(params);
		}
	}

	/**
	 * Ejecuta un AsyncTask usando el threadPool especificado.
	 * 
	 * @param task
	 *            la tarea de la asyncTask; si es nula no se ejecuta nada
	 * @param params
	 *            los parametros
	 */
	@TargetApi(11)
	private void executeAsyncTaskInThreadPool(
			final AsyncTask<Params, ?, ?> task, final Params... params) {
		if (task != null) {
			task.executeOnExecutor(THREAD_POOL, params);
		}
	}

}
