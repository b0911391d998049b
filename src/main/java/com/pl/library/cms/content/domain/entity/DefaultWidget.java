/*
 * Stateless WidgetState subclass, shared through the single INSTANCE field.
 */
package com.pl.library.cms.content.domain.entity;

public final class DefaultWidget extends WidgetState {

	public static final DefaultWidget INSTANCE = new DefaultWidget();
}
