/*
 * Saves and reloads a username and password pair as a java.util.Properties file in the app's
 * private storage, opened through the Context. Each save replaces the whole file. Both methods
 * throw instead of returning a failure value; for example, readMap before any save fails on the
 * missing file.
 */
package cn.com.ixrotec.extendsclass;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** Keeps the remembered user name and password in a private file (Properties format). */
public class FileStore {

	private final Context context;

	public FileStore(Context context) {
		this.context = context;
	}

	/** Writes "username" and "password" to the file; returns true when written. */
	public boolean savePassword(String username, String password, String fileName) throws Exception {
		Properties props = new Properties();
		// Properties is Hashtable-backed and rejects null, so both arguments must be non-null.
		props.setProperty("username", username);
		props.setProperty("password", password);
		OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
		try {
			props.store(out, null);
		} finally {
			// finally closes the stream even when store throws.
			out.close();
		}
		return true;
	}

	/** Reads back every key of the file, "username" and "password" among them. */
	public Map<String, String> readMap(String fileName) throws Exception {
		Properties props = new Properties();
		InputStream in = context.openFileInput(fileName);
		try {
			props.load(in);
		} finally {
			in.close();
		}
		Map<String, String> map = new HashMap<String, String>();
		// stringPropertyNames returns only keys with String values, which is all a loaded file
		// contains.
		for (String name : props.stringPropertyNames()) {
			map.put(name, props.getProperty(name));
		}
		return map;
	}
}
