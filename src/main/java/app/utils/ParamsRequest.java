/*
 * Carries a parameter bundle for parameter processing.
 */
package app.utils;

import android.os.Bundle;

import sensor.ParameterProcessor;

public final class ParamsRequest extends ParameterProcessor {
    public Bundle params;
}
