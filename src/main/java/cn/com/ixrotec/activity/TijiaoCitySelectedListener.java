/*
 * Records the city picked in the city spinner as the activity's cityCode. It reads the cityCodes
 * array that TijiaoProvinceSelectedListener built for the current province, where row 0 is the
 * prompt with code "0".
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.AdapterView;

class TijiaoCitySelectedListener implements AdapterView.OnItemSelectedListener {
	
	// 省份选择监听器引用
	final TijiaoProvinceSelectedListener parent;
	
	
	// 构造函数，传递省份选择监听器引用
	TijiaoCitySelectedListener(TijiaoProvinceSelectedListener parent) {
		this.parent = parent;
	}
	
	
	/**
	 * position indexes cityNames and cityCodes alike, because both arrays are built with the
	 * prompt at index 0. The two arrays must stay the same length.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// 获取被选择项的字符串结果
		String str = (String) parent.getItemAtPosition(position); 
		// 将选择城市的编码赋值给窗口成员
		this.parent.handler.activity.cityCode = this.parent.cityCodes[position];
		System.out.println(str+"我选的城市"+this.parent.handler.activity.cityCode);
	}
	
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
