/*
 * Page-view event carrying page and user attribute bundles and the page URL.
 */
package app.utils;

import android.os.Bundle;

import sensor.ParameterProcessor;

public final class PageViewEvent extends ParameterProcessor {
    public Bundle pageAttributes;
    public Bundle userAttributes;
    public String url;
}
