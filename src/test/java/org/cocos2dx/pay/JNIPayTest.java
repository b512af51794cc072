/*
 * Drives each static JNIPay entry point the way native game code would, after a HelloCpp activity
 * has been built, and checks the effects through logs, dialogs and return values. GameInterface
 * logs its calls under its own tag and answers billing with whatever code setBillingResult last
 * set, so each test picks the outcome. Results sent back to the game are expected as log lines
 * under the tag hellocpp. Static state in PayActivity and GameInterface outlives each test, hence
 * the reset in restore.
 */
package org.cocos2dx.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Button;

import cn.cmgame.billing.api.GameInterface;

import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.cpp.HelloCpp;
import org.cocos2dx.cpp.PayActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Each request as the native game makes it, through JNIPay's static methods. */
@RunWith(RobolectricTestRunner.class)
public class JNIPayTest {

	/**
	 * Runs after every test to clear isFree and restore GameInterface's starting values (billing
	 * code 2, music on), so one test's settings never leak into the next.
	 */
	@After
	public void restore() {
		PayActivity.isFree = false;
		GameInterface.setBillingResult(2);
		GameInterface.setMusicEnabled(true);
	}

	private static void start() {
		Robolectric.buildActivity(HelloCpp.class).setup();
	}

	private static List<String> logs(String tag) {
		// Runs pending main-looper tasks first, so work posted by the activity has logged before
		// the list is read.
		ShadowLooper.idleMainLooper();
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void payOnTheCmChannelBillsTheCodeAndReportsEachResult() {
		start();
		// Codes 1, 2 and 3 each bill item 3 under index 004; the expected logs show 1 reported as
		// paySuccess and both 2 and 3 as payFailure.
		for (int result = 1; result <= 3; result++) {
			GameInterface.setBillingResult(result);
			JNIPay.pay(3);
			ShadowLooper.idleMainLooper();
		}

		assertEquals(List.of("initializeApp", "doBilling 004", "doBilling 004", "doBilling 004"), logs("GameInterface"));
		assertEquals(List.of("paySuccess 3", "payFailure 3", "payFailure 3"), logs("hellocpp"));
	}

	@Test
	public void freeModePaysWithoutAChannelAndShowsNothing() {
		PayActivity.isFree = true;
		start();
		GameInterface.setMusicEnabled(false);

		JNIPay.pay(5);
		JNIPay.gameAbout();
		JNIPay.moreGame();

		assertEquals(List.of("paySuccess 5"), logs("hellocpp"));
		assertTrue(JNIPay.isJniMusic());
		assertEquals(List.of(), logs("GameInterface"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aboutShowsTheAppNameUntilConfirmed() {
		start();
		JNIPay.gameAbout();
		ShadowLooper.idleMainLooper();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("关于", shadowOf(dialog).getTitle());
		assertEquals("HelloCpp", shadowOf(dialog).getMessage());
		Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals("确定", ok.getText().toString());
		ok.performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void moreGamesOpensTheChannelsListFromTheActivity() {
		start();
		JNIPay.moreGame();

		assertEquals(List.of("initializeApp", "viewMoreGames HelloCpp"), logs("GameInterface"));
	}

	@Test
	public void cancellingTheExitDialogTellsTheGame() {
		start();
		JNIPay.exitGame();
		ShadowLooper.idleMainLooper();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

		assertEquals(List.of("exitCancel"), logs("hellocpp"));
	}

	@Test
	public void musicFollowsTheChannel() {
		start();
		GameInterface.setMusicEnabled(false);

		assertFalse(JNIPay.isJniMusic());
	}
}
