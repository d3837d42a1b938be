/*
 * The main screen has four tabs, each shown as one fragment inside frame_content. onCreate sets
 * the theme and custom title, binds the views, stores itself in the static instance, then adds the
 * first tab's fragment. A tab click calls switchFragment, which hides every fragment created so
 * far. In the same transaction it adds the chosen fragment on first use or shows it again later.
 * onClick then recolours the tab icons and labels and sets the title. Fragments are created when
 * first needed and kept, so a hidden tab keeps its fragment instead of being rebuilt.
 */
package cn.com.ixrotec.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrotec.R;

/**
 * 主界面
 * 
 */
public class VipMainActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Assigned in onCreate, so it refers to the most recently created instance; this class never
	 * clears it.
	 */
	public static VipMainActivity instance = null;

	// 理财Fragment
	private VipLicaiFragment licaiFragment;
	// 钱包Fragment
	private VipQianbaoFragment qianbaoFragment;
	// faxian
	private VipFaxianFragment faxianFragment;
	// 设置
	private VipShezhiFragment shezhiFragment;

	/**
	 * Assigned only in showDefaultFragment; switchFragment uses it, so it must not run before
	 * onCreate has finished.
	 */
	FragmentManager fragmentManager;

	// 理财布局
	private LinearLayout licaiTab;
	// 钱包布局
	private LinearLayout qianbaoTab;
	// faxian
	private LinearLayout faxianTab;
	// 设置
	private LinearLayout shezhiTab;

	// 理财按钮
	private ImageView licaiImage;
	// 钱包按钮
	private ImageView qianbaoImage;
	// faxian
	private ImageView faxianImage;
	// 设置
	private ImageView shezhiImage;

	// 理财文字
	private TextView licaiText;
	// 钱包文字
	private TextView qianbaoText;
	// faxian
	private TextView faxianText;
	// 设置
	private TextView shezhiText;

	private FrameLayout frameLayout;

	// 标题中文字按钮
	private TextView midText;

	/**
	 * Skips null fields, because a tab that was never opened has no fragment to hide.
	 */
	private void hideFragments(FragmentTransaction ft) {
		if (licaiFragment != null) {
			ft.hide(licaiFragment);
		}
		if (qianbaoFragment != null) {
			ft.hide(qianbaoFragment);
		}
		if (faxianFragment != null) {
			ft.hide(faxianFragment);
		}
		if (shezhiFragment != null) {
			ft.hide(shezhiFragment);
		}
	}

	/**
	 * Runs once from onCreate; the restored fragments are not held by any field here, so removing
	 * them keeps the fields in step with the screen.
	 */
	private void showDefaultFragment() {

		fragmentManager = this.getSupportFragmentManager();// 初始化之后获得FragmentManager
		FragmentTransaction transaction = fragmentManager.beginTransaction();// 开启一个fragment事务
		// 界面重建时，系统恢复的旧fragment先移除，只留下新加的这一个
		for (Fragment restored : fragmentManager.getFragments()) {
			transaction.remove(restored);
		}
		// The other three fragment fields stay null, so switchFragment creates each of those on
		// its first click.
		licaiFragment = new VipLicaiFragment();
		transaction.add(R.id.frame_content, licaiFragment);
		transaction.commit();
	}

	/**
	 * 初始化
	 */
	public void initViews() {
		frameLayout = (FrameLayout) findViewById(R.id.frame_content);

		licaiTab = (LinearLayout) findViewById(R.id.ll_licai);
		qianbaoTab = (LinearLayout) findViewById(R.id.ll_qianbao);
		faxianTab = (LinearLayout) findViewById(R.id.ll_faxian);
		shezhiTab = (LinearLayout) findViewById(R.id.ll_shezhi);

		licaiTab.setOnClickListener(this);
		qianbaoTab.setOnClickListener(this);
		faxianTab.setOnClickListener(this);
		shezhiTab.setOnClickListener(this);

		licaiImage = (ImageView) findViewById(R.id.img_licai);
		qianbaoImage = (ImageView) findViewById(R.id.img_qianbao);
		faxianImage = (ImageView) findViewById(R.id.img_faxian);
		shezhiImage = (ImageView) findViewById(R.id.img_shezhi);

		licaiText = (TextView) findViewById(R.id.tv_licai);
		qianbaoText = (TextView) findViewById(R.id.tv_qianbao);
		faxianText = (TextView) findViewById(R.id.tv_faxian);
		shezhiText = (TextView) findViewById(R.id.tv_shezhi);

		midText = (TextView) findViewById(R.id.title_mid_text);

	}

	/**
	 * Fragment跳转
	 * 
	 * @param position
	 */
	public void switchFragment(int position) {

		// Hiding and showing happen in one transaction, so only the chosen fragment is visible
		// after commit. For example, a first click on tab 2 hides licai and adds a new qianbao
		// fragment; clicking tab 1 afterwards hides both and shows licai again.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		resetTabs();
		// 隐藏所有得Fragment
		hideFragments(transaction);

		// Valid positions are 1 to 4; any other value hides every fragment and shows none.
		switch (position) {
		case 1:
			if (licaiFragment == null) {
				licaiFragment = new VipLicaiFragment();
				transaction.add(R.id.frame_content, licaiFragment);
			} else {
				transaction.show(licaiFragment);
			}
			break;
		case 2:
			if (qianbaoFragment == null) {
				qianbaoFragment = new VipQianbaoFragment();
				transaction.add(R.id.frame_content, qianbaoFragment);
			} else {
				transaction.show(qianbaoFragment);
			}
			break;
		case 3:
			if (faxianFragment == null) {
				faxianFragment = new VipFaxianFragment();
				transaction.add(R.id.frame_content, faxianFragment);
			} else {
				transaction.show(faxianFragment);
			}
			break;
		case 4:
			if (shezhiFragment == null) {
				shezhiFragment = new VipShezhiFragment();
				transaction.add(R.id.frame_content, shezhiFragment);
			} else {
				transaction.show(shezhiFragment);
			}
			break;
		}
		transaction.commit();
	}

	public void resetTabs() {

	}

	@Override
	public void onClick(View v) {
		// Each case switches first, then gives the chosen tab its "12" icon and #ff9900 text, the
		// other three their "11" icons and #7f7f7f text, and sets the title.
		switch (v.getId()) {
		case R.id.ll_licai:
			switchFragment(1);
			licaiImage.setImageResource(R.drawable.licai12);
			qianbaoImage.setImageResource(R.drawable.qianbao11);
			faxianImage.setImageResource(R.drawable.faxian11);
			shezhiImage.setImageResource(R.drawable.shezhi11);
			licaiText.setTextColor(Color.parseColor("#ff9900"));
			qianbaoText.setTextColor(Color.parseColor("#7f7f7f"));
			faxianText.setTextColor(Color.parseColor("#7f7f7f"));
			shezhiText.setTextColor(Color.parseColor("#7f7f7f"));

			// The title text is set only here in onClick; nothing sets it when the screen first
			// opens.
			midText.setText("投资");

			break;
		case R.id.ll_qianbao:
			switchFragment(2);
			licaiImage.setImageResource(R.drawable.licai11);
			qianbaoImage.setImageResource(R.drawable.qianbao12);
			faxianImage.setImageResource(R.drawable.faxian11);
			shezhiImage.setImageResource(R.drawable.shezhi11);
			licaiText.setTextColor(Color.parseColor("#7f7f7f"));
			qianbaoText.setTextColor(Color.parseColor("#ff9900"));
			faxianText.setTextColor(Color.parseColor("#7f7f7f"));
			shezhiText.setTextColor(Color.parseColor("#7f7f7f"));

			midText.setText("钱包");
			break;
		case R.id.ll_faxian:
			switchFragment(3);
			licaiImage.setImageResource(R.drawable.licai11);
			qianbaoImage.setImageResource(R.drawable.qianbao11);
			faxianImage.setImageResource(R.drawable.faxian12);
			shezhiImage.setImageResource(R.drawable.shezhi11);
			licaiText.setTextColor(Color.parseColor("#7f7f7f"));
			qianbaoText.setTextColor(Color.parseColor("#7f7f7f"));
			faxianText.setTextColor(Color.parseColor("#ff9900"));
			shezhiText.setTextColor(Color.parseColor("#7f7f7f"));
			midText.setText("发现");

			break;
		case R.id.ll_shezhi:
			switchFragment(4);
			licaiImage.setImageResource(R.drawable.licai11);
			qianbaoImage.setImageResource(R.drawable.qianbao11);
			faxianImage.setImageResource(R.drawable.faxian11);
			shezhiImage.setImageResource(R.drawable.shezhi12);
			licaiText.setTextColor(Color.parseColor("#7f7f7f"));
			qianbaoText.setTextColor(Color.parseColor("#7f7f7f"));
			faxianText.setTextColor(Color.parseColor("#7f7f7f"));
			shezhiText.setTextColor(Color.parseColor("#ff9900"));

			midText.setText("设置");

			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme is set before super.onCreate, and requestWindowFeature before setContentView,
		// as the window setup requires.
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.vip_activity_main);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.vip_title_main);

		initViews();

		// Published before the first fragment transaction, so instance is already set when the
		// licai fragment is added.
		instance = this;

		// Adds the licai fragment without changing any icon, colour or title; those change only
		// when a tab is clicked.
		showDefaultFragment();

	}

}
