/*
 * Replacement server that the tests run in place of the app's backend.
 * This file: the HTTP side (/app.html, the bank-card pay page and its CallBack page,
 * the update apk, the two images the app loads, the pages its WebViews open, each by its path, and
 * a loan-agreement file per order and borrower; 404 for any other path) and the public API that
 * tests use to start it in-process and to play the outside services (SMS inbox, payment gateway,
 * Fuyou deposits, time passing).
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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
	/** A one-page PDF after its header and a comment line naming the file. */
	private static final String PDF = "1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
			+ "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
			+ "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\n"
			+ "trailer<</Root 1 0 R>>\n%%EOF\n";
	/** The loan-agreement file of an order's borrower (1-based); DownloadFileTask saves it under this name. */
	private static final Pattern LOAN_FILE = Pattern.compile("/files/(loan-agreement-(\\w+)-(\\d+)\\.pdf)");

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
			String query = ex.getRequestURI().getRawQuery();
			Map<String, String> form = new LinkedHashMap<>();
			parseForm(query, form);
			parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
			Matcher file = LOAN_FILE.matcher(path);
			byte[] doc;
			if (path.equals("/app.html")) {
				appCall(ex, form);
			} else if (path.equals("/pay/CallBack.html")) {
				send(ex, 200, "text/html", page("支付结果", payStatus(form.get("payment_id"))));
			} else if (path.equals("/pay/page.html")) {
				payPage(ex, form.get("payment_id"));
			} else if (path.equals(backend.data.setting("apk"))) {
				send(ex, 200, "application/vnd.android.package-archive", apk);
			} else if (path.equals(backend.data.setting("image")) || path.equals(backend.data.setting("headimg"))) {
				send(ex, 200, "image/png", PNG);
			} else if (file.matches() && borrower(file.group(2), file.group(3)) != null) {
				ex.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + file.group(1) + "\"");
				send(ex, 200, "application/pdf", ("%PDF-1.4\n%" + file.group(1) + "\n" + PDF).getBytes(StandardCharsets.US_ASCII));
			} else if ((doc = document(path, query, form)) != null) {
				send(ex, 200, "text/html", doc);
			} else {
				send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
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

	/**
	 * The page a WebView of the app opens at path?query, or null: the data file's page rows of that
	 * path and query (a paragraph each), and for the product detail, the contract and the loan
	 * agreement the product's or order's data; null when that product, order or borrower is unknown.
	 */
	private byte[] document(String path, String query, Map<String, String> form) {
		synchronized (backend) {
			String state = "";
			if (path.equals("/app/wapPay/getIntoChanPinXiangQing.html")) {
				Map<String, String> p = backend.product(form.get("product_code"));
				state = p == null ? null : "<p>产品：" + esc(p.get("product_name")) + "</p><p>预期年化收益率：" + p.get("yield")
						+ "%</p><p>" + esc(p.get("minDes") + "，" + p.get("maxDes") + "，" + p.get("startLXWay")) + "</p><p>"
						+ esc(p.get("tip")) + "</p>";
			} else if (path.equals("/wallet/loadHT.html")) {
				Order o = backend.orders.get(form.get("order_no"));
				state = o == null ? null : "<p>订单号：" + o.orderNo + "</p><p>产品：" + esc(o.product.get("product_name"))
						+ "</p><p>出借金额：" + Backend.money(o.amount) + "元</p><p>起息日：" + o.startDate.format(Backend.DAY)
						+ "</p><p>到期日：" + o.endDate.format(Backend.DAY) + "</p><p>预期年化收益率："
						+ o.baseRate.add(o.extraRate).toPlainString() + "%</p>";
			} else if (path.equals("/agreement/loan.html")) {
				Map<String, Object> b = borrower(form.get("order_no"), form.get("no"));
				String name = "loan-agreement-" + form.get("order_no") + "-" + form.get("no") + ".pdf";
				state = b == null ? null : "<p>订单号：" + form.get("order_no") + "</p><p>借款人：" + esc((String) b.get("loanee_name"))
						+ "</p><p>出借金额：" + b.get("match_amount") + "元</p><p>借款用途：" + esc((String) b.get("loan_purpose"))
						+ "</p><p><a href=\"" + baseUrl() + "/files/" + name + "\">下载借款协议</a></p>";
			}
			if (state == null) {
				return null;
			}
			String rowQuery = state.isEmpty() && query != null ? query : ""; // pages with state: rows without query
			String title = null;
			StringBuilder body = new StringBuilder();
			for (Map<String, String> row : backend.data.where("page", "path", path)) {
				if (row.getOrDefault("query", "").equals(rowQuery)) {
					title = title == null ? row.get("title") : title;
					body.append("<p>").append(esc(row.get("text"))).append("</p>");
				}
			}
			return title == null ? null : page(title, body + state);
		}
	}

	/** The order's borrower number no (1-based), or null. */
	private Map<String, Object> borrower(String orderNo, String no) {
		synchronized (backend) {
			Order o = backend.orders.get(orderNo);
			int i = no != null && no.matches("[1-9]\\d{0,2}") ? Integer.parseInt(no) : 0;
			return o == null || i < 1 || i > o.borrowers.size() ? null : o.borrowers.get(i - 1);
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
