// Stand-in for the app's backend, for local runs and tests (JDK only, com.sun.net.httpserver).
// Listens on 127.0.0.1:80 (HTTP) and 127.0.0.1:443 (HTTPS, a self-signed certificate for the
// app's hosts, made with keytool in /tmp/papertrade-server/ and reused while it is there; the
// trust store for the app's JVM is /tmp/papertrade-server/truststore.jks, password "changeit").
// Every path is answered whatever the host: /Api/<Controller>/<action>[/<key>/<value>...] by Api,
// /__admin/... (test hooks, see Api.admin), *.apk with some bytes, other GETs with a small PNG
// (image paths) or a small HTML page, so that WebViews and image loaders get something.
//
// Run: java -cp <classes> PaperServer [seed.json]   (stubs/with-server does this)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PaperServer implements HttpHandler {

	static final Path DIR = Paths.get("/tmp/papertrade-server");
	static final Path KEYSTORE = DIR.resolve("keystore.p12");
	static final Path TRUSTSTORE = DIR.resolve("truststore.jks");
	static final String PASSWORD = "changeit";
	static final String[] HOSTS = { "www.papertrade.example", "www.paper-trade.example",
			"www.papermarket.example", "www.paper-market.example", "www.paperhub.example",
			"www.paperprice.example", "www.supply-market.example", "www.trade.example",
			"www.mall.example", "www.company.example", "www.paperapp.example", "updates.example" };

	/** A 1x1 PNG, served for every image path. */
	static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

	final Api api;

	PaperServer(Api api) {
		this.api = api;
	}

	public static void main(String[] args) throws Exception {
		Path seed = Paths.get(args.length > 0 ? args[0] : "stubs/server/seed.json");
		Api api = new Api(seed);
		PaperServer handler = new PaperServer(api);

		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		https.createContext("/", handler);
		https.setExecutor(Executors.newCachedThreadPool());
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
		http.createContext("/", handler);
		http.setExecutor(Executors.newCachedThreadPool());
		https.start();
		http.start();
		System.out.println("papertrade stand-in server: http://127.0.0.1:80 https://127.0.0.1:443, trust store " + TRUSTSTORE);
	}

	/** Makes the key and trust stores if they are not there yet, then loads the key store. */
	static SSLContext sslContext() throws Exception {
		if (!Files.exists(KEYSTORE) || !Files.exists(TRUSTSTORE)) {
			Files.createDirectories(DIR);
			Path tmp = Files.createTempDirectory(DIR, "new");
			Path key = tmp.resolve("keystore.p12");
			Path cert = tmp.resolve("server.crt");
			Path trust = tmp.resolve("truststore.jks");
			StringBuilder san = new StringBuilder("san=dns:localhost,ip:127.0.0.1");
			for (String host : HOSTS) san.append(",dns:").append(host);
			keytool("-genkeypair", "-alias", "papertrade", "-keyalg", "RSA", "-keysize", "2048",
					"-validity", "3650", "-dname", "CN=www.papertrade.example", "-ext", san.toString(),
					"-keystore", key.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD,
					"-keypass", PASSWORD);
			keytool("-exportcert", "-rfc", "-alias", "papertrade", "-keystore", key.toString(),
					"-storepass", PASSWORD, "-file", cert.toString());
			keytool("-importcert", "-noprompt", "-alias", "papertrade", "-file", cert.toString(),
					"-keystore", trust.toString(), "-storetype", "JKS", "-storepass", PASSWORD);
			Files.move(key, KEYSTORE, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
			Files.move(trust, TRUSTSTORE, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
			Files.move(cert, DIR.resolve("server.crt"), StandardCopyOption.REPLACE_EXISTING);
			Files.delete(tmp);
		}
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(KEYSTORE.toFile())) {
			ks.load(in, PASSWORD.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, PASSWORD.toCharArray());
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}

	static void keytool(String... args) throws Exception {
		String[] cmd = new String[args.length + 1];
		Path tool = Paths.get(System.getProperty("java.home"), "bin", "keytool");
		cmd[0] = Files.exists(tool) ? tool.toString() : "keytool";
		System.arraycopy(args, 0, cmd, 1, args.length);
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		try {
			Request req = Request.parse(ex);
			String lower = req.path.toLowerCase(Locale.ROOT);
			Object reply;
			if (lower.startsWith("/__admin/")) {
				reply = api.admin(lower.substring("/__admin/".length()), req);
				send(ex, 200, "application/json; charset=utf-8", Json.write(reply));
			} else if (lower.startsWith("/api/")) {
				reply = api.call(req);
				if (reply == null) {
					log(req, 404);
					send(ex, 404, "application/json; charset=utf-8",
							Json.write(Api.fail(10001, "接口不存在")));
					return;
				}
				send(ex, 200, "application/json; charset=utf-8", Json.write(reply));
			} else if (lower.endsWith(".apk")) {
				byte[] apk = new byte[64 * 1024];
				byte[] head = "PK\u0003\u0004 papertrade stand-in apk".getBytes(StandardCharsets.ISO_8859_1);
				System.arraycopy(head, 0, apk, 0, head.length);
				send(ex, 200, "application/vnd.android.package-archive", apk);
			} else if (lower.matches(".*\\.(png|jpg|jpeg|gif|bmp|webp)$")) {
				send(ex, 200, "image/png", PNG);
			} else {
				send(ex, 200, "text/html; charset=utf-8", api.page(req));
			}
			log(req, 200);
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=utf-8", "server error: " + e);
		} finally {
			ex.close();
		}
	}

	static void log(Request req, int code) {
		if (Boolean.getBoolean("papertrade.quiet") || req.path.equals("/__admin/ping")) return;
		System.out.println(code + " " + req.method + " " + req.host + req.path + " " + req.params.keySet());
	}

	static void send(HttpExchange ex, int code, String type, String body) throws IOException {
		send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** One request: method, path, and every parameter (query, form or multipart body, path pairs). */
	static final class Request {
		String method;
		String host;
		String path;
		/** Text parameters, decoded. */
		final Map<String, String> params = new LinkedHashMap<>();
		/** File parts of a multipart body: name to size in bytes. */
		final Map<String, Integer> files = new LinkedHashMap<>();
		/** Legacy form: parameters given as /key/value pairs after the action in the path. */
		boolean pathParams;

		String get(String key) {
			String v = params.get(key);
			return v == null ? "" : v.trim();
		}

		static Request parse(HttpExchange ex) throws IOException {
			Request r = new Request();
			r.method = ex.getRequestMethod();
			String host = ex.getRequestHeaders().getFirst("Host");
			r.host = host == null ? "" : host;
			String rawPath = ex.getRequestURI().getRawPath();
			r.path = decode(rawPath == null ? "/" : rawPath, false).replaceAll("/+", "/");
			String query = ex.getRequestURI().getRawQuery();
			if (query != null) form(query, r.params);
			byte[] body = readAll(ex.getRequestBody());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			type = type == null ? "" : type;
			if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
				multipart(body, type, r);
			} else if (body.length > 0) {
				form(new String(body, StandardCharsets.ISO_8859_1), r.params);
			}
			return r;
		}

		static byte[] readAll(InputStream in) throws IOException {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toByteArray();
		}

		static void form(String s, Map<String, String> into) {
			for (String pair : s.split("&")) {
				if (pair.isEmpty()) continue;
				int eq = pair.indexOf('=');
				String k = decode(eq < 0 ? pair : pair.substring(0, eq), true);
				String v = eq < 0 ? "" : decode(pair.substring(eq + 1), true);
				if (!k.isEmpty()) into.put(k, v);
			}
		}

		/**
		 * Lenient percent-decoding: bad escapes stay as they are, and characters that came in raw
		 * (unencoded UTF-8 bytes read as ISO-8859-1, or real characters) are kept.
		 */
		static String decode(String s, boolean plusIsSpace) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
					b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
					i += 2;
				} else if (c == '+' && plusIsSpace) {
					b.write(' ');
				} else if (c < 256) {
					b.write(c);
				} else {
					byte[] u = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
					b.write(u, 0, u.length);
				}
			}
			return new String(b.toByteArray(), StandardCharsets.UTF_8);
		}

		static boolean isHex(char c) {
			return Character.digit(c, 16) >= 0;
		}

		static void multipart(byte[] body, String type, Request r) {
			int at = type.toLowerCase(Locale.ROOT).indexOf("boundary=");
			if (at < 0) return;
			String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
			String all = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
				int headEnd = part.indexOf("\r\n\r\n");
				if (headEnd < 0) continue;
				String head = part.substring(0, headEnd);
				String content = part.substring(headEnd + 4);
				if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
				String name = attribute(head, "name");
				if (name == null) continue;
				if (attribute(head, "filename") != null) {
					r.files.put(name, content.length());
				} else {
					r.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1),
							StandardCharsets.UTF_8));
				}
			}
		}

		static String attribute(String head, String key) {
			java.util.regex.Matcher m = java.util.regex.Pattern
					.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
			return m.find() ? m.group(1) : null;
		}
	}
}
