package cn.com.ixrotec.dialog;

/** Receives the button clicks of a VersionUpdateDialog. */
public interface VersionUpdateListener {

	void onConfirm();

	void onCancel();
}
