/*
 * Gson type token whose captured type is plain Object.
 */
package com.pl.barcelona.data.common;

import com.google.gson.reflect.TypeToken;

public final class AppIdResponseTypeToken extends TypeToken<Object> {
}
