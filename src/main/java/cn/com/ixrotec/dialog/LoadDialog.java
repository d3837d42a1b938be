/*
 * Plain dialog showing the dialog_load layout. The constructor lets back and outside touches
 * cancel it, so callers cannot rely on it staying up until they dismiss it.
 */
package cn.com.ixrotec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.com.ixrotec.R;

/** Loading dialog (spinner and 加载中); closes on back or an outside touch. */
public class LoadDialog extends Dialog {

	public LoadDialog(Context context) {
		super(context);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_load);
	}
}
