package com.pl.library.cms.content.domain.entity;

import com.bumptech.glide.c_2;

public final class DefaultWidget extends c_2 {

	/**
	 * Shared instance; the class declares no fields of its own.
	 */
	public static final DefaultWidget INSTANCE = new DefaultWidget();
}
