package com.lornetro.muslimduaseries;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as the launcher does: SplashActivity, its 1.5 s, then the
 * MainActivity it opens. Prints the main screen's title and the labels of its category grid.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("Title: " + MainActivity.titleView.getText());
		ListAdapter grid = ((GridView) main.findViewById(R.id.gridView1)).getAdapter();
		for (int i = 0; i < grid.getCount(); i++) {
			TextView label = (TextView) grid.getView(i, null, null).findViewById(R.id.textView1);
			System.out.println("  " + label.getText());
		}
	}
}
