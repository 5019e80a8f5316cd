/*
 * Checks that PathEncoder writes each hop's nodes as 12-bit fields, most significant bit first,
 * and that Route equality depends on the hops but not on the second constructor argument.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.List;

import bits.Bits;
import graph.Edge;
import graph.Node;

import org.junit.Test;

public class RouteTest {

    @Test
    public void routeEncodesNodesAsTwelveBitFieldsAndComparesByHops() {
        Node a = new Node(1);
        Node b = new Node(0x801);
        Node c = new Node(3);
        // The last hop has no target and no edge, and the encoding below still includes its
        // source, c.
        List<Hop> hops = Arrays.asList(new Hop(a, b, new Edge(7)), new Hop(b, c, new Edge(8)), new Hop(c, null, null));
        Bits bits = PathEncoder.encode(hops);
        // b, b, c, c: 0x801 then 0x801 then 3 then 3, most significant bit first.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 48; i++) {
            text.append(bits.get(i) ? '1' : '0');
        }
        // 0x801 is 2049, so its 12-bit field has only the top and bottom bits set; 48 bits hold
        // four fields.
        assertEquals("100000000001" + "100000000001" + "000000000011" + "000000000011", text.toString());
        // Routes with the same hops must be equal even when the second argument differs, 5 against
        // 9.
        assertEquals(new Route(hops, 5), new Route(hops, 9));
        assertNotEquals(new Route(hops, 5), new Route(hops.subList(0, 2), 5));
    }
}
