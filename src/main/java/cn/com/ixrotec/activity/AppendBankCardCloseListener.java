/*
 * Click handler that closes the bank-card activity it was built with by calling finish on it,
 * whatever view was clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class AppendBankCardCloseListener implements View.OnClickListener {
    final VipAppendBankCardActivity activity;

    AppendBankCardCloseListener(VipAppendBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
