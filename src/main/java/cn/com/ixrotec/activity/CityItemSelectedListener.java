/*
 * Spinner listener that copies the city code at the selected position from the enclosing province
 * listener's cityCodes array into the activity's cityCode field.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.AdapterView;

class CityItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final FuyouProvinceSelectedListener parent;

	CityItemSelectedListener(FuyouProvinceSelectedListener parent) {
		this.parent = parent;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Here parent is the spinner's AdapterView, which shadows the field, so the enclosing
		// listener is reached through this.parent.
		String selectedCityName = (String) parent
				.getItemAtPosition(position);
		// position indexes cityCodes because it matches the spinner's names. The placeholder
		// stores "0" in cityCode.
		this.parent.owner.activity.cityCode = this.parent.cityCodes[position];
		System.out.println(selectedCityName
				+ this.parent.owner.activity.cityCode);

	}

	/**
	 * With nothing selected, cityCode keeps its last value.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
