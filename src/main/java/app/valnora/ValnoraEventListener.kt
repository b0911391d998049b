/*
 * Copies player event data into the options of the plugin's ad context, and for source selection
 * also into its session. Each listener is fixed to one event kind by kind: 0 is source selected, 1
 * is player source track list, 2 is thumbnail, and any other value is seek. onEvent casts the
 * event to that type, so pairing a kind with a different event type throws ClassCastException.
 * Each step is skipped when the source, session, ad context or options it needs is null.
 */
package app.valnora

import app.valnora.ValnoraPlugin
import storyteller.compat.ComposeScope
import storyteller.compat.EventListener2
import storyteller.compat.PlayerSourceEvent
import storyteller.compat.SeekEvent
import storyteller.compat.SourceSelectedEvent
import storyteller.compat.ThumbnailEvent
import com.kaltura.playkit.PKDrmParams
import java.util.Locale

/**
 * Listens for player events and forwards them to the Valnora plugin
 */
class ValnoraEventListener(
        private val plugin: ValnoraPlugin,
        private val kind: Int
) : EventListener2 {

    override fun onEvent(event: ComposeScope) {
        when (kind) {
            0 -> {
                val sourceSelectedEvent = event as SourceSelectedEvent
                val source = sourceSelectedEvent.source

                source?.let {
                    ValnoraPlugin.logger.log("ValnoraPlugin SOURCE_SELECTED = ${it.url}")
                    ValnoraPlugin.session?.let { valnoraSession ->
                        valnoraSession.sourceUrl = it.url
                        // Stays the Unknown name when DRM params are reported but drmData is null,
                        // or when no supported scheme equals the player's current drmConfig
                        // scheme. The first equal scheme wins: with two supported schemes where
                        // the player uses the second, the second's name is kept.
                        var contentDrm = PKDrmParams.Scheme.Unknown.name
                        if (it.hasDrmParams()) {
                            it.drmData?.let { drmParamsList ->

                                for (drmParams in drmParamsList) {
                                    val scheme = drmParams.scheme
                                    if (scheme != null && scheme.isSupported()) {
                                        val selectedSource = plugin.getPlayer()?.g
                                        if (selectedSource != null) {
                                            val currentScheme = selectedSource.drmConfig.scheme
                                            if (currentScheme == scheme) {
                                                contentDrm = scheme.name
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            contentDrm = "Clear"
                        }
                        // Written only when contentDrm is still null, so an earlier value is never
                        // replaced here.
                        plugin.getAdContext()?.getOptions()?.let { options ->
                            if (options.contentDrm == null) {
                                ValnoraPlugin.logger.log("ValnoraPlugin ContentDrm = $contentDrm")
                                options.contentDrm = contentDrm
                            }
                        }
                        
                        if (it.mediaFormat != null) {
                            plugin.getAdContext()?.getOptions()?.let { options ->
                                if (options.getValidStreamingProtocol() == null) {
                                    // Set only when no valid protocol is present; the format name
                                    // is uppercased with the default locale.
                                    options.streamingProtocol = it.mediaFormat!!.name.uppercase(Locale.getDefault())
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                val playerSourceEvent = event as PlayerSourceEvent

                // Each track name is copied only when its selected index is below the list size
                // and that entry is non-null: the video name goes to contentCustomDimension1 and
                // the audio name to contentCustomDimension10.
                plugin.getAdContext()?.takeIf { it.getOptions() != null }?.let {
                    playerSourceEvent.trackList?.let { trackSelectionInfo ->
                        if (trackSelectionInfo.getVideoTrackIndex() < trackSelectionInfo.getVideoTracks().size
                                && trackSelectionInfo.getVideoTracks()[trackSelectionInfo.getVideoTrackIndex()] != null) {
                            it.options?.contentCustomDimension1 = (trackSelectionInfo.getVideoTracks()[trackSelectionInfo.getVideoTrackIndex()].name)
                        }

                        if (trackSelectionInfo.getAudioTrackIndex() < trackSelectionInfo.getAudioTracks().size
                                && trackSelectionInfo.getAudioTracks()[trackSelectionInfo.getAudioTrackIndex()] != null) {
                            it.options?.contentCustomDimension10 = (trackSelectionInfo.getAudioTracks()[trackSelectionInfo.getAudioTrackIndex()].name)
                        }
                    }
                }
            }

            2 -> {
                val thumbnailEvent = event as ThumbnailEvent

                // Unlike kind 0, this case and the seek case overwrite the dimension
                // unconditionally and never touch the session.
                plugin.getAdContext()?.let {
                    val options = it.options
                    options?.contentCustomDimension10 = (thumbnailEvent.audioTrack.name)
                }
            }

            else -> {
                val seekEvent = event as SeekEvent

                plugin.getAdContext()?.let {
                    val options = it.options
                    options?.contentCustomDimension1 = (seekEvent.videoTrack.name)
                }
            }
        }
    }
}
