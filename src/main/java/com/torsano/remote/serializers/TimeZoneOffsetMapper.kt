/*
 * Rewrites a regex match as its first group, a colon, then its second group, and throws a
 * ParseException at offset 0 when either group is absent.
 */
package com.torsano.remote.serializers

import java.text.ParseException

internal object TimeZoneOffsetMapper : (MatchResult) -> CharSequence {
  override fun invoke(match: MatchResult): CharSequence {
    val sign = match.groups[1]?.value
    val offset = match.groups[2]?.value

    if (sign == null || offset == null) {
      throw ParseException("Invalid time zone format", 0)
    }

    return "$sign:$offset"
  }
}
