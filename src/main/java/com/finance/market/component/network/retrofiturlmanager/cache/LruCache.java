/*
 * A size-bounded map in which reads refresh an entry; every method but getMaxSize locks the
 * instance.
 */
package com.finance.market.component.network.retrofiturlmanager.cache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 最近最少使用的缓存，超过容量时丢弃最久未用的一项
 */
public class LruCache<K, V> implements Cache<K, V> {
    private final int mMaxSize;
    private final LinkedHashMap<K, V> mMap;

    public LruCache(int maxSize) {
        mMaxSize = maxSize;
        // The true flag orders entries by access, so get and put move a key to the end, and after
        // each put removeEldestEntry drops the head once the size passes mMaxSize. With a maximum
        // of 2: put a, put b, get a, put c evicts b. A maximum of 0 keeps nothing.
        mMap = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > mMaxSize;
            }
        };
    }

    @Override
    public synchronized void clear() {
        mMap.clear();
    }

    @Override
    public synchronized int size() {
        return mMap.size();
    }

    @Override
    public int getMaxSize() {
        return mMaxSize;
    }

    @Override
    public synchronized boolean containsKey(K key) {
        return mMap.containsKey(key);
    }

    @Override
    public synchronized V get(K key) {
        return mMap.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return mMap.put(key, value);
    }

    @Override
    public synchronized V remove(K key) {
        return mMap.remove(key);
    }

    @Override
    public synchronized Set<K> keySet() {
        return mMap.keySet();
    }
}
