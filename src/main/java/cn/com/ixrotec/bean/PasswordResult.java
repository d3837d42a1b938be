/*
 * Holds a password operation's response code, message and viewOpt, set once through the
 * constructor.
 */
package cn.com.ixrotec.bean;

public class PasswordResult {

	private String respCode;
	private String respMsg;
	private String viewOpt;

	public PasswordResult(String respCode, String respMsg, String viewOpt) {
		super();
		this.respCode = respCode;
		this.respMsg = respMsg;
		this.viewOpt = viewOpt;

	}

	public String getViewOpt() {
		return viewOpt;
	}

	public String getRespCode() {
		return respCode;
	}

	public String getRespMsg() {
		return respMsg;
	}



	@Override
	public String toString() {
		// Reports only the code and message; viewOpt is left out.
		return "密码的返回结果是+++++InputPwdBean [getResp_code()=" + getRespCode() + ", getResp_msg()="
				+ getRespMsg() + "]";
	}

}
