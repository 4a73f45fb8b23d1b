package org.cocos2d.f;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * Stand-in for the cocos2d engine's director (CCDirector); not the engine itself. It runs one
 * scene, switches to the next one on its next tick, ticks about 60 times a second on the main
 * looper (running the timers and actions of running nodes) and hands the game view's touches to
 * the menus and layers of the running scene. It renders nothing.
 */
public class b {
	private static final String TAG = "CCDirector";
	private static b shared;
	/** The GL handle; there is no GL here. */
	public static GL10 d_2;

	private Activity activity;
	private CCGLSurfaceView view;
	private org.cocos2d.d.b running;
	private org.cocos2d.d.b next;
	private final ArrayList jobs = new ArrayList();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long lastTick;
	private boolean ticking;
	private org.cocos2d.e.a touchedMenu;

	/** A timer (selector or callback) or a running action of a node. */
	private static class Job {
		g node;
		Object what;
		String selector;
		float interval;
		float elapsed;
	}

	private final Runnable tick = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastTick) / 1000f;
			lastTick = now;
			step(dt);
			if (ticking) {
				handler.postDelayed(this, 16);
			}
		}
	};

	public static b e() {
		if (shared == null) {
			shared = new b();
		}
		return shared;
	}

	public Activity b() {
		return activity;
	}

	/** Runs the scene from the next tick on. */
	public void b(org.cocos2d.d.b scene) {
		next = scene;
	}

	public org.cocos2d.d.b d() {
		return running;
	}

	/** A touch point of the view (y down) in GL coordinates (y up). */
	public org.cocos2d.j.c a(org.cocos2d.j.c p) {
		int height = view != null && view.getHeight() > 0 ? view.getHeight()
				: activity.getResources().getDisplayMetrics().heightPixels;
		return org.cocos2d.j.c.c(p.a, height - p.b);
	}

	/** Attaches the director to the game view and its activity and starts ticking. */
	public void a(CCGLSurfaceView glView) {
		view = glView;
		activity = (Activity) glView.getContext();
		g();
	}

	/** Pauses the ticks. */
	public void f() {
		ticking = false;
		handler.removeCallbacks(tick);
	}

	/** Resumes the ticks. */
	public void g() {
		if (!ticking) {
			ticking = true;
			lastTick = SystemClock.uptimeMillis();
			handler.postDelayed(tick, 16);
		}
	}

	/** Ends the director: the running scene exits and the shared director is dropped. */
	public void h() {
		f();
		if (running != null) {
			running.onExit();
			running.cleanup();
		}
		shared = null;
	}

	private void step(float dt) {
		if (next != null) {
			org.cocos2d.d.b old = running;
			running = next;
			next = null;
			if (old != null) {
				old.onExit();
				old.cleanup();
			}
			Log.i(TAG, "run scene " + running.getClass().getSimpleName());
			running.onEnter();
			running.onEnterTransitionDidFinish();
		}
		for (Object o : new ArrayList(jobs)) {
			Job job = (Job) o;
			if (!job.node.running || job.node.paused || !jobs.contains(job)) {
				continue;
			}
			if (job.what instanceof org.cocos2d.a.a.a) {
				if (((org.cocos2d.a.a.a) job.what).step(dt)) {
					jobs.remove(job);
				}
			} else if (job.what instanceof org.cocos2d.a.h) {
				((org.cocos2d.a.h) job.what).a(dt);
			} else if ((job.elapsed += dt) >= job.interval) {
				float elapsed = job.elapsed;
				job.elapsed = 0;
				invoke(job.node, job.selector, new Class[] { float.class }, elapsed);
			}
		}
	}

	void add(g node, Object what, String selector, float interval) {
		Job job = new Job();
		job.node = node;
		job.what = what;
		job.selector = selector;
		job.interval = interval;
		jobs.add(job);
	}

	void removeActions(g node) {
		for (Object o : new ArrayList(jobs)) {
			if (((Job) o).node == node && ((Job) o).what instanceof org.cocos2d.a.a.a) {
				jobs.remove(o);
			}
		}
	}

	void removeTimer(g node, Object key) {
		for (Object o : new ArrayList(jobs)) {
			Job job = (Job) o;
			if (job.node == node && (key.equals(job.selector) || key == job.what)) {
				jobs.remove(o);
			}
		}
	}

	void removeAll(g node) {
		for (Object o : new ArrayList(jobs)) {
			if (((Job) o).node == node) {
				jobs.remove(o);
			}
		}
	}

	/** Calls the public method of that name on the target. */
	public static void invoke(Object target, String name, Class[] types, Object... args) {
		try {
			target.getClass().getMethod(name, types).invoke(target, args);
		} catch (InvocationTargetException ex) {
			throw new RuntimeException(ex.getCause());
		} catch (ReflectiveOperationException ex) {
			throw new RuntimeException("cannot call " + name, ex);
		}
	}

	/**
	 * A touch of the game view. One that lands on an item of a visible menu goes to that menu
	 * alone; every other touch goes to every touch-enabled layer of the running scene.
	 */
	public boolean a(MotionEvent event) {
		if (running == null) {
			return false;
		}
		org.cocos2d.j.c p = a(org.cocos2d.j.c.c(event.getX(), event.getY()));
		int action = event.getActionMasked();
		ArrayList menus = new ArrayList();
		ArrayList layers = new ArrayList();
		collect(running, menus, layers);
		if (action == MotionEvent.ACTION_DOWN) {
			touchedMenu = null;
			for (int n = menus.size() - 1; n >= 0 && touchedMenu == null; n--) {
				if (((org.cocos2d.e.a) menus.get(n)).touch(action, p)) {
					touchedMenu = (org.cocos2d.e.a) menus.get(n);
				}
			}
		} else if (touchedMenu != null) {
			org.cocos2d.e.a menu = touchedMenu;
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				touchedMenu = null;
			}
			menu.touch(action, p);
			return true;
		}
		if (touchedMenu != null) {
			return true;
		}
		for (Object o : layers) {
			org.cocos2d.d.a layer = (org.cocos2d.d.a) o;
			if (action == MotionEvent.ACTION_DOWN) {
				layer.ccTouchesBegan(event);
			} else if (action == MotionEvent.ACTION_MOVE) {
				layer.ccTouchesMoved(event);
			} else if (action == MotionEvent.ACTION_UP) {
				layer.ccTouchesEnded(event);
			} else if (action == MotionEvent.ACTION_CANCEL) {
				layer.ccTouchesCancelled(event);
			}
		}
		return true;
	}

	private void collect(g node, ArrayList menus, ArrayList layers) {
		if (!node.getVisible()) {
			return;
		}
		if (node instanceof org.cocos2d.e.a) {
			menus.add(node);
		} else if (node instanceof org.cocos2d.d.a && ((org.cocos2d.d.a) node).isTouchEnabled()) {
			layers.add(node);
		}
		for (Object child : node.children) {
			collect((g) child, menus, layers);
		}
	}
}
