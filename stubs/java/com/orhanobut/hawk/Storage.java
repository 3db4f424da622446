// Stand-in for Hawk's Storage interface (com.orhanobut.hawk, Hawk 2.0.1). The published Hawk AAR needs
// Conceal, whose native libconceal.so can't load on the JVM, so the tree's Hawk copy is finished here.
package com.orhanobut.hawk;

/**
 * Where the facade keeps its entries; the tree's SharedPreferencesStorage implements it.
 */
public interface Storage {

  <T> boolean put(String key, T value);

  <T> T get(String key);

  boolean delete(String key);

  boolean deleteAll();

  boolean contains(String key);

  long count();
}
