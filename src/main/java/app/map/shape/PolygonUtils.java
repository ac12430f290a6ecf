/*
 * Declares a final class in the shape package that has no members.
 */
package app.map.shape;

public final class PolygonUtils {
}
