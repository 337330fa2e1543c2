package com.welvono.themekernel.design;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates a view about the Y axis around a fixed pivot while moving it along Z, giving a card-flip
 * look.
 */
public final class Flip3DAnimation extends Animation {

    private final float fromDegrees;
    private final float toDegrees;
    private final float pivotX;
    private final float pivotY;
    private final float depth;
    private final boolean reverse;
    private Camera camera;

    /**
     * Default constructor for <code>Flip3DAnimation</code>.
     *
     * @param fromDegrees the start degrees of the rotation
     * @param toDegrees the final degrees of the rotation
     * @param pivotX the center x point of the transition if the view
     * @param pivotY the center y point of the transition if the view
     * @param reverse boolean value wether the defined depth need to be reversed or not
     */
    public Flip3DAnimation(float fromDegrees, float toDegrees,
    		float pivotX, float pivotY, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        // Depth is always 310 camera units; the constructor takes no depth argument.
        this.depth = 310;
        this.reverse = reverse;
    }

    /**
     * Triggered immediately before the animation really takes place. 
     * We also prepare the camera.
     * 
     **/
    public final void initialize(int w, int h, int parentWidth, int parentHeight) {
        super.initialize(w, h, parentWidth, parentHeight);
        // The camera is only created here, so applyTransformation must not run before initialize.
        camera = new Camera();
    }


    /**
     * Is called by the framework without us having to trigger it any further.
     */
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        final float from = fromDegrees;
        final float degrees = from + ((toDegrees - from) * interpolatedTime);
        final float centerX = this.pivotX;
        final float centerY = this.pivotY;
        final Camera camera = this.camera;
        final Matrix matrix = t.getMatrix();
        camera.save();
        // With reverse, depth goes from 0 out to 310 over the run; without it, from 310 in to 0.
        // At time 0.5 both give 155.
        if(this.reverse){
        	camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        }else{
        	camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }        
        // Example: from 0 to 90 degrees at interpolatedTime 0.5 gives 45 degrees.
        camera.rotateY(degrees);
	    camera.getMatrix(matrix);
	    // save and restore keep camera moves from adding up across frames.
	    camera.restore();
	    // Moves the pivot to the origin before the camera matrix and back after it, so the view
	    // turns about (pivotX, pivotY) and not its top-left corner.
	    matrix.preTranslate(-centerX, -centerY);
	    matrix.postTranslate(centerX, centerY);
    }
}
