/*
 * Reacts to two signals for VipFindPwdActivity. It reads the replies from the activity's
 * codeResponse and pwdResponse fields, not from the message, so those fields must be set before
 * message 100 or 200 is sent.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class FindPwdHandler extends Handler {

    final VipFindPwdActivity activity;

    FindPwdHandler(VipFindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                // Both branches toast a non-empty respMsg, so for message 100 the outcome does not
                // depend on respCode.
                if ("0000".equals(activity.codeResponse.getRespCode()) && !activity.codeResponse.getRespMsg().isEmpty()) {
                    Toast.makeText(activity, activity.codeResponse.getRespMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    if (!activity.codeResponse.getRespMsg().isEmpty()) {
                        Toast.makeText(activity, activity.codeResponse.getRespMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 200:
                // Only a "0000" code with a non-empty message moves on to VipInputPwdActivity. A
                // "0000" reply with an empty message shows nothing and stays on this screen.
                if ("0000".equals(activity.pwdResponse.getRespCode()) && !activity.pwdResponse.getRespMsg().isEmpty()) {
                    Toast.makeText(activity, activity.pwdResponse.getRespMsg(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setClass(activity, VipInputPwdActivity.class);
                    // 手机号码带进输入密码界面
                    intent.putExtra("phoneMumber", activity.phoneNumber);
                    activity.startActivity(intent);
                } else {
                    if (!activity.pwdResponse.getRespMsg().isEmpty()) {
                        Toast.makeText(activity, activity.pwdResponse.getRespMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
