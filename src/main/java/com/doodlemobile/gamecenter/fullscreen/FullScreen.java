/*
 * Displays a full-screen promotional image for another game as an Android view laid over the
 * activity. prepare adds the fading-in image and should run before show, which attaches the view,
 * raises a per-package show counter kept in DGlobalPrefences and logs an Appear event. A touch
 * released in the close zone, or the Back key, sends message 1 to Platform's handler. A release in
 * the download zone opens the game's market URI, logs a Clicks event with the show count and also
 * sends message 1, while feedBack reports through FeedBackTask whether that zone was tapped.
 */
package com.doodlemobile.gamecenter.fullscreen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.doodlemobile.gamecenter.DoodleMobileAnaylise;
import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.cache.DGlobalPrefences;

public class FullScreen extends RelativeLayout {

	private Bitmap image = null;
	private FullScreenGame game;
	private Rect closeRect;
	private Rect downloadRect;
	private Activity activity;
	private DisplayMetrics metrics;
	private boolean hasClicked = false;
	private int showtimes = 0;
	
	public FullScreen(Activity context, FullScreenGame game, Bitmap bitmap) {
		super(context);
		activity = context;
		this.game = game;
		image = bitmap;
		
		metrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		if(isLanscape()){
			// Landscape zones: close is the right tenth of the top fifth, and download is the
			// bottom third between 1/6 and 1/2 of the width; 800x480 gives close (720,0)-(800,96)
			// and download (133,320)-(400,480).
			closeRect = new Rect(metrics.widthPixels*9/10, 0, metrics.widthPixels, metrics.heightPixels/5);
			downloadRect = new Rect(metrics.widthPixels/6, metrics.heightPixels*2/3, metrics.widthPixels/2, metrics.heightPixels);
		}else{
			// Portrait zones: close is the right fifth of the top tenth, and download is the left
			// half of the bottom fifth; 480x800 gives close (384,0)-(480,80) and download
			// (0,640)-(240,800).
			closeRect = new Rect(metrics.widthPixels*4/5, 0, metrics.widthPixels, metrics.heightPixels/10);
			downloadRect = new Rect(0, metrics.heightPixels*4/5, metrics.widthPixels/2, metrics.heightPixels);
		}
		// Focus in touch mode lets onKeyDown receive the Back key while the ad is shown.
		setFocusableInTouchMode(true);
		requestFocus();
	}
	
	private boolean inRect(MotionEvent event, Rect r){
		// Strict comparisons, so a point exactly on a zone edge counts as outside it.
		return event.getX()>r.left && event.getX()<r.right && event.getY()>r.top && event.getY()<r.bottom;
	}
	
	private boolean isLanscape(){
		return metrics.widthPixels > metrics.heightPixels;
	}
	
	public void feedBack(){
		FeedBackTask task = new FeedBackTask(game, hasClicked);
		task.execute();
	}
	
	public boolean isShowing(){
		return this.getVisibility() == VISIBLE;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// Back is consumed and handled like the close zone; all other keys fall through to
		// RelativeLayout.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Platform.getHandler().sendEmptyMessage(1);
		}else{
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(ev.getAction() == MotionEvent.ACTION_UP){
			if(inRect(ev, closeRect)){
				Platform.getHandler().sendEmptyMessage(1);
			}else if(inRect(ev,downloadRect)){
				// Set before opening the market, so feedBack reports the click even when the
				// intent fails.
				hasClicked = true;

				try {
					Uri uri = Uri.parse(game.getMarketURI());
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					// If startActivity throws, hiding is skipped and a toast appears instead, but
					// the click is still logged and message 1 is still sent.
					activity.startActivity(intent);
					this.setVisibility(GONE);
				} catch (Exception e) {
					Toast.makeText(activity, "Open Android Market Failed ... ", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}

				// showtimes holds the count read in show, and counts above 20 are grouped under
				// one 20more label.
				if(showtimes > 20){
					DoodleMobileAnaylise.logEvent(
							2, game.packageName,
							"Clicks", "FullScreen_" + game.packageName
									+ "_show=20more", false);
				}else
					DoodleMobileAnaylise.logEvent(2, game.packageName, "Clicks", 
							"FullScreen_" + game.packageName + "_show=" + showtimes, false);
				Platform.getHandler().sendEmptyMessage(1);
			}
		}
		// Every touch is consumed, so the game underneath receives none while this view is
		// attached.
		return true;
	}

	public FullScreen prepare(){
		ImageView imageView = new ImageView(activity);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setBackgroundDrawable(new BitmapDrawable(image));
		addView(imageView);
		AlphaAnimation anim = new AlphaAnimation(0,1);
		anim.setInterpolator(new AccelerateInterpolator());
		anim.setDuration(250);
		imageView.startAnimation(anim);
		return this;
	}
	
	public void show(){
		setVisibility(VISIBLE);
		activity.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// count how many times the full screen ad has been shown
		showtimes = DGlobalPrefences.getFullScreenShowTimes(game.packageName);
		++showtimes;
		DGlobalPrefences.setFullScreenShowTimes(game.packageName, showtimes);

		// Uses the same grouping as click logging: the 21st and later shows are all logged as
		// 20more.
		if(showtimes > 20){
			DoodleMobileAnaylise.logEvent(
					2, game.packageName,
					"Appear", "FullScreen_" + game.packageName
							+ "_show=20more", false);
		}else
			DoodleMobileAnaylise.logEvent(2, game.packageName, "Appear", 
					"FullScreen_" + game.packageName + "_show=" + showtimes, false);
	}
}
