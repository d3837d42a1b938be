/*
 * Holds a login response's code, message and viewOpt; values are fixed at construction since there
 * are no setters, and the no-argument constructor leaves all three null.
 */
package cn.com.ixrotec.bean;

/**
 * 登录的返回结果类
 * 
 */

public class LoginResult {
	private String respMsg;
	private String respCode;
	private String viewOpt;

	public LoginResult() {

	}

	/**
	 * Takes respCode first, although respMsg is the first field declared.
	 */
	public LoginResult(String respCode, String respMsg, String viewOpt) {
		super();
		this.respMsg = respMsg;
		this.respCode = respCode;
		this.viewOpt = viewOpt;

	}

	public String getRespMsg() {
		return respMsg;
	}

	public String getRespCode() {
		return respCode;
	}

	public String getViewOpt() {
		return viewOpt;
	}

	@Override
	public String toString() {
		return "登录的返回结果是[resp_code是" + respCode + ",resp_msg等于" + respMsg + ",viewOpt="
				+ viewOpt + "]";
	}

}
