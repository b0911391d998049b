package com.dalnoren.mcclient.activities;

/** Marks the screens of the common client. */
public interface CommonAppProperties {
}
