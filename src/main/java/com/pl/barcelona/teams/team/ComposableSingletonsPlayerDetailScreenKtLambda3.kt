/*
 * Shows a player's weight and height as two PlayerAttribute entries inside one layout node, after
 * first passing the composer and an 8f modifier to b_2.e. U() opens the node, which is created
 * with l(factory) when O is set and reused with d0() otherwise. a0 then writes its measure policy,
 * local map, key hash and modifier before the children, and p(true) closes the node. Each entry
 * takes a title from p_2.A and a value formatted from a player field through Context resources.
 */
package com.pl.barcelona.teams.team

import android.content.Context
import androidx.compose.foundation.layout.T_2
import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.drametor.entities.footballdata.common.Player
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/* compiled from: PlayerDetailScreen.kt */
internal class ComposableSingletonsPlayerDetailScreenKtLambda3 :
    Lambda<Unit>(3),
    Function3<Player, androidx.compose.runtime.i_2, Int, Unit> {

    /**
     * This callback has no skip branch, so it emits its content on every call, whatever changed
     * holds.
     */
    override fun invoke(player: Player, composer: androidx.compose.runtime.i_2, changed: Int) {
        val modifier = androidx.compose.ui.m_2.d
        androidx.compose.foundation.layout.b_2.e(composer, V_2.d(modifier, 8f))
        // Emits a layout node holding the weight and height entries.
        val measurePolicy = androidx.compose.foundation.layout.Q.a(
            androidx.compose.foundation.layout.g.a, androidx.compose.ui.b_2.m, composer, 0
        )
        val composerImpl = composer as androidx.compose.runtime.m_2
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = androidx.compose.ui.a_2.e(composer, modifier)
        val factory = androidx.compose.ui.node.g.b
        composerImpl.U()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.d0()
        }
        androidx.compose.runtime.c_2.a0(composer, measurePolicy, androidx.compose.ui.node.g.e)
        androidx.compose.runtime.c_2.a0(composer, localMap, androidx.compose.ui.node.g.d)
        val setCompositeKeyHash = androidx.compose.ui.node.g.f
        // The key hash is written only for a new node or when G() differs from the hash read at
        // entry, so a reused node with a matching hash keeps it.
        if (composerImpl.O || composerImpl.G() != compoundKeyHash) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.w(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.c_2.a0(composer, materializedModifier, androidx.compose.ui.node.g.c)
        val scope = U_2.a
        val weightModifier = T_2.a(scope, modifier, 1.0f)
        val weightTitle = com.uber.rxdogtag.p_2.A(composer, 2132018396)
        // toString turns the field into text, so a weight of 72 is passed as "72" into the
        // resource format string.
        val weightArgs = arrayOf<Any>(player.weight.toString())
        val localConfiguration = AndroidCompositionLocals_androidKt.a
        // The value read for localConfiguration is discarded, and only the later localContext read
        // supplies the Context used for getString.
        composerImpl.k(localConfiguration)
        val localContext = AndroidCompositionLocals_androidKt.b
        PlayerAttributeKt.PlayerAttribute(
            weightModifier,
            weightTitle,
            (composerImpl.k(localContext) as Context).resources.getString(2132018397, *weightArgs),
            composer,
            0,
            0
        )
        val heightModifier = T_2.a(scope, modifier, 1.0f)
        val heightTitle = com.uber.rxdogtag.p_2.A(composer, 2132018390)
        val heightArgs = arrayOf<Any>(player.height.toString())
        composerImpl.k(localConfiguration)
        PlayerAttributeKt.PlayerAttribute(
            heightModifier,
            heightTitle,
            (composerImpl.k(localContext) as Context).resources.getString(2132018391, *heightArgs),
            composer,
            0,
            0
        )
        composerImpl.p(true)
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsPlayerDetailScreenKtLambda3()
    }
}
