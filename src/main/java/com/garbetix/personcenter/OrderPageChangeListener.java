/*
 * Moves the order screen's title-bar highlight to whichever page the ViewPager selects.
 * OrderTitleBarListener handles the opposite direction, so swipes and taps stay in sync.
 */
package com.garbetix.personcenter;

import android.support.v4.view.ViewPager;

// 各fragment的切换，同时改变viewpagertitlebar
class OrderPageChangeListener implements ViewPager.OnPageChangeListener {
 final OrderAdministrationActivity activity;

 OrderPageChangeListener(final OrderAdministrationActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onPageScrollStateChanged(int arg0) {
 }

 @Override
 public void onPageScrolled(int arg0, float arg1, int arg2) {
 }

 @Override
 public void onPageSelected(int position) {
  // Only positions 0 to 3 are mapped, each to the same bar index; any other page leaves the bar
  // unchanged.
  switch (position) {
  case 0:
   this.activity.titleBar.setCurrentPos(0);
   break;
  case 1:
   this.activity.titleBar.setCurrentPos(1);
   break;
  case 2:
   this.activity.titleBar.setCurrentPos(2);
   break;
  case 3:
   this.activity.titleBar.setCurrentPos(3);
   break;
  }
 }
}
