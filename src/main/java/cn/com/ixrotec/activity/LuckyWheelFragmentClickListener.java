/*
 * Opens VipXingyunlunActivity from the fragment's own button, reaching the fragment through the
 * FaxianFragmentHandler that attached this listener.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

class LuckyWheelFragmentClickListener implements View.OnClickListener {

    final FaxianFragmentHandler handler;

    LuckyWheelFragmentClickListener(FaxianFragmentHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(handler.fragment.getActivity(),VipXingyunlunActivity.class);
        handler.fragment.startActivity(intent);
    }
}
