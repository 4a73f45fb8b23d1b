package org.cocos2d.f;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.j.c;
import org.cocos2d.j.d;
import org.cocos2d.j.e;

/**
 * Stand-in for the cocos2d engine's node (CCNode); not the engine itself. It keeps the tree,
 * placement and running state; timers and actions go to the director. It draws nothing.
 */
public class g {
	protected c anchorPoint_ = c.c(0.5f, 0.5f);
	/** Layers and scenes place their origin at their position, ignoring the anchor. */
	protected boolean relativeAnchor = true;
	protected e contentSize = new e(0, 0);
	private c position = c.b();
	private float scaleX = 1;
	private float scaleY = 1;
	private boolean visible = true;
	private int tag = -1;
	private int zOrder;
	boolean running;
	boolean paused;
	g parent;
	protected final ArrayList children = new ArrayList();

	public void addChild(g child) {
		addChild(child, 0);
	}

	public void addChild(g child, int z) {
		child.zOrder = z;
		child.parent = this;
		int at = 0;
		while (at < children.size() && ((g) children.get(at)).zOrder <= z) {
			at++;
		}
		children.add(at, child);
		if (running) {
			child.onEnter();
		}
	}

	public void reorderChild(g child, int z) {
		children.remove(child);
		boolean wasRunning = running;
		running = false;
		addChild(child, z);
		running = wasRunning;
	}

	public void onEnter() {
		running = true;
		for (Object child : new ArrayList(children)) {
			((g) child).onEnter();
		}
	}

	public void onEnterTransitionDidFinish() {
		for (Object child : new ArrayList(children)) {
			((g) child).onEnterTransitionDidFinish();
		}
	}

	public void onExit() {
		running = false;
		for (Object child : new ArrayList(children)) {
			((g) child).onExit();
		}
	}

	/** Stops this node's and its children's actions and timers. */
	public void cleanup() {
		b.e().removeAll(this);
		for (Object child : children) {
			((g) child).cleanup();
		}
	}

	public void draw(GL10 gl) {
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public void setPosition(float x, float y) {
		position = c.c(x, y);
	}

	public void setPosition(c p) {
		setPosition(p.a, p.b);
	}

	public c getPosition() {
		return c.c(position.a, position.b);
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint_ = c.c(x, y);
	}

	public e getContentSize() {
		return new e(contentSize.a, contentSize.b);
	}

	public void setScale(float s) {
		scaleX = s;
		scaleY = s;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean getVisible() {
		return visible;
	}

	/** The node's rectangle in its parent's space. */
	public d getBoundingBox() {
		// There is no rotation or skew here; cocos2d's bounding box also accounts for rotation.
		c origin = toParent(c.b());
		return d.a(origin.a, origin.b, contentSize.a * scaleX, contentSize.b * scaleY);
	}

	private c toParent(c p) {
		float ax = relativeAnchor ? anchorPoint_.a * contentSize.a : 0;
		float ay = relativeAnchor ? anchorPoint_.b * contentSize.b : 0;
		return c.c(position.a + (p.a - ax) * scaleX, position.b + (p.b - ay) * scaleY);
	}

	/** A point in world space taken into this node's space. */
	public c convertToNodeSpace(float x, float y) {
		c p = parent == null ? c.c(x, y) : parent.convertToNodeSpace(x, y);
		float ax = relativeAnchor ? anchorPoint_.a * contentSize.a : 0;
		float ay = relativeAnchor ? anchorPoint_.b * contentSize.b : 0;
		return c.c((p.a - position.a) / scaleX + ax, (p.b - position.b) / scaleY + ay);
	}

	public void runAction(org.cocos2d.a.a.a action) {
		action.start(this);
		b.e().add(this, action, null, 0);
	}

	public void stopAllActions() {
		b.e().removeActions(this);
	}

	/** Calls the public method of that name with the elapsed time every interval seconds. */
	public void schedule(String selector, float interval) {
		b.e().add(this, null, selector, interval);
	}

	/** Calls the callback's a(dt) on every tick. */
	public void schedule(org.cocos2d.a.h callback) {
		b.e().add(this, callback, null, 0);
	}

	public void unschedule(String selector) {
		b.e().removeTimer(this, selector);
	}

	public void unschedule(org.cocos2d.a.h callback) {
		b.e().removeTimer(this, callback);
	}

	public void pauseSchedulerAndActions() {
		// Nothing here clears it again; cocos2d's resumeSchedulerAndActions does, and this stub
		// has none.
		paused = true;
	}
}
