package schedulers;

import api.response.SchedulerProvider;
import app.schedulers.IoSchedulerProvider;
import dagger.internal.Factory;

/**
 * The app's SchedulerProvider binding: a new IoSchedulerProvider on every get().
 */
public final class SchedulersFactory implements Factory<SchedulerProvider> {
    public static final SchedulersFactory INSTANCE = new SchedulersFactory();

    @Override
    public SchedulerProvider get() {
        return new IoSchedulerProvider();
    }
}
