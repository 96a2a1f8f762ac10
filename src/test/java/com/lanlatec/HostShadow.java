package com.lanlatec;

import android.app.Activity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Lets Robolectric host screens embedded through a LocalActivityManager, as Android does:
 * getParent() returns the parent the manager attached, and the SDK-sandbox check that
 * LocalActivityManager meets on SDK 35 answers false. Named in robolectric.properties.
 */
@Implements(Activity.class)
public class HostShadow extends ShadowActivity {

	static {
		try {
			Class<?> flags = Class.forName("com.android.sdksandbox.flags.Flags");
			Class<?> featureFlags = Class.forName("com.android.sdksandbox.flags.FeatureFlags");
			Field f = flags.getDeclaredField("FEATURE_FLAGS");
			f.setAccessible(true);
			final Object orig = f.get(null);
			f.set(null, Proxy.newProxyInstance(featureFlags.getClassLoader(), new Class<?>[] { featureFlags },
					(proxy, m, args) -> m.getName().equals("sandboxActivitySdkBasedContext") ? Boolean.FALSE
							: m.invoke(orig, args)));
		} catch (ReflectiveOperationException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@RealObject
	private Activity realActivity;

	@Implementation
	@Override
	protected Activity getParent() {
		Activity p = super.getParent();
		if (p != null) {
			return p;
		}
		try {
			Field f = Activity.class.getDeclaredField("mParent");
			f.setAccessible(true);
			return (Activity) f.get(realActivity);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
