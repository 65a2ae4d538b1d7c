/*
 * Persistent set view whose size and membership come from the backing PersistentMap, while
 * iteration hands keys and the map to an OrderedIterator. EMPTY uses EndMarker for both keys and
 * values together with the empty map.
 */
package util.collect;

import iterate.OrderedIterator;

import maps.PersistentMap;

import markers.EndMarker;

import persistent.PersistentSet;

import java.util.Iterator;

import kotlin.collections.AbstractSet;

public final class KeySetView extends AbstractSet implements PersistentSet {
	
	public static final KeySetView EMPTY = new KeySetView(EndMarker.INSTANCE, EndMarker.INSTANCE, PersistentMap.EMPTY);
	
	public final Object keys;
	
	public final Object values;
	
	public final PersistentMap map;
	
	public KeySetView(final Object keys, final Object values, final PersistentMap map) {
		this.keys = keys;
		this.values = values;
		this.map = map;
	}

	@Override
	public final int getSize() {
		return this.map.size;
	}

	@Override
	public final boolean contains(final Object x) {
		// Membership is a key lookup in map, not a walk of the iteration order.
		return this.map.containsKey(x);
	}

	@Override
	public final Iterator iterator() {
		return new OrderedIterator(this.keys, this.map);
	}

}
