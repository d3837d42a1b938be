/*
 * Records the picked city by copying the matching code from the province listener's cityCodes into
 * handler.activity.cityCode.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.AdapterView;

class BankSelectCitySelectedListener implements AdapterView.OnItemSelectedListener {
	final BankSelectProvinceSelectedListener provinceListener;
	BankSelectCitySelectedListener(BankSelectProvinceSelectedListener provinceListener){
		this.provinceListener=provinceListener;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// cityCodes is built in the same order as the spinner items, so position maps straight
		// across; for example, position 2 takes the second city's cityID.
		String city=(String)parent.getItemAtPosition(position);
		// Picking the placeholder stores "0".
		provinceListener.handler.activity.cityCode=provinceListener.cityCodes[position];
		System.out.println(city+"我选的城市"+provinceListener.handler.activity.cityCode);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {}

}
