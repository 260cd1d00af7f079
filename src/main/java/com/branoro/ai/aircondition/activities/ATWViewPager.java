/*
 * A ViewPager whose swiping can be turned off. While scrollable is false, both touch hooks return
 * false, so the pager neither intercepts nor consumes gestures and moves only through code.
 * setCurrentItem(int) always switches without animation.
 */
package com.branoro.ai.aircondition.activities;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ATWViewPager extends ViewPager {
  /**
   * Starts true, so the pager acts as a normal ViewPager until setScrollable(false) is called.
   */
  private boolean scrollable = true;

  public ATWViewPager(Context context) {
    super(context);
  }

  public ATWViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setScrollable(boolean b) {
    this.scrollable = b;
  }

  public boolean isScrollable() {
    return scrollable;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (isScrollable()) {
      return super.onInterceptTouchEvent(ev);
    }
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (isScrollable()) {
      return super.onTouchEvent(ev);
    }
    return false;
  }

  @Override public void setCurrentItem(int item) {
    //false代表切換頁面不實用動畫效果
    super.setCurrentItem(item, false);
  }
}
