package com.pl.library.cms.content.domain.entity

import com.bumptech.glide.c_2

/**
 * The value may be null, and a null payload is still a Data.
 */
data class Data(val value: Any?) : c_2()
