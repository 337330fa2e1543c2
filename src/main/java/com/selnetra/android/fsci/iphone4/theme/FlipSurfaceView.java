/*
 * Draws the call-screen background on a theme surface: a two-stage 3D flip from a
 * preference-chosen resource image to the provider's wallpaper, then the wallpaper held still.
 * initBitmaps decodes the resource, centre-crops it to the display's aspect ratio, scales it to
 * the display size and, when a top bar height is given, pushes the bitmaps down with black rows.
 * drawFrame runs initBitmaps again on its first frame after reading the animation preference, then
 * picks the phase from flipStartTime and secondFlipStartTime. onLayoutChanged and reloadImages
 * fetch the wallpaper from the provider again.
 */
package com.selnetra.android.fsci.iphone4.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import com.welvono.themekernel.ThemeDataProvider;
import com.welvono.themekernel.ThemeSurfaceView;
import com.welvono.themekernel.design.Flip3DAnimation;

public final class FlipSurfaceView extends ThemeSurfaceView {
	private SharedPreferences preferences;
	private ThemeDataProvider wallpaperProvider;

	private Flip3DAnimation flipAnimation;
	private Transformation transformation = new Transformation();
	/**
	 * Length in milliseconds of each of the two flip halves, so the whole animation takes about
	 * 1600 ms.
	 */
	private long animationDuration = 800l;
	private boolean animationEnabled = true;
	/**
	 * False until the first drawFrame, which reads the animation preference and rebuilds the
	 * bitmaps at that point.
	 */
	private boolean settingsLoaded = false;
	/**
	 * Zero means the first flip has not started; drawFrame stores the time of the first animated
	 * frame here.
	 */
	private long flipStartTime = 0l;
	/**
	 * Zero until the first frame after the first flip ends, when the second flip is created.
	 */
	private long secondFlipStartTime = 0l;
	/**
	 * Once true, drawFrame skips the animation and draws the wallpaper still at yOffset.
	 */
	private boolean animationFinished = false;

	/**
	 * Used for the still wallpaper draw; pixelPaint, without filtering, is used for the animated
	 * frames.
	 */
	private Paint filteredPaint;
	private Paint pixelPaint;

	private Bitmap backgroundBitmap;
	private Bitmap wallpaperBitmap;
	
	/**
	 * Height in pixels reserved for the top bar; zero leaves bitmaps unshifted and yOffset at
	 * zero.
	 */
	private float topBarHeight = 0f;
	private float yOffset = 0f;

	public FlipSurfaceView(Context context, SharedPreferences _preferences,	ThemeDataProvider _wallpaperProvider, float _topBarHeight) {
		super(context);
		this.preferences = _preferences;
		this.wallpaperProvider = _wallpaperProvider;
		this.topBarHeight = _topBarHeight;
		initBitmaps();
	}

	@Override
	protected final void onLayoutChanged() {
		// The wallpaper is fetched from the provider again, so a bitmap padded by initBitmaps is
		// replaced by the provider's one.
		wallpaperBitmap = wallpaperProvider.getBitmap();
		if(topBarHeight > 0f) {
			yOffset = topBarHeight;
		}
	}

	public final void reloadImages() {
		wallpaperBitmap = wallpaperProvider.getBitmap();
		
		if(topBarHeight > 0f) {
			yOffset = topBarHeight;
		}
	}

	/**
	 * Decodes the background resource chosen in the preferences and fits it to the display size
	 * from WindowManager, then pads the bitmaps with black rows when topBarHeight is above zero.
	 * It resets yOffset to zero, which stays so until onLayoutChanged or reloadImages sets it
	 * again.
	 */
	private void initBitmaps() {
		yOffset = 0f;
		
		filteredPaint = new Paint();
		filteredPaint.setFilterBitmap(true);
		pixelPaint = new Paint();
		pixelPaint.setFilterBitmap(false);

		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		width = metrics.widthPixels;
		height = metrics.heightPixels;
        int id = ThemePreferences.getAnimationsBg(preferences);
		int newWidth = width;
		int newHeight = height;
		Bitmap scaledBitmap = null;
		
		// decodeResource gives null when the resource cannot be decoded; backgroundBitmap then
		// stays null and the first flip draws only black.
		Bitmap originalBitmap = BitmapFactory.decodeResource(getContext().getResources(), id);
				
		//Scale.
		if (originalBitmap != null) {
			int originalWidth = originalBitmap.getWidth();
			int originalHeight = originalBitmap.getHeight();
			Bitmap croppedBitmap;
			
			// calculate scaled image size
			if((float)newWidth/originalWidth*originalHeight < newHeight) {
				// crop the width to the screen ratio
				float ratio = (float)newHeight/newWidth;
				
				// crop image to given ratio
				int cropWidth = (int)(originalHeight/ratio);
				// Example: a 480x800 display with a 600x800 image gives 480/600*800 = 640 < 800,
				// so the width is cut to about 800/(800/480) = 480 columns starting at x =
				// (600-480)/2 = 60, then scaled to 480x800.
				croppedBitmap = Bitmap.createBitmap(originalBitmap, 
						(originalWidth-cropWidth)/2, 
						0, 
						cropWidth, 
						originalBitmap.getHeight());
				
				// scale cropped image to fit on screen
				scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, newWidth, newHeight, true);
			} else {
				// crop the height to the screen ratio
				float ratio = (float)newHeight/newWidth;
				
				// crop image to given ratio
				int cropHeight = (int)(originalWidth*ratio);
				// Example: a 480x800 display with a 480x1000 image gives 1000 >= 800, so the
				// height is cut to 480*(800/480) = 800 rows starting at y = (1000-800)/2 = 100.
				croppedBitmap = Bitmap.createBitmap(originalBitmap, 
						0, 
						(originalHeight-cropHeight)/2, 
						originalBitmap.getWidth(), 
						cropHeight);
				
				// scale cropped image to fit on screen
				scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, newWidth, newHeight, true);
			}	
			
			// Bitmap.createBitmap and createScaledBitmap may return their input unchanged, so an
			// input that became the background is kept.
			if (originalBitmap != scaledBitmap) {
				originalBitmap.recycle();
			}
			if (croppedBitmap != null && croppedBitmap != scaledBitmap) {
				croppedBitmap.recycle();
			}
		}

		backgroundBitmap = scaledBitmap;
		
		// addBlackTopRows recycles its input even when it returns null, so the drawing code checks
		// isRecycled before it uses either bitmap.
		if(topBarHeight > 0f) {
			if((backgroundBitmap != null)&&(!backgroundBitmap.isRecycled())) {
				Bitmap paddedBitmap = addBlackTopRows(backgroundBitmap, (int)topBarHeight);
				if((paddedBitmap != null)&&(!paddedBitmap.isRecycled())) {
					backgroundBitmap = paddedBitmap;
				}
			}
			
			if((wallpaperBitmap != null)&&(!wallpaperBitmap.isRecycled())) {
				Bitmap paddedBitmap = addBlackTopRows(wallpaperBitmap, (int)topBarHeight);
				if((paddedBitmap != null)&&(!paddedBitmap.isRecycled())) {
					wallpaperBitmap = paddedBitmap;
				}
			}
		}
	}

	/**
	 * Returns a new ARGB_8888 bitmap of the source's size whose first height rows are black and
	 * whose remaining rows are the source's top rows, so the source's bottom height rows are lost.
	 * The source is recycled, and the caller must not use it afterwards. Height must not exceed
	 * the source height, because the black fill writes width*height entries into an array of
	 * width*sourceHeight.
	 */
	private static Bitmap addBlackTopRows(Bitmap sourceBitmap, int height) {
		Bitmap result = null;
				
		if(sourceBitmap != null) {
			int width = sourceBitmap.getWidth();
			int[] sourcePixels = new int[width*sourceBitmap.getHeight()];
			sourceBitmap.getPixels(sourcePixels, 0, width, 0, 0, width, sourceBitmap.getHeight());			

			int[] destPixels = new int[width*sourceBitmap.getHeight()];
			//set black pixels
			for(int i=0; i<width*height; i++) {
				destPixels[i] = Color.BLACK;
			}
			// Example: a 480x800 source with height 60 gets black in entries 0 to 28799, then
			// source entries 0 to 480*740-1 copied from entry 28800 on.
			for(int i=0; (i<width*(sourceBitmap.getHeight()-height)); i++) {
				destPixels[width*height+i] = sourcePixels[i];
			}			
			
			result = Bitmap.createBitmap(destPixels, width, sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);			
		}
		if(sourceBitmap != null) {
			sourceBitmap.recycle();
		}
		
		return result;		
	}
	
	@Override
	public final void drawFrame(Canvas canvas) {
		// The first frame runs initBitmaps again, after the surface has had a chance to receive
		// the wallpaper, so the wallpaper is padded as well.
		if (!settingsLoaded) {
			this.animationEnabled = ThemePreferences.getUseAnimation(preferences);
			initBitmaps();
			settingsLoaded = true;
		}

		if (wallpaperBitmap != null) {
			// With the animation turned off, or once it has finished, every frame draws the
			// wallpaper still at yOffset with filtering.
			if (!animationEnabled || animationFinished) {
				if (!wallpaperBitmap.isRecycled()) {
					canvas.drawBitmap(wallpaperBitmap, 0, yOffset, filteredPaint);
				}
			}
			else {
			    // Phase boundaries use wall-clock time, while the Flip3DAnimation is driven by
			    // SystemClock.elapsedRealtime.
			    long currentTime = System.currentTimeMillis();
			    canvas.drawColor(Color.BLACK);
		        // The first animated frame builds the first flip, from 0 to 90 around the display
		        // centre with an accelerating interpolator.
		        if (flipStartTime == 0l) {
		                flipStartTime = currentTime;
		                flipAnimation = new Flip3DAnimation(0.0f, 90.0f, width/2.0f, 
		                		height/2.0f, true);
		                flipAnimation.initialize(width, height, width, height);
		                
		                flipAnimation.setDuration(animationDuration);
		                flipAnimation.setFillAfter(true);
		                flipAnimation.setInterpolator(new AccelerateInterpolator());
		                flipAnimation.setStartTime(SystemClock.elapsedRealtime());
		        }
		        // Example: a first frame at 1000 ms draws the background flip through 1800 ms; a
		        // frame at 1816 ms starts the second flip, which is marked finished after 2616 ms.
		        if (currentTime <= flipStartTime + animationDuration) {
		        	if ((backgroundBitmap != null)&&(!backgroundBitmap.isRecycled())) {
			                flipAnimation.getTransformation(SystemClock.elapsedRealtime(), transformation);
			                canvas.drawBitmap(backgroundBitmap, transformation.getMatrix(), pixelPaint);
		        	}
		        } else {
		        	if (secondFlipStartTime == 0l) {
		        		secondFlipStartTime = currentTime;
		        		// The second flip, from -90 to 0 with a decelerating interpolator, shows
		        		// the wallpaper.
		        		flipAnimation = new Flip3DAnimation(-90.0f, 0.0f, width/2.0f, height/2.0f, false);
		        		flipAnimation.initialize(width, height, width, height);
		        		flipAnimation.setDuration(animationDuration);
		        		flipAnimation.setFillAfter(true);
		        		flipAnimation.setInterpolator(new DecelerateInterpolator());
		        		flipAnimation.setStartTime(SystemClock.elapsedRealtime());
		        	} else if (currentTime > (secondFlipStartTime + animationDuration)) {
		        		// The frame that sets this flag still draws the transformed wallpaper, and
		        		// setFillAfter keeps the end state.
		        		animationFinished = true;
		        	}		        
	                flipAnimation.getTransformation(SystemClock.elapsedRealtime(), transformation);
		        	if (!wallpaperBitmap.isRecycled()) {
		        		canvas.drawBitmap(wallpaperBitmap, transformation.getMatrix(), pixelPaint);
		        	}
		        }				
			}
		}
	}
}
