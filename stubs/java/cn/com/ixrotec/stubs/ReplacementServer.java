/*
 * Replacement stand-in for the app's backend (its real server can't be had), written from the
 * app's callers. This file: the HTTP side (every path ending in /app.html, the bank-card pay page
 * and its CallBack page, the agreement page and its download, the update apk, images, plain pages)
 * and the public API that tests use to start it in-process and to play the outside services
 * (SMS inbox, payment gateway, Fuyou deposits, time passing).
 */
package cn.com.ixrotec.stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import cn.com.ixrotec.stubs.Model.Order;
import cn.com.ixrotec.stubs.Model.Payment;
import cn.com.ixrotec.stubs.Model.User;

public final class ReplacementServer {

	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
	private static final byte[] PDF = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
			+ "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
			+ "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\n"
			+ "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);

	private final HttpServer http;
	private final ExecutorService pool;
	private final Backend backend;
	private final Api api;
	private final byte[] apk;

	private ReplacementServer(int port) throws IOException {
		backend = new Backend(new RefData("/server-data.txt"), new ServerKeys());
		api = new Api(backend);
		apk = tinyApk();
		http = HttpServer.create(new InetSocketAddress(port), 0);
		pool = Executors.newCachedThreadPool();
		http.setExecutor(pool);
		http.createContext("/", this::serve);
		http.start();
		backend.baseUrl = "http://127.0.0.1:" + port();
	}

	/** Starts a server on the port (0 = a free port). */
	public static ReplacementServer start(int port) throws IOException {
		return new ReplacementServer(port);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** e.g. "http://127.0.0.1:8080": the value for the app's ixrotec.server property. */
	public String baseUrl() {
		return backend.baseUrl;
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) throws IOException {
		ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("ixrotec replacement server listening on " + server.baseUrl()
				+ " (run the app with -Dixrotec.server=" + server.baseUrl() + ")");
	}

	// ---- test controls ----

	/** The last SMS code sent to the mobile (any checkCodeType), or null. */
	public String lastSmsCode(String mobile) {
		synchronized (backend) {
			return backend.lastSms.get(mobile);
		}
	}

	/** Ids of the user's bank-card payments (20015cb) not yet paid, oldest first. */
	public List<String> pendingPayments(String mobile) {
		synchronized (backend) {
			List<String> ids = new ArrayList<>();
			for (Payment p : backend.payments.values()) {
				if (p.mobile.equals(mobile) && p.orderNo == null) {
					ids.add(p.id);
				}
			}
			return ids;
		}
	}

	/**
	 * The payment gateway reports the payment paid: binds the card, creates the order (status 0,
	 * account_type 1) and records the payment. Returns the order_no (the same one when called again).
	 */
	public String markPaid(String paymentId) {
		synchronized (backend) {
			return backend.markPaid(paymentId);
		}
	}

	/** markPaid for every unpaid payment of the user; returns the new order_nos. */
	public List<String> payAllPending(String mobile) {
		synchronized (backend) {
			return backend.payAllPending(mobile);
		}
	}

	/** Deposits money into the user's Fuyou account (opened by 20020cb); returns the new balance. */
	public BigDecimal fundFuyou(String mobile, BigDecimal amount) {
		synchronized (backend) {
			return backend.fundFuyou(mobile, amount);
		}
	}

	/**
	 * The term of a holding order ends: a bank-card order becomes status 5 (withdrawable with
	 * 20029cb/20030cb); a Fuyou order becomes 6 and its principal and income go to the Fuyou balance.
	 */
	public void matureOrder(String orderNo) {
		synchronized (backend) {
			backend.matureOrder(orderNo);
		}
	}

	/** The user's order_nos, oldest first. */
	public List<String> orderNos(String mobile) {
		synchronized (backend) {
			List<String> nos = new ArrayList<>();
			for (Order o : backend.orders.values()) {
				if (o.mobile.equals(mobile)) {
					nos.add(o.orderNo);
				}
			}
			return nos;
		}
	}

	/** Adds an invite income ("1" holding, "2" withdrawable, "3" withdrawn) for the user; returns its id. */
	public String addInviteIncome(String mobile, BigDecimal inviteMoney, String status) {
		synchronized (backend) {
			User u = backend.user(mobile);
			return backend.addInvite(u, "10000.00", "V30天", "7.0", inviteMoney, status, LocalDate.now()).id;
		}
	}

	/** The wheel sector (win_level "1".."8") that the next 20043cb draw lands on, instead of a weighted random one. */
	public void nextDraw(String winLevel) {
		synchronized (backend) {
			backend.nextWinLevel = winLevel;
		}
	}

	/** The versionNoAD that 20049cb reports (default from the data file: 1). */
	public void setVersion(int versionNoAD) {
		synchronized (backend) {
			backend.versionNoAD = versionNoAD;
		}
	}

	// ---- HTTP ----

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> form = new LinkedHashMap<>();
			parseForm(ex.getRequestURI().getRawQuery(), form);
			parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
			if (path.endsWith("/app.html")) {
				appCall(ex, form);
			} else if (path.contains("CallBack")) {
				send(ex, 200, "text/html", page("支付结果", payStatus(form.get("payment_id"))));
			} else if (path.endsWith("/pay/page.html")) {
				payPage(ex, form.get("payment_id"));
			} else if (path.endsWith(".apk")) {
				send(ex, 200, "application/vnd.android.package-archive", apk);
			} else if (path.endsWith(".pdf")) {
				ex.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"loan-agreement.pdf\"");
				send(ex, 200, "application/pdf", PDF);
			} else if (path.endsWith(".png") || path.endsWith(".jpg")) {
				send(ex, 200, "image/png", PNG);
			} else if (path.startsWith("/agreement/")) {
				send(ex, 200, "text/html", page("借款协议", "<p>订单号：" + esc(form.get("order_no")) + "</p><p><a href=\""
						+ baseUrl() + "/files/loan-agreement.pdf\">下载借款协议</a></p>"));
			} else {
				send(ex, 200, "text/html", page("ixrotec", "<p>" + esc(path) + "</p>"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", ("server error: " + e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private void appCall(HttpExchange ex, Map<String, String> form) throws Exception {
		if (form.containsKey("key") && form.containsKey("data")) {
			String inner = backend.keys.decrypt(form.get("key"), form.get("data"));
			form = new LinkedHashMap<>();
			parseForm(inner, form);
		}
		Api.Call call = new Api.Call();
		call.p = form;
		String cookies = ex.getRequestHeaders().getFirst("Cookie");
		if (cookies != null) {
			for (String part : cookies.split(";")) {
				String[] kv = part.trim().split("=", 2);
				if (kv.length == 2 && "JSESSIONID".equals(kv[0])) {
					call.session = kv[1];
				}
			}
		}
		Map<String, Object> reply;
		synchronized (backend) {
			reply = api.handle(call);
		}
		System.out.println("[replacement server] " + form.get("fun_code") + " -> " + reply.get("resp_code") + " "
				+ reply.get("resp_msg"));
		if (call.newSession != null) {
			ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + call.newSession + "; Path=/");
		}
		send(ex, 200, "application/json", Json.write(reply).getBytes(StandardCharsets.UTF_8));
	}

	/** The bank's pay page stand-in: shows the payment; it never pays anything itself. */
	private void payPage(HttpExchange ex, String paymentId) throws IOException {
		String body = payStatus(paymentId);
		boolean paid;
		synchronized (backend) {
			Payment p = paymentId == null ? null : backend.payments.get(paymentId);
			paid = p != null && p.orderNo != null;
		}
		String back = baseUrl() + "/pay/CallBack.html?payment_id=" + esc(paymentId);
		String head = paid ? "<meta http-equiv=\"refresh\" content=\"0;url=" + back + "\">" : "";
		send(ex, 200, "text/html", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">" + head
				+ "<title>银行卡支付</title></head><body><h3>银行卡支付</h3>" + body + "<p><a href=\"" + back
				+ "\">返回商户</a></p></body></html>").getBytes(StandardCharsets.UTF_8));
	}

	private String payStatus(String paymentId) {
		synchronized (backend) {
			Payment p = paymentId == null ? null : backend.payments.get(paymentId);
			if (p == null) {
				return "<p>支付单不存在</p>";
			}
			return "<p>支付单号：" + p.id + "</p><p>产品：" + esc(p.product.get("product_name")) + "</p><p>金额："
					+ Backend.money(p.amount) + "元</p><p>银行卡：" + p.card.masked() + "</p><p id=\"status\">"
					+ (p.orderNo == null ? "unpaid 未支付" : "paid 已支付，订单号 " + p.orderNo) + "</p>";
		}
	}

	private static byte[] page(String title, String body) {
		return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
				+ "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
	}

	private static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void parseForm(String body, Map<String, String> into) {
		if (body == null || body.isEmpty()) {
			return;
		}
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			String[] kv = pair.split("=", 2);
			into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("text/") || type.endsWith("json") ? ";charset=UTF-8" : ""));
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** A small zip standing in for the update apk. */
	private static byte[] tinyApk() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("README.txt"));
			zip.write("ixrotec update package (replacement server stand-in)\n".getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		return bytes.toByteArray();
	}
}
