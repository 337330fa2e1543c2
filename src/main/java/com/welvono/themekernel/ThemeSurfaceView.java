/*
 * Base layout that redraws itself continuously. Each onDraw spaces frames at least 16 ms apart,
 * hands the canvas to the subclass's drawFrame, then invalidates to schedule the next pass. A size
 * change is stored in width and height before onLayoutChanged runs, so subclasses can read both
 * there.
 */
package com.welvono.themekernel;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class ThemeSurfaceView extends FrameLayout {
	
	private long lastFrameTime;
	
	protected int width;
	protected int height;
	
	public ThemeSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		lastFrameTime = SystemClock.elapsedRealtime();
		// Color 0 gives a fully transparent background; setting a background also lets a layout's
		// onDraw run.
		setBackgroundColor(0);
	}

	public ThemeSurfaceView(Context context,  AttributeSet attrs) {
		super(context, attrs);
		lastFrameTime = SystemClock.elapsedRealtime();
		setBackgroundColor(0);
	}
	
	public ThemeSurfaceView(Context context) {
		super(context);
		lastFrameTime = SystemClock.elapsedRealtime();
		setBackgroundColor(0);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {		
		width = w;
		height = h;
		onLayoutChanged();
	}

	@Override
	public void onDraw(Canvas canvas) {		
		super.onDraw(canvas);
		long deltaTime = SystemClock.elapsedRealtime() - lastFrameTime;
		lastFrameTime = SystemClock.elapsedRealtime();
		
		// Example: 10 ms since the last frame sleeps 6 ms. The timestamp is taken before sleeping,
		// so the sleep counts toward the next frame's delta.
		if(deltaTime < 16) {
			try {
				Thread.sleep(16 - deltaTime);
			} catch (InterruptedException e) { }
		}
		drawFrame(canvas);
		invalidate();		
	}
	
	protected abstract void drawFrame(Canvas canvas);
	protected abstract void onLayoutChanged();
}
