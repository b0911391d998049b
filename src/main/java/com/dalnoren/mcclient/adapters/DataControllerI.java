package com.dalnoren.mcclient.adapters;

/** A controller that tells registered handlers about its data. */
public interface DataControllerI {

	void addHandler(HandlerElement element);

	void removeHandler(HandlerElement element);
}
