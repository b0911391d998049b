/*
 * Sizes its children to a fixed width-to-height ratio inside the space the parent offers, either
 * fitting or overfilling it, then shifts them so the excess is split around the edges. onMeasure
 * works out the target size, can run a text scaler over tagged nested TextViews with layout
 * requests muted, measures the children at that size and records offsets. onLayout then applies
 * those offsets to each child not marked excludeFromShift, so it relies on the measure pass that
 * came before it.
 */
package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.torsano.R
import customviews.AspectLayoutParams

/**
 * A FrameLayout that enforces a specific aspect ratio on its content. Height and width are reduced
 * or increased according to the preset aspect ratio. Text views are resized accordingly, which can be
 * disabled via the scaleNestedTextViews property.
 */
class StorytellerAspectLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
  /**
   * Target width divided by height; zero or below turns the ratio logic in onMeasure off.
   */
  var aspectRatio: Float = -1f
    set(value) {
      field = value
      requestLayout()
    }
  /**
   * 0 scales by width, 1 by height, and 2 and 3 choose between those on each measure pass; any
   * other value makes onMeasure throw.
   */
  var scaleMode: Int = 0
    set(value) {
      field = value
      requestLayout()
    }

  var scaleNestedTextViews: Boolean = true
  /**
   * 0 leaves children in place, 1 shifts only along a dimension that overfills, and 2 shifts along
   * both even when negative, which moves children down and right; other values keep the previous
   * offsets.
   */
  var shiftCondition: Int = 1
  /**
   * True only around the text scaler call in onMeasure, and requestLayout is ignored while it is
   * set.
   */
  private var layoutSuppressed: Boolean = false
  private var offsetX: Int = 0
  private var offsetY: Int = 0

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Runs first so the early returns below still leave the size FrameLayout measured.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    val displayWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
      MeasureSpec.EXACTLY, MeasureSpec.AT_MOST -> MeasureSpec.getSize(widthMeasureSpec)
      else -> 1073741823 // "Infinite" size limit, in MeasureSpec compatible format
    }
    val displayHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
      MeasureSpec.EXACTLY, MeasureSpec.AT_MOST -> MeasureSpec.getSize(heightMeasureSpec)
      else -> 1073741823 // "Infinite" size limit, in MeasureSpec compatible format
    }

    val wIsExactly = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
    val hIsExactly = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY

    if (displayWidth == 0 || displayHeight == 0) {
      // If any size is 0, the view should not be displayed, and we can safely ignore it.
      return
    }

    if (this.aspectRatio <= 0 || childCount <= 0) {
      return
    }

    // This local shadows the property: it holds the available ratio, while this.aspectRatio is the
    // target.
    val aspectRatio = displayWidth.toFloat() / displayHeight.toFloat()

    // Modes 2 and 3 pick scaling by width (0) or by height (1) from the available aspect ratio
    val resolvedMode = when (scaleMode) {
      // Example: with 1000x1000 available and a target of 2.0, the available 1.0 is smaller, so
      // mode 2 scales by height (2000x1000, overfilling) and mode 3 by width (1000x500, fitting).
      2 -> if (aspectRatio < this.aspectRatio) 1 else 0
      3 -> if (aspectRatio < this.aspectRatio) 0 else 1
      else -> scaleMode
    }

    // Now, we need to find out if the view should apply scaling to width, or to height
    val useWidthToScale = when (resolvedMode) {
      0 -> true
      1 -> false
      else -> {
        throw IllegalStateException("Illegal value of scaleMode: $scaleMode")
      }
    }

    val desiredWidth: Int
    val desiredHeight: Int

    if (useWidthToScale) {
      desiredWidth = displayWidth
      // Truncates toward zero: 1000 / 3.0 gives 333.
      desiredHeight = (displayWidth / this.aspectRatio).toInt()
    } else {
      desiredWidth = (displayHeight * this.aspectRatio).toInt()
      desiredHeight = displayHeight
    }

    if (this.scaleNestedTextViews) {
      val textViews = mutableMapOf<TextView, Float>()
      collectTextViews(this, textViews)

      val scalerLambda = Storyteller_TextSize(textViews, desiredHeight)

      // Any requestLayout reaching this view during the scaler call, including ones passed up from
      // nested views, is dropped, so the call does not schedule another layout pass from inside
      // onMeasure.
      this.layoutSuppressed = true
      scalerLambda()
      this.layoutSuppressed = false
    }

    val childWidthSpec = MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY)
    val childHeightSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
    // Children are measured against the target size, not the available one, so a match_parent
    // child takes exactly that size even when it is larger than this view.
    this.measureChildren(childWidthSpec, childHeightSpec)

    // Positive where the target overfills, negative where it leaves room; in the 2000x1000 example
    // extraWidth is 1000, and shift condition 1 gives offsetX 500, centring the wide content.
    val extraHeight = desiredHeight - displayHeight
    val extraWidth = desiredWidth - displayWidth

    when (shiftCondition) {
      0 -> {
        this.offsetX = 0
        this.offsetY = 0
      }
      1 -> {
        // Shift the view only for overscaled dimension
        this.offsetX = (extraWidth / 2).takeIf { it >= 0 } ?: 0
        this.offsetY = (extraHeight / 2).takeIf { it >= 0 } ?: 0
      }
      2 -> {
        this.offsetX = extraWidth / 2
        this.offsetY = extraHeight / 2
      }
    }

    // An EXACTLY dimension keeps the available size; otherwise the view shrinks to the target when
    // it fits, such as 1000x500 under an AT_MOST height of 1000.
    val finalW = if (!wIsExactly && desiredWidth <= displayWidth) desiredWidth else displayWidth
    val finalH = if (!hIsExactly && desiredHeight <= displayHeight) desiredHeight else displayHeight
    this.setMeasuredDimension(finalW, finalH)
  }

  /**
   * This override and the next give default and inflated children AspectLayoutParams, which
   * onLayout casts every child's params to.
   */
  override fun generateDefaultLayoutParams(): LayoutParams {
    return AspectLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }

  override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
    return AspectLayoutParams(this.context, attrs)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      val p = child.layoutParams as AspectLayoutParams
      // Positive offsets move the child up and left, while negative ones from shift condition 2
      // move it down and right.
      if (!p.excludeFromShift) {
        // Shift the child
        child.layout(
          child.left - offsetX,
          child.top - offsetY,
          child.right - offsetX,
          child.bottom - offsetY
        )
      }
    }
  }

  override fun requestLayout() {
    if (!this.layoutSuppressed) {
      super.requestLayout()
    }
  }

  companion object {
    /**
     * Walks the tree depth first and records each TextView that carries a proportion tag,
     * recursing into other ViewGroups; TextViews whose tag is missing or of another type are
     * skipped.
     */
    fun collectTextViews(viewGroup: ViewGroup, textViews: MutableMap<TextView, Float>) {
      for (i in 0 until viewGroup.childCount) {
        val child = viewGroup.getChildAt(i)
        if (child is TextView) {
          // A String tag is parsed once and stored back as a Float so later passes skip parsing; a
          // non-numeric String makes toFloat throw NumberFormatException.
          val proportion = when (val tag = child.getTag(R.id.proportion)) {
            is String -> tag.toFloat().also { child.setTag(R.id.proportion, it) }
            is Float -> tag
            else -> null
          }
          if (proportion != null) {
            textViews[child] = proportion
          }
        } else if (child is ViewGroup) {
          collectTextViews(child, textViews)
        }
      }
    }
  }

  init {
    if (attrs != null) {
      val attrbInfo = context.obtainStyledAttributes(attrs, R.styleable.StorytellerAspectLayout)
      this.aspectRatio = attrbInfo.getFloat(R.styleable.StorytellerAspectLayout_aspectRatio, -1.0f)
      this.scaleMode = attrbInfo.getInt(R.styleable.StorytellerAspectLayout_scaleMode, 0)
      // When attrs is present, a missing shiftCondition attribute gives 0, while a view built with
      // null attrs keeps the field's initial value of 1.
      this.shiftCondition = attrbInfo.getInt(R.styleable.StorytellerAspectLayout_shiftCondition, 0)
    }
  }
}
