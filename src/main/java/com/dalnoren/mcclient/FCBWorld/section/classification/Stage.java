/*
 * Holds a stage number paired with its header text, as public mutable fields.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification;

public class Stage {
	
	public int stage;
	public String header;
	
	public Stage(int stage, String header) {
		super();
		this.stage = stage;
		this.header = header;
	}	
}
