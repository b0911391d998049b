package com.pl.barcelona.core.extensions

import android.text.util.Linkify
import java.util.regex.Matcher

// Replaces every matched link with an empty string.
class BlankUrlTransformFilter : Linkify.TransformFilter {
    public override fun transformUrl(match: Matcher, url: String): String {
        // The empty result replaces the matched text as the link target.
        return ""
    }
}
