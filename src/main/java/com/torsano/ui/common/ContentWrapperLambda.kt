/*
 * Packages a call to composeWithContext as a composable lambda, passing it the captured value and
 * content function each time the object is invoked. The object is constructed once with all its
 * arguments and can then be re-invoked during recomposition.
 */
package com.torsano.ui.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.di2.composeWithContext

class ContentWrapperLambda(
    private val value: Unit,
    private val content: (Context) -> Unit,
    private val onClick: (Activity) -> Unit,
    private val onLongClick: (Activity, Bundle?) -> Unit,
    private val onFocus: (Activity) -> Unit,
    private val onBlur: (Activity) -> Unit,
    private val onKey: (Activity, Bundle) -> Unit,
    private val onAction: (Activity) -> Unit,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        composeWithContext(
            value,
            content,
        )
    }
}
