package com.torsano.ui.common

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2
import shared.composeWithContext

class ContentWrapperLambda(
    private val value: Unit,
    private val content: (Activity) -> Unit,
    private val onClick: (Activity) -> Unit,
    private val onLongClick: (Activity, Bundle?) -> Unit,
    private val onFocus: (Activity) -> Unit,
    private val onBlur: (Activity) -> Unit,
    private val onKey: (Activity, Bundle) -> Unit,
    private val onAction: (Activity) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming Int is ignored; the captured changed value is passed with its lowest bit set,
     * so 4 becomes 5 and 5 stays 5.
     */
    override fun invoke(composer: Composer, unused: Int) {
        composeWithContext(
            value,
            content,
            composer,
            c_2.f0(changed or 1)
        )
    }
}
