package com.dalnoren.mcclient;

/** Marks the screens that handle configuration changes themselves (see onConfigurationChanged). */
public interface ConfigChangePropertiesI {
}
