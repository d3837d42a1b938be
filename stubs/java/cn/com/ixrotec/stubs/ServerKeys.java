/*
 * Replacement server that the tests run in place of the app's backend.
 * This file: the server's own RSA key and certificate (classpath /key.pem, PKCS#8,
 * and /cert.pem), the certificate hex for 20038cb, and the decryption of the app's key+data bodies.
 */
package cn.com.ixrotec.stubs;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class ServerKeys {

	private final PrivateKey privateKey;
	private final String certificateHex;

	ServerKeys() {
		try {
			byte[] der = pem("/cert.pem");
			X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(der));
			StringBuilder hex = new StringBuilder();
			for (byte b : cert.getEncoded()) {
				hex.append(String.format("%02x", b));
			}
			certificateHex = hex.toString();
			privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pem("/key.pem")));
		} catch (Exception e) {
			throw new IllegalStateException("cannot load the server key pair", e);
		}
	}

	/** Hex of the DER X.509 certificate (20038cb resp_key). */
	String certificateHex() {
		return certificateHex;
	}

	/** key = Base64 RSA(AES key); data = Base64 (IV || AES/CBC(body)). Returns the inner form body. */
	String decrypt(String key, String data) throws Exception {
		Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		rsa.init(Cipher.DECRYPT_MODE, privateKey);
		byte[] aesKey = rsa.doFinal(Base64.getMimeDecoder().decode(key));
		byte[] all = Base64.getMimeDecoder().decode(data);
		Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
		aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"),
				new IvParameterSpec(Arrays.copyOfRange(all, 0, 16)));
		return new String(aes.doFinal(Arrays.copyOfRange(all, 16, all.length)), StandardCharsets.UTF_8);
	}

	private static byte[] pem(String resource) throws IOException {
		try (InputStream in = ServerKeys.class.getResourceAsStream(resource)) {
			if (in == null) {
				throw new IOException("missing classpath resource " + resource);
			}
			String text = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
			int begin = text.indexOf('\n', text.indexOf("-----BEGIN"));
			return Base64.getMimeDecoder().decode(text.substring(begin, text.indexOf("-----END")));
		}
	}
}
