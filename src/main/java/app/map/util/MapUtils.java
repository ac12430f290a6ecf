/*
 * Declares a final class in the map util package that has no members.
 */
package app.map.util;

public final class MapUtils {
}
