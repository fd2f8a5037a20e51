/*
 * Pairs two fixed values, such as a signing block and its file offset.
 */
package sdk.roundtable.channel.util;

/**
 * Two values handed back together.
 */
final class Pair<A, B> {
    private final A first;
    private final B second;

    Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }
}
