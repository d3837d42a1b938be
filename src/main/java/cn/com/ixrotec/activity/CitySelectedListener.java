/*
 * Records the city picked in the city spinner as activity.cityCode, taking the id at the same
 * position in the ProvinceSelectedListener's cityIds, so index 0 yields the placeholder "0".
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.AdapterView;

class CitySelectedListener implements AdapterView.OnItemSelectedListener {
	final ProvinceSelectedListener parent;
	CitySelectedListener(ProvinceSelectedListener parent) {
		this.parent = parent;
	}
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		String city = (String) adapterView.getItemAtPosition(position);
		parent.handler.activity.cityCode = parent.cityIds[position];
		System.out.println(city + "我选的城市" + parent.handler.activity.cityCode);
	}
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {}
}
