package bits;

import java.util.BitSet;

/**
 * A row of bits, all clear at first, for packing encoded values; index 0 is the first bit.
 */
public class Bits extends BitSet {

    public Bits(int nbits) {
        super(nbits);
    }
}
