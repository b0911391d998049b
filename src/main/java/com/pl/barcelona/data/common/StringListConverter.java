/*
 * Converts a string list to and from one comma-joined string.
 */
package com.pl.barcelona.data.common;

import java.util.List;

import kotlin.collections.EmptyList;

public final class StringListConverter {
  public List<String> toList(String input) {
    // Null or empty text gives an empty list; split keeps empty pieces, so "a,,b" yields three
    // items.
    return input != null && !input.isEmpty() ? kotlin.text.StringsKt.split(input, new String[] {","}, false, 0) : EmptyList.INSTANCE;
  }

  public String toString(List<String> input) {
    return input != null ? String.join(",", input) : "";
  }
}
