/*
 * Default payment channel: every operation does nothing and isJniMusic returns true, so subclasses
 * override only what their SDK supports.
 */
package org.cocos2dx.pay;

import android.app.Activity;

public class PayBase {
	private Activity mActivity = null;
	
	public void init() {
		
	}
	
	public void pay(int _id) {
		
	}
	
	public void moreGame() {
		
	}
	
	public void exitGame() {
		
	}
	
	public boolean isJniMusic() {
		return true;
	}
	
	public void setActivity(Activity _activity) {
		mActivity = _activity;
	}
	
	public Activity getActivity() {
		return mActivity;
	}
}
