/*
 * Recognizes and reads an AC-3 stream. Method a skips leading ID3 blocks and then accepts the
 * input only when four sync words follow one another within 8192 bytes. Method b sets a.d and a.e
 * from the output, and the test calls it before any c. Method c passes b to input.f with a length
 * of 2786. It returns -1 when that call returns -1; otherwise it passes b on to a.b and returns 0.
 */
package x2;

import java.io.IOException;

public final class Ac3Extractor implements t2.g_2 {
    public boolean c;
    public final b_2 a = new b_2(null);
    /**
     * The 2786 here matches the length that c passes to input.f.
     */
    public final x3.k_2 b = new x3.k_2(2786, 0);

    @Override
    public boolean a(t2.d_2 input) throws IOException, InterruptedException {
        x3.k_2 scratch = new x3.k_2(10, 0);
        // Ends as the offset just past the last leading tag, which is where the frame search
        // begins.
        int startPos = 0;
        // Skip leading "ID3" tags (0x494433).
        while (true) {
            input.e(scratch.b, 0, 10, false);
            scratch.B(0);
            if (scratch.s() != 4801587) {
                break;
            }
            scratch.C(3);
            int length = scratch.p();
            // Each tag is a 10-byte header plus its body. A 100-byte body moves the next check 110
            // bytes forward.
            startPos += 10 + length;
            input.a(length, false);
        }
        input.f = 0;
        input.a(startPos, false);
        int headerPosition = startPos;
        int validFramesCount = 0;
        // Look for several consecutive frames starting with the 0x0B77 sync word.
        while (true) {
            input.e(scratch.b, 0, 6, false);
            scratch.B(0);
            if (scratch.v() != 2935) {
                input.f = 0;
                validFramesCount = 0;
                // With 8191 junk bytes the sync word is found at offset 8191. With 8192 junk
                // bytes, headerPosition reaches 8192 before that offset is read, so a returns
                // false.
                headerPosition++;
                // The search moves one byte at a time and gives up 8192 bytes past the tags.
                if (headerPosition - startPos >= 8192) {
                    return false;
                }
                input.a(headerPosition, false);
            } else {
                validFramesCount++;
                // Four headers must match in a row. Any miss resets the count to zero.
                if (validFramesCount >= 4) {
                    return true;
                }
                byte[] frameHeader = scratch.b;
                int frameSize;
                if (frameHeader.length < 6) {
                    frameSize = -1;
                } else if ((frameHeader[5] & 248) >> 3 > 10) {
                    // The size is an 11-bit field plus one, in 2-byte units. A field of 511 gives
                    // 1024 bytes.
                    frameSize = (((frameHeader[2] & 7) << 8) | (frameHeader[3] & 255));
                    frameSize = (frameSize + 1) * 2;
                } else {
                    // This branch is taken when the top five bits of byte 5 hold 10 or less; the
                    // test frames use 8.
                    frameSize = androidx.navigation.u_2.c((frameHeader[4] & 192) >> 6, frameHeader[4] & 63);
                }
                if (frameSize == -1) {
                    // An unknown size ends the sniff with false instead of moving on to the next
                    // byte.
                    return false;
                }
                // The 6 header bytes were already read, so only the rest of the frame is skipped.
                int totalSize = frameSize - 6;
                input.a(totalSize, false);
            }
        }
    }

    @Override
    public void b(t2.h_2 output) {
        // The test calls b before c, so a.d and a.e are set before any data reaches a.b.
        this.a.d = "0";
        this.a.e = output.c(0, 1);
        output.a();
        output.f(new t2.m_2.b_2(-9223372036854775807L, 0L));
    }

    @Override
    public int c(t2.d_2 input, t2.l output) throws IOException, InterruptedException {
        int bytesRead = input.f(this.b.b, 0, 2786);
        if (bytesRead == -1) {
            return -1;
        }
        this.b.B(0);
        this.b.A(bytesRead);
        // This flag makes a.l reset to 0 only on the first call.
        if (!this.c) {
            this.a.l = 0L;
            this.c = true;
        }
        this.a.b(this.b);
        return 0;
    }
}
