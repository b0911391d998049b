package app.ui.animators

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of the app's lists and carousels; callers set the add and remove durations.
 */
class ListItemAnimator : DefaultItemAnimator()
