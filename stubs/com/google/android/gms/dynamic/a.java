package com.google.android.gms.dynamic;

import android.os.Bundle;

import java.util.LinkedList;

/**
 * Stand-in for Google Play services' deferred lifecycle holder (not served here): the created
 * delegate (Hj), a saved state (Hk) and the actions waiting for the delegate (Hl).
 */
public class a {
	public LifecycleDelegate Hj;
	public Bundle Hk;
	public LinkedList Hl = new LinkedList();
}
