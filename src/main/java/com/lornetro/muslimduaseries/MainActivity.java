/*
 * Hosts the app's main screen: a navigation drawer wrapped around the whole window, a custom
 * action bar title, a banner ad, and a content area where fragments are swapped. onCreate builds
 * the drawer rows and moves the window content into the drawer layout. It then wires the action
 * bar and drawer list and finally shows a CategoryFragment. A drawer tap maps the row's id to a
 * back-stacked fragment transaction, another activity, an outside link or a share sheet. onResume
 * reads the purchase flag kept on the application object and, once ads are removed, hides the ad
 * views and drops the matching drawer row.
 */
package com.lornetro.muslimduaseries;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lornetro.muslimduaseries.adapters.MenuAdapter;
import com.lornetro.muslimduaseries.ads.AdManager;
import com.selteria.fragments.AboutFragment;
import com.selteria.fragments.CategoryFragment;
import com.selteria.fragments.DuaListFragment;
import com.selteria.fragments.FavouriteFragment;
import com.selteria.models.MenuItem;
import com.app.prefs.AppPrefs;
import com.app.prefs.SettingsPrefs;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements DrawerLayout.DrawerListener,AdapterView.OnItemClickListener
{
	AdManager adHelper;
	DrawerLayout drawerLayout;
	ListView drawerList;
	private ActionBar actionBar;
	/**
	 * Rows built by populateDrawerItems; this same list instance is given to MenuAdapter, so
	 * removing an element here changes what the drawer shows after notifyDataSetChanged.
	 */
	private ArrayList drawerItems=new ArrayList();
	MenuAdapter drawerAdapter;
	public ArrayList savedItems=new ArrayList();
	/**
	 * Id of the last drawer row that opened a fragment (2, 3 or 10); -1 until one is tapped, and
	 * static, so it outlives this activity instance.
	 */
	public static int lastSelected=-1;
	public static String defaultTitle="Dua Categories";
	GlobalClass app;
	/**
	 * Id of the most recently tapped row; 2 matches the CategoryFragment shown at startup.
	 */
	public int selectedItem=2;
	private SettingsPrefs settingsPrefs;
	public static TextView titleView;
	 AdView adView;
	 ImageView adImage;
	// Moves the activity content into a drawer layout placed in the window decor
	private void setupDecorView()
	  {
	    LayoutInflater inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	    DrawerLayout drawerRoot = (DrawerLayout) inflater.inflate(R.layout.decor_view, null);
	    ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
	    // The decor view's first child holds the action bar and the layout set by setContentView,
	    // so moving it into content_frame lets the drawer slide over the action bar too; this
	    // needs setContentView to have run first.
	    View content = decorView.getChildAt(0);
	    decorView.removeView(content);
	    FrameLayout contentFrame = (FrameLayout)drawerRoot.findViewById(R.id.content_frame);
	    contentFrame.addView(content,0);
	    if (!settingsPrefs.getDevice().equals("large"))
	    {
		      // keep the drawer list below the status bar
	      drawerRoot.findViewById(R.id.drawer1).setPadding(0,getStatusBarHeight(), 0, 0);
	    }
	    // After this, findViewById on the activity also reaches views inside decor_view, which
	    // setupDrawer relies on to find drawer_layout and drawer1.
	    decorView.addView(drawerRoot);
	  }
	
	  private int getStatusBarHeight()
	  {
	    // Asks the platform for its own status_bar_height dimension; getIdentifier returns 0 when
	    // no such resource exists, and then no padding is applied.
	    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
	    if (resourceId > 0)
	    {
	      return getResources().getDimensionPixelSize(resourceId);
	    }
	    return 0;
	  }
	private void setupActionBar() 
	{
		actionBar = getSupportActionBar();
		actionBar.show();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(R.layout.actionbar_view);
		titleView=(TextView)findViewById(R.id.tv_action_head);
		titleView.setText(defaultTitle);
		
		// Needs app.loadTypefaces to have run, which onCreate does before calling this method.
		titleView.setTypeface(app.robotoLightTypeface, Typeface.BOLD);
		ImageButton menuButton = (ImageButton)findViewById(R.id.imgbtn_drawer_menu);
		MainClickListener menuClickListener = new MainClickListener(this);
		menuButton.setOnClickListener(menuClickListener);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(false);
	}
	private void setupDrawer()
	{
		  drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);

		  drawerList=(ListView)findViewById(R.id.drawer1);	
		   
		  drawerAdapter=new MenuAdapter(this,drawerItems);
		  drawerList.setAdapter(drawerAdapter);
		  
		  drawerLayout.setDrawerListener(this);
		   drawerList.setOnItemClickListener(this);	
		}
	
	@Override
	public void onDrawerClosed(View drawerView)
	{
	}
	@Override
	public void onDrawerOpened(View drawerView)
	{
		
	}
	private void populateDrawerItems() 
	{
		
		// Each row's id equals its starting index (0 to 11). onItemClick branches on the id, not
		// the index, so the mapping still holds after onResume removes the Remove Ads row at index
		// 6.
		MenuItem item=new MenuItem(true,false,false,"",0);
		drawerItems.add(item);
		item=new MenuItem(false,false,false,"",1);
		drawerItems.add(item);
		item=new MenuItem(false,true,false,"Duas Categories",2);
		drawerItems.add(item);
		item=new MenuItem(false,true,false,"Favorites",3);
		drawerItems.add(item);
		item=new MenuItem(false,false,true,"",4);
		drawerItems.add(item);
		item=new MenuItem(false,true,false,"Settings",5);
		drawerItems.add(item);
		item=new MenuItem(false,true,false,"Remove Ads",6);
		drawerItems.add(item);
		item=new MenuItem(false,true,false,"Share",7);
		drawerItems.add(item);
		item=new MenuItem(false,true,false,"More Apps",8);
		drawerItems.add(item);
		item=new MenuItem(false,true,false,"Rate Us",9);
		drawerItems.add(item);
		item=new MenuItem(false,true,false,"About Us",10);
		drawerItems.add(item);
		item=new MenuItem(false,false,false,"",11);
		drawerItems.add(item);
		

	}
	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		
	}
	@Override
	public void onDrawerStateChanged(int newState) {
		// Redraws every row each time the drawer changes state, for example when it starts opening
		// or settles closed.
		drawerAdapter.notifyDataSetChanged();
	}
	protected void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_main);
		adImage = (ImageView) findViewById(R.id.adimg);
	    this.adView = (AdView)findViewById(R.id.adView);
	    adImage.setVisibility(View.GONE);
	    this.adView.setVisibility(View.GONE);	
	    adHelper=new AdManager(this,adView);
	    // The ad is requested only while the application's adsRemoved flag is false; onPause and
	    // onDestroy apply the same check before touching adHelper.
	    if(!((GlobalClass)getApplication()).adsRemoved)
	    adHelper.loadAd(getResources().getString(R.string.admob_id),false);
		settingsPrefs=new SettingsPrefs(this);
		// app is first assigned here, so setupActionBar, which reads its typeface, must stay after
		// this line.
		app=(GlobalClass) getApplicationContext();
		app.loadTypefaces(this);
	    // Order matters: the rows must exist before setupDrawer hands them to the adapter, and
	    // setupDecorView must reparent the content before setupDrawer looks up drawer_layout.
	    populateDrawerItems();
		setupDecorView();
	    setupActionBar();
	    setupDrawer();
	    FragmentManager fragmentManager = getSupportFragmentManager();
	    FragmentTransaction transaction = fragmentManager.beginTransaction();
	    // This first transaction is not added to the back stack, so popping the whole stack later
	    // returns to this CategoryFragment.
	    transaction.replace(R.id.main_content, new CategoryFragment());
	    transaction.commit();
	}
	
	public void onItemClick(AdapterView parent, View view, int position, long id) 
	{
		// Clears a static selection kept by DuaListFragment on every drawer tap.
		DuaListFragment.selectedPosition=-1;
		// Worked example: after the Remove Ads row is gone, tapping position 6 reads id 7 and
		// opens the share sheet.
		selectedItem=((MenuItem)drawerItems.get(position)).getId();
		// rows 0, 1 and 4 are not selectable
		if(selectedItem!=0&&selectedItem!=1&&selectedItem!=4)
		{
			// Only rows that swap a fragment update lastSelected; settings, links, share and
			// remove-ads leave it unchanged. Id 11 also passes the filter above, so it closes the
			// drawer but matches no case in selectDrawerItem.
			if(selectedItem==2||selectedItem==3 || selectedItem==10)
			{	
				lastSelected=selectedItem;
				drawerAdapter.notifyDataSetChanged();
			}
			drawerLayout.closeDrawer(drawerList);
			selectDrawerItem(selectedItem);
		}
	
		
	}
	public void selectDrawerItem(int position)
	{
		
			drawerLayout.closeDrawer(drawerList);
			
			FragmentManager fragmentManager = getSupportFragmentManager();
		    FragmentTransaction transaction = fragmentManager.beginTransaction();
		    switch (position)
		    {	        
		    case 0:
		      break;
		      case 2:
		    	// pop the whole back stack
		    	if (fragmentManager.getBackStackEntryCount() > 0)
		 		    fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		        // When reached from onItemClick, lastSelected has just been set to 2, so only the
		        // pop runs and the startup CategoryFragment reappears. A new one is committed only
		        // when this method is called while lastSelected holds another value.
		        if (lastSelected != 2)
		        {
		          transaction.replace(R.id.main_content, new CategoryFragment());
			      // Added to the back stack so Back returns to the previous fragment, and so case
			      // 2 can pop it.
			      transaction.addToBackStack(null);
		          transaction.commit();
		        } 
		          break;
		      case 3: 
		          transaction.replace(R.id.main_content, new FavouriteFragment());
			      transaction.addToBackStack(null);
		          transaction.commit();
		          break;
		      case 10: 
			          transaction.replace(R.id.main_content, new AboutFragment());
				      transaction.addToBackStack(null);
			          transaction.commit();
			          break;
		      case 5:
		         
		          startActivity(new Intent(this,SettingActivity.class));
		        
		          break;
		      case 8:
		         
			    	 
		          startActivity(new Intent(Intent.ACTION_VIEW,
		  		        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
		        
		          break;
		      case 6:
			         
			    	 
			          startActivity(new Intent(this, RemoveAdsActivity.class));
			        
			          break;
		      case 9:
		        
			          startActivity(new Intent(Intent.ACTION_VIEW,
			  		        Uri.parse("https://play.google.com/store/apps/details?id=com.lornetro.muslimduaseries")));
			         
			          break;
		      case 7:
		        
			    	  shareApp();
			        
			          break;
		      }
		   
	}
	public void shareApp() 
	{
	       // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the target app each
	       // time.
	       Intent intent = new Intent(Intent.ACTION_SEND);
	 		intent.setType("text/plain");
	 		intent.putExtra(Intent.EXTRA_SUBJECT, "Muslim Dua Now");
	 		intent.putExtra(Intent.EXTRA_TEXT,
	 				"I just found this beautiful App \"Muslim Dua Now\" - Download here: https://play.google.com/store/apps/details?id=com.lornetro.muslimduaseries");
	 		startActivity(Intent.createChooser(intent, "Share via"));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(!((GlobalClass) getApplication()).adsRemoved)
		{
			adHelper.destroy();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(!((GlobalClass) getApplication()).adsRemoved)
		{
		adHelper.pause();
		}
	
	}
	@Override
	protected void onResume() 
	{
		
		super.onResume();
		drawerAdapter.notifyDataSetChanged();
		// The purchase store is created once per process, on the first resume, and its saved state
		// seeds adsRemoved.
		if(((GlobalClass) getApplication()).billingHelper==null)
		{
			((GlobalClass) getApplication()).billingHelper=new AppPrefs(getApplicationContext());
			((GlobalClass) getApplication()).adsRemoved=((GlobalClass) getApplication()).billingHelper.isPurchased();
		}
		if(((GlobalClass) getApplication()).adsRemoved)
		{
			adImage.setVisibility(View.GONE);
			adView.setVisibility(View.GONE);
			// drop the "Remove Ads" row
			if(drawerItems.size()>11)
			{
			// The list starts with 12 rows, so the size check lets this removal happen once:
			// afterwards the size is 11 and later resumes skip it.
			drawerItems.remove(6);
			drawerAdapter.notifyDataSetChanged();
			}
		}
		else
		adHelper.resume();
	}
}
