/*
 * Handles a province choice by storing its code on the activity and building that province's city
 * names and ids, with a placeholder at index 0. It then installs a fresh city adapter and a
 * CitySelectedListener, which reads cityIds back by position.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.com.ixrotec.R;

import org.json.JSONArray;
import org.json.JSONObject;

class ProvinceSelectedListener implements AdapterView.OnItemSelectedListener {
	final WithdrawHandler handler;
	String[] cityNames;
	String[] cityIds;
	ProvinceSelectedListener(WithdrawHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String province = (String) parent.getItemAtPosition(position);
		handler.activity.provinceCode = handler.provinceIds[position];
		System.out.println(province + "我选的省份" + handler.activity.provinceCode);
		// Position 0 is the prompt entry that WithdrawHandler puts first, so there is no province
		// data to read.
		if (position == 0) {
			cityNames = new String[1];
			cityNames[0] = new String("请选择城市");
			cityIds = new String[1];
			cityIds[0] = new String("0");
		} else {
			try {
				// Province data is shifted by that prompt, so position 3 reads provinces entry 2;
				// a province with 5 cities gets 6-slot arrays.
				JSONArray cityList = handler.activity.provinces.getJSONObject(position - 1).getJSONArray("cities");
				cityNames = new String[cityList.length() + 1];
				cityNames[0] = new String("请选择市区");
				cityIds = new String[cityList.length() + 1];
				cityIds[0] = new String("0");
				for (int i = 1; i <= cityList.length(); i++) {
					cityNames[i] = ((JSONObject) cityList.get(i - 1)).getString("cityName");
					System.out.println("第" + i + "个城市名" + cityNames[i]);
					cityIds[i] = ((JSONObject) cityList.get(i - 1)).getString("cityID");
					System.out.println("第" + i + "个城市码" + cityIds[i]);
				}
			} catch (Exception e) {
				// If the cities array cannot be read, cityNames and cityIds keep the previous
				// selection's arrays.
				e.printStackTrace();
			}
		}
		// The adapter and listener are rebuilt on every province change, replacing the old city
		// list.
		handler.activity.citySpinner = (Spinner) handler.activity.findViewById(R.id.select_city_spinner);
		ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(handler.activity, 
				R.layout.spinner_select_bank, cityNames);
		cityAdapter.setDropDownViewResource(R.layout.spinner_select_bank_item);
		handler.activity.citySpinner.setAdapter(cityAdapter);
		handler.activity.citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));
	}
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {}
}
