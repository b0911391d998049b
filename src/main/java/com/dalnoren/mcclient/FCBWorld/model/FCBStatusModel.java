/*
 * Abstract base carrying sync bookkeeping for subclasses: a status tag, a list of deleted ids and
 * a nullable timestamp. None of its fields carry OrmLite annotations.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import java.util.List;

public abstract class FCBStatusModel {

	/**
	 * Tag values for status; the setter accepts any string.
	 */
	public final static String STATUS_NEW = "NEW";
	
	public final static String STATUS_EDITED = "EDIT";
	
	public final static String STATUS_DELETE = "DEL";
	
	public final static String TIMESTAMP_ACTUAL_TAG = "timestamp_actual";
	
	private String status;
	
	private List<Integer> deletedIds;
	
	private Long timestampActual;	
	
	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public List<Integer> getDeletedIds() {
		return deletedIds;
	}

	public void setDeletedIds(List<Integer> deletedIds) {
		this.deletedIds = deletedIds;
	}

	public Long getTimestampActual() {
		return timestampActual;
	}

	public void setTimestampActual(Long timestampActual) {
		this.timestampActual = timestampActual;
	}
	
	

}
