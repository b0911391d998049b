/*
 * Holds a menu entry's label, icon resource and optional click listener. getType reports the
 * class-wide OPTION_TYPE value, and an entry counts as clickable only once a listener is set.
 */
package com.dalnoren.mcclient.FCBWorld.menu;

import android.view.View;

public class Option {
	public static int OPTION_TYPE = 0;
	String text;
	int resourceIcon;
	private View.OnClickListener clickListener;
	
	public Option(String text) {
		this.text = text;
	}
	
	public Option(String text, int imageRes) {
		this.text = text;
		this.resourceIcon = imageRes;
	}
	
	public boolean isClickable(){
		return (clickListener != null);
		
	}
	public void setOnClickListener (View.OnClickListener listener){
		this.clickListener = listener;
	}
	
	/**
	 * Passes null as the View, so listeners must not use their argument; does nothing when no
	 * listener is set.
	 */
	public void fireClickListener(){
		if (clickListener != null)
			clickListener.onClick(null);
	}
	
	public int getType(){
		return OPTION_TYPE;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setResourceIcon(int resourceIcon) {
		this.resourceIcon = resourceIcon;
	}

	public int getResourceIcon() {
		return resourceIcon;
	}
	
}
