/*
 * Returns a ViewHolder by casting the model's listener to AppComponent2, which throws
 * ClassCastException otherwise, and reading its viewHolderProvider.
 */
package com.torsano.ui.pager.pages

import app.factories.AppComponent2
import app.interactions.ViewHolder
import app.pager.flow.StoryPageViewModel

class ServiceProvider2(private val model: StoryPageViewModel) : () -> ViewHolder {
	override fun invoke(): ViewHolder {
		val states = model.listener as AppComponent2
		return states.viewHolderProvider.get()
	}
}
