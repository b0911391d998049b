/*
 * Produces an FcbDatabase by resolving an Android Context and passing it to
 * AppModule.provideRoomDatabase. Each get() resolves the Context, calls the module again and runs
 * the database through Preconditions.checkNotNullFromProvides. This factory keeps no instance, so
 * any one-database rule must come from the module or its caller.
 */
package app.di4;

import android.content.Context;

import com.pl.barcelona.data.common.FcbDatabase;

import app.inject.Factory2;

import javax.inject.Provider;

import app.async.Preconditions;

public final class RoomDatabaseFactory implements Factory2<FcbDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public RoomDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FcbDatabase get() {
    return provideRoomDatabase(module, contextProvider.get());
  }

  public static RoomDatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new RoomDatabaseFactory(module, contextProvider);
  }

  public static FcbDatabase provideRoomDatabase(AppModule instance, Context context) {
    FcbDatabase database = instance.provideRoomDatabase(context);
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
