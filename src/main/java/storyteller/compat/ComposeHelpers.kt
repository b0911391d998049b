/*
 * Gathers unrelated static helpers in the companion of an abstract class: packing two floats into
 * one Long and halving such packed sizes, composer-driven pieces that build and reuse a player
 * view and a mute button, a software-canvas path for drawing a graphics layer, reflective type
 * equality, emoji font lookup, English-only string lookup, version-aware Intent extras,
 * JSON-driven sharing and a header search. The helpers keep no state of their own. The
 * composer-based ones hand what they create to the composer they are given and reuse what G()
 * returns on later passes, so each pass must use the same composer. Packed Longs hold the first
 * float's bits in the high 32 bits and the second's in the low 32, and halveSize reads them back
 * in that layout.
 */
package storyteller.compat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Configuration
import android.graphics.Canvas
import android.os.Build
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.j0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.p0_2
import app.dispatch.ClipAccentContent
import app.net.rx.NotificationEvent
import checks.Guards
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.kaltura.playersdk.actionHandlers.ShareManager
import com.squareup.moshi.internal.Util.ParameterizedTypeImpl
import com.torsano.cliprefactoring.presentation.clip.components.BackgroundAccentDrawer
import com.torsano.cliprefactoring.presentation.clip.components.CheckedChangeHandler
import com.torsano.cliprefactoring.presentation.clip.components.ClipEffectDisposer2
import com.torsano.cliprefactoring.presentation.clip.components.ClipMuteButtonRestarter
import com.torsano.cliprefactoring.presentation.clip.components.InvokeAction
import com.torsano.cliprefactoring.presentation.clip.components.ThrottledClickWrapper
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource
import com.torsano.ui.player.PlayerViewDisposableLambda
import com.torsano.ui.util.KeyEventHandler
import effects.EffectKey
import emoji.EmojiFontConfig
import emoji.EmojiFontLoader
import emoji.NotificationEventApi28
import errors.SizeErrors
import hashing.CompositeKeyHashes
import intents.IntentApi34
import markdown.MarkdownRenderContext
import nodes.NodeSetup
import org.json.JSONException
import org.json.JSONObject
import scopes.ScopeHandle
import sharing.SocialShareStrategy
import strategies.EmailShareStrategy
import strategies.SmsShareStrategy
import ui.focus.ComposeFocusItem
import ui.focus.FocusManager
import ui.focus.LocalClipFocusManager
import ui.theme.ThemeImage
import ui.theme.onVisibilityChanged
import views.ViewUtils
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Arrays
import java.util.Collections
import java.util.Locale

public abstract class ComposeHelpers : CompatContract {

    public companion object {
        /**
         * Packs the raw IEEE bits of both floats into one Long. For example, packFloats(1f, 2f)
         * puts 0x3F800000 high and 0x40000000 low, giving 0x3F80000040000000.
         */
        @JvmStatic
        public fun packFloats(first: Float, second: Float): Long {
            val high = java.lang.Float.floatToRawIntBits(first).toLong()
            // The low word is masked because a negative float, such as -1f with bits 0xBF800000,
            // sign-extends in toLong() and would otherwise fill the high word with ones and
            // overwrite the first value.
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xFFFFFFFFL) or (high shl 32)
        }

        /**
         * Wraps scope in a new u_2, gives it to the composer through a0 and returns that same
         * wrapper. A fresh wrapper is built on every call, because nothing here reads an earlier
         * value back.
         */
        @JvmStatic
        public fun rememberCompositionScope(
            scope: ScopeHandle,
            composer: androidx.compose.runtime.i_2,
        ): androidx.compose.runtime.u_2 {
            val holder = androidx.compose.runtime.u_2(scope)
            (composer as androidx.compose.runtime.m_2).a0(holder)
            return holder
        }

        /**
         * Attaches one KeyEventHandler built from the five callbacks to this modifier through
         * a_2.a. Every default returns false except onUp, which returns true, so a caller who
         * overrides nothing still gets that single true result.
         */
        @JvmStatic
        public fun androidx.compose.ui.p_2.onKeyEvents(
            onDown: () -> Boolean = { false },
            onUp: () -> Boolean = { true },
            onRight: () -> Boolean = { false },
            onMediaPlayOrPause: () -> Boolean = { false },
            onSelect: () -> Boolean = { false },
        ): androidx.compose.ui.p_2 {
            return androidx.compose.ui.input.key.a_2.a(
                this,
                KeyEventHandler(
                    onDown,
                    onUp,
                    onRight,
                    onMediaPlayOrPause,
                    onSelect,
                )
            )
        }

        /**
         * Returns one PlayerView per call site that stays bound to exoPlayer. Only the first pass
         * creates and configures it; later passes return the instance that G() hands back.
         */
        @JvmStatic
        public fun rememberPlayerView(
            exoPlayer: ExoPlayer,
            composer: androidx.compose.runtime.i_2,
        ): PlayerView {
            val composerImpl = composer as androidx.compose.runtime.m_2
            // Keep any new composer work between this R call and the closing p(false), because the
            // two calls stay paired.
            composerImpl.R(382588872)
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            var remembered = composerImpl.G()
            // The creation branch runs only while G() still returns the h_2.a marker. Later calls
            // with a different exoPlayer therefore never rebind the view, and setResizeMode(4),
            // setUseController(false) and setPlayer are applied once.
            if (remembered === androidx.compose.runtime.h_2.a) {
                // Inflates from the application context with no parent and no attach, so the view
                // does not hold the calling activity's context.
                val playerView = LayoutInflater.from(context.applicationContext)
                    .inflate(2131558462, null, false) as PlayerView
                remembered = playerView
                playerView.setResizeMode(4)
                playerView.setUseController(false)
                playerView.setPlayer(exoPlayer)
                composerImpl.a0(remembered)
            }
            val view = remembered as PlayerView

            // The effect is keyed on the constant EffectKey, not on the view or the player, so the
            // key never changes between passes and only this call site's lifetime decides when the
            // disposable lambda for the view ends.
            androidx.compose.runtime.c_2.d(EffectKey, PlayerViewDisposableLambda(view), composerImpl)
            composerImpl.p(false)

            return view
        }

        /**
         * Draws the mute/unmute icon inside a focus-bordered, 48-high box with a throttled click.
         * It registers a focus item with the FocusManager from LocalClipFocusManager and tracks
         * focus in a remembered Boolean state. The icon, its label and the focus item follow
         * muted.
         */
        @JvmStatic
        public fun ClipMuteButton(
            muted: Boolean,
            onClickAction: () -> Unit,
            composer: androidx.compose.runtime.i_2,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.m_2
            composerImpl.S(-1480876492)
            var dirty = changed
            // Builds the dirty bits from changed. For example, with changed = 0, g(muted) false
            // gives 2 and h(onClickAction) false gives 16, so dirty = 18; 18 and 0x5b is 18, which
            // allows the skip below. If g(muted) is true, dirty = 20 and 20 and 0x5b is 16, so the
            // body runs.
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.g(muted)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(onClickAction)) 32 else 16)
            }
            // The body is skipped only when dirty masks to exactly 18 and x() is true. In that
            // case K() is called and nothing below is rebuilt, apart from the restart hook at the
            // end.
            if ((dirty and 0x5b) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val focusManager = composerImpl.k(LocalClipFocusManager) as FocusManager

                val empty = androidx.compose.runtime.h_2.a
                // The focus flag starts as false from c_2.R and is created once. Later passes
                // reuse the same Y_2 object, so writes through CheckedChangeHandler survive
                // recomposition.
                var focusedState = composerImpl.G()
                if (focusedState === empty) {
                    focusedState = androidx.compose.runtime.c_2.R(false, androidx.compose.runtime.P_2.i)
                    composerImpl.a0(focusedState)
                }
                @Suppress("UNCHECKED_CAST")
                val isFocused = focusedState as Y_2<Boolean>

                val mutedChanged = composerImpl.f(muted)
                var rememberedItem = composerImpl.G()
                // The focus item is rebuilt whenever f(muted) reports a change, not just on the
                // first pass. A rebuilt item takes the current isFocused value, so focus carries
                // over when muted flips.
                if (mutedChanged || rememberedItem === empty) {
                    rememberedItem = ComposeFocusItem(
                        InvokeAction(onClickAction),
                        isFocused.value,
                    )
                    composerImpl.a0(rememberedItem)
                }
                val clipFocusItem = rememberedItem as ComposeFocusItem

                // Both drawable ids are fixed resource ids chosen only by muted. The label passed
                // to ThemeImage follows the same flag.
                val resource = if (muted) {
                    DrawableResource(2131232098)
                } else {
                    DrawableResource(2131232099)
                }

                // The effect is keyed on muted, so each toggle yields a fresh ClipEffectDisposer2
                // pairing the FocusManager with the item rebuilt above.
                androidx.compose.runtime.c_2.d(
                    muted,
                    ClipEffectDisposer2(
                        focusManager,
                        clipFocusItem,
                    ),
                    composerImpl,
                )

                val modifierCompanion = androidx.compose.ui.m_2.d
                // The border colour is read from the focus item's own focusState, not from
                // isFocused. The two can differ until CheckedChangeHandler syncs them.
                val borderColor = if (clipFocusItem.focusState.value as Boolean) {
                    androidx.compose.ui.graphics.v_2.e
                } else {
                    androidx.compose.ui.graphics.v_2.i
                }
                // focus tracking, focus border, fixed height and debounced click
                val modifier = androidx.compose.ui.a_2.b(
                    androidx.compose.foundation.layout.V_2.h(
                        androidx.compose.foundation.d_2.f(
                            modifierCompanion.onVisibilityChanged(
                                CheckedChangeHandler(clipFocusItem, isFocused)
                            ),
                            2f,
                            borderColor,
                            androidx.compose.ui.graphics.D_2.a,
                        ),
                        48f,
                    ),
                    "com.torsano.ui.common.debounceClickable",
                    "nulltrue1000",
                    p0_2.a,
                    ThrottledClickWrapper(onClickAction),
                )

                // box layout node holding the icon
                val measurePolicy = androidx.compose.foundation.layout.k.e(androidx.compose.ui.b_2.d, false)
                // The hash and locals are captured before U() opens the node, so the hash check
                // after setup compares against the value from before this node.
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = androidx.compose.ui.a_2.e(composerImpl, modifier)
                val nodeCompanion = androidx.compose.ui.node.h_2.k0
                val constructor = androidx.compose.ui.node.g.b
                composerImpl.U()
                // When O is true the node is created with the g.b constructor; otherwise d0() is
                // called and no constructor is used.
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                val setCompositeKeyHash = NodeSetup.applyPolicyAndLocals(
                    nodeCompanion,
                    composerImpl,
                    measurePolicy,
                    composerImpl,
                    localMap,
                )
                // The composite key hash is rewritten only when O is true or when G() differs from
                // the captured hash, so unchanged passes skip CompositeKeyHashes.update.
                if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                    CompositeKeyHashes.update(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.a0(composerImpl, materializedModifier, androidx.compose.ui.node.g.c)

                // The content label reads "Unmute Clip Button" when muted and "Mute Clip Button"
                // otherwise. The image is aligned with b_2.h inside the box and drawn through
                // BackgroundAccentDrawer.
                ThemeImage(
                    resource,
                    androidx.compose.ui.draw.f_2.d(
                        androidx.compose.foundation.layout.n_2.a.a(modifierCompanion, androidx.compose.ui.b_2.h),
                        BackgroundAccentDrawer,
                    ),
                    (if (muted) "Unmute" else "Mute") + " Clip Button",
                    null,
                    composerImpl,
                    0,
                    4,
                )
                // p(true) closes the node opened by U() above, so the image stays inside the box.
                composerImpl.p(true)
            }
            // The restart hook gets the original changed, not dirty, so a restart recomputes the
            // bits from the same inputs.
            val scope: j0_2? = composerImpl.r()
            if (scope != null) {
                scope.d = ClipMuteButtonRestarter(muted, onClickAction, changed)
            }
        }

        /**
         * Looks for a system-installed provider that answers the emoji font load action and builds
         * a font config for it. It returns null when no such provider exists or its package cannot
         * be resolved.
         */
        @JvmStatic
        public fun getDefaultEmojiConfig(context: Context): EmojiFontConfig? {
            // The signature helper differs by SDK level: NotificationEventApi28 on 28 and above,
            // NotificationEvent below. Both get the same argument.
            val helper: NotificationEvent = if (Build.VERSION.SDK_INT >= 28) {
                NotificationEventApi28(18)
            } else {
                NotificationEvent(18)
            }

            val pm = context.packageManager
            Guards.checkNotNull(pm, "Package manager required to locate emoji font provider")

            var knownPackage: ProviderInfo? = null
            val queryIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            // Each provider the action resolves to is checked in the order returned. Entries
            // without providerInfo are skipped.
            val resolveInfos = pm.queryIntentContentProviders(queryIntent, 0)
            for (resolveInfo in resolveInfos) {
                val providerInfo = resolveInfo.providerInfo ?: continue

                val appInfo = providerInfo.applicationInfo
                // The first provider whose application has FLAG_SYSTEM set wins, and later matches
                // are ignored.
                if (appInfo != null && appInfo.flags.and(ApplicationInfo.FLAG_SYSTEM) == 1) {
                    knownPackage = providerInfo
                    break
                }
            }

            var fontRequest: MarkdownRenderContext? = null
            if (knownPackage != null) {
                try {
                    val authority = knownPackage.authority
                    val packageName = knownPackage.packageName
                    val packageSignatures = helper.getSignatures(pm, packageName)
                    // Every signature of the provider package becomes one byte array. All of them
                    // go into a single list, which is wrapped as the one certificate set for the
                    // request.
                    val signatures = ArrayList<ByteArray>()
                    val length = packageSignatures.size

                    for (i in 0 until length) {
                        signatures += packageSignatures[i].toByteArray()
                    }

                    val certificates = Collections.singletonList(signatures)

                    fontRequest = MarkdownRenderContext(
                        authority,
                        packageName,
                        "emojicompat-emoji-font",
                        certificates,
                    )
                } catch (notFound: PackageManager.NameNotFoundException) {
                    // A package that disappears between the query and the signature read ends the
                    // lookup with null instead of throwing.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", notFound)
                    return null
                }
            }

            // fontRequest stays null when no system provider matched, so that case also returns
            // null.
            return if (fontRequest != null) {
                EmojiFontConfig(EmojiFontLoader(context, fontRequest))
            } else {
                null
            }
        }

        /**
         * Draws layer into this draw scope's canvas holder. On a software canvas it first applies
         * the layer's offset, size, alpha, blend mode, transform and outline clip by hand. When
         * this scope already has a layer e, it also records layer as a dependency of e. Every
         * save, clip and elevation step opened here is closed at the end under the same flag.
         */
        @JvmStatic
        public fun H.e_2.drawGraphicsLayer(layer: androidx.compose.ui.graphics.layer.a_2) {
            val canvasHolder = this.o0().T()
            val parentLayer = this.o0().e as androidx.compose.ui.graphics.layer.a_2?

            if (layer.r) {
                // A layer with r set is not drawn and is not recorded as a dependency.
                return
            }

            layer.a()
            val impl = layer.a
            // Failures from e() are swallowed, so drawing still goes on when d() was false and e()
            // threw.
            if (!impl.d()) {
                try {
                    layer.e()
                } catch (ignored: Throwable) {
                    // ignored
                }
            }
            // When impl.I() is positive, l() is called here and p() at the end.
            val hasElevation = impl.I() > 0.0f
            if (hasElevation) {
                canvasHolder.l()
            }

            val canvas: Canvas = androidx.compose.ui.graphics.d_2.a(canvasHolder)
            val hardwareAccelerated = canvas.isHardwareAccelerated
            if (!hardwareAccelerated) {
                canvas.save()

                // Offset and size are packed as two 32-bit ints. For example, s = (10 shl 32) or
                // 20 and t = (100 shl 32) or 50 give left 10, top 20, right 110 and bottom 70.
                val topLeft = layer.s
                val left = (topLeft shr 32).toInt().toFloat()
                val top = (topLeft and 0xffffffffL).toInt().toFloat()

                val size = layer.t
                val right = left + (size shr 32).toInt()
                val bottom = top + (size and 0xffffffffL).toInt()

                val alpha = impl.a()
                val blendMode = impl.z()

                // A separate layer with a cached paint is saved when alpha is below 1, when the
                // blend mode fails D_2.p against 3, or when ClipAccentContent.isEqual(impl.n(), 1)
                // holds. Otherwise a plain save is enough.
                if (alpha < 1f || !androidx.compose.ui.graphics.D_2.p(blendMode, 3) || ClipAccentContent.isEqual(impl.n(), 1)) {
                    // The paint is made once and kept in layer.o. Its alpha and blend mode are
                    // reset on every draw.
                    var paint = layer.o
                    if (paint == null) {
                        paint = androidx.compose.ui.graphics.D_2.g()
                        layer.o = paint
                    }
                    paint.c(alpha)
                    paint.d(blendMode)
                    paint.f(null)

                    canvas.saveLayer(
                        left,
                        top,
                        right,
                        bottom,
                        paint.a,
                    )
                } else {
                    canvas.save()
                }

                canvas.translate(left, top)
                canvas.concat(impl.y())
            }

            // Clipping by outline happens only on a software canvas and only when layer.v is set.
            val clip = !hardwareAccelerated && layer.v

            if (clip) {
                canvasHolder.o()
                val outline = layer.c()

                // Each outline kind has its own clip call. A K_2 outline clips by the value from
                // a(). An L_2 outline is first turned into a path, and a J_2 outline clips by its
                // own path.
                if (outline is androidx.compose.ui.graphics.K_2) {
                    androidx.compose.ui.graphics.s_2.i(canvasHolder, outline.a())
                } else if (outline is androidx.compose.ui.graphics.L_2) {
                    // The path is kept in layer.m and rewound on reuse, so repeated draws do not
                    // allocate a new one.
                    var path = layer.m
                    if (path != null) {
                        path.a.rewind()
                    } else {
                        path = androidx.compose.ui.graphics.D_2.h()
                        layer.m = path
                    }
                    androidx.compose.ui.graphics.O_2.a(
                        path,
                        outline.a,
                    )
                    canvasHolder.g(path, 1)
                } else if (outline is androidx.compose.ui.graphics.J_2) {
                    canvasHolder.g(outline.a, 1)
                }
            }

            // track this layer as a dependency of the layer being drawn into
            if (parentLayer != null) {
                // Dependencies may only be added while the parent's tracker is tracking; otherwise
                // this throws before anything is drawn.
                val tracker = parentLayer.q
                if (!tracker.isTracking) {
                    throw IllegalArgumentException("Only add dependencies during a tracking")
                }
                // The tracker holds one dependency in a field until a second one arrives. At that
                // point both move into a C_2 set and the single field is cleared, so only one of
                // the two is ever in use.
                @Suppress("UNCHECKED_CAST")
                val dependencies = tracker.dependencies as androidx.collection.C_2<androidx.compose.ui.graphics.layer.a_2>?
                if (dependencies != null) {
                    dependencies.d(layer)
                } else if (tracker.dependency as androidx.compose.ui.graphics.layer.a_2? != null) {
                    val set = androidx.collection.C_2<androidx.compose.ui.graphics.layer.a_2>()
                    val first = tracker.dependency as androidx.compose.ui.graphics.layer.a_2
                    set.d(first)
                    set.d(layer)
                    tracker.dependencies = set
                    tracker.dependency = null
                } else {
                    tracker.dependency = layer
                }
                // Checks the old dependencies for layer. With an old set present, layer counts as
                // new when j(layer) is false. With a single old dependency equal to layer, that
                // field is cleared and layer is not new. Only new layers raise layer.p.
                @Suppress("UNCHECKED_CAST")
                val oldDependencies = tracker.oldDependencies as androidx.collection.C_2<androidx.compose.ui.graphics.layer.a_2>?
                val newlyAdded = if (oldDependencies != null) {
                    !oldDependencies.j(layer)
                } else if (tracker.oldDependency as androidx.compose.ui.graphics.layer.a_2? != layer) {
                    true
                } else {
                    tracker.oldDependency = null
                    false
                }
                if (newlyAdded) {
                    layer.p++
                }
            }

            // draw the layer
            impl.K(canvasHolder)

            // These closing calls run in reverse order of the opening ones. Each is guarded by the
            // flag that opened it, so the holder and canvas are left as they were found.
            if (clip) {
                canvasHolder.j()
            }

            if (hasElevation) {
                canvasHolder.p()
            }

            if (!hardwareAccelerated) {
                canvas.restore()
            }
        }

        /**
         * Compares two reflective types by structure: classes, parameterized types, generic
         * arrays, wildcards and type variables. Identical references, including two nulls, are
         * equal at once.
         */
        @JvmStatic
        public fun Type?.typesEqual(t: Type?): Boolean {
            val type = this
            if (type === t) {
                return true
            }
            // A Class matches a GenericArrayType when their component types match. For a class
            // that is not an array, componentType is null, and that null matches only a null
            // generic component.
            if (type is Class<*>) {
                return if (t is GenericArrayType) {
                    type.componentType.typesEqual(t.genericComponentType)
                } else {
                    type == t
                }
            }

            if (type is ParameterizedType) {
                if (t !is ParameterizedType) return false

                val typeArguments =
                    type.actualTypeArguments
                val otherArguments =
                    t.actualTypeArguments
                // Owner types are compared recursively, where two null owners count as equal. Type
                // arguments are compared with Arrays.equals, so they rely on their own equals and
                // not on this method.
                return type.ownerType.typesEqual(t.ownerType)
                        && type.rawType == t.rawType
                        && Arrays.equals(
                    typeArguments,
                    otherArguments
                )
            }

            if (type is GenericArrayType) {
                if (t is Class<*>) {
                    // A GenericArrayType compared with a Class gives the same answer as the Class
                    // compared with the GenericArrayType.
                    return t.componentType.typesEqual(type.genericComponentType)
                }
                if (t !is GenericArrayType) return false

                return type.genericComponentType.typesEqual(t.genericComponentType)
            }

            if (type is WildcardType) {
                return if (t !is WildcardType) {
                    false
                } else {
                    // Wildcards match only when both their upper bounds and their lower bounds are
                    // equal element by element.
                    Arrays.equals(type.upperBounds, t.upperBounds)
                        && Arrays.equals(type.lowerBounds, t.lowerBounds)
                }
            }

            if (type is TypeVariable<*>) {
                return if (t !is TypeVariable<*>) {
                    false
                } else {
                    // Type variables match when they come from the very same declaration object
                    // and have the same name.
                    type.genericDeclaration === t.genericDeclaration
                        && type.name == t.name
                }
            }

            // Any other Type implementation is never equal to a different reference.
            return false
        }

        /**
         * Returns the text form of what n_2.i yields for the element, or the literal "null" when
         * it yields null.
         */
        @JvmStatic
        public fun valueToString(layoutElement: androidx.compose.ui.layout.D_2): String {
            val value = androidx.compose.ui.layout.n_2.i(layoutElement)
            if (value == null) {
                layoutElement.m()
            }
            return value?.toString() ?: "null"
        }

        /**
         * Halves both halves of a packed size. For example, width 100f and height 40f become 50f
         * and 20f before ViewUtils.pack. The marker value is rejected first and never reaches the
         * division.
         */
        @JvmStatic
        public fun halveSize(packedSize: Long): Long {
            // packed value marking an unspecified size
            if (packedSize == 9205357640488583168L) {
                SizeErrors.unspecified()
                throw NullPointerException()
            }

            // Reads the layout that packFloats writes, with width in the high 32 bits and height
            // in the low 32 bits.
            val width = Float.fromBits((packedSize shr 32).toInt())
            val height = Float.fromBits((packedSize and 0xffffffffL).toInt())

            val halvedWidth = width / 2f
            val halvedHeight = height / 2f

            return ViewUtils.pack(halvedWidth, halvedHeight)
        }

        /**
         * Returns the string resource with the given id resolved for the English locale.
         */
        @JvmStatic
        public fun Context.getLocalizedString(id: Int): String {
            // The configuration is copied so that setLocale changes only the temporary context and
            // leaves the caller's resources on their current locale.
            val config = Configuration(resources.configuration)
            config.setLocale(Locale("en"))
            return createConfigurationContext(config).resources.getString(id)
        }

        /**
         * Returns the named extra only if it is an instance of clazz. On SDK 34 and above the
         * lookup goes to IntentApi34; below that the extra is read untyped and filtered by the
         * class.
         */
        @JvmStatic
        public fun Intent.getParcelableExtraCompat(
            name: String,
            clazz: Class<*>,
        ): Any? =
            if (Build.VERSION.SDK_INT >= 34) {
                IntentApi34.getParcelableExtra(this, name, clazz)
            } else {
                val result = getParcelableExtra<Parcelable>(name)

                // A missing extra, or one of another type, gives null here instead of a
                // ClassCastException, because isInstance(null) is false.
                if (clazz.isInstance(result)) {
                    result
                } else {
                    null
                }
            }

        /**
         * Picks a share strategy from the "id" field and runs it with this JSON and the activity.
         * It does nothing except log when the id is missing or has no mapping.
         */
        @JvmStatic
        public fun JSONObject.shareFromJson(activity: Activity) {
            // A missing or non-string "id" makes getString throw a JSONException, which is logged
            // and turned into a null sharing type.
            val sharingType = try {
                ShareManager.SharingType.fromString(this.getString("id"))
            } catch (parseError: JSONException) {
                Log.w("b", "Error parsing Json object")
                null
            }

            val strategy: ShareManager.KPShareStrategy? = sharingType
                ?.let {
                    // Each listed sharing type maps to its own strategy. Any other value maps to
                    // null.
                    when (it) {
                        ShareManager.SharingType.SHARE_TWITTER -> SocialShareStrategy(3)
                        ShareManager.SharingType.SHARE_GOOGLE_PLUS -> SocialShareStrategy(1)
                        ShareManager.SharingType.SHARE_SMS -> SmsShareStrategy(8)
                        ShareManager.SharingType.SHARE_FACEBOOK -> SocialShareStrategy(0)
                        ShareManager.SharingType.SHARE_EMAIL -> EmailShareStrategy()
                        ShareManager.SharingType.SHARE_LINKEDIN -> SocialShareStrategy(2)
                        else -> null
                    }
                }
                .also { if (it == null) Log.w("b", "couldn't find a strategy") }

            strategy
                ?.share(this, activity)
        }

        /**
         * Never returns normally: it always throws IllegalArgumentException with the given text.
         */
        @JvmStatic
        public fun iae(text: String) {
            throw IllegalArgumentException(text)
        }

        /**
         * Returns b of the first element whose a equals "Content-Type" ignoring case, so with
         * duplicates the earliest one wins. It returns null for an empty list or when nothing
         * matches.
         */
        @JvmStatic
        public fun ArrayList<com.apollographql.apollo3.api.http.e_2>.findContentTypeHeader(): String? {
            return firstOrNull { it.a.equals("Content-Type", ignoreCase = true) }
                ?.b
        }
    }
}
