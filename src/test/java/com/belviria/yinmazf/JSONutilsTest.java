/*
 * Checks JSONutils directly. getJsonData cuts whatever comes before the first object and turns
 * null into an empty string. getMapFromJson turns a one-element array into its object, keeps a
 * longer array as a list, and gives null for an array of non-objects.
 */
package com.belviria.yinmazf;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONutilsTest {

	@Test
	public void getJsonDataDropsWhatStandsBeforeTheObject() {
		assertEquals("{\"a\":1}", JSONutils.getJsonData("\ufeffjunk{\"a\":1}"));
		assertEquals("", JSONutils.getJsonData(null));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void getMapFromJsonFlattensArraysByLength() {
		Map<String, Object> one = JSONutils.getMapFromJson("{\"code\":1,\"list\":[{\"id\":\"7\"}]}");
		assertEquals(1, one.get("code"));
		assertEquals("7", ((Map<String, Object>) one.get("list")).get("id"));
		Map<String, Object> two = JSONutils.getMapFromJson("{\"list\":[{\"id\":\"7\"},{\"id\":\"8\"}]}");
		assertEquals(2, ((List<Object>) two.get("list")).size());
		assertNull(JSONutils.getMapFromJson("{\"list\":[1,2]}"));
	}
}
