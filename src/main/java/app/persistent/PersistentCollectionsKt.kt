/*
 * Top-level factories for a persistent map, list and set.
 */
package app.persistent

import a1.l_2

fun <K, V> persistentMapOf(): PersistentMap<K, V> = b1.d_2.d.a()

fun <E> persistentListOf(): PersistentList<E> = l_2.b()

fun <E> persistentSetOf(): PersistentSet<E> = c1.b_2.e.a()
