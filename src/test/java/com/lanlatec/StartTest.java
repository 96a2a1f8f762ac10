package com.lanlatec;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.easemob.helpdeskdemo.utils.PageChangedManager;
import com.lanlatec.net.VollayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the Application named in the manifest, then the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void applicationStartsFromTheManifest() {
		assertSame(RuntimeEnvironment.getApplication(), PageChangedManager.app);
		assertNotNull(PageChangedManager.requestQueue);
		assertNotNull(VollayUtil.getRequestQueue());
		assertTrue(!PageChangedManager.IS_DEBUG_MODE);
	}
}
