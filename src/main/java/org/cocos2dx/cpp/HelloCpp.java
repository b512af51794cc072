/*
 * Entry activity: it takes all payment handling from PayActivity and loads the native hellocpp
 * library when the class loads.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

public class HelloCpp extends PayActivity{
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
     public static void activeGesture(boolean _b){
     	
     }

     static {
         System.loadLibrary("hellocpp");
     }
}
