package com.belviria.yinmazf;

import static org.junit.Assert.*;

import com.belviria.yinmazf.activity.SecondActivity;

import org.junit.Test;

public class LoginTest extends AppTest {

	@Test
	public void rightPasswordOpensTheMainScreen() {
		String mobile = registerMerchant("小王超市", "pw1234");
		SecondActivity main = login(mobile, "pw1234");
		assertNotNull(main);
	}
}
