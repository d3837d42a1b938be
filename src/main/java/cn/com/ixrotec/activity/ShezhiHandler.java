/*
 * Handles the reply posted with what 1 for VipShezhiFragment. On resp_code "0000" it opens
 * VipMainActivity and finishes the host activity; otherwise it toasts resp_msg. Other what values
 * are ignored.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONObject;

class ShezhiHandler extends Handler {

	final VipShezhiFragment fragment;

	ShezhiHandler(final VipShezhiFragment shezhiFragment) {
		fragment = shezhiFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 1:
			JSONObject result = (JSONObject) msg.obj;
			try {
				String respCode = result.getString("resp_code");
				String respMsg = result.getString("resp_msg");
				// getString throws if resp_code or resp_msg is missing, or if obj is null. The
				// catch then only prints the trace, so the user sees nothing.
				if ("0000".equals(respCode)) {
					Intent intent = new Intent(fragment.getActivity(),
							VipMainActivity.class);
					fragment.startActivity(intent);
					// Finishing the host activity removes it from the back stack, so Back from
					// VipMainActivity does not return here.
					fragment.getActivity().finish();
				} else {
					// An empty resp_msg produces no toast.
					if (!respMsg.isEmpty()) {
						Toast.makeText(fragment.getActivity(), respMsg,
								Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}

	}
}
