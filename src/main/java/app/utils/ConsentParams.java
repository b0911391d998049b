/*
 * Holds a parameter bundle and a consent request type for parameter processing.
 */
package app.utils;

import android.os.Bundle;

import sensor.ParameterProcessor;

public final class ConsentParams extends ParameterProcessor {
    public Bundle params;
    public ConsentRequestType consentType;
}
