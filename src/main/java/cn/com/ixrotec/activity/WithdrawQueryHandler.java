/*
 * Both cases follow one rule: only a "0000" reply replaces the stored JSONArray. Any other code
 * leaves the previous list and adapter as they were. A null obj or a missing key throws inside the
 * try and is only printed, so a failed query shows nothing new.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

/**
 * Fills the two history lists: what 1 (PaymentRecordTask) the payment records, what 2
 * (TixianRecordLoader) the withdrawal records. Each page count is set to the list length before
 * the adapter, which reads it as its row count, is attached.
 */
class WithdrawQueryHandler extends Handler {
	final VipZhifuTixianChaxunActivity activity;

	WithdrawQueryHandler(VipZhifuTixianChaxunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		JSONObject result = (JSONObject) msg.obj;
		switch (msg.what) {
		case 1:
			try {
				if ("0000".equals(result.getString("resp_code"))) {
					activity.paymentRecords = result.getJSONArray("list");
					// Example: a list of 12 records sets paymentPage to 12 before the new adapter
					// is created.
					activity.paymentPage = activity.paymentRecords.length();
					// A new adapter is created for each reply. It reads paymentRecords and
					// paymentPage, so both must be assigned first.
					activity.paymentListView.setAdapter(new PaymentRecordAdapter(activity));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 2:
			try {
				if ("0000".equals(result.getString("resp_code"))) {
					activity.withdrawRecords = result.getJSONArray("list");
					// Same order as case 1: withdrawRecords and withdrawPage are set before
					// TixianRecordAdapter is built.
					activity.withdrawPage = activity.withdrawRecords.length();
					activity.withdrawListView.setAdapter(new TixianRecordAdapter(activity));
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
