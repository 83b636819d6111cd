/*
 * Unity host activity. It loads a native library, hands the Application to a native method, and
 * forwards each lifecycle and system callback to HNCUnionSDK. onCreate starts AdsManager and lays
 * a loading overlay with animated dots over the Unity view. hideUnitySplash later removes that
 * overlay and shows icon and banner ads. The static mActivity ties the static helpers to the live
 * activity, including the "pet" flag kept in shared preferences.
 */
package com.game.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.R;

import com.game.ad.AdInterface;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.unity3d.player.UnityPlayerActivity;

public class GameActivity extends UnityPlayerActivity{
	static {
		System.loadLibrary("unityCore");
	}

	private native void nativeApi(Application application);
	public static Activity mActivity = null;

	static final int HANDLER_MSG_CALLJAVA = 1000;
	private static LinearLayout mLoadingContainer;
	private static TextView mTextView;
	/**
	 * Bound to the main Looper, so Runnables posted here run on the UI thread. handleMessage takes
	 * no action for any message, HANDLER_MSG_CALLJAVA included.
	 */
	static final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case HANDLER_MSG_CALLJAVA:
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Index into the dots array, reset to 0 once it reaches 4.
	 */
	private static int loadingCount = 0;

	/**
	 * Reschedules itself every 100 ms while the loading overlay exists. It stops on its own once
	 * hideUnitySplash clears mLoadingContainer.
	 */
	private static void loading() {
		if (mLoadingContainer != null) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Ticks show "", ".", "..", "..." in turn, one every 100 ms, so the cycle
					// repeats every 400 ms.
					String[] dots = {"", ".", "..", "..."};
					if (loadingCount >= dots.length) {
						loadingCount = 0;
					}
					if (mTextView != null) {
						mTextView.setText("请稍候" + dots[loadingCount]);
					}
					loadingCount++;
					loading();
				}
			}, 100);
		}
	}

	/**
	 * Needs mActivity. Hops to the UI thread, then waits 500 ms before removing the overlay. The
	 * null check makes later calls do nothing, so the icon and banner ads appear only on the first
	 * removal. Clearing the field also stops loading().
	 */
	public static void hideUnitySplash() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameActivity.handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (mLoadingContainer != null) {
							((ViewGroup) mLoadingContainer.getParent()).removeView(mLoadingContainer);
							mLoadingContainer = null;
							AdInterface.showInGameIconAd();
							AdInterface.showBanner(0);
						}
					}
				}, 500);
			}
		});
	}

	/**
	 * The overlay is added at full size on top of the existing content. mTextView is looked up
	 * before loading() starts so the first tick can update it.
	 */
	private static void showUnitySplash(Activity activity) {
		mLoadingContainer = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.unity_loading, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		activity.addContentView(mLoadingContainer, params);

		mTextView = mLoadingContainer.findViewById(R.id.loadingText);
		loading();
	}

	/**
	 * Inflates the banner layout as another full-screen layer over the content.
	 */
	private static void addTestNative(Activity activity) {
		RelativeLayout view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.hd_activity_banner, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		activity.addContentView(view, params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 此声明在super.onCreate方法之前
		super.onCreate(savedInstanceState);
		nativeApi(getApplication());
		HNCUnionSDK.onMainActivityCreate(this);
		// Must be set before hideUnitySplash, savePet or isPet run, since each dereferences it.
		mActivity = this;
		AdsManager.init(this);
		showUnitySplash(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Logger.log("onRestart");
		HNCUnionSDK.onRestart(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.log("onStart");
		HNCUnionSDK.onStart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.log("onPause");
		HNCUnionSDK.onPause(this);

		// Both ad managers are told of the pause. The app-side one records it so the next onResume
		// shows an interstitial tagged "3-3".
		AdsManager.onPause();
		com.game.ad.sdk.AdsManager.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		HNCUnionSDK.onResume(this);
		Logger.log("onResume");
		AdsManager.onResume();
		com.game.ad.sdk.AdsManager.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.log("onDestroy");
		HNCUnionSDK.onDestroy(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		HNCUnionSDK.onStop(this);
		Logger.log("onStop");
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		HNCUnionSDK.onNewIntent(this, intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		HNCUnionSDK.onConfigurationChanged(this, newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	/**
	 * 返回按钮接管操作
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back calls the SDK's exitGame, yet the event still goes to Unity and Unity's result is
		// returned. Other keys go only to Unity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			com.game.ad.sdk.AdsManager.exitGame(this);
		}
		return mUnityPlayer.injectEvent(event);
	}

	public static void savePet(){
		// Writes "pet" as false to the private "data" file with commit, which blocks until the
		// write finishes.
		SharedPreferences share = mActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = share.edit();
		edit.putBoolean("pet",false);
		edit.commit();
	}
	/**
	 * Returns true until savePet has stored false, since true is the default for a missing key.
	 */
	public static boolean isPet(){
		SharedPreferences share = mActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
		boolean pet = share.getBoolean("pet",true);
		Log.e("xNative"," diy: "+ pet);
		return pet;
	}
}
