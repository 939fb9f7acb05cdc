/*
 * Splash screen that prepares the dua database and stores a screen-size name, read from a layout
 * text view, into settings. It then launches the main screen after a fixed delay.
 */
package com.lornetro.muslimduaseries;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import com.app.prefs.SettingsPrefs;
import com.app.dialog.DuaDatabase;

import java.io.IOException;

/**
 * Activity class for loading Main Activity
 * 
 */
public class SplashActivity extends Activity {

	private TextView deviceText;
	private SettingsPrefs settingsStore;

	/**
	 * method for copy database
	 */
	private void copyDatabase() {
		// IO failures are only printed, and the splash still goes on to the main screen.
		DuaDatabase database = new DuaDatabase(this);
		try {
			database.createDatabase();
			database.openDatabase();
			database.close();
		} catch (IOException ioException) {
			ioException.printStackTrace();
		}
	}

	private final int delayMillis = 1500;

	/**
	 * method for loading MainActivity after delay
	 */
	public void scheduleMainLaunch() {
		// This runs LaunchMainRunnable 1500 ms later on the looper of the calling thread, which is
		// the main thread here.
		new Handler().postDelayed(new LaunchMainRunnable(this), delayMillis);
	}
	/**
	 * The empty override ignores back presses while the launch is pending.
	 */
	@Override
	public void onBackPressed() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		copyDatabase();
		
		settingsStore = new SettingsPrefs(this);
		deviceText=(TextView)findViewById(R.id.device);
		String screenText=String.valueOf(deviceText.getText());
		settingsStore.setDevice(screenText);
		scheduleMainLaunch();
	}
}
