package com.pl.library.cms.content.domain.entity

import com.bumptech.glide.c_2

/**
 * The error may be null, and it still yields an Empty.
 */
data class Empty(val error: Any?) : c_2()
