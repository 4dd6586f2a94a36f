/*
 * Acts as a single entry point for Kotlin map helpers. Every method here forwards its arguments to
 * MapsKt__MapsKt or MapsKt__MapsJVMKt and returns the result unchanged. The class also inherits
 * the static members of MapsKt___MapsKt.
 */
package kotlin.collections;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public final class MapsKt extends MapsKt___MapsKt {

   public static Map build(Map builder) {
      return MapsKt__MapsJVMKt.build(builder);
   }

   public static Map createMapBuilder() {
      return MapsKt__MapsJVMKt.createMapBuilder();
   }

   public static Map createMapBuilder(int capacity) {
      return MapsKt__MapsJVMKt.createMapBuilder(capacity);
   }

   public static Map emptyMap() {
      return MapsKt__MapsKt.emptyMap();
   }

   public static Object getValue(Map map, Object key) {
      return MapsKt__MapsKt.getValue(map, key);
   }

   /**
    * Raw types are used throughout, so callers get unchecked Map and HashMap results with no key
    * or value types.
    */
   public static HashMap hashMapOf(Pair... pairs) {
      return MapsKt__MapsKt.hashMapOf(pairs);
   }

   public static int mapCapacity(int expectedSize) {
      return MapsKt__MapsJVMKt.mapCapacity(expectedSize);
   }

   public static Map mapOf(Pair... pairs) {
      return MapsKt__MapsKt.mapOf(pairs);
   }

   public static Map plus(Map map, Pair pair) {
      return MapsKt__MapsKt.plus(map, pair);
   }

   public static Map toMap(Iterable iterable) {
      return MapsKt__MapsKt.toMap(iterable);
   }

   public static Map toMap(Map map) {
      return MapsKt__MapsKt.toMap(map);
   }

   public static Map toMutableMap(Map map) {
      return MapsKt__MapsKt.toMutableMap(map);
   }
}
