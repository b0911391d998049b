package app.async;

/** Callback for asynchronous operations. */
public interface Callback2 {

    /**
     * Called when the async operation succeeds and its result is available.
     *
     * @param result The successful result.
     */
    void onSuccess(Object result);

    /**
     * Called if the async operation does not succeed and its result could not be made available.
     *
     * @param throwable exception describing the async operation's failure
     */
    void onFailure(Throwable throwable);
}
