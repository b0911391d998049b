package media.volume

import app.clip.viewmodel2.ClipViewModel

/** Holds the clip screen bound to the volume changes and the listener it registered. */
class VolumeChangeManager {
    var viewModel: ClipViewModel? = null

    var listener: (() -> Unit)? = null
}
