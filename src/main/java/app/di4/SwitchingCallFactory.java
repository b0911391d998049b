package app.di4;

import app.network.HttpCallSource;
import okhttp3.Call;
import okhttp3.Request;

/** Call factory that hands each request to one of the network module's call builders, chosen by id. */
public final class SwitchingCallFactory implements Call.Factory {
  public final int id;

  public final HttpCallSource delegate;

  public SwitchingCallFactory(HttpCallSource delegate, int id) {
    this.id = id;
    this.delegate = delegate;
  }

  @Override
  public final Call newCall(Request request) {
    // The id is fixed at construction, so an instance always picks the same builder. Only 0
    // selects voting; every other value, including negatives, selects quiz.
    switch (id) {
      case 0: {
        return NetworkModule2.createQuizVotingCall(delegate, request);
      }
      default: {
        return NetworkModule2.createQuizCall(delegate, request);
      }
    }
  }
}
