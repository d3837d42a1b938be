/*
 * Replacement server that the tests run in place of the app's backend.
 * This file: the reference data read from the classpath file /server-data.txt
 * (lines "kind|key=value|key=value").
 */
package cn.com.ixrotec.stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RefData {

	private final Map<String, List<Map<String, String>>> rows = new LinkedHashMap<>();
	private final Map<String, String> settings = new LinkedHashMap<>();

	RefData(String resource) {
		try (InputStream in = RefData.class.getResourceAsStream(resource)) {
			if (in == null) {
				throw new IllegalStateException("missing classpath resource " + resource);
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				String[] parts = line.split("\\|");
				Map<String, String> row = new LinkedHashMap<>();
				for (int i = 1; i < parts.length; i++) {
					int eq = parts[i].indexOf('=');
					row.put(parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1).trim());
				}
				if ("setting".equals(parts[0])) {
					settings.putAll(row);
				} else {
					rows.computeIfAbsent(parts[0], k -> new ArrayList<>()).add(row);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	String setting(String key) {
		String value = settings.get(key);
		if (value == null) {
			throw new IllegalStateException("setting " + key + " missing in the data file");
		}
		return value;
	}

	List<Map<String, String>> all(String kind) {
		return rows.getOrDefault(kind, List.of());
	}

	/** Rows of a kind whose field equals the value, in file order. */
	List<Map<String, String>> where(String kind, String field, String value) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> row : all(kind)) {
			if (value != null && value.equals(row.get(field))) {
				out.add(row);
			}
		}
		return out;
	}

	Map<String, String> first(String kind, String field, String value) {
		List<Map<String, String>> found = where(kind, field, value);
		return found.isEmpty() ? null : found.get(0);
	}
}
