/*
 * Stores its own copy of the hop list together with a cost; equality and hashing use the hops
 * only, so two routes with equal hops but different costs are equal.
 */
package app.route;

import java.util.ArrayList;
import java.util.List;

final class Route {
    private final List<Hop> hops;
    private final int cost;

    Route(List<Hop> hops, int cost) {
        this.hops = new ArrayList<>(hops);
        this.cost = cost;
    }

    List<Hop> getHops() {
        return hops;
    }

    int getCost() {
        return cost;
    }

    /**
     * Compares against any List by element equality, using Hop.equals.
     */
    boolean matchesHops(List<Hop> hops) {
        return this.hops.equals(hops);
    }

    @Override
    public boolean equals(Object object) {
        if(!(object instanceof Route)) return false;
        Route other = (Route) object;
        return hops.equals(other.hops);
    }

    @Override
    public int hashCode() {
        return hops.hashCode();
    }

    @Override
    public String toString() {
        return "{ " + hops + " }";
    }
}
