package app.net.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import retrofit2.Response;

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
      // A null response is rejected. Any other response is forwarded as a new ch.d_2(0), and its
      // contents are not passed on.
      if ((Response) response == null) {
         throw new NullPointerException("response == null");
      }
      ch.d_2 result = new ch.d_2(0);
      downstream.onNext(result);
   }

   @Override
   public final void onError(Throwable throwable) {
      Observer downstream = this.downstream;
      // An error becomes a value followed by completion, so the stream ends normally. Only a
      // failure in that conversion reaches onError.
      try {
         if (throwable == null) {
            throw new NullPointerException("error == null");
         }
         downstream.onNext(new ch.d_2(0));
      } catch (Throwable t) {
         try {
            downstream.onError(t);
         } catch (Throwable inner) {
            O7.b_2.x(inner);
            com.bumptech.glide.c_2.v(new CompositeException(t, inner));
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
