/*
 * Clears the activity's progressDialog reference once the dialog is dismissed. Later code then
 * sees null rather than a dialog that has already been closed.
 */
package cn.com.ixrotec.activity;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
	
	final VipLoadjiekuanxianyiActivity activity;
	
	DismissListener(VipLoadjiekuanxianyiActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onDismiss(DialogInterface dialog) {
        activity.progressDialog = null;
    }
	
}
