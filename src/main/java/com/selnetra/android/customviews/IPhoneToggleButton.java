/*
 * A ToggleButton subclass that adds no behaviour: both constructors pass their arguments straight
 * to ToggleButton, and setChecked and isChecked only call the superclass, so checked state and
 * drawing stay ToggleButton's own.
 */
package com.selnetra.android.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class IPhoneToggleButton extends ToggleButton {

    public IPhoneToggleButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    public IPhoneToggleButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean state)
    {
        super.setChecked(state);
    }

    @Override
    public boolean isChecked()
    {
        return super.isChecked();
    }    
}
