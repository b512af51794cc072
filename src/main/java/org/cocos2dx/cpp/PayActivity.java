/*
 * Connects native game code to the payment layer and back. Static send methods, called from
 * JNIPay, put an action code in a Message and post it to a Handler built in onCreate, so the
 * chosen action runs on the UI thread. Results headed back to native code are queued onto the GL
 * thread with runOnGLThread. onCreate must run before any send method, because those methods reach
 * the handler through the static sInstance.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.norvino.zzzjzccyx.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.pay.JNIPay;

public class PayActivity extends Cocos2dxActivity {
	
	/**
	 * Action codes go in Message.arg1 and are matched in handleMessage; each send method sets
	 * exactly one of them.
	 */
	private static final int ID_PAY = 0;
	private static final int ID_PAY_SUCCESS = 1;
	private static final int ID_PAY_FAILURE = 2;
	private static final int ID_GAME_ABOUT = 3;
	private static final int ID_MORE_GAME = 4;
	private static final int ID_EXIT_GAME = 5;
	private static final int ID_EXIT_CANCEL = 6;
	
	private Handler mHandler = null;
	
	private JNIPay mJniPay = null;
	
	/**
	 * Product index of the pending purchase. It is set before sendPay or sendPaySuccess and read
	 * again when the result is reported, so only one purchase ID is held at a time.
	 */
	private static int sPayID = 0;
	
	private static PayActivity sInstance = null;
	
	/**
	 * Read once in onCreate. When it is true, JNIPay builds no channel, and the about and
	 * more-games requests are not posted.
	 */
	public static boolean isFree = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set before JNIPay.init, because init passes PayActivity.getInstance() to the channel
		// object.
		sInstance = this;
		
		mJniPay = new JNIPay();
		
		mJniPay.init(mJniPay.Channel_ID_CM,isFree);
		
		initHandle();
	}
	
	
	@SuppressLint("HandlerLeak") 
	private void initHandle() {
		mHandler = new Handler(){
			public void handleMessage(Message msg) {
				// Dispatches on arg1; any code outside 0 to 6 is ignored.
				switch (msg.arg1){
				case ID_PAY:
					mJniPay.getPay().pay(sPayID);
					break;
				case ID_PAY_SUCCESS:
					paySuccess();
					break;
				case ID_PAY_FAILURE:
					payFailure();
					break;
				case ID_GAME_ABOUT:
					gameAbout();
					break;
				case ID_MORE_GAME:
					moreGame();
					break;
				case ID_EXIT_GAME:
					exitGame();
					break;
				case ID_EXIT_CANCEL:
					exitCancel();
					break;
				}
			}
		};
	}

	private void paySuccess() {
		// The native result callback is queued onto the GL thread rather than called on the
		// handler's thread.
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				JNIPay.paySuccess(sPayID);
			}
		});
	}
	
	private void payFailure() {
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				JNIPay.payFailure(sPayID);
			}
		});
	}
	
	private void gameAbout() {
		// Shows a dialog whose message is the app_name string, with one button that only dismisses
		// it.
		String _info = sInstance.getResources().getString(R.string.app_name);
		AlertDialog.Builder builder = new AlertDialog.Builder(sInstance);
		builder.setMessage(_info); 
	builder.setTitle("关于"); 
	builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() { 	
		public void onClick(DialogInterface dialog, int which) { 
			dialog.dismiss(); 
			} 
	}); 	 
		builder.create().show();
		
	}
	
	private void moreGame() {
		mJniPay.getPay().moreGame();
	}
	
	private void exitGame() {
		mJniPay.getPay().exitGame();
	}
	
	private void exitCancel() {
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				JNIPay.exitCancel();	
			}
		});
	}
	
	//发送消息到线程队列
	public static void sendMessage(Message msg) {
		// Needs onCreate to have run, since both sInstance and mHandler are set there.
		sInstance.mHandler.sendMessage(msg);
	}
	
	//发送msg到主线程进行切换
	public static void sendPay() {
		Message msg = new Message();
		msg.arg1 = ID_PAY;
		sendMessage(msg);
	}
	
	public static void sendPaySuccess() {
		Message msg = new Message();
		msg.arg1 = ID_PAY_SUCCESS;
		sendMessage(msg);
	}
	
	public static void sendPayFailure() {
		Message msg = new Message();
		msg.arg1 = ID_PAY_FAILURE;
		sendMessage(msg);
	}
	
	public static void sendGameAbout() {
		// In free mode this request is dropped without effect.
		if (!isFree) {
			Message msg = new Message();
			msg.arg1 = ID_GAME_ABOUT;
			sendMessage(msg);
		}
	}
	
	public static void sendMoreGame() {
		if (!isFree) {
			Message msg = new Message();
			msg.arg1 = ID_MORE_GAME;
			sendMessage(msg);
		}
	}
	
	public static void sendExitGame() {
		
		if (!isFree) {
			Message msg = new Message();
			msg.arg1 = ID_EXIT_GAME;
			sendMessage(msg);
		} else {
			// Free mode has no channel exit prompt, so the process ends at once.
			System.exit(0);
		}
	}
	
	public static void sendExitCancel() {
		Message msg = new Message();
		msg.arg1 = ID_EXIT_CANCEL;
		sendMessage(msg);
	}
	
	
	public static PayActivity getInstance() {
		return sInstance;
	}
	
	public static void setPayID(int _id)  {
		sPayID = _id;
	}
}
