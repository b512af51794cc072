// Stand-in for the cocos2d-x engine's activity, which can't be had here: a plain Activity with
// no GL view, whose runOnGLThread runs the task at once since there is no GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}
