/*
 * One-time layout listener that records the fragment root view's measured width in rootWidth once
 * the first layout pass is done.
 */
package cn.com.ixrotec.activity;

import android.view.ViewTreeObserver;

class LicaiWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final VipLicaiFragment fragment;

    LicaiWidthListener(VipLicaiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first so that later layout passes do not overwrite the width
        // or call it again.
        this.fragment.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int width = this.fragment.rootView.getMeasuredWidth();
        int hight = this.fragment.rootView.getMeasuredHeight();
        this.fragment.rootWidth = width;
    }

}
