/*
 * Applies the day picked in the dialog: it stores the day on the activity, shows it, and swaps the
 * modify control for the submit control so the choice can be saved.
 */
package cn.com.ixrotec.activity;

import android.content.DialogInterface;
import android.view.View;

/**
 * [选择加息天选定单击事件监听器]
 */
class LuckDayItemClickListener implements DialogInterface.OnClickListener{
	private final String[] days;
	final LuckDayPickClickListener picker;
	
	LuckDayItemClickListener(LuckDayPickClickListener picker,String[] days){
		this.picker=picker;
		this.days=days;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the row index, so tapping the first row (index 0) sets luckDay to "1"; days
		// must be the same array given to setItems.
		picker.handler.activity.luckDay = days[which];
		picker.handler.activity.jiaxinriTv.setText(days[which]);
		picker.handler.activity.modifyTv.setVisibility(View.GONE);
		picker.handler.activity.submitTv.setVisibility(View.VISIBLE);
	}

}
