/*
 * Runs the one-time purchase that turns off ads. onCreate builds a BillingHelper from a key
 * decrypted out of an embedded byte array, starts its setup with a SetupListener, and shows a
 * confirm dialog. Choosing Remove leads through onResult to startPurchase, which launches the
 * sku_unlock flow with purchaseListener, while Cancel closes the activity. The flow's result
 * returns through onActivityResult to the helper. unlockAds stores the purchase in AppPrefs, sets
 * the application's adsRemoved flag and finishes; MainActivity's onResume then sees the flag and
 * hides its ads.
 */
package com.lornetro.muslimduaseries;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.common.billing.BillingHelper;
import com.common.callback.ChoiceCallback;
import com.app.dialog.ConfirmDialog;
import com.app.prefs.AppPrefs;
import com.util.billing.BillingPurchase;
import com.util.billing.OnInventoryQueriedListener;
import com.util.billing.OnPurchaseFinishedListener;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RemoveAdsActivity extends Activity implements ChoiceCallback {
	

	Context context = this;
	ProgressBar progressBar;
	Button removeButton;
	/**
	 * Both start false; startPurchase and onSave read them before launching a purchase.
	 */
	boolean subscribed = false;
	boolean billingAvailable = false;
	OnInventoryQueriedListener queryListener = new InventoryListener(this);
	OnPurchaseFinishedListener purchaseListener = new PurchaseListener(this);
	BillingHelper  billingHelper;
	/**
	 * Set when a purchase flow is launched; while true, onBackPressed ignores Back.
	 */
	boolean purchasing = false;
    
	
	// Decrypts the key handed to the billing helper
	public String getDecryptedKey()
	{
		// Stays empty when the key is not 16 bytes or decryption throws, and that empty string is
		// then passed to BillingHelper.
		String decrypted="";
		try
		{
			byte[] encrypted={29, -39, -49, 44, 58, 28, -121, -70, 94, 70, -3, 34, -50, -14, 29, -95, -15, 125, 90, -58, 16, -18, -17, -118, 16, 83, 99, 7, -21, 59, 57, -101, -18, 90, -70, 46, 23, -43, -107, -17, -75, -65, -112, 116, -58, 115, 86, -64, -106, -69, 64, -9, -92, 62, 107, -105, -39, -109, 40, 74, 13, 126, 61, -65, -100, -107, 119, 30, 94, 94, 90, 38, -22, 11, 60, 90, -119, -19, 42, 96, -10, -4, 113, -2, 29, 72, -69, -32, -59, -45, -90, -46, 8, 3, 84, 115, 114, 86, 15, 92, 15, 88, 105, 86, -107, -43, 109, 3, -36, -36, -65, 10, -30, -38, 15, -124, -112, -86, 103, -62, 64, 11, 70, -91, 71, -85, -97, 38, 46, -16, 31, -80, 57, 18, -5, -67, -10, 68, -46, 107, -22, -50, 101, 69, -65, 27, 76, 47, 72, 106, 3, 35, -64, 94, 5, 32, 93, 63, 107, 78, -120, -14, 66, 85, 1, 125, -29, 28, -73, 115, 91, -8, 33, 8, -120, 117, 122, -33, 12, -44, -10, -62, -103, -24, -71, -15, -7, -21, 80, 76, -17, -119, 10, 111, -23, 115, 112, 6, 119, -96, 119, 24, 120, 104, 70, 40, -3, 30, 12, 11, -63, 68, -122, -75, 81, 66, 76, -100, -99, 6, 111, -45, -118, -96, -69, 107, -73, 72, -98, 11, -88, 40, -58, -14, -90, -47, -17, -89, 93, 73, 45, -41, -16, -43, 18, -72, 124, 71, 0, -66, -14, 46, -76, -63, -11, 120, -104, 18, 19, -29, 113, 101, -30, -79, 73, -91, -61, 95, -28, 118, -63, 118, -108, 117, 126, -71, 68, -126, -86, 66, 109, 26, 100, 106, -46, -43, -21, -95, 126, -118, 3, -105, -50, -85, 94, 90, -42, 81, -70, 121, 95, 39, -39, 74, -97, -2, 11, -103, -122, -103, -87, 69, -55, -77, -94, -10, 82, -20, -109, -115, -87, 65, -9, -94, 112, -107, -109, 74, -120, 84, 91, 38, -12, 65, 41, -60, -24, 39, 100, -35, 78, 41, 20, 103, -69, -121, 12, 106, 87, 66, -19, -32, 81, 63, 119, -116, -8, 110, 102, 60, 79, -88, 11, -45, -125, 2, 16, 69, -67, -73, -59, 124, -11, -32, -111, -68, 96, 24, 11, 42, 62, -74, -55, -90, 34, -105, -51, 40, -13, 93, 84, 10, -48, -45, 93, -99, -92, 75, -123, -12 };

			String encoding="US-ASCII";
			      	String encString="YOUR_AES_KEY_16B";
			Charset charset =Charset.forName(encoding);
			
			// AES-128 needs exactly 16 key bytes; US-ASCII turns each character into one byte, so
			// the string must be 16 characters long.
			byte[] keyByte=encString.getBytes(charset);
			if (keyByte.length != 16)
			     decrypted="";
			else
			{
			   SecretKeySpec skeySpec = new SecretKeySpec(keyByte, "AES");
			   // CBC with PKCS5 padding needs an IV of one 16-byte block, and doFinal throws
			   // BadPaddingException, a GeneralSecurityException, when the key does not match the
			   // data.
			   Cipher c= Cipher.getInstance("AES/CBC/PKCS5Padding");
			   IvParameterSpec ivSpec = new IvParameterSpec(new byte[16]);
			    c.init(Cipher.DECRYPT_MODE, skeySpec,ivSpec);
			     byte[] decryptedByteValue = c.doFinal(encrypted);
			     decrypted=new String(decryptedByteValue, charset);
			}
		}
		catch(GeneralSecurityException e)
		{
			// Any cipher failure is only logged, and the method still returns with decrypted left
			// empty.
			e.printStackTrace();
		}
		return decrypted;
		}
	void showAlert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		// A null listener means OK just closes the dialog.
		bld.setNeutralButton("OK", null);
		Log.d("6 Kalma Guide", "Showing alert dialog: " + message);
		bld.create().show();
	}
	@Override
	public void onResult(String title,int which,boolean confirmed) 
	{
		// The title must equal the one passed to ConfirmDialog in onCreate; results for any other
		// title are ignored.
		if(title.equals("Donate & Remove Ads") && confirmed)
		{
			
				startPurchase();
		}
		else
			if(title.equals("Donate & Remove Ads") && !confirmed)
			{
				
					finish();
			}
	}
	boolean handlePurchase(BillingPurchase p) {
		// process the purchase
		p.getPayload();
		return true;
	}
	public void startPurchase() {
		if (subscribed) {
			showAlert("No need! You're subscribed");
		} else if (billingAvailable||billingHelper!=null) {

			// Marks a purchase as in progress and shows the progress bar before handing control to
			// the billing flow.
			purchasing = true;
			progressBar.setVisibility(View.VISIBLE);
			removeButton.setVisibility(View.VISIBLE);
			// 10001 is the request code that onActivityResult later hands to billingHelper along
			// with the result; the developer payload is empty.
			billingHelper.launchPurchaseFlow(this, "sku_unlock", 10001,
					purchaseListener, "");

		}
		else
		{
			showAlert("In-app builling not setup");
			}
	}
	
	public void showToast(String msg)
	{
		Toast toast =Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER,0,0);
		toast.show();
		
	}
	
	public void unlockAds()
	{
		// Creates the application's purchase store if MainActivity's onResume has not created it
		// yet.
		if (((GlobalClass) getApplication()).billingHelper == null) 
		{
			((GlobalClass) getApplication()).billingHelper = new AppPrefs(getApplicationContext());
		}
		((GlobalClass) getApplication()).adsRemoved = true;
		((GlobalClass) getApplication()).billingHelper.setPurchased(true);
	    Intent intent=new Intent();
		setResult(RESULT_OK,intent);
		finish();
	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Pass on the activity result to the helper for handling
		Log.d("6 Kalma Guide", "onActivityResult(" + requestCode + ","
				+ resultCode + "," + data);
		// handleActivityResult returning false means the result did not come from its purchase
		// flow, and only then does the base class see it.
		if(billingHelper!=null)
		if (!billingHelper.handleActivityResult(requestCode, resultCode,
				data)) {
			// not handled by the billing helper
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d("6 Kalma Guide", "onActivityResult handled by IABUtil.");
		}
		
	}

	@Override
	public void onBackPressed()
	{
		// While a purchase is in progress Back does nothing, so the activity stays alive to
		// receive the flow's result.
		if(!purchasing)
		{
			super.onBackPressed();
			
		}
	}

	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Full-screen with no title bar; requestWindowFeature must run before setContentView or
		// the platform throws.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.remove_ads);
		progressBar=(ProgressBar)findViewById(R.id.progressBar);
		removeButton=(Button)findViewById(R.id.btn_transparent);
		// Decryption runs first because the key is passed to the helper's constructor.
		String result=getDecryptedKey();
		
		billingHelper = new BillingHelper(this,result);
		billingHelper.startSetup(new SetupListener(this));
		// Shown right away; the user's choice arrives in onResult with the title used here.
		new ConfirmDialog(this, "Donate & Remove Ads",
				"Please donate and remove ads and help us develop more valuable Islamic Applications for you and your kids.", null, 0, 
				this, "Remove","Cancel").showDialog();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("6 Kalma Guide", "Destroying helper.");
		if (billingHelper != null) {
			// dispose releases the helper's billing resources, and nulling it makes
			// onActivityResult skip the helper afterwards.
			billingHelper.dispose();
			billingHelper = null;
		}
	}
	

	/**
	 * Same checks and launch as startPurchase; the View parameter fits a layout click handler.
	 */
	public void onSave(View view) {
			if (subscribed) {
				showAlert("No need! You're subscribed");
			} else if (billingAvailable||billingHelper!=null) {

				purchasing = true;
				progressBar.setVisibility(View.VISIBLE);
				removeButton.setVisibility(View.VISIBLE);
				billingHelper.launchPurchaseFlow(this, "sku_unlock", 10001,
						purchaseListener, "");

			}
			else
			{
				showAlert("In-app builling not setup");
				}

	}
	
	
}
