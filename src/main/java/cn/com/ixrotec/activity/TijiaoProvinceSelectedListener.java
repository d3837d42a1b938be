/*
 * When a province is picked, stores its code on the activity and rebuilds the city spinner.
 * Spinner row 0 is a prompt, so province row n maps to activity.provinces entry n-1. Its cities
 * are copied into cityNames and cityCodes, each with its own prompt at index 0. A new adapter and
 * a new TijiaoCitySelectedListener are attached on every selection, and that listener reads
 * cityCodes back from this object.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.com.ixrotec.R;

import org.json.JSONArray;
import org.json.JSONObject;

class TijiaoProvinceSelectedListener implements AdapterView.OnItemSelectedListener {
	
	// 所属Handler引用
	final WithdrawSubmitHandler handler;
	// 存储城市名字与编码的数组
	String[] cityNames;
	/**
	 * Parallel arrays: cityCodes[i] is the code of cityNames[i]. Both are replaced on every
	 * province selection.
	 */
	String[] cityCodes;
	
	
	// 构造函数，传递Handler引用
	TijiaoProvinceSelectedListener(WithdrawSubmitHandler handler) {
		this.handler = handler;
	}
	
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// 获取被选择项的字符串结果
		String str = (String) parent.getItemAtPosition(position); 
		// 将选择省份的编码赋值给窗口成员
		handler.activity.provinceCode = handler.provinceCodes[position];
		System.out.println(str+"我选的省份"+handler.activity.provinceCode);
		// 读取该省份的城市列表
		JSONArray cityArray;
		// 不为第一个请选择提醒值
		if(position != 0) {
			try {
				// Offset by one because of the prompt row. For example, spinner position 3 reads
				// provinces.getJSONObject(2).
				cityArray = handler.activity.provinces.getJSONObject(position-1).getJSONArray("cities");
				// 开辟内存空间
				cityNames = new String[cityArray.length()+1];
				// Both arrays are one longer than the city list to make room for the prompt. For 4
				// cities they have length 5, with the cities at indices 1 to 4 taken from JSON
				// entries 0 to 3.
				cityNames[0] = new String("请选择市区");
				cityCodes = new String[cityArray.length()+1];
				cityCodes[0] = new String("0");
				// 开始逐个读取城市名字与编码
				for( int i=1; i<=cityArray.length(); i++) {
					cityNames[i] = ( (JSONObject)(cityArray.get(i-1)) ).getString("cityName");
					System.out.println("第"+i+"个城市名"+cityNames[i]);
					cityCodes[i] = ( (JSONObject)(cityArray.get(i-1)) ).getString("cityID");
					System.out.println("第"+i+"个城市码"+cityCodes[i]);
				}
			} catch (Exception e) {
				// If a read fails before the arrays are allocated, the previous province's arrays
				// remain. If it fails partway through, the entries not yet reached stay null.
				// Either way, the adapter below is built from what is there.
				e.printStackTrace();
			}
		}
		else {
			// Prompt row chosen: the city spinner gets only its own prompt entry, with code "0".
			cityNames = new String[1];
			cityNames[0] = new String("请选择城市");
			cityCodes = new String[1];
			cityCodes[0] = new String("0");
		}
		// 获取城市的Spinner组件
		handler.activity.citySpinner = (Spinner)handler.activity.findViewById(R.id.select_city_spinner);
		// 创建适配器
		ArrayAdapter<String> citySpinnerAdapter = new ArrayAdapter<String>(handler.activity,
				R.layout.spinner_select_bank, cityNames);
		// 下拉菜单出现时的样式
		citySpinnerAdapter.setDropDownViewResource(R.layout.spinner_select_bank_item);
		// 适配器加载给Spinner
		handler.activity.citySpinner.setAdapter(citySpinnerAdapter);
		// Spinner选择监听器
		handler.activity.citySpinner.setOnItemSelectedListener(new TijiaoCitySelectedListener(this));
	}
	
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
