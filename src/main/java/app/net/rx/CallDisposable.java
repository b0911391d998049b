/*
 * Disposable that cancels a Retrofit call. The volatile flag lets the thread running the call see
 * a disposal made from another thread.
 */
package app.net.rx;

import io.reactivex.disposables.Disposable;

import retrofit2.Call;

public final class CallDisposable implements Disposable {

    public volatile boolean disposed;
    public final Call call;

    public CallDisposable(Call call) {
        this.call = call;
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final void dispose() {
        disposed = true;
        call.cancel();
    }

}
