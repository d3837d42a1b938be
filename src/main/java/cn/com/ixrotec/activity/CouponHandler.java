/*
 * Runs on the thread that owns this Handler and turns the coupon query into layout changes.
 * Message 1 carries the parsed JSON from CouponLoadRunnable. On resp_code "0000" it shows either
 * the empty layout or the coupon layout. Only in the coupon case does it wire the three section
 * listeners, which reach the activity back through this handler.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * [加息券界面接口消息判断处理类]
 */
class CouponHandler extends Handler{
	final VipJiaXiQuanActivity activity;
	/**
	 * Holds bc_list from the last reply; keeps its prior value, null at first, when a reply has no
	 * such array.
	 */
	JSONArray couponList;
	CouponHandler(VipJiaXiQuanActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		if(msg.what==1){
			//接收参数
			JSONObject result = (JSONObject)msg.obj;
			try {
				// A failure here is only logged, and the block below still decides the layout on
				// its own.
				couponList=result.getJSONArray("bc_list");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// A null result from a failed request or parse throws inside this block and is caught,
			// so neither layout becomes visible.
			try {
				//业务处理完成解析
				if ("0000".equals(result.get("resp_code"))) {
					// 判断是否有加息券
					if (result.getJSONArray("bc_list").length() == 0) {
						activity.noJiaxiquanLayout.setVisibility(LinearLayout.VISIBLE);
					} else {
						activity.haveJiaxiquanLayout.setVisibility(LinearLayout.VISIBLE);
						activity.availableLayout.setOnClickListener(new CouponUnusedClickListener(CouponHandler.this));
						activity.usedLayout.setOnClickListener(new CouponUsedClickListener(CouponHandler.this));
						activity.expiredLayout.setOnClickListener(new CouponExpiredClickListener(CouponHandler.this));

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
}
