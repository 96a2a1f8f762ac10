/*
 * Checks the app's start as a fresh install sees it: the manifest's Application must have set
 * PageChangedManager's app and request queues, and the launcher resolved from the manifest must
 * show a three-page guide once, then the home page and the embedded mine page. setUp clears the
 * prefs before each test, so each test starts as a new user.
 */
package com.lanlatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.easemob.helpdeskdemo.utils.PageChangedManager;
import com.lanlatec.activity.MainActivity;
import com.lanlatec.activity.MineActivity;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.net.VollayUtil;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the Application named in the manifest, then the launcher screen as a new user sees it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() {
		TestSupport.backend();
	}

	@Test
	public void applicationStartsFromTheManifest() {
		assertSame(RuntimeEnvironment.getApplication(), PageChangedManager.app);
		assertNotNull(PageChangedManager.requestQueue);
		assertNotNull(VollayUtil.getRequestQueue());
		assertFalse(PageChangedManager.IS_DEBUG_MODE);
	}

	@Test
	public void launcherShowsTheGuideOnceThenHomeAndMine() throws Exception {
		MainActivity main = launch();
		System.out.println("== launcher screen ==\n" + TestSupport.shown(main));
		View guide = main.findViewById(R.id.main_guide);
		ViewPager pager = (ViewPager) main.findViewById(R.id.guide_pager);
		assertEquals(View.VISIBLE, guide.getVisibility());
		assertEquals(3, pager.getAdapter().getCount());
		// The start button is clicked from the last of the three pages.
		pager.setCurrentItem(2);
		main.findViewById(R.id.guide_start).performClick();
		assertEquals(View.GONE, guide.getVisibility());
		System.out.println("== home ==\n" + TestSupport.shown(main));
		assertTrue(TestSupport.shown(main).contains("商务"));

		main.findViewById(R.id.main_mine).performClick();
		// The mine page is embedded through MainActivity's LocalActivityManager and read by
		// reflection under the id mine.
		Activity mine = TestSupport.child(main, "mine");
		assertTrue(mine instanceof MineActivity);
		// The embedded page must report the launcher as its parent; HostShadow supplies this under
		// Robolectric.
		assertSame(main, mine.getParent());
		assertTrue(TestSupport.shown(main).contains("一键登录"));

		// Launched again in the same test, with nothing cleared in between, the guide stays
		// hidden.
		MainActivity again = launch();
		assertEquals(View.GONE, again.findViewById(R.id.main_guide).getVisibility());
	}

	/** Resolves the launcher from the manifest and starts it. */
	private static MainActivity launch() throws ClassNotFoundException {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
		// The manifest must name MainActivity as the first launcher match.
		assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
		// setup() takes the activity through create, start and resume, so its views are ready to
		// read and click.
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}
}
