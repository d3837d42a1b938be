/*
 * Builds and shows a list dialog of days 1 to 28 when the modify control is tapped;
 * LuckDayItemClickListener handles the chosen row.
 */
package cn.com.ixrotec.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * [选择加息天对话框选择单击事件监听器]
 */
class LuckDayPickClickListener implements OnClickListener{
	final LuckDayHandler handler;
	LuckDayPickClickListener(LuckDayHandler handler){
		this.handler=handler;
	}
	@Override
	public void onClick(View v) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(handler.activity);
		//设置标题
		builder.setTitle("请选择加薪日");
		// Entry i holds the text of i + 1, so index 0 is "1" and index 27 is "28".
		String[] dataList = new String[28];
		int i = 0;
		//填充数据
		while (i < 28) {
			dataList[i] = (i + 1) + "";
			i++;
		}
		//设置一个下拉的列表选择项
		builder.setItems(dataList,new LuckDayItemClickListener(LuckDayPickClickListener.this,dataList));
		builder.show();
	}
}
