/*
 * Toggles the order screen's change panel, using the button's own label as its state. The change
 * label becomes the close label and reveals the radio layout for the current productType. The
 * close label turns back into the change label and hides both layouts.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class ChangeToggleClickListener implements View.OnClickListener {
	
	final OrderDetailsHandler orderHandler;
	
	ChangeToggleClickListener(OrderDetailsHandler orderHandler){
		this.orderHandler = orderHandler;
	}

	@Override
	public void onClick(View v) {
		// A label other than these two leaves everything untouched.
		if ("更改".equals(orderHandler.activity.changeBtn.getText())) {
			orderHandler.activity.changeBtn.setText("关闭");
			// productType comes from OrderDetailsHandler's details reply. A value other than "1"
			// or "2" changes only the label.
			if ("1".equals(orderHandler.activity.productType)) {
				orderHandler.activity.generalContinueStatusLayout.setVisibility(View.VISIBLE);
			}
			if ("2".equals(orderHandler.activity.productType)) {
				orderHandler.activity.vContinueStatusLayout.setVisibility(View.VISIBLE);
			}
		} else if ("关闭".equals(orderHandler.activity.changeBtn.getText())) {
			orderHandler.activity.changeBtn.setText("更改");
			orderHandler.activity.generalContinueStatusLayout.setVisibility(View.GONE);
			orderHandler.activity.vContinueStatusLayout.setVisibility(View.GONE);
		}
	}
	
}
