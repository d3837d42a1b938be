/*
 * Drives the linked province and city spinners. Each province pick stores its code on the
 * activity, builds the parallel cityNames and cityCodes arrays from that province's cities JSON,
 * and installs a new adapter and BankSelectCitySelectedListener on the city spinner.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.com.ixrotec.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stores the chosen province code and rebuilds the city spinner from that province's cities.
 */
class BankSelectProvinceSelectedListener implements AdapterView.OnItemSelectedListener{
	final BankSelectHandler handler;
	/**
	 * Parallel arrays read by BankSelectCitySelectedListener. Index 0 is a placeholder with code
	 * "0", and index i holds cities entry i-1.
	 */
	String[] cityNames,cityCodes;
	BankSelectProvinceSelectedListener(BankSelectHandler handler){
		this.handler=handler;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		String province=(String)parent.getItemAtPosition(position);
		 // Position indexes provinceCodes directly because both share the placeholder at 0.
		 handler.activity.provinceCode=this.handler.provinceCodes[position];
		System.out.println(province+"我选的省份"+handler.activity.provinceCode);
		// Picking the placeholder leaves the city spinner with only its own placeholder, whose
		// code is "0".
		if(position==0){
			cityNames=new String[1];
			cityNames[0]=new String("请选择城市");
			cityCodes=new String[1];
			cityCodes[0]=new String("0");
		}else{
			try {
				// position-1 skips the placeholder. Each city list gets its own leading
				// placeholder too.
				JSONArray cityArray=(this.handler.activity.provinces.getJSONObject(position-1)).getJSONArray("cities");
				// Both arrays are one longer than the city list to leave room for the placeholder;
				// with 3 cities, indexes 1 to 3 take cities 0 to 2.
				cityNames=new String[cityArray.length()+1];
				cityNames[0]=new String("请选择市区");
				cityCodes=new String[cityArray.length()+1];
				cityCodes[0]=new String("0");
				for(int i=1;i<=cityArray.length();i++){
					cityNames[i]=((JSONObject)cityArray.get(i-1)).getString("cityName");
					System.out.println("第"+i+"个城市名"+cityNames[i]);
					cityCodes[i]=((JSONObject)cityArray.get(i-1)).getString("cityID");
					System.out.println("第"+i+"个城市码"+cityCodes[i]);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		handler.activity.citySpinner=(Spinner)handler.activity.findViewById(R.id.select_city_spinner);
		// The adapter shows cityNames by position while the city listener reads cityCodes at the
		// same position, so the two arrays must stay the same length and order.
		ArrayAdapter<String> cityAdapter=new ArrayAdapter<String>(handler.activity, R.layout.spinner_select_bank,cityNames);
		cityAdapter.setDropDownViewResource(R.layout.spinner_select_bank_item);
		handler.activity.citySpinner.setAdapter(cityAdapter);
		// A new listener is attached each time so it reads this listener's current cityCodes.
		handler.activity.citySpinner.setOnItemSelectedListener(new BankSelectCitySelectedListener(this));
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
