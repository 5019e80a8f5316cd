/*
 * Represents one step of a route as a source node, a target node and the edge between them, with
 * value equality over all three; a null target marks the final step.
 */
package app.route;

import java.util.Objects;

import graph.Edge;
import graph.Node;

final class Hop {
    private final Node from;
    private final Node to;
    private final Edge edge;

    Hop(Node from, Node to, Edge edge) {
        this.from = from;
        this.to = to;
        this.edge = edge;
    }

    Edge getEdge() {
        return edge;
    }

    Node getFrom() {
        return from;
    }

    Node getTo() {
        return to;
    }

    boolean isTerminal() {
        return to == null;
    }

    @Override
    public boolean equals(Object object) {
        if(!(object instanceof Hop)) return false;
        Hop other = (Hop) object;
        return Objects.equals(from , other.from) && Objects.equals(to , other.to) && Objects.equals(edge, other.edge);
    }

    @Override
    public int hashCode() {
        // XOR is symmetric, so swapping from and to gives the same hash while equals still tells
        // the two hops apart.
        return Objects.hashCode(from) ^ Objects.hashCode(to) ^ Objects.hashCode(edge);
    }

    @Override
    public String toString() {
        return "[ " + from + " , " + to + " : " + (edge == null ? "null" : edge.getValue()) + " ]";
    }
}
