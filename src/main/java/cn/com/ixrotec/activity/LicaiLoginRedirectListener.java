/*
 * Login-icon handler that opens the phone-entry screen and then finishes the main activity through
 * its static instance.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

class LicaiLoginRedirectListener implements View.OnClickListener {
    final VipLicaiFragment fragment;

    LicaiLoginRedirectListener(VipLicaiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent loginIntent = new Intent(this.fragment.getActivity(), VipInputPhoneActivity.class);
        this.fragment.startActivity(loginIntent);
        // VipMainActivity.instance must be set already, or this call throws after the new screen
        // has been started.
        VipMainActivity.instance.finish();
    }
}
