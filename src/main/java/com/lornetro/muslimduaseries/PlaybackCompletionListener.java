package com.lornetro.muslimduaseries;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener{
	final DuaDetailActivity activity;
	PlaybackCompletionListener(DuaDetailActivity activity){
		this.activity=activity;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		// In "On-Play" mode each finished play lowers the counter. Above zero, playback restarts
		// with skipHeaderToggle set; at zero, or in any other mode, the controls go back to idle.
		if (activity.playMode.equals("On-Play") && activity.counter!=0) {
			activity.counter--;
			activity.counterText.setText("" +activity.counter);
			if(activity.counter>0){
			activity.isPlaying = false;/*Playing stopped*/
			activity.skipHeaderToggle = true;
			activity.toggleAudio();
			}else{
				activity.playButton.setImageResource(R.drawable.play);
				activity.isPlaying = false;/*Playing stopped*/
				activity.stopButton.setEnabled(false);
				activity.stopButton.setImageResource(R.drawable.stop);
			}
		}
		else {
			activity.playButton.setImageResource(R.drawable.play);
			activity.isPlaying = false;/*Playing stopped*/
			activity.stopButton.setEnabled(false);
			activity.stopButton.setImageResource(R.drawable.stop);
		}
		// The counter is saved after every completion, even when it did not change.
		activity.saveCounter(activity.counter);
	}
}
