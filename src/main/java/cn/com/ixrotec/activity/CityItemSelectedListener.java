package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.AdapterView;

class CityItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final CitySelectedListener4 parent;

	CityItemSelectedListener(CitySelectedListener4 parent) {
		this.parent = parent;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		String selectedProvinceName = (String) parent
				.getItemAtPosition(position);
		// position indexes cityCodes because it matches the spinner's names. The placeholder
		// stores "0" in provinceName.
		this.parent.owner.activity.provinceName = this.parent.cityCodes[position];
		System.out.println(selectedProvinceName
				+ this.parent.owner.activity.provinceName);

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
