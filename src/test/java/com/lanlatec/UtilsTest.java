/*
 * Checks Utils's fixed tables and helpers with plain assertions. The business-need lists and their
 * messages must line up cell for cell, with "0" marking an empty slot in both. Type codes map to
 * service names, and the 自订 grid's single-character codes each lead to one service. MD5 output and
 * lenient number parsing are pinned as well.
 */
package com.lanlatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanlatec.bean.BusessName;
import com.lanlatec.bean.MyselfNumber;
import com.lanlatec.bean.SelfOrder;
import com.lanlatec.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules in Utils that the home, needs and 自订 screens and the log-in screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void needsAndTheirMessagesLineUpCellForCellPerType() {
		// Need types "1" to "4" have 3, 2, 4 and 4 rows, each of three cells; a cell named "0"
		// must have the message "0" too.
		String[] types = { "1", "2", "3", "4" };
		int[] rows = { 3, 2, 4, 4 };
		for (int t = 0; t < types.length; t++) {
			List<BusessName> list = Utils.getBuessList(types[t]);
			String[][] message = Utils.getBuessMesage(types[t]);
			assertEquals(types[t], rows[t], list.size());
			assertEquals(types[t], rows[t], message.length);
			for (int i = 0; i < rows[t]; i++) {
				assertEquals(3, list.get(i).getList().size());
				assertEquals(3, message[i].length);
				for (int j = 0; j < 3; j++) {
					// an empty slot in the list is an empty slot in the messages
					assertEquals(types[t] + " " + i + "," + j, "0".equals(list.get(i).getList().get(j).getName()),
							"0".equals(message[i][j]));
				}
			}
		}
		// Spot checks that a cell and its message share indices: type "1", row 1, cell 0 is 刑事类,
		// and its message names the same need.
		assertEquals("刑事类", Utils.getBuessList("1").get(1).getList().get(0).getName());
		assertEquals("管家你好，我需要刑事类律师……", Utils.getBuessMesage("1")[1][0]);
		assertEquals("食品保健", Utils.getBuessList("4").get(3).getList().get(0).getName());
		assertEquals("管家你好，我要加盟食品保健的相关品牌……", Utils.getBuessMesage("4")[3][0]);
	}

	@Test
	public void unknownNeedTypeGivesNoNeedsAndNoMessages() {
		// An unknown type gives an empty list but a null message table, so callers have to handle
		// the two results differently.
		assertTrue(Utils.getBuessList("9").isEmpty());
		assertNull(Utils.getBuessMesage("9"));
	}

	@Test
	public void typeCodesNameTheirService() {
		assertEquals("酒店", Utils.getTypeName("cxjd"));
		assertEquals("火车票", Utils.getTypeName("cxhc"));
		assertEquals("充值", Utils.getTypeName("shcz"));
		assertEquals("默认订单", Utils.getTypeName("deft"));
		// An unknown code gives null, not a default name.
		assertNull(Utils.getTypeName("nope"));
	}

	@Test
	public void ownGridHasFourRowsOfEightAndEveryShownCellLeadsSomewhere() {
		List<MyselfNumber> grid = Utils.getSelfOrderList();
		assertEquals(4, grid.size());
		Map<String, String> codes = new HashMap<String, String>();
		for (int i = 0; i < grid.size(); i++) {
			// Each grid row carries its own index as its number, 0 to 3.
			assertEquals(i, grid.get(i).getUnmber());
			assertEquals(8, grid.get(i).getList().size());
			for (SelfOrder cell : grid.get(i).getList()) {
				// A title of "0" is an empty cell; any shown cell must have a url other than "0".
				if (!cell.getTitle().equals("0")) {
					assertTrue(cell.getTitle(), !cell.getUrl().equals("0"));
					if (cell.getUrl().length() == 1) {
						// put returns null only the first time a code is seen, so a one-character
						// url used twice fails here.
						assertNull(cell.getUrl(), codes.put(cell.getUrl(), cell.getTitle()));
					}
				}
			}
		}
		// 1 phone top-up, 2 bills, 3..6 the four kinds of business needs
		assertEquals("手机充值", codes.get("1"));
		assertEquals("水电煤", codes.get("2"));
		assertEquals("金融服务", codes.get("3"));
		assertEquals("法律咨询", codes.get("4"));
		assertEquals("招商加盟", codes.get("5"));
		assertEquals("企业服务", codes.get("6"));
		// Exactly six one-character codes exist, 1 to 6.
		assertEquals(6, codes.size());
	}

	@Test
	public void md5IsLowerHexOf32AndHashesUtf8() {
		// Three fixed digests pin the output: empty input, an ASCII password and non-ASCII text,
		// all as 32 lowercase hex characters.
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", Utils.getMD5(""));
		assertEquals("e10adc3949ba59abbe56e057f20f883e", Utils.getMD5("123456"));
		assertEquals("a7bac2239fcdcb3a067903d8077c4a07", Utils.getMD5("中文"));
	}

	@Test
	public void badNumbersParseAsZero() {
		// parseInt gives 0 for null, empty, decimal and out-of-int-range input; parseFloat gives 0
		// for null and for text that is not a number.
		assertEquals(42, Utils.parseInt("42"));
		assertEquals(0, Utils.parseInt(null));
		assertEquals(0, Utils.parseInt(""));
		assertEquals(0, Utils.parseInt("12.5"));
		assertEquals(0, Utils.parseInt("99999999999"));
		assertEquals(2.5f, Utils.parseFloat("2.5"), 0f);
		assertEquals(0f, Utils.parseFloat(null), 0f);
		assertEquals(0f, Utils.parseFloat("abc"), 0f);
	}
}
