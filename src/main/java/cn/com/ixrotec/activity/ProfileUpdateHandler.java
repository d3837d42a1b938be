/*
 * Applies server replies to VipXiuGaiGeRenXinXiActivity on the handler's thread. Case 1 copies the
 * loaded profile into the form and matches each spinner to its item array, and case 2 reports the
 * save result.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * [修改个人信息页面消息处理]
 * what 1：加载的个人信息填入页面；what 2：保存结果，成功则提示并关闭页面，否则提示原因。
 */
class ProfileUpdateHandler extends Handler {
	final VipXiuGaiGeRenXinXiActivity activity;

	ProfileUpdateHandler(VipXiuGaiGeRenXinXiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// obj is null when a task could not parse its reply. The getString call then throws, and
		// the catch leaves the page unchanged.
		JSONObject result = (JSONObject) msg.obj;
		switch (msg.what) {
		case 1:
			try {
				if ("0000".equals(result.getString("resp_code"))) {
					// optString gives "" for missing fields, so an absent value clears its box
					// instead of failing.
					activity.nameText.setText(result.optString("real_name"));
					activity.companyNameEdit.setText(result.optString("company_name"));
					activity.locationEdit.setText(result.optString("location"));
					activity.brandEdit.setText(result.optString("brand"));
					activity.canteenEdit.setText(result.optString("canteen"));
					// 下拉框选中返回的选项，没有对应项时停在“请选择”
					int occupation = indexOf(activity.occupationItems, result.optString("occupation"));
					activity.occupationSpinner.setSelection(occupation);
					// The field is set alongside the spinner so it is right even when setSelection
					// fires no callback, which happens when the index is unchanged.
					activity.selectedOccupation = occupation == 0 ? "" : activity.occupationItems[occupation];
					int income = indexOf(activity.incomeItems, result.optString("income"));
					activity.incomeSpinner.setSelection(income);
					activity.selectedIncome = income == 0 ? "" : activity.incomeItems[income];
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 2:
			try {
				if ("0000".equals(result.getString("resp_code"))) {
					Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
					activity.finish();
				} else {
					Toast.makeText(activity, result.getString("resp_msg"), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	/** 选项在数组中的位置，找不到时为 0（“请选择”）。 */
	private int indexOf(String[] items, String value) {
		// Starts at 1 so the placeholder is never matched. For items {placeholder, "A", "B"}, the
		// value "B" returns 2, and a missing value such as "" returns 0.
		for (int i = 1; i < items.length; i++) {
			if (items[i].equals(value)) {
				return i;
			}
		}
		return 0;
	}
}
