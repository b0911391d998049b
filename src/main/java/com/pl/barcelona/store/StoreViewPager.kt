/*
 * Returns false from both touch handlers, so this ViewPager never intercepts or handles touch
 * gestures. Swiping cannot change the page, and pages change only through code such as
 * setCurrentItem.
 */
package com.pl.barcelona.store

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class StoreViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    return false
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    return false
  }

}
