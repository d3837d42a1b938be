/*
 * Reads the find-password form into fields on VipFindPwdActivity and allows submission only when
 * every check passes. Format and mismatch failures show a ConfirmDialog whose listener only
 * dismisses it. The verification-code checks use toasts instead.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.ixrotec.R;
import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.util.NetworkUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SubmitPasswordClickListener implements View.OnClickListener {

    final VipFindPwdActivity activity;

    SubmitPasswordClickListener(VipFindPwdActivity activity) {
        this.activity = activity;
    }

    /**
     * Checks run in order: network, password format, matching passwords, a code reply present, and
     * a code entered. Only then is activity.submitPwd called.
     */
    @Override
    public void onClick(View view) {
        // 完成
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // 密码和验证码
            activity.codeEdit = (EditText) activity.findViewById(R.id.input_yanzhengma_et);
            // The three texts are stored on the activity and overwrite the values from any earlier
            // click.
            activity.codeText = activity.codeEdit.getText().toString();
            activity.pwdOneText = activity.pwdOneEdit.getText().toString();
            activity.pwdTwoText = activity.pwdTwoEdit.getText().toString();

            // 正则表达式是否符合6-16位字母和数字的组合
            Pattern p = Pattern
                    .compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
            // The pattern needs 6 to 16 letters or digits and rejects input that is all digits or
            // all letters. For example, "abc123" passes, "123456" fails the first lookahead,
            // "abcdef" fails the second, and "ab1" is too short.
            Matcher m1 = p.matcher(activity.pwdOneText);
            Matcher m2 = p.matcher(activity.pwdTwoText);

            // 密码检验不通过
            if (!m1.matches() || !m2.matches()) {

                // The dialog is shown before its listener is set, and that listener only dismisses
                // it.
                ConfirmDialog d = new ConfirmDialog(activity, "提示",
                        "密码为6到16位字母和数字的组合", "确定");
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.show();
                d.setListener(new PasswordFormatDialogListener(this, d));
            } else {
                // Equality is checked only after both passwords match the format, so the mismatch
                // dialog never appears for a badly formed password.
                if (activity.pwdOneText.equals(activity.pwdTwoText)) {// 两次输入密码一致

                    // A null codeResponse blocks submission even when a code was typed. The
                    // empty-code check comes second.
                    if (activity.codeResponse == null) {
                        Toast.makeText(
                                activity,
                                "请获取验证码",
                                Toast.LENGTH_SHORT)
                                .show();
                    } else if (activity.codeResponse != null && ("").equals(activity.codeText)) {
                        Toast.makeText(
                                activity,
                                "请填写验证码",
                                Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 网络请求
                        activity.submitPwd();
                    }

                } else {// 两次输入密码不一致
                    ConfirmDialog d = new ConfirmDialog(activity, "提示",
                            "两次密码输入不一致", "确定");
                    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    d.show();
                    d.setListener(new PasswordMismatchDialogListener(this, d));
                }

            }

        } else {
            Toast.makeText(activity, "网络无连接",
                    Toast.LENGTH_SHORT).show();
        }

    }
}
