// Stand-in for the app's backend, for local runs and tests: a tiny JSON writer and reader
// (objects become LinkedHashMap, arrays ArrayList, numbers Long or Double).

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {

	private Json() {
	}

	static String write(Object value) {
		StringBuilder out = new StringBuilder();
		write(value, out);
		return out.toString();
	}

	private static void write(Object value, StringBuilder out) {
		if (value == null) {
			out.append("null");
		} else if (value instanceof Map) {
			out.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				if (!first) out.append(',');
				first = false;
				quote(String.valueOf(e.getKey()), out);
				out.append(':');
				write(e.getValue(), out);
			}
			out.append('}');
		} else if (value instanceof List) {
			out.append('[');
			boolean first = true;
			for (Object item : (List<?>) value) {
				if (!first) out.append(',');
				first = false;
				write(item, out);
			}
			out.append(']');
		} else if (value instanceof Number || value instanceof Boolean) {
			out.append(value);
		} else {
			quote(value.toString(), out);
		}
	}

	private static void quote(String s, StringBuilder out) {
		out.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '"': out.append("\\\""); break;
			case '\\': out.append("\\\\"); break;
			case '\n': out.append("\\n"); break;
			case '\r': out.append("\\r"); break;
			case '\t': out.append("\\t"); break;
			default:
				if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
				else out.append(c);
			}
		}
		out.append('"');
	}

	static Object read(String text) {
		Json.Reader r = new Json.Reader(text);
		Object v = r.value();
		r.skipSpace();
		if (r.pos != text.length()) throw r.error("trailing text");
		return v;
	}

	private static final class Reader {
		final String s;
		int pos;

		Reader(String s) {
			this.s = s;
		}

		IllegalArgumentException error(String what) {
			return new IllegalArgumentException("JSON: " + what + " at " + pos);
		}

		void skipSpace() {
			while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
		}

		Object value() {
			skipSpace();
			if (pos >= s.length()) throw error("unexpected end");
			char c = s.charAt(pos);
			if (c == '{') return object();
			if (c == '[') return array();
			if (c == '"') return string();
			if (s.startsWith("true", pos)) { pos += 4; return Boolean.TRUE; }
			if (s.startsWith("false", pos)) { pos += 5; return Boolean.FALSE; }
			if (s.startsWith("null", pos)) { pos += 4; return null; }
			return number();
		}

		Map<String, Object> object() {
			Map<String, Object> map = new LinkedHashMap<>();
			pos++;
			skipSpace();
			if (s.charAt(pos) == '}') { pos++; return map; }
			while (true) {
				skipSpace();
				String key = string();
				skipSpace();
				if (s.charAt(pos++) != ':') throw error("':' expected");
				map.put(key, value());
				skipSpace();
				char c = s.charAt(pos++);
				if (c == '}') return map;
				if (c != ',') throw error("',' or '}' expected");
			}
		}

		List<Object> array() {
			List<Object> list = new ArrayList<>();
			pos++;
			skipSpace();
			if (s.charAt(pos) == ']') { pos++; return list; }
			while (true) {
				list.add(value());
				skipSpace();
				char c = s.charAt(pos++);
				if (c == ']') return list;
				if (c != ',') throw error("',' or ']' expected");
			}
		}

		String string() {
			if (s.charAt(pos) != '"') throw error("string expected");
			pos++;
			StringBuilder b = new StringBuilder();
			while (true) {
				char c = s.charAt(pos++);
				if (c == '"') return b.toString();
				if (c != '\\') { b.append(c); continue; }
				char e = s.charAt(pos++);
				switch (e) {
				case 'n': b.append('\n'); break;
				case 'r': b.append('\r'); break;
				case 't': b.append('\t'); break;
				case 'b': b.append('\b'); break;
				case 'f': b.append('\f'); break;
				case 'u': b.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16)); pos += 4; break;
				default: b.append(e);
				}
			}
		}

		Object number() {
			int start = pos;
			while (pos < s.length() && "+-0123456789.eE".indexOf(s.charAt(pos)) >= 0) pos++;
			String n = s.substring(start, pos);
			if (n.isEmpty()) throw error("value expected");
			if (n.contains(".") || n.contains("e") || n.contains("E")) return Double.valueOf(n);
			return Long.valueOf(n);
		}
	}
}
