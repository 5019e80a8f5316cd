package graph;

/**
 * An edge of a route graph between two nodes, known by its value.
 */
public final class Edge {
    private final int value;

    public Edge(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        // Edges with equal values are equal; the hash is the value itself, consistent with equals.
        return object instanceof Edge && ((Edge) object).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
