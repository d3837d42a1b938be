package cn.com.ixrotec.dialog;

/** Receives the button clicks of a VersionUpdateDialog. */
public interface VersionUpdateListener extends ConfirmListener {
}
