// Stand-in for the media library's AC3 reader: cuts whole AC3 and E-AC3 sync frames out of the
// data and hands each to the track output e with its time l, in microseconds.
package x2;

import java.util.Arrays;

public final class b_2 {
    public static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    public static final int[] HALF_SAMPLE_RATES = {24000, 22050, 16000};
    public static final int[] BLOCKS = {1, 2, 3, 6};

    public final String language;
    public String d;
    public t2.o_2 e;
    public long l;
    /** The start of a frame that the next data completes. */
    public byte[] pending = new byte[0];

    public b_2(String language) {
        this.language = language;
    }

    public void b(x3.k_2 data) {
        byte[] bytes = Arrays.copyOf(pending, pending.length + data.d - data.c);
        System.arraycopy(data.b, data.c, bytes, pending.length, data.d - data.c);
        data.c = data.d;
        int start = 0;
        while (bytes.length - start >= 6) {
            long duration = (bytes[start] & 255) == 0x0B && (bytes[start + 1] & 255) == 0x77 ? durationUs(bytes, start) : -1;
            int size = duration < 0 ? -1 : frameSize(bytes, start);
            if (size < 6) {
                start++;
            } else if (bytes.length - start < size) {
                break;
            } else {
                e.c(Arrays.copyOfRange(bytes, start, start + size), l);
                l += duration;
                start += size;
            }
        }
        pending = Arrays.copyOfRange(bytes, start, bytes.length);
    }

    /** The size in bytes of the frame at start, as the extractor's sniff reads it. */
    public static int frameSize(byte[] bytes, int start) {
        if ((bytes[start + 5] & 248) >> 3 > 10) {
            return ((((bytes[start + 2] & 7) << 8) | (bytes[start + 3] & 255)) + 1) * 2;
        }
        return androidx.navigation.u_2.c((bytes[start + 4] & 192) >> 6, bytes[start + 4] & 63);
    }

    /** The duration of the frame at start from its header, -1 for a reserved sample rate. */
    public static long durationUs(byte[] bytes, int start) {
        int fscod = (bytes[start + 4] & 192) >> 6;
        int code = (bytes[start + 4] & 48) >> 4;
        if ((bytes[start + 5] & 248) >> 3 <= 10) {
            return fscod == 3 ? -1 : 1536 * 1000000L / SAMPLE_RATES[fscod];
        }
        if (fscod < 3) {
            return 256L * BLOCKS[code] * 1000000L / SAMPLE_RATES[fscod];
        }
        return code == 3 ? -1 : 256L * 6 * 1000000L / HALF_SAMPLE_RATES[code];
    }
}
