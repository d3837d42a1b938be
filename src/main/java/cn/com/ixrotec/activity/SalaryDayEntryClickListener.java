/*
 * Opens VipJiaxinriActivity from the discovery grid. The adapter's fragment supplies the context
 * and starts the intent, so the fragment must be attached.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

class SalaryDayEntryClickListener implements View.OnClickListener {

    final FaxianActivityAdapter adapter;

    SalaryDayEntryClickListener(FaxianActivityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), VipJiaxinriActivity.class);
        adapter.fragment.startActivity(intent);
    }
}
