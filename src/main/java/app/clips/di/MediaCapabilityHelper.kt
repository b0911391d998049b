/*
 * Gathers several stateless answers in one object: codec-list queries and secure-playback support,
 * subtitle MIME handling, Glide encoding and request hooks, and Compose font and gradient
 * building. The eight subtitle MIME types form one set across three methods: s tests membership, q
 * builds a parser for each type, and l maps each type to 1 or 2. Both q and l throw for a null or
 * other type. Font lookup runs through m, which picks a sans-serif family from the weight and
 * falls back through createTypeface; p uses the same default path. Shared state is limited to the
 * volatile instance field and the table kept in o_2.s.
 */
package app.clips.di

import Q3.C_2
import k9.F_2
import androidx.compose.ui.graphics.H_2
import androidx.compose.ui.text.font.D_2
import com.bumptech.glide.load.EncodeStrategy
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Typeface
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Arrays

/**
 * Stateless implementations of codec, subtitle, image-loading and font interfaces,
 * together with shared static helpers.
 */
class MediaCapabilityHelper : C_2, Q4.n_2, R1.g, S4.s_2, F_2, H3.i_2, W3.n_2, W3.l_2, Y4.g,
  androidx.compose.ui.text.font.C_2 {

  companion object {
    @JvmField
    @Volatile
    var instance: MediaCapabilityHelper? = null

    // Lazily creates the shared 91-entry table.
    @JvmStatic
    fun sharedTable(): FloatArray {
      // The array lives in the static field o_2.s. A newly made array is written back there, so
      // later calls return the same array, and its 91 entries start at zero.
      var table = androidx.compose.animation.core.o_2.s
      if (table == null) {
        table = FloatArray(91)
        androidx.compose.animation.core.o_2.s = table
      }
      return table
    }

    // Piecewise linear lookup of |value| in inputs, keeping the sign of value;
    // beyond the last input the last ratio is extrapolated.
    @JvmStatic
    fun interpolate(value: Float, inputs: FloatArray, outputs: FloatArray): Float {
      // inputs must be ascending for binarySearch, and outputs must be at least as long. The
      // search runs on the magnitude, and the sign is applied again at the end.
      val magnitude = Math.abs(value)
      val sign = Math.signum(value)
      var index = Arrays.binarySearch(inputs, magnitude)
      var result: Float
      if (index >= 0) {
        result = sign * outputs[index]
      } else {
        // A miss returns -(insertion point) - 1, so after the increment upper is the insertion
        // point and lower is the entry before it. Example: inputs [1,2,4], outputs [10,20,40],
        // value -3: the search gives -3, so upper is 2 and lower is 1. The fraction is (3-2)/(4-2)
        // = 0.5, and the result is -(20 + 0.5*20) = -30.
        index++
        val upper = -index
        val lower = upper - 1
        val last = inputs.size - 1
        result = 0.0f
        if (lower >= last) {
          val lastInput = inputs[inputs.size - 1]
          val lastOutput = outputs[inputs.size - 1]
          if (lastInput != 0.0f) {
            // value keeps its own sign here, so no separate sign factor is needed. With the
            // example tables, value 8 gives 40/4*8 = 80. A last input of zero leaves the result at
            // 0.
            result = lastOutput / lastInput * value
          }
        } else {
          val startInput: Float
          val endInput: Float
          val startOutput: Float
          val endOutput: Float
          // Below the first input, the segment runs from (0, 0) to the first pair, so value 0.5
          // with the example tables gives 5.
          if (lower == -1) {
            endInput = inputs[0]
            endOutput = outputs[0]
            startInput = 0.0f
            startOutput = 0.0f
          } else {
            startInput = inputs[lower]
            endInput = inputs[upper]
            startOutput = outputs[lower]
            endOutput = outputs[upper]
          }
          // Equal endpoints give fraction 0 instead of dividing by zero. The clamp keeps the
          // result between the two segment outputs.
          val fraction = if (startInput == endInput) 0.0f else (magnitude - startInput) / (endInput - startInput)
          result = sign * ((endOutput - startOutput) * Math.max(0.0f, Math.min(1.0f, fraction)) + startOutput)
        }
      }
      return result
    }

    @JvmStatic
    fun createTypeface(
      familyName: String?,
      weight: androidx.compose.ui.text.font.v_2,
      style: Int
    ): Typeface {
      // Only when no family name is given, r.a(style, 0) holds, and weight equals v_2.i does this
      // return the shared Typeface.DEFAULT.
      if (androidx.compose.ui.text.font.r.a(style, 0) && weight == androidx.compose.ui.text.font.v_2.i
        && (familyName == null || familyName.length == 0)
      ) {
        return Typeface.DEFAULT
      }
      val typefaceStyle = D_2.d(weight, style)
      // A non-empty family name is created by name; otherwise the platform default face for the
      // computed style is used.
      return if (familyName != null && familyName.length != 0) {
        Typeface.create(familyName, typefaceStyle)
      } else {
        Typeface.defaultFromStyle(typefaceStyle)
      }
    }

    @JvmStatic
    fun horizontalGradient(colorStops: Array<Pair<*, *>>): H_2 {
      // Each stop's first value becomes an offset and its second a colour, so colours and offsets
      // line up by index. A stop holding other types fails with ClassCastException. The start
      // point is (0, 0), and the end point's x is positive infinity.
      val stops = Arrays.copyOf(colorStops, colorStops.size)
      val start = x9.a_2.c(0.0f, 0.0f)
      val end = x9.a_2.c(Float.POSITIVE_INFINITY, 0.0f)
      val colors = ArrayList<androidx.compose.ui.graphics.v_2>(stops.size)
      for (stop in stops) {
        val color = (stop.second as androidx.compose.ui.graphics.v_2).a
        colors.add(androidx.compose.ui.graphics.v_2(color))
      }
      val offsets = ArrayList<Float>(stops.size)
      for (stop in stops) {
        offsets.add((stop.first as Number).toFloat())
      }
      return H_2(colors, offsets, start, end, 0)
    }

    // The end point packs two infinite coordinates.
    @JvmStatic
    fun linearGradient(colors: List<*>): H_2 {
      // Unlike the other two gradient helpers, offsets are null and the start is the raw 0L.
      return H_2(colors, null, 0L, 9187343241974906880L, 0)
    }

    @JvmStatic
    fun verticalGradient(colors: List<*>): H_2 {
      // Uses the same start as horizontalGradient but puts infinity on the y axis, and passes no
      // offsets.
      val start = x9.a_2.c(0.0f, 0.0f)
      val end = x9.a_2.c(0.0f, Float.POSITIVE_INFINITY)
      return H_2(colors, null, start, end, 0)
    }
  }

  override fun a(
    glide: com.bumptech.glide.b_2,
    lifecycle: W3.g,
    treeNode: W3.n_2,
    context: Context
  ): com.bumptech.glide.j {
    return com.bumptech.glide.j(glide, lifecycle, treeNode, context)
  }

  /**
   * Valid indexes run from 0 to e() - 1, since e() returns the platform codec count.
   */
  override fun b(index: Int): MediaCodecInfo {
    return MediaCodecList.getCodecInfoAt(index)
  }

  override fun c(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
    // True only for the secure-playback feature on video/avc, and capabilities are ignored; d
    // reports false for every feature.
    return "secure-playback" == feature && "video/avc" == mimeType
  }

  override fun d(feature: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
    return false
  }

  override fun e(): Int {
    return MediaCodecList.getCodecCount()
  }

  /**
   * f and h always throw NoSuchElementException, while next() always returns false.
   */
  override fun f(): Long {
    throw NoSuchElementException()
  }

  override fun g(data: Any, file: File, options: H3.g): Boolean {
    // Writes the drawable's bytes to file and returns true on success or false on IOException. The
    // warning is logged only when WARN is loggable for the GifEncoder tag. asReadOnlyBuffer gives
    // the write its own position, so the drawable's buffer is not moved.
    val drawable = (data as J3.x).get() as U3.c_2
    return try {
      d4.a_2.d((drawable.d.b as U3.g).a.d.asReadOnlyBuffer(), file)
      true
    } catch (e: IOException) {
      if (Log.isLoggable("GifEncoder", Log.WARN)) {
        Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
      }
      false
    }
  }

  override fun h(): Long {
    throw NoSuchElementException()
  }

  override fun i(): Boolean {
    return false
  }

  override fun k(): b5.m_2 {
    // Same result as t with the fixed kind Q4.k.n and null details.
    return Q4.m_2(Q4.k.n, null)
  }

  override fun l(format: androidx.media3.common.b_2): Int {
    // Covers the same eight MIME types as s and q, each mapped to 1 or 2; a null or other type
    // throws.
    val mimeType = format.m
    if (mimeType != null) {
      when (mimeType) {
        "application/dvbsubs", "application/pgs", "application/x-mp4-vtt" -> return 2
        "text/vtt" -> return 1
        "application/x-quicktime-tx3g" -> return 2
        "text/x-ssa", "application/x-subrip", "application/ttml+xml" -> return 1
      }
    }
    throw IllegalArgumentException("Unsupported MIME type: " + mimeType)
  }

  override fun m(
    family: androidx.compose.ui.text.font.x,
    weight: androidx.compose.ui.text.font.v_2,
    style: Int
  ): Typeface {
    // Integer division groups weights by hundreds: 300 gives group 3 and sans-serif-light, 500
    // gives sans-serif-medium, and 900 gives sans-serif-black. A group of 11 or more uses plain
    // sans-serif.
    val weightGroup = weight.d / 100
    val familyName = when {
      weightGroup >= 0 && weightGroup < 2 -> "sans-serif-thin"
      weightGroup >= 2 && weightGroup < 4 -> "sans-serif-light"
      weightGroup == 4 -> "sans-serif"
      weightGroup == 5 -> "sans-serif-medium"
      weightGroup >= 6 && weightGroup < 8 -> "sans-serif"
      weightGroup >= 8 && weightGroup < 11 -> "sans-serif-black"
      else -> "sans-serif"
    }
    var typeface: Typeface? = null
    if (familyName.length != 0) {
      val candidate = createTypeface(familyName, weight, style)
      // Use the named family only when the platform did not fall back to the default one.
      if (candidate != Typeface.create(Typeface.DEFAULT, D_2.d(weight, style))
        && candidate != createTypeface(null, weight, style)
      ) {
        typeface = candidate
      }
    }
    // When the named family is rejected, plain sans-serif is built for the same weight and style.
    return typeface ?: createTypeface("sans-serif", weight, style)
  }

  override fun next(): Boolean {
    return false
  }

  override fun p(weight: androidx.compose.ui.text.font.v_2, style: Int): Typeface {
    // No family name is passed, so createTypeface's first case can return Typeface.DEFAULT.
    return createTypeface(null, weight, style)
  }

  override fun q(format: androidx.media3.common.b_2): R1.i_2 {
    val mimeType = format.m
    if (mimeType != null) {
      // Only the dvbsubs, tx3g and ssa parsers receive the format's initialization data; any type
      // that s rejects throws below.
      val initializationData = format.p
      when (mimeType) {
        "application/dvbsubs" -> return T1.f_2(initializationData)
        "application/pgs" -> return U1.a_2()
        "application/x-mp4-vtt" -> return Z1.a_2()
        "text/vtt" -> return Z1.i_2()
        "application/x-quicktime-tx3g" -> return Y1.a_2(initializationData)
        "text/x-ssa" -> return V1.a_2(initializationData)
        "application/x-subrip" -> return W1.a_2()
        "application/ttml+xml" -> return X1.d_2()
      }
    }
    throw IllegalArgumentException("Unsupported MIME type: " + mimeType)
  }

  override fun r(options: H3.g): EncodeStrategy {
    // Always SOURCE, whatever the options.
    return EncodeStrategy.SOURCE
  }

  override fun s(format: androidx.media3.common.b_2): Boolean {
    val mimeType = format.m
    return mimeType == "text/x-ssa" || mimeType == "text/vtt"
      || mimeType == "application/x-mp4-vtt" || mimeType == "application/x-subrip"
      || mimeType == "application/x-quicktime-tx3g" || mimeType == "application/pgs"
      || mimeType == "application/dvbsubs" || mimeType == "application/ttml+xml"
  }

  override fun t(kind: Q4.k, details: Q4.h_2): b5.m_2 {
    return Q4.m_2(kind, details)
  }

  @Throws(IOException::class)
  override fun u(uri: Uri, stream: K4.g): Any? {
    // Only the first line of the stream is read. On an empty stream, readLine returns null, which
    // is passed on as is.
    return m9.u_2.K(BufferedReader(InputStreamReader(stream)).readLine())
  }

  @Throws(IOException::class)
  override fun v(extractor: MediaExtractor, source: Any) {
    // The extractor reads only the descriptor's slice, starting at startOffset and running for
    // length bytes; a source of any other type fails the cast.
    val descriptor = source as AssetFileDescriptor
    extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
  }

  override fun z(retriever: MediaMetadataRetriever, source: Any) {
    // Same slice handling as v, applied to the metadata retriever.
    val descriptor = source as AssetFileDescriptor
    retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
  }
}
