/*
 * Base dialog that sets a caller-chosen layout in onCreate and wires its confirm and cancel
 * buttons to the package-visible listener field. Subclasses fill that field through their own
 * typed setListener methods.
 */
package cn.com.ixrotec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.com.ixrotec.R;

/** Dialog whose layout has a dialog_confirm and a dialog_cancel button, reported to its listener. */
class ChoiceDialog extends Dialog {

	private final int layout;
	ConfirmListener listener;

	ChoiceDialog(Context context, int layout) {
		super(context);
		this.layout = layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		// Both ids must exist in the layout, or findViewById returns null and this throws. Each
		// handler keeps this dialog and reads listener on every click.
		findViewById(R.id.dialog_confirm).setOnClickListener(new ChoiceConfirmClickListener(this));
		findViewById(R.id.dialog_cancel).setOnClickListener(new ChoiceCancelClickListener(this));
	}
}
