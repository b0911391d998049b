/*
 * Plain mutable holder for a labelled time value, with no behaviour or serialization.
 */
package com.drametor.entities.content.generic;

public class TimeItem {

	public int id;
	public String label;
	public int gmtOffset;
	public long millis;
}
