/*
 * The splash screen posts this to start MainActivity; it then finishes the splash so that pressing
 * back does not return to it.
 */
package com.lornetro.muslimduaseries;

import android.content.Intent;

class LaunchMainRunnable implements Runnable {
	final SplashActivity activity;
	  LaunchMainRunnable(SplashActivity activity){
		  this.activity =activity;
	  }
      @Override
      public void run() {
          Intent mainIntent = new Intent(activity, MainActivity.class);
          activity.startActivity(mainIntent);
     	  
          activity.finish();
      }
}
