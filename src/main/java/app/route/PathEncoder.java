/*
 * Packs a list of hops into a bit string of node values: first the first hop's target, then each
 * later hop's source and, unless that hop is terminal, its target.
 */
package app.route;

import bits.Bits;

import java.util.List;

final class PathEncoder {

    static Bits encode(List<Hop> hops) {
        int size = hops.size() * 2 - 1;
        // For three hops ending in a terminal one, size is 5 and valueCount is 4, giving 48 bits;
        // hops must be non-empty and the first hop needs a target.
        int valueCount = hops.get(hops.size() - 1).getTo() == null ? size - 1 : size;

        // every value takes 12 bits, written most significant bit first
        Bits bits = new Bits(valueCount * 12);
        int i = 0;

        int to = hops.get(0).getTo().getValue();

        for(int j = 11; j >= 0; j--) {
            // Value 5 writes 000000000101; bits above bit 11 are dropped.
            if((to & 1 << j) != 0) {
                bits.set(i);
            }
            i++;
        }

        for(int h = 1; h < hops.size(); h++) {
            Hop hop = hops.get(h);

            int from = hop.getFrom().getValue();

            for(int j = 11; j >= 0; j--) {
                if((from & 1 << j) != 0) {
                    bits.set(i);
                }
                i++;
            }

            if(hop.getTo() != null) {
                to = hop.getTo().getValue();

                for(int j = 11; j >= 0; j--) {
                    if((to & 1 << j) != 0) {
                        bits.set(i);
                    }
                    i++;
                }
            }
        }

        return bits;
    }
}
