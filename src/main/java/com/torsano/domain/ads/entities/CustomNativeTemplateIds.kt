package com.torsano.domain.ads.entities

import androidx.annotation.Keep

@Keep
data class CustomNativeTemplateIds(
    /** Custom Native template id for stories */
    val stories: String,
    /** Custom Native template id for clips */
    val clips: String
)
