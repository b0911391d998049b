/*
 * Turns an upstream of Responses into a stream of Result items. Each response becomes
 * Result.response. An upstream error is emitted as a Result.error item and then followed by
 * completion, rather than being passed on as an error.
 */
package app.net.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import retrofit2.Response;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.adapter.rxjava2.Result;

public final class ResultObserver implements Observer {

   public final Observer downstream;

   public ResultObserver(Observer downstream) {
      this.downstream = downstream;
   }

   @Override
   public final void onSubscribe(Disposable d) {
      downstream.onSubscribe(d);
   }

   @Override
   public final void onNext(Object response) {
      // A null response is rejected. Any other response is forwarded wrapped in a Result.
      if ((Response) response == null) {
         throw new NullPointerException("response == null");
      }
      Result result = Result.response((Response) response);
      downstream.onNext(result);
   }

   @Override
   public final void onError(Throwable throwable) {
      Observer downstream = this.downstream;
      // If wrapping or delivering the error Result throws, which includes a null throwable, that
      // failure is sent as onError and onComplete is skipped through the early return.
      try {
         if (throwable == null) {
            throw new NullPointerException("error == null");
         }
         downstream.onNext(Result.error(throwable));
      } catch (Throwable t) {
         try {
            downstream.onError(t);
         } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            // If the downstream's onError fails too, both throwables are reported globally as one
            // CompositeException.
            RxJavaPlugins.onError(new CompositeException(t, inner));
         }
         return;
      }
      downstream.onComplete();
   }

   @Override
   public final void onComplete() {
      this.downstream.onComplete();
   }
}
