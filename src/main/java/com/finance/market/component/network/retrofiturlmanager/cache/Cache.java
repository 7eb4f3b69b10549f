/*
 * Generic key-value cache contract with a size limit, lookup, insertion, removal and key listing.
 */
package com.finance.market.component.network.retrofiturlmanager.cache;

import java.util.Set;

public interface Cache<K, V> {

    void clear();

    int size();

    int getMaxSize();

    boolean containsKey(K key);

    V get(K key);

    V put(K key, V value);

    V remove(K key);

    @SuppressWarnings("unused")
    Set<K> keySet();
}
