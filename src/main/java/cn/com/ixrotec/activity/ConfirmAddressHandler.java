/*
 * Applies the replies of PrizeInfoLoader (20044) and AddressSubmitTask (20045) to
 * VipQuerenShouhuoActivity on the handler's thread. A 20044 reply with resp_code "0000" fills the
 * name, phone, prize and optional address. It also stores expMobile and expName for the later
 * submit. Only then does it wire the reset and confirm buttons, so no address can be submitted
 * before those fields are known. A null or malformed reply fails inside the try and is only
 * printed.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

class ConfirmAddressHandler extends Handler {
	final VipQuerenShouhuoActivity activity;

	ConfirmAddressHandler(VipQuerenShouhuoActivity vipquerenshouhuoactivity) {
		activity = vipquerenshouhuoactivity;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 20044:
			JSONObject jsonobject = (JSONObject) message.obj;
			try {
				if ("0000".equals(jsonobject.getString("resp_code"))) {
					activity.expMobile = jsonobject.getString("exp_mobile");
					activity.expName = jsonobject.getString("exp_name");
					activity.nameTv.setText(jsonobject
							.getString("exp_name"));
					activity.phoneTv.setText(jsonobject
							.getString("exp_mobile"));
					activity.prizeTv.setText(jsonobject
							.getString("point_name"));
					// opt returns null for a missing key, so a reply without exp_address keeps
					// whatever the field already held.
					if (jsonobject.opt("exp_address") != null)
						activity.addressEt
								.setText(jsonobject
										.getString("exp_address"));
					activity.resetTv
							.setOnClickListener(new ClearAddressListener(this));
					activity.confirmTv
							.setOnClickListener(new SubmitAddressListener(this));
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			break;

		case 20045:
			JSONObject submitResult = (JSONObject) message.obj;
			try {
				// Only "0000" closes the screen. Any other code leaves it open with the typed
				// address kept.
				if ("0000".equals(submitResult.getString("resp_code")))
					activity.finish();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			break;
		}
	}
}
