/*
 * Runs the player inside a NativeActivity. onCreate sets up the window, creates and initialises
 * the player and installs its view as the content. Pause, resume, focus and configuration changes
 * reach the player after the framework handles them. onDestroy quits the player before the
 * framework call, and only multiple-key events go to the player directly.
 */
package com.valvirio.android_googleplay.dq8j;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerNativeActivity extends NativeActivity {
	protected UnityPlayer unityPlayer;

	@Override
	public boolean dispatchKeyEvent( KeyEvent event ) {
		// Multiple-key events go to the player, all other keys to the default dispatch.
		if ( event.getAction() == KeyEvent.ACTION_MULTIPLE ) {
			return unityPlayer.onKeyMultiple( event.getKeyCode(), event.getRepeatCount(), event );
		}
		return super.dispatchKeyEvent( event );
	}

	@Override
	public void onConfigurationChanged( Configuration newConfig ) {
		super.onConfigurationChanged( newConfig );
		unityPlayer.configurationChanged( newConfig );
	}

	@Override
	protected void onCreate( Bundle bundle ) {
		// Must be requested before super.onCreate.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		super.onCreate( bundle );

		// Passing null to takeSurface keeps the native side from owning the window surface, so the
		// player's view can draw into it.
		getWindow().takeSurface( null );
		setTheme( android.R.style.Theme_NoTitleBar_Fullscreen );
		getWindow().setFormat( PixelFormat.RGB_565 );
		unityPlayer = new UnityPlayer( this );
		// hide_status_bar defaults to true, so the window goes fullscreen unless the setting turns
		// this off.
		if ( unityPlayer.getSettings().getBoolean( "hide_status_bar", true ) ) {
			getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
		}
		// gles_mode defaults to 1 when the setting is absent.
		unityPlayer.init( unityPlayer.getSettings().getInt( "gles_mode", 1 ), false );
		View view = unityPlayer.getView();
		setContentView( view );
		// Requests focus so that key events reach the player view.
		view.requestFocus();
	}

	@Override
	protected void onDestroy() {
		// Quits the player before super.onDestroy, so the player shuts down while the activity is
		// still valid.
		unityPlayer.quit();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		unityPlayer.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		unityPlayer.resume();
	}

	@Override
	public void onWindowFocusChanged( boolean hasFocus ) {
		super.onWindowFocusChanged( hasFocus );
		unityPlayer.windowFocusChanged( hasFocus );
	}
}
