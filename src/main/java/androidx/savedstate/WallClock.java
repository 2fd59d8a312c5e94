/*
 * Supplies two time values: get() narrows a flag-supplied current time to an int, while b()
 * returns the system wall-clock time in milliseconds.
 */
package androidx.savedstate;

import config.ValueProvider;

import markers.NamedMarker;

import settings.FlagValues;

import time.Clock;

public class WallClock implements ValueProvider, Clock {


	public static final WallClock o = new WallClock();

	public static final WallClock p = new WallClock();

	@Override
	public Object get() {
		return (int) FlagValues.INSTANCE.get().currentTime();
	}

	public long b() {
		return System.currentTimeMillis();
	}

	public static final Object q = new NamedMarker("CONDITION_FALSE", 2);

}
