/*
 * Supplies Gson to Dagger by calling NetworkModule2.gson() on every get(), with no caching, and
 * null-checks the result before returning it.
 */
package app.di4;

import com.google.gson.Gson;

import app.async.Preconditions;
import dagger.internal.Factory;

public final class GsonFactory implements Factory<Gson> {
    private final NetworkModule2 module;

    public GsonFactory(NetworkModule2 module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return gson(module);
    }

    public static GsonFactory create(NetworkModule2 module) {
        return new GsonFactory(module);
    }

    public static Gson gson(NetworkModule2 instance) {
        Gson gson = instance.gson();
        Preconditions.checkNotNull(gson);
        return gson;
    }
}
