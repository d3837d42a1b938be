package cn.com.ixrotec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cn.com.ixrotec.R;

public class StartupTest extends AppTestBase {

	@Test
	public void openTheAppShowsProducts() {
		VipMainActivity main = openMain();
		assertEquals("投资", text(main, R.id.title_mid_text));
		waitUntil("the products", () -> !text(main, R.id.top_product_name_tv).isEmpty());
	}

	@Test
	public void signUpAndSignIn() {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, "abc123");
		assertEquals("login", cn.com.ixrotec.cache.CryptoConfig.getSignKey());
	}
}
