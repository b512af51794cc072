// Stand-in for the operator's billing SDK, which can't be had here. Each call tells what it got
// through android.util.Log.i, tag "GameInterface". Billing answers unpaid (2) unless a test's own
// call to setBillingResult chooses another code (1 paid, 3 cancelled); no one pays here.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static final String TAG = "GameInterface";

	private static int sBillingResult = 2;

	private static boolean sMusicEnabled = true;

	public static void setBillingResult(int resultCode) {
		sBillingResult = resultCode;
	}

	public static void setMusicEnabled(boolean enabled) {
		sMusicEnabled = enabled;
	}

	public static void initializeApp(Activity activity) {
		Log.i(TAG, "initializeApp");
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		Log.i(TAG, "doBilling " + billingIndex);
		callback.onResult(sBillingResult, billingIndex, null);
	}

	public static void viewMoreGames(Activity activity) {
		Log.i(TAG, "viewMoreGames " + activity.getClass().getSimpleName());
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		Log.i(TAG, "exit");
		new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static boolean isMusicEnabled() {
		Log.i(TAG, "isMusicEnabled " + sMusicEnabled);
		return sMusicEnabled;
	}
}
