// Stand-in for a shrunk helper class: the AC3 sync-frame size from the standard table.
package androidx.navigation;

public class u_2 {
    /** Bit rates in kbit/s, one for each pair of frame size codes. */
    public static final int[] BITRATES = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};

    /** The frame's size in bytes for its sample rate code and frame size code, -1 when invalid. */
    public static int c(int fscod, int frmsizecod) {
        if (fscod < 0 || fscod > 2 || frmsizecod < 0 || frmsizecod >= 2 * BITRATES.length) {
            return -1;
        }
        int bitrate = BITRATES[frmsizecod / 2];
        if (fscod == 0) {
            return bitrate * 4;
        }
        if (fscod == 2) {
            return bitrate * 6;
        }
        // 44.1 kHz: 1536 samples of the bit rate, in 16-bit words; odd codes add one word.
        return 2 * (bitrate * 320 / 147 + frmsizecod % 2);
    }
}
