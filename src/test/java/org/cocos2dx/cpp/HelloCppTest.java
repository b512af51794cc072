/*
 * Checks that the app's launch intent resolves to HelloCpp. It also checks that building that
 * activity registers it as PayActivity's instance and calls GameInterface.initializeApp, which
 * shows up as a log line under the GameInterface tag.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelloCppTest {

	@Test
	public void startsAsTheLauncherAndInitialisesTheCmChannel() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(HelloCpp.class.getName(), launch.getComponent().getClassName());

		// setup() drives create, start and resume, so any initialisation done in those callbacks
		// has run before the asserts.
		HelloCpp activity = Robolectric.buildActivity(HelloCpp.class, launch).setup().get();

		assertSame(activity, PayActivity.getInstance());
		assertTrue(ShadowLog.getLogsForTag("GameInterface").stream().anyMatch(log -> log.msg.equals("initializeApp")));
	}
}
