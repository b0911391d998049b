package com.pl.barcelona.data.match;

/**
 * The factory is one shared instance, while get creates a new MatchStateEntityMapper each time.
 */
public final class MatchStateEntityMapperFactory implements Lf.c_2 {

    @Override
    public MatchStateEntityMapper get() {
        return newInstance();
    }

    public static MatchStateEntityMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static MatchStateEntityMapper newInstance() {
        return new MatchStateEntityMapper();
    }

    /**
     * INSTANCE is created lazily, when getInstance first runs.
     */
    public static final class InstanceHolder {
        private static final MatchStateEntityMapperFactory INSTANCE = new MatchStateEntityMapperFactory();

        private InstanceHolder() {}

        public static MatchStateEntityMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
