package app.ui.adapter

import widget.adapter.WidgetAdapter
import widget.adapter.WidgetEntry
import widget.adapter.WidgetModel

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.pl.barcelona.R

abstract class AdapterItem : WidgetModel() {

  /**
   * The listener that is notified when the retry button is clicked.
   */
  var eventsListener: ActionManager? = null

  /**
   * When set to `true`, a _loading_ view will be shown next time [onBindViewHolder] is called.
   */
  var loading = true
    set(value) {
      // Setting loading to true clears error, and setting error to true clears loading. Setting
      // either to false leaves the other as it is.
      field = value
      if (value) {
        error = false
      }
    }

  /**
   * When set to `true`, an _error_ view will be shown next time [onBindViewHolder] is called.
   */
  var error = false
    set(value) {
      field = value
      if (value) {
        loading = false
      }
    }

  var id: Int? = null

  fun updateOn(widgetAdapter: WidgetAdapter) {
    // If we have an ID field, use it; otherwise, get the current position of this item.
    val widgetIndex = id ?: widgetAdapter.indexOf(this).takeIf { it > -1 }

    // Update the widget.
    widgetIndex?.let { widgetAdapter.updateWidget(it, null, false) }
  }

  /**
   * Updates this item on the given adapter.
   *
   * @param widgetAdapter The adapter that displays this item.
   * @param payload The payload passed to the adapter with the update.
   */
  fun updateOn(widgetAdapter: WidgetAdapter, payload: Any) {
    // If we have an ID field, use it; otherwise, get the current position of this item.
    val widgetIndex = id ?: widgetAdapter.indexOf(this).takeIf { it > -1 }

    // Update the widget.
    widgetIndex?.let { widgetAdapter.updateWidget(it, payload, true) }
  }

  /**
   * Adds this item at the given [position] inside the given adapter.
   */
  fun addTo(widgetAdapter: WidgetAdapter, position: Int? = null) {
    // Without a position the item is added at -1. Whatever addWidget returns becomes the index
    // that updateOn and removeFrom use.
    id = position?.let { widgetAdapter.addWidget(it, this) } ?: widgetAdapter.addWidget(-1, this)
  }

  /**
   * Adds this item inside the given adapter, according to its [priority]: it is placed before the
   * first item whose priority is not lower than its own, or at the end if there is none.
   */
  fun addWithPriorityTo(widgetAdapter: WidgetAdapter) {
    val entries = widgetAdapter.entries
    var position = entries.size
    // Scanning backwards leaves the lowest matching index. With priorities [1, 3, 2] and own
    // priority 2, the position is 1. An empty adapter gives 0.
    for (i in entries.size - 1 downTo 0) {
      val entry = entries[i] as WidgetEntry
      if (priority <= entry.presenter.priority) {
        position = i
      }
    }
    id = widgetAdapter.addWidget(position, this)
  }

  /**
   * Removes this item from the given adapter.
   */
  fun removeFrom(widgetAdapter: WidgetAdapter) {
    // This does nothing if the item was never added. Clearing id makes hasBeenAdded return false.
    id?.let {
      widgetAdapter.removeWidget(it)
      id = null
    }
  }

  override fun setData(data: Any?) {
    // Only loading is cleared here; an error flag that is already set stays on.
    loading = false
    super.setData(data)
  }

  fun hasBeenAdded(): Boolean = id != null

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Display the appropriate view.
    holder.itemView.findViewById<FrameLayout>(R.id.adapter_item_wrapper)?.run {
      val loadingView = findViewById<View>(R.id.loading_view)
      val errorView = findViewById<View>(R.id.error_view)
      when {
        // Loading state.
        loading -> {
          loadingView.visibility = View.VISIBLE
          errorView.visibility = View.GONE
        }
        // Error state.
        error -> {
          loadingView.visibility = View.GONE
          errorView.visibility = View.VISIBLE
        }
        // In any other case, display neither a loading view nor an error view.
        else -> {
          loadingView.visibility = View.GONE
          errorView.visibility = View.GONE
        }
      }
      findViewById<MaterialButton>(R.id.retry_button).setOnClickListener {
        // The listener is read at click time, so a later change to eventsListener takes effect
        // without binding again.
        eventsListener?.onRetryClicked()
      }
    }
  }
}
