/*
 * Turns results posted to the account-opening screen into UI, choosing the work by msg.what. Case
 * 1 fills the phone, name and ID-card text views from a JSON object. Cases 2 and 3 build the bank
 * and province spinners from JSON arrays. Case 4 shows a dialog with the registration reply.
 * bankCodes and provinceCodes are rebuilt with each list and kept index-aligned with the spinner
 * entries, slot 0 being the prompt with code "0". The spinner listeners are built with this
 * handler, which gives them access to those arrays.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrotec.R;
import cn.com.ixrotec.dialog.ConfirmDialog;

import org.json.JSONArray;
import org.json.JSONObject;

class FuyouUserHandler extends Handler {

	// VipAppendFuyouUserActivity窗口引用
	final VipAppendFuyouUserActivity activity;
	// 银行编码集合与省份编码集合
	String[] bankCodes;
	String[] provinceCodes;
	// 开户接口返回码
	String respCode;
	// 开户接口返回码描述
	String respMsg;
	
	// 构造函数，传递参数
	FuyouUserHandler(VipAppendFuyouUserActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		// 按照请求码分别处理返回结果
		switch(msg.what) {
		// 系统返回的个人已有用户信息数据
		case 1:
			activity.userInfoJson = (JSONObject)msg.obj;
			// 获取并填入组件
			activity.phoneTv = (TextView)activity.findViewById(R.id.phone_number_tv);
			activity.userNameTv = (TextView)activity.findViewById(R.id.user_name_tv);
			activity.idCardTv = (TextView)activity.findViewById(R.id.id_card_tv);

			// 完成字段提取与填入工作
			try {
				// 填入手机号、姓名与身份证号
				activity.phoneTv.setText(activity.userInfoJson.getString("mobile"));
				// A missing key makes getString throw inside the try, so the views filled before
				// it keep their text and the rest stay unchanged.
				activity.userNameTv.setText(activity.userInfoJson.getString("real_name"));
				activity.idCardTv.setText(activity.userInfoJson.getString("identity_card"));
			}
			catch(Exception e) {
				e.printStackTrace();
			}			
			break;
		// 返回的银行列表
		case 2:
			if (msg.obj == null) {
				Toast.makeText(activity, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
				break;
			}
			
			activity.bankArray = (JSONArray)msg.obj;
			// One extra slot holds the prompt, so a list of 3 banks gives arrays of length 4, with
			// entries 1 to 3 taken from JSON items 0 to 2.
			String[] bankNames = new String[activity.bankArray.length()+1];
			bankNames[0] = new String("请选择您的银行卡");
			bankCodes = new String[activity.bankArray.length()+1];
			bankCodes[0] = new String("0");
			// 逐个获取银行编码与名字对照添加到适配器集合
			for( int i=1; i<=activity.bankArray.length(); i++) {
				try {
					// If a getString here fails, that position, and any later field of the same
					// item, stays null while the loop moves on to the next item.
					bankNames[i] = ( (JSONObject)(activity.bankArray.get(i-1)) ).getString("bankName");
					System.out.println("第"+i+"个银行名字"+bankNames[i]);
					bankCodes[i] = ( (JSONObject)(activity.bankArray.get(i-1)) ).getString("bankCode");
					System.out.println("第"+i+"个银行码"+bankCodes[i]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			// 获取银行的Spinner组件
			activity.bankSpinner = (Spinner)activity.findViewById(R.id.bank_name_spin);
			// 创建适配器
			ArrayAdapter<String> bankSpinnerAdapter = new ArrayAdapter<String>(activity,
					R.layout.spinner_select_bank, bankNames);
			// 下拉菜单出现时的样式
			bankSpinnerAdapter.setDropDownViewResource(R.layout.spinner_select_bank_item);
			// 适配器加载给Spinner
			activity.bankSpinner.setAdapter(bankSpinnerAdapter);
			// Spinner选择监听器
			activity.bankSpinner.setOnItemSelectedListener(new OptionSpinnerListener(this));
			
			break;
			
		// 返回的省份列表
		case 3:
			if (msg.obj == null) {
				Toast.makeText(activity, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
				break;
			}
			
			activity.provinceArray = (JSONArray)msg.obj;
			String[] provinceNames = new String[activity.provinceArray.length()+1];
			// 添加默认值，提醒用户选择
			provinceNames[0] = new String("请选择省市");
			provinceCodes = new String[activity.provinceArray.length()+1];
			// 逐个获取省份编码与名字对照添加到适配器集合
			provinceCodes[0] = new String("0");
			// Same layout as the bank list: position 0 is the prompt with code "0", and position i
			// maps to JSON item i-1.
			for( int i=1; i<=activity.provinceArray.length(); i++) {
				try {
					provinceNames[i] = ( (JSONObject)(activity.provinceArray.get(i-1)) ).getString("provinceName");
					System.out.println("第"+i+"个省份名"+provinceNames[i]);
					provinceCodes[i] = ( (JSONObject)(activity.provinceArray.get(i-1)) ).getString("provinceID");
					System.out.println("第"+i+"个省份码"+provinceCodes[i]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// 获取省市的Spinner组件
			activity.provinceSpinner = (Spinner)activity.findViewById(R.id.select_province_spinner);
			// 创建适配器
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(activity,
					R.layout.spinner_select_bank, provinceNames);
			// 下拉菜单出现时的样式
			spinnerAdapter.setDropDownViewResource(R.layout.spinner_select_bank_item);
			// 适配器加载给Spinner
			activity.provinceSpinner.setAdapter(spinnerAdapter);
			// Spinner选择监听器
			activity.provinceSpinner.setOnItemSelectedListener(new FuyouProvinceSelectedListener(this));
			
			break;
			
		// 用户开户的状态码与提示语
		case 4:
			// If reading resp_code or resp_msg fails, respCode and respMsg keep the values from
			// the previous reply, null at first. With a null code, neither dialog is shown.
			activity.registerJson = (JSONObject)msg.obj;
			try {
				respCode = activity.registerJson.getString("resp_code");
				respMsg = activity.registerJson.getString("resp_msg");
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			// 根据开户返回码提示是否开户成功
			if( respCode!=null && !respCode.isEmpty() && "0000".equals(respCode) ) {
				// 创建对话框提示结果
				ConfirmDialog fuyouUserDialog = new ConfirmDialog(activity, "注册", respMsg, "确定");
				fuyouUserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);									
				// 显示对话框
				fuyouUserDialog.show();
				
				// The listener is attached after show(). A "0000" reply gets
				// BankDialogConfirmListener, and both listeners are built with this handler and
				// the dialog.
				fuyouUserDialog.setListener(new BankDialogConfirmListener(this, fuyouUserDialog));
			}
			else if( respCode!=null && !respCode.isEmpty() ){
				// 开户不成功，显示提示信息
				ConfirmDialog fuyouUserDialog = new ConfirmDialog(activity, "注册", respMsg, "确定");
				fuyouUserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);									
				// 显示对话框
				fuyouUserDialog.show();
				
				// Any other non-empty code gets BankDialogCancelListener with the server's
				// message.
				fuyouUserDialog.setListener(new BankDialogCancelListener(this, fuyouUserDialog));
			}
			// A null or empty respCode matches neither branch, so nothing is shown.
			break;
		default:
			break;
		}
		
	}
	
	

}
