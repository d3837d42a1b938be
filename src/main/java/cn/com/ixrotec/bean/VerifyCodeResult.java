/*
 * Holds a verification-code response's code and message, set once in the constructor with no
 * setters; toString prints both.
 */
package cn.com.ixrotec.bean;

/**
 * 验证码的返回实体类
 * 
 */

public class VerifyCodeResult {

	private String respCode;
	private String respMsg;

	public VerifyCodeResult(String respCode, String respMsg) {
		super();
		this.respCode = respCode;
		this.respMsg = respMsg;

	}

	public String getRespCode() {
		return respCode;
	}

	public String getRespMsg() {
		return respMsg;
	}

	@Override
	public String toString() {

		return "验证码返回实体类 [resp_code=" + respCode + ", resp_msg=" + respMsg + "]";
	}

}
