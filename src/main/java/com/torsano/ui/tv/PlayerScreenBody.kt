package com.torsano.ui.tv

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.clips4.ClipTvContent
import app.clips4.ClipTvFocusHolder
import app.clips4.ClipTvState
import app.timing.TimingListener
import com.torsano.data.ClipsScope
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.entities.theme.builders.UiTheme

class PlayerScreenBody(
    private val viewState: ClipTvState,
    private val navigator: ClipTvFocusHolder,
    private val strings: TimingListener,
    private val repository: ClipsScope,
    private val theme: UiTheme,
    private val onAction: (Clip) -> Unit,
    private val selectedClip: MutableState<Clip?>
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Modifier.align needs the BoxScope receiver, which is why the body runs inside
        // with(scope).
        with(scope) {
            // Nothing is drawn while loading.
            if (viewState.isLoading){return}
            val modifier = Modifier.align(Alignment.Center).padding(horizontal = 20.dp)
            // Once loading is done, braneTra and selectedClip must both be non-null or this
            // throws. A missing feed title shows as an empty string.
            ClipTvContent(
                modifier = modifier,
                feedTitle = viewState.braneTra!!.feedTitle?:"",
                clip = selectedClip.value!!,
                clipTvFocusHolder = navigator,
                clipTvAnalyticsService = strings,
                scope = repository,
                theme = theme,
                // The info shows no clip action button: onAction reaches nothing here.
                onFocusChange = {}
            )
        }
    }
}
