/*
 * Opens VipJiaShouYiActivity from the discovery grid. The adapter's fragment supplies the context
 * and starts the intent, so the fragment must be attached.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

class ProfitEntryClickListener implements View.OnClickListener {

    final FaxianActivityAdapter adapter;

    ProfitEntryClickListener(FaxianActivityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), VipJiaShouYiActivity.class);
        adapter.fragment.startActivity(intent);
    }
}
