package graph;

/**
 * A node of a route graph, known by its value (12 bits wide when a route is encoded).
 */
public final class Node {
    private final int value;

    public Node(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        // Nodes with the same value are equal, so sets and maps hold them as one node.
        return object instanceof Node && ((Node) object).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        // Prints only the value, e.g. 7 gives "7".
        return String.valueOf(value);
    }
}
