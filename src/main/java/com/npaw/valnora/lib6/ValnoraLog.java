package com.npaw.valnora.lib6;

/** The log of the analytics library: its levels, from the quietest to the most verbose. */
public final class ValnoraLog {

    public enum Level {
        SILENT, ERROR, WARNING, NOTICE, DEBUG, VERBOSE;

        /** True when this level logs everything that the given level logs. */
        public boolean isAtLeast(Level level) {
            return ordinal() >= level.ordinal();
        }
    }
}
