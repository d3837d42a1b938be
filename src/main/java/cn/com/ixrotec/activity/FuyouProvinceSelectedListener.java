/*
 * Keeps the city spinner of FuyouUserHandler's activity in step with its province spinner. A
 * province pick rebuilds the parallel cityNames and cityCodes arrays from that province's cities
 * JSON, then gives the city spinner a new adapter and a CityItemSelectedListener built around this
 * listener.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.com.ixrotec.R;

import org.json.JSONArray;
import org.json.JSONObject;

class FuyouProvinceSelectedListener implements AdapterView.OnItemSelectedListener {
	/**
	 * Supplies provinceCodes, which is indexed like the province spinner, and the activity whose
	 * provinceArray and citySpinner are used.
	 */
	final FuyouUserHandler owner;

	FuyouProvinceSelectedListener(FuyouUserHandler owner) {
		this.owner = owner;

	}

	String[] cityNames;
	String[] cityCodes;

	/**
	 * Position 0 is the placeholder province, so province position maps to provinceArray entry
	 * position - 1.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		String selectedProvinceName = (String) parent
				.getItemAtPosition(position);
		// This province code is only logged. This listener never stores it on the activity.
		String selectedProvinceCode = owner.provinceCodes[position];

		System.out.println(selectedProvinceName + selectedProvinceCode);
		if (position == 0) {
			// cityNames and cityCodes share indexes with the city spinner. Index 0 is always a
			// placeholder with code "0".
			cityNames = new String[1];
			cityNames[0] = new String("请选择城市");
			cityCodes = new String[1];
			cityCodes[0] = new String("0");
		} else {

			// If the cities fail to parse, cityNames may be left at its previous value or half
			// filled, and that still feeds the adapter below.
			try {
				JSONArray citiesArray = owner.activity.provinceArray
						.getJSONObject(position - 1).getJSONArray("cities");
				// Both arrays are one longer than the city list; a province with 4 cities gives
				// indexes 0 to 4, with city j at index j + 1.
				cityNames = new String[citiesArray.length() + 1];
				cityNames[0] = new String("请选择市区");
				cityCodes = new String[citiesArray.length() + 1];
				cityCodes[0] = new String("0");
				for (int i = 1; i <= citiesArray.length(); i++) {
					// 获得单个的json对象

					cityNames[i] = ((JSONObject) citiesArray.get(i - 1))
							.getString("cityName");
					System.out.println("第" + i + "个城市名" + cityNames[i]);

					cityCodes[i] = ((JSONObject) citiesArray.get(i - 1))
							.getString("cityID");
					System.out.println("第" + i + "个城市码" + cityCodes[i]);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Every province change gives the city spinner a new adapter and a new listener that reads
		// this cityCodes.
		owner.activity.citySpinner = (Spinner) owner.activity
				.findViewById(R.id.select_city_spinner);

		// The adapter shows cityNames by position, so spinner position p pairs with cityCodes[p].
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
				owner.activity, R.layout.spinner_select_bank, cityNames);
		spinnerAdapter
				.setDropDownViewResource(R.layout.spinner_select_bank_item);

		owner.activity.citySpinner.setAdapter(spinnerAdapter);
		owner.activity.citySpinner
				.setOnItemSelectedListener(new CityItemSelectedListener(this));

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
