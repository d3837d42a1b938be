/*
 * Splits the text of an EditText into space-separated groups of four as the user types. For each
 * edit, beforeTextChanged counts the old spaces, and onTextChanged copies the new text into digits
 * and decides whether to format. afterTextChanged then rebuilds the spacing, writes the text back
 * and moves the cursor.
 */
package cn.com.ixrotec.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

class BankCardNumberWatcher implements TextWatcher {
	final VipAppendBankCardActivity activity;
	private final EditText editText;
	int lastLength;
	int newLength;
	/**
	 * This is still true while afterTextChanged calls setText, so the nested onTextChanged clears
	 * it and the nested afterTextChanged does nothing.
	 */
	boolean formatting;
	int cursor;
	/**
	 * 记录加过空格后的号码数字
	 */
	private StringBuffer digits;
	int spaceCount;
	private char[] chars;
	BankCardNumberWatcher(VipAppendBankCardActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
		lastLength = 0;
		newLength = 0;
		formatting = false;
		cursor = 0;
		digits = new StringBuffer();
		spaceCount = 0;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		if (formatting) {
			cursor = editText.getSelectionEnd();
			// 记录删除空格后的数字
			int i = 0;
			while (i < digits.length()) {
				if (digits.charAt(i) == ' ') {
					digits.deleteCharAt(i);
					continue;
				}
				i++;
			}
			int count = 0;
			// Positions are checked after each insert, so "123456789" becomes "1234 5678 9" with
			// count 2.
			for (int j = 0; j < digits.length(); j++) {
				// 每隔四位插入空格
				if ((j % 5 == 4)) {
					digits.insert(j, ' ');
					count++;
				}
			}
			// 新增了空格时，光标随之向后移动
			if (count > spaceCount) {
				// Typing a fifth digit after "1234" gives spaceCount 0 and count 1, so a cursor at
				// 5 moves to 6.
				cursor = cursor + count - spaceCount;
			}
			chars = new char[digits.length()];
			digits.getChars(0, digits.length(), chars, 0);
			String str = digits.toString();
			if (cursor > str.length()) {
				cursor = str.length();
			} else if (cursor < 0) {
				cursor = 0;
			}
			editText.setText(str);
			Editable etable = editText.getText();
			Selection.setSelection(etable, cursor);
			formatting = false;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence ss, int start, int count, int after) {
		lastLength = ss.length();
		if (digits.length() > 0) {
			digits.delete(0, digits.length());
		}
		spaceCount = 0;
		for (int i = 0; i < ss.length(); i++) {
			if (ss.charAt(i) == ' ') {
				spaceCount++;
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence ss, int start, int before, int count) {
		newLength = ss.length();
		digits.append(ss.toString());
		//保证格式化过程只进行一次
		if (newLength != lastLength && newLength > 3 && !formatting) {
			formatting = true;
		} else {
			formatting = false;
		}
	}

}
