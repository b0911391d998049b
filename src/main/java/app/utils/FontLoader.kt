/*
 * Turns a theme font reference into a platform Typeface and, for Compose, a FontFamily.
 * loadFontTypeface first computes a weight-matched fallback from the default typeface. It then
 * tries the asset file or font resource the reference names and returns the fallback whenever that
 * attempt yields nothing. The Compose wrapper supplies the current context and wraps the result.
 */
package app.utils

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import android.graphics.fonts.Font
import androidx.core.content.res.ResourcesCompat
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont as StorytellerFontRefs
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.FontFile
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.FontResource
import com.torsano.domain.entities.theme.builders.StorytellerFontWeight

/**
 * Loads a Typeface for the given font reference.
 *
 * File fonts are loaded from the asset mapped to [weight]; resource fonts are resolved by id and adjusted to [weight].
 * When a font can't be loaded, a default typeface adjusted to [weight] is returned; without a font reference the
 * result is null.
 */
fun loadFontTypeface(fontRef: StorytellerFontRefs?, context: Context, weight: StorytellerFontWeight): Typeface? {
    // Weights of 600 and above start from the bold default, so 700 stays bold even where the exact
    // weight can't be applied.
    val baseTypeface = if (weight.weight >= 600) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    val fallback: Typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Typeface.create(baseTypeface, weight.weight, false)
    } else {
        // Before API 28 only normal and bold exist, so 599 maps to NORMAL and 600 to BOLD.
        Typeface.create(baseTypeface, if (weight.weight > 599) Typeface.BOLD else Typeface.NORMAL)
    }

    val typeface = when (fontRef) {
        is FontFile -> {
            val path = fontRef.path
            // The file is looked up by weight; a weight with no mapped file gives null and so the
            // fallback.
            val fontFileName = fontRef.fonts[weight]
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (fontFileName != null) {
                    // Any failure to open or parse the asset is caught and logged, and it also
                    // ends in the fallback.
                    try {
                        val font = Font.Builder(context.assets, "$path/$fontFileName")
                            .setWeight(weight.weight)
                            .build()

                        val family = android.graphics.fonts.FontFamily.Builder(font).build()
                        Typeface.CustomFallbackBuilder(family).build()
                    } catch (e: Exception) {
                        Log.e("StorytellerFontLoader", "Error loading font: $path/$fontFileName", e)
                        null
                    }
                } else {
                    null
                }
            } else {
                // Below API 29 the weight-specific asset is loaded directly
                if (fontFileName != null) {
                    try {
                        Typeface.createFromAsset(context.assets, "$path/$fontFileName")
                    } catch (e: Exception) {
                        Log.e("StorytellerFontLoader", "Font file not found: $path/$fontFileName", e)
                        null
                    }
                } else {
                    null
                }
            }
        }
        is FontResource -> {
            // A resource id of 0 counts as no font.
            val resourceTypeface = if (fontRef.regular != 0) {
                ResourcesCompat.getFont(context, fontRef.regular)
            } else {
                null
            }

            if (resourceTypeface != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Typeface.create(resourceTypeface, weight.weight, false)
                } else {
                    Typeface.create(resourceTypeface, if (weight.weight > 599) Typeface.BOLD else Typeface.NORMAL)
                }
            } else {
                null
            }
        }
        // Only a null reference returns null; the fallback is not used for it.
        null -> return null
    }
    return typeface ?: fallback
}

@Composable
fun StorytellerFontRefs?.toComposeFontFamily(weight: StorytellerFontWeight): FontFamily? {
    return LocalContext.current.let {
        // The Compose family holds this single typeface, so the weight is settled here rather than
        // by Compose.
        loadFontTypeface(this, it, weight)?.let { typeface -> FontFamily(androidx.compose.ui.text.font.Typeface(typeface)) }
    }
}
