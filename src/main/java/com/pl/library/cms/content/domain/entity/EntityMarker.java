/*
 * Empty marker interface; it declares no methods, so implementing it adds no behaviour.
 */
package com.pl.library.cms.content.domain.entity;

public interface EntityMarker {
}
