package com.valvirio.android_googleplay.dq8j;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerNativeActivity extends NativeActivity {
	/**
	 * Created in onCreate; every other callback expects it to be set.
	 */
	protected UnityPlayer unityPlayer;

	@Override
	public boolean dispatchKeyEvent( KeyEvent event ) {
		// Action 2 is KeyEvent.ACTION_MULTIPLE; those go to the player, all other keys to the
		// default dispatch.
		if ( event.getAction() == 2 ) {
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
		// Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before super.onCreate.
		requestWindowFeature( 1 );
		super.onCreate( bundle );

		// Stops NativeActivity from taking the window surface so the player view can draw.
		getWindow().takeSurface( null );
		setTheme( android.R.style.Theme_NoTitleBar_Fullscreen );
		// Format 4 is PixelFormat.RGB_565.
		getWindow().setFormat( 4 );
		unityPlayer = new UnityPlayer( this );
		if ( unityPlayer.getSettings().getBoolean( "hide_status_bar", true ) ) {
			// 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN.
			getWindow().setFlags( 1024, 1024 );
		}
		int i = unityPlayer.getSettings().getInt( "gles_mode", 1 );
		boolean bool = false;
		unityPlayer.init( i, bool );
		View view = unityPlayer.getView();
		setContentView( view );
		view.requestFocus();
	}

	@Override
	protected void onDestroy() {
		// Player shuts down before super.onDestroy tears the activity down.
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
