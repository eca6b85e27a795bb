// Stand-in for the media library's byte parser: b the bytes, c the position, d the limit.
package x3;

public final class k_2 {
    public byte[] b;
    public int c;
    public int d;

    public k_2(int size, int position) {
        this.b = new byte[size];
        this.c = position;
        this.d = size;
    }

    /**
     * Unlike the library's parser, this, A and C take any value without a range check.
     */
    public void B(int position) {
        c = position;
    }

    public void A(int limit) {
        d = limit;
    }

    public void C(int count) {
        c += count;
    }

    /** Unsigned 16-bit big-endian. */
    public int v() {
        c += 2;
        return (b[c - 2] & 255) << 8 | b[c - 1] & 255;
    }

    /** Unsigned 24-bit big-endian. */
    public int s() {
        c += 3;
        return (b[c - 3] & 255) << 16 | (b[c - 2] & 255) << 8 | b[c - 1] & 255;
    }

    /** A synch-safe integer: four bytes of seven bits each. */
    public int p() {
        c += 4;
        return (b[c - 4] & 127) << 21 | (b[c - 3] & 127) << 14 | (b[c - 2] & 127) << 7 | b[c - 1] & 127;
    }
}
