/*
 * Regroups the characters of a card-number edit box into blocks of four separated by single spaces
 * as the user types, and keeps the cursor next to the edit. beforeTextChanged records the old
 * length and space count and empties the buffer. onTextChanged copies the new text into the buffer
 * and decides whether to reformat. afterTextChanged strips and reinserts the spaces and writes the
 * result back.
 */
package cn.com.ixrotec.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

class CardNumberTextWatcher implements TextWatcher {

	// 添加银行卡窗口引用
	final VipTixianAppendBankCardActivity activity;
	// 实际中使用的编辑框
	private final EditText editText;
	// 保存编辑框中字符
	private char[] chars;
	// 保存之前的长度
	int previousLength;
	// 保存当前的长度
	int currentLength;
	// 内容需要格式化的标志
	boolean formatting;
	// 光标位置
	int cursorPosition;
	// 处理输入的字符组成的缓冲区
	private StringBuffer digitsBuffer;
	// 之前文本中的空格数目
	int spaceCount;

	// 构造函数
	CardNumberTextWatcher(VipTixianAppendBankCardActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
		previousLength = 0;
		currentLength = 0;
		formatting = false;
		cursorPosition = 0;
		digitsBuffer = new StringBuffer();
		spaceCount = 0;
	}

	// 文本完成变化后的操作
	public void afterTextChanged(Editable s) {
		// 需要格式化时处理文本
		if (formatting) {
			// 获取当前的编辑框光标
			cursorPosition = editText.getSelectionEnd();

			// 删除文本中所有的空格
			for (int i = 0; i<digitsBuffer.length();) {
				if (digitsBuffer.charAt(i) == ' ') {
					digitsBuffer.deleteCharAt(i);
				} 
				else {
					i++;
				}
			}

			// 间隔四个字符插入一个空格
			int j = 0;
			// Each insert lengthens the buffer, so the loop bound grows with it. "12345678" gains
			// one space at index 4 and becomes "1234 5678", with no trailing space; twelve digits
			// get spaces at 4 and 9.
			for (int i = 0; i < digitsBuffer.length(); ++i) {
				// 每四个字符后为一个空格，所以每五位中的第五位插入空格
				if (i % 5 == 4) {
					digitsBuffer.insert(i, ' ');
					++j;
				}
			}

			// 如果空格数多于之前才移动光标
			if(j > spaceCount) {
				// Only added spaces push the cursor right. After a deletion it stays where the
				// edit left it and is then clamped.
				cursorPosition = cursorPosition + (j-spaceCount);
			}
			
			chars = new char[digitsBuffer.length()];
			digitsBuffer.getChars(0, digitsBuffer.length(), chars, 0);
			String str = digitsBuffer.toString();

			// 进行范围检查
			if (cursorPosition > str.length()) {
				cursorPosition = str.length();
			} 
			else if (cursorPosition < 0) {
				cursorPosition = 0;
			}

			editText.setText(str);
			// 重新定位光标位置
			Editable etText = editText.getText();
			Selection.setSelection(etText, cursorPosition);
			// setText re-enters the watcher while formatting is still true, so the nested
			// onTextChanged clears it and the nested afterTextChanged does nothing.
			formatting = false;
		}
	}

	// 文本变化前的操作
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		previousLength = s.length();
		// 之前的字符清空
		if(digitsBuffer.length() > 0) {
			digitsBuffer.delete(0, digitsBuffer.length());
		}
		// 计算之前文本中的空格数目
		spaceCount = 0;
		for(int i = 0; i<s.length(); i++) {
			if(s.charAt(i) == ' ') {
				spaceCount++;
			}
		}
	}

	// 文本变化中的操作
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		currentLength = s.length();
		digitsBuffer.append(s.toString());
		// An unchanged length, or text of three characters or fewer, is left as typed. A pass that
		// is already formatting also resets the flag here.
		if (currentLength == previousLength || currentLength <= 3 ||  formatting ) {
			formatting = false;
		}else {
			formatting = true;
		}
	}
}
