/*
 * Holds the chosen payment channel and the free flag, and gives native code static entry points
 * that route purchase, more-games and exit requests through PayActivity's handler. One instance is
 * created in PayActivity.onCreate, and its constructor stores it in sInstance, which every static
 * method reads. The native methods paySuccess, payFailure and exitCancel report outcomes back to
 * the game.
 */
package org.cocos2dx.pay;

import android.util.Log;

import org.cocos2dx.cpp.PayActivity;

public class JNIPay {
	
	private static JNIPay sInstance = null;
	
	/**
	 * Channel codes passed to init. They are instance fields, so callers reach them through an
	 * object, as PayActivity does.
	 */
	public final int Channel_ID_None = 0;
	public final int Channel_ID_CM = 1;
	public final int Channel_ID_MM = 2;
	public final int Channel_ID_EGame = 3;
	public final int Channel_ID_Unipay = 4;
	
	private int mChannel = Channel_ID_None;
	
	private PayBase mPay = null;
	
	private boolean mBFree = false;
	
	public JNIPay() {
		sInstance = this;
	}
	
	public void init(int _channel, boolean _free) {
		setFree(_free);
		
		// In free mode no channel object is created, so mPay stays null and the static methods
		// below check mBFree before touching it.
		if (!_free) {
			setChannel(_channel);
			
			switch (mChannel) 
			{
			case Channel_ID_None:
				Log.i("ChannelSet","Channel ID is Invilide!!!");
				break;
			case Channel_ID_CM:
				mPay = new PayCm();
				break;
			case Channel_ID_MM:
				mPay = new PayMM();
				break;
			case Channel_ID_EGame:
				mPay = new PayEGame();
				break;
			case Channel_ID_Unipay:
				mPay = new PayUnipay();
				break;
			default:
				break;
			}
			
			// The activity is set before init, because PayCm.init hands getActivity() to the
			// billing SDK.
			mPay.setActivity(PayActivity.getInstance());
			
			mPay.init();
		}
	}
	
	public void setFree(boolean _free) {
		mBFree = _free;
	}
	
	public boolean getFree() {
		return mBFree;
	}
	
	public void setChannel(int _channel) {
		mChannel = _channel;
	}
	
	public int getChannel() {
		return mChannel;
	}
	
	public PayBase getPay() {
		return mPay;
	}
	
	public static void pay(int _id) {
		PayActivity.setPayID(_id);
		
		// The ID is stored first in both branches. Free mode then reports success at once, with no
		// billing.
		if (sInstance.mBFree) {
			PayActivity.sendPaySuccess();
		} else {
			PayActivity.sendPay();
		}
	}

	public static void gameAbout() {
		PayActivity.sendGameAbout();
	}
	
	public static void moreGame() {
		if (!sInstance.mBFree) {
			PayActivity.sendMoreGame();
		}
	}
	
	public static void exitGame() {
		if (sInstance.mBFree) {
			System.exit(0);
		} else {
			PayActivity.sendExitGame();
		}
	}
	
	public static native void paySuccess(int _id);
	public static native void payFailure(int _id);
	public static native void exitCancel();
	
	public static boolean isJniMusic() {
		// Free mode returns before reading mPay, which is null then; otherwise the channel
		// decides, and PayBase answers true.
		return sInstance.mBFree || sInstance.mPay.isJniMusic();
	}
}
