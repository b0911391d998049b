package com.pl.barcelona.data.common;

import java.util.List;

import kotlin.collections.EmptyList;

public final class StringListConverter {
  public List<String> toList(String input) {
    // A null string maps to an empty list, never to null.
    return input != null ? kotlin.text.r.g0(input, new String[] {","}, 0, 6) : EmptyList.INSTANCE;
  }

  public String toString(List<String> input) {
    // A null list maps to an empty string.
    return input != null ? kotlin.collections.r.A0((Iterable) input, ",", null, null, null, 62) : "";
  }
}
