/*
 * Confirm-dialog callback for logging out from VipShezhiFragment. Confirm starts the fragment's
 * logout thread and clears local login data, and both buttons dismiss the dialog.
 */
package cn.com.ixrotec.activity;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import cn.com.ixrotec.cache.CryptoConfig;
import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.dialog.ConfirmListener;

class LogoutDialogCallback implements ConfirmListener {

	final SettingsClickListener outer;

	LogoutDialogCallback(final SettingsClickListener clickListener,
			final ConfirmDialog confirmDialog) {
		outer = clickListener;
		dialog = confirmDialog;
	}

	private final ConfirmDialog dialog;

	@Override
	public void onConfirm() {
		outer.fragment.startLogoutThread();
		// The file in the app's files directory is deleted only if it exists, and a failed delete
		// is ignored.
		File file = new File(
				outer.fragment.getActivity().getFilesDir(), "rememberpassword.txt");
		if (file.exists()) {
			file.delete();
		}
		CryptoConfig.setLoginState("NoLogin");

		// The fragment's preferences field is pointed at the "lock" file, and all of its entries
		// are wiped with a commit, which writes synchronously.
		outer.fragment.preferences = outer.fragment.getActivity()
				.getSharedPreferences("lock",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = outer.fragment.preferences.edit();
		editor.clear().commit();

		dialog.dismiss();
	}

	@Override
	public void onCancel() {
		dialog.dismiss();
	}

}
