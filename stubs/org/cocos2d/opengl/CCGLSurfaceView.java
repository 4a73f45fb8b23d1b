package org.cocos2d.opengl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the cocos2d engine's game view; not the engine itself. A plain view that draws
 * nothing and hands its touches to the director.
 */
public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return org.cocos2d.f.b.e().a(event);
	}
}
