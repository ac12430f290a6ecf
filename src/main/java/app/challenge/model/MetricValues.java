/*
 * Immutable holder of four optional Integer metric values, where a bit mask can force any of them
 * to null.
 */
package app.challenge.model;

public final class MetricValues {
    public final Integer first;
    public final Integer second;
    public final Integer third;
    public final Integer fourth;


    public MetricValues(Integer first, Integer second, Integer third, Integer fourth, int mask) {
        // Each set bit in mask leaves the matching value null
        first = (mask & 1) != 0 ? null : first;
        second = (mask & 2) != 0 ? null : second;
        third = (mask & 4) != 0 ? null : third;
        fourth = (mask & 8) != 0 ? null : fourth;

        // For example, mask 5 sets bits 1 and 4, so first and third end null.
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
