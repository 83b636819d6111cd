/*
 * Application subclass that forwards process-level callbacks to HNCUnionSDK and keeps a static
 * reference to itself for getGameApp.
 */
package com.game.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.hn.union.hnu.pub.HNCUnionSDK;

public class GameApp extends Application {

	private static GameApp mGameApp;

	@Override
	public void attachBaseContext(Context base) {
		// super attaches the base context before the SDK receives this.
		super.attachBaseContext(base);
		HNCUnionSDK.attachBaseContext(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		HNCUnionSDK.onApplicationCreate(this);
		mGameApp = this;
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static GameApp getGameApp() {
		return mGameApp;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		HNCUnionSDK.onApplicationConfigurationChanged(this, newConfig);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		HNCUnionSDK.onApplicationTerminate(this);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		HNCUnionSDK.onApplicationLowMemory(this);
	}
}
