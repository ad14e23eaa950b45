/*
 * On each global layout, scrolls the scroll view to the content when the root view is over 100
 * pixels taller than the content layout, e.g. root 1920 and content 1200 gives 720 and triggers
 * the scroll.
 */
package com.garbetix.fragment;

import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FastReleaseFragment fragment;

    KeyboardLayoutListener(FastReleaseFragment fastReleaseFragment) {
        this.fragment = fastReleaseFragment;
    }

    @Override
    public void onGlobalLayout() {
        if (this.fragment.contentLayout.getRootView().getHeight() - this.fragment.contentLayout.getHeight() > 100) {
            FastReleaseFragment.scrollToView(this.fragment.scrollView, this.fragment.contentLayout);
        }
    }
}
