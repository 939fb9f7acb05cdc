/*
 * Keeps the dua detail screen in step with the pager. When a page is selected, it writes the
 * position into both list fragments' shared static fields and saves the counter of the page being
 * left. It then takes the new title from either the full list or the favourites list, resets the
 * audio controls and the favourite icon, and loads that page's audio and counter.
 */
package com.lornetro.muslimduaseries;

import android.support.v4.view.ViewPager;

import com.selteria.fragments.DuaListFragment;
import com.selteria.fragments.FavouriteFragment;

class DuaPageListener implements ViewPager.OnPageChangeListener {
   final DuaDetailActivity activity;
   
   DuaPageListener(DuaDetailActivity activity){
      this.activity = activity;
   }
    @Override
   public void onPageSelected(int position) {
    	DuaListFragment.selectedPosition = position;
    	FavouriteFragment.selectedPosition=position;
    	// This runs before position and duaTitle change, so at this point they still describe the
    	// page being left.
    	activity.saveCounter(activity.counter);
    	if (!activity.fromFavourite) {
   			activity.position = position;
   			activity.duaTitle = (String) activity.duasList.get(activity.position);
   		}
   		else {
   			activity.favPosition = position;
   			activity.duaTitle=(String) activity.favouriteDuas.get(activity.favPosition);
   		}
    	activity.titleView.setText(activity.duaTitle);
    	
    	activity.releaseAudio();/**release audio*/
    	activity.playButton.setImageResource(R.drawable.play);
    	activity.stopButton.setEnabled(false);
		activity.stopButton.setImageResource(R.drawable.stop);
		activity.isFavourite=activity.isFavourite(activity.duaTitle);
		if(activity.isFavourite){
			activity.favouriteButton.setImageResource(R.drawable.favourite_hover);
		}
		else{
			activity.favouriteButton.setImageResource(R.drawable.favourite);
		}
		activity.loadAudio();
		activity.loadCounter();
		activity.isPlaying = false;/*Playing stopped*/
		}

    @Override
   public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
   }

    @Override
   public void onPageScrollStateChanged(int state) {
   }

}
