/*
 * Renders the wallet fragment from server replies delivered as Messages. A what of 1 carries user
 * info, held totals and held orders; a what of 2 carries totals and orders that have exited. Each
 * case checks resp_code first and then fills the views. It stores the order array and its length
 * on the fragment and attaches an adapter plus a click listener that reads the same array by
 * position. Any other what is ignored.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import cn.com.ixrotec.R;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * 异步处理类
 */
class QianbaoHandler extends Handler {
	final VipQianbaoFragment fragment;
	/**
	 * Holds the last reply received for what 1 and what 2, respectively.
	 */
	JSONObject infoResponse;
	JSONObject assetResponse;
	QianbaoHandler(VipQianbaoFragment fragment) {
		this.fragment = fragment;
	}
	/**
	 * 显示返回的用户信息、资产信息和订单列表
	 */
	@Override
	public void handleMessage(Message msg) {
		Bitmap bitmap;
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			infoResponse = (JSONObject) msg.obj;
			try {
				String code = infoResponse.getString("resp_code");
				String systemMsg = infoResponse.getString("resp_msg");
				// Only a non-"0000" code with a non-empty message sends the user to
				// VipInputPhoneActivity and closes the host. A failing code with an empty message
				// falls through, and rendering is still tried.
				if (!"0000".equals(code) && !systemMsg.isEmpty()) {
					Toast toast = Toast.makeText(fragment.getActivity(), systemMsg, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					Intent intent = new Intent(fragment.getActivity(), VipInputPhoneActivity.class);
					fragment.startActivity(intent);
					fragment.getActivity().finish();
					// Leaves the switch, skipping all rendering below.
					break;
				}
				JSONObject userInfo = infoResponse.getJSONObject("userInfo");
				fragment.userNameTv.setText(userInfo.getString("real_name"));
				fragment.userPhoneTv.setText("账户信息:" + userInfo.getString("mobile"));
				if ("1".equals(userInfo.getString("isVIP"))) {
					fragment.vipBadgeImg.setImageResource(R.drawable.vipbiaozhi);
				}
				JSONObject assetsInfo = infoResponse.getJSONObject("assetsInfo");
				fragment.totalAssetTv.setText(assetsInfo.getString("totalZiChan")); //总资产
				System.out.println("哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈金额" + assetsInfo.optDouble("totalZiChan"));
				fragment.totalBuyAmountTv.setText(assetsInfo.getString("totalBuy_amount"));//总买入
				fragment.totalExpectedIncomeTv.setText(assetsInfo.getString("totalExpectedIncome"));//预期总收益
				fragment.totalHasIncomeTv.setText(assetsInfo.getString("totalHasIncome"));//已结算收益
				// The orders are stored before the listener is created, because
				// HoldingOrderClickListener looks rows up in holdingOrders by position.
				fragment.holdingOrders = infoResponse.getJSONArray("orderList");
				fragment.holdingOrderCount = fragment.holdingOrders.length();
				fragment.holdingOrderList.setAdapter(new HoldingOrderAdapter(fragment));
				fragment.holdingOrderList.setOnItemClickListener(new HoldingOrderClickListener(this));
				// The static avatarUrl is assigned before openAvatarStream is called, and the
				// stream is closed after decoding.
				VipQianbaoFragment.avatarUrl = userInfo.optString("headimgurl");
				InputStream avatar = fragment.openAvatarStream();
				bitmap = BitmapFactory.decodeStream(avatar);
				if (avatar != null) {
					avatar.close();
				}
				fragment.avatarImg.setImageBitmap(fragment.toRoundBitmap(bitmap));
			} catch (Exception e) {
				// Any missing key stops the case at that point; views already set keep their new
				// values.
				e.printStackTrace();
			}
			break;
		case 2:
			assetResponse = (JSONObject) msg.obj;
			try {
				String code = assetResponse.getString("resp_code");
				String systemMsg = assetResponse.getString("resp_msg");
				// This is the same check as case 1, so a failing code with an empty message still
				// reaches the rendering below.
				if (!"0000".equals(code) && !systemMsg.isEmpty()) {
					Toast toast = Toast.makeText(fragment.getActivity(), systemMsg, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					Intent intent = new Intent(fragment.getActivity(), VipInputPhoneActivity.class);
					fragment.startActivity(intent);
					fragment.getActivity().finish();
					break;
				}
				JSONObject assetsInfo = assetResponse.getJSONObject("assetsInfo");
				fragment.exitTotalAssetTv.setText(assetsInfo.getString("totalZiChan"));
				System.out.println("哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈金额" + assetsInfo.getString("totalZiChan"));
				fragment.exitTotalBuyAmountTv.setText(assetsInfo.getString("totalBuy_amount"));
				fragment.exitTotalExpectedIncomeTv.setText(assetsInfo.getString("totalHasIncome"));
				// The orders are stored first because ExitedOrderClickListener reads exitOrders by
				// position.
				fragment.exitOrders = assetResponse.getJSONArray("orderList");
				fragment.exitOrderCount = fragment.exitOrders.length();
				fragment.exitOrderList.setAdapter(new ExitOrderAdapter(fragment));
				fragment.exitOrderList.setOnItemClickListener(new ExitedOrderClickListener(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
	
}
