package cn.com.ixrotec.dialog;

/** Receives the button clicks of a LoginHintDialog. */
public interface LoginListener extends ConfirmListener {
}
