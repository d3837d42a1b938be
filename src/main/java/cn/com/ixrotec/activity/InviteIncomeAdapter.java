/*
 * Turns each income record into a row with a sentence about its amount, product, rate, expected
 * money and date. The row also has a status label whose text, color and clickability follow
 * invite_status. Recycled rows keep their TextViews in an InviteItemHolder tag, so findViewById
 * runs only when a row is first inflated. Only status 2 gets a click listener, which opens the
 * withdrawal flow for that position.
 */
package cn.com.ixrotec.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ixrotec.R;

import org.json.JSONObject;

/**
 * Shows one row per entry of activity.incomeArray. The count comes from activity.incomeCount, which
 * the handler sets to that array's length.
 */
public class InviteIncomeAdapter extends BaseAdapter {
	final VipShouYiMingXiActivity activity;
	 /**
	  * These fields are shared across calls, and each getView call overwrites them before reading
	  * them.
	  */
	 String endTime,inviteMoney,inviteStatus,buyAmount,productName,yieldRate;
	
	public  InviteIncomeAdapter(VipShouYiMingXiActivity activity) {
		this.activity=activity;
	}
	@Override
	public int getCount() {
		return activity.incomeCount;
	}

	@Override
	public Object getItem(int position) {
		// The row data lives in activity.incomeArray, which getView and
		// InviteWithdrawClickListener read directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		InviteItemHolder holder=null;
		if(view==null){
			holder=new InviteItemHolder(activity);
			view=View.inflate(activity, R.layout.vip_activity_shouyimingxi_item, null);
			holder.detailText=(TextView)view.findViewById(R.id.shouyi_item_detail_tv);
			holder.statusText=(TextView)view.findViewById(R.id.gongdan_state_tv);
			view.setTag(holder);
		}else{
			holder=(InviteItemHolder)view.getTag();
		}
			try {
				buyAmount=((JSONObject)activity.incomeArray.get(position)).getString("buy_amount");//购买金额
				productName=((JSONObject)activity.incomeArray.get(position)).getString("dep_product_name");//产品名称
				yieldRate=((JSONObject)activity.incomeArray.get(position)).getString("yield");//收益率
				inviteMoney=((JSONObject)activity.incomeArray.get(position)).getString("invite_money");//邀请金额
				endTime=((JSONObject)activity.incomeArray.get(position)).getString("end_time");//到期时间
				inviteStatus=((JSONObject)activity.incomeArray.get(position)).getString("invite_status");//邀请状态
			} catch (Exception e) {
				e.printStackTrace();
			}
			holder.detailText.setText("有土豪认购"+buyAmount+"元"+productName+"产品，给您打赏"+yieldRate+"%收益，预期收益"+inviteMoney+"元，可提现日期"+endTime+"之后。");
			// A status other than 1, 2 or 3 leaves the label's text, color and clickability as a
			// recycled row last set them.
			if("1".equals(inviteStatus)){
				holder.statusText.setText("持有中");
				holder.statusText.setTextColor(Color.rgb(176, 130, 0));
				holder.statusText.setClickable(false);
			}
			if("2".equals(inviteStatus)){
				holder.statusText.setText("可提现");
				holder.statusText.setTextColor(Color.rgb(45, 130, 55));
				// The listener captures position, so a click reads the matching incomeArray entry.
				holder.statusText.setOnClickListener(new InviteWithdrawClickListener(this,position));
			}
			if("3".equals(inviteStatus)){
				holder.statusText.setText("已提现");
				holder.statusText.setTextColor(Color.rgb(156, 0, 0));
				holder.statusText.setClickable(false);
			}
		return view;
	}

}
