/*
 * Builds AC-3 byte streams in memory. It checks that sniffing accepts sync frames at the start,
 * after an ID3 tag, and up to 8191 bytes in, and rejects them further in or when there are none.
 * It also checks that reading hands on every frame with times 32000 µs apart.
 */
package us.pelnovia.configaddons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import t2.d_2;
import t2.h_2;
import t2.m_2;
import t2.o_2;
import x2.Ac3Extractor;

public class Ac3ExtractorTest {

    /** Some junk bytes, then AC3 sync frames at 48 kHz and 32 kbit/s: 128 bytes, 32 ms each. */
    public static byte[] ac3(int junk, int frames) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[junk], 0, junk);
        for (int i = 0; i < frames; i++) {
            byte[] frame = new byte[128];
            frame[0] = 0x0B;
            frame[1] = 0x77;
            // Putting 8 in the top five bits of byte 5 keeps that value at 10 or below, so
            // Ac3Extractor takes the frame size from byte 4 rather than from bytes 2 and 3.
            frame[5] = 8 << 3;
            // Numbers each frame so that no two frames are equal, which lets the check on
            // frames.get(39) tell frame 39 from the others.
            frame[6] = (byte) i;
            out.write(frame, 0, 128);
        }
        return out.toByteArray();
    }

    public static byte[] withId3(byte[] data) {
        byte[] tagged = new byte[data.length + 10 + 200];
        tagged[0] = 'I';
        tagged[1] = 'D';
        tagged[2] = '3';
        tagged[8] = 1;
        tagged[9] = 200 - 128;
        // The data starts at offset 210, after the 10-byte header and 200 body bytes.
        System.arraycopy(data, 0, tagged, 210, data.length);
        return tagged;
    }

    @Test
    public void sniffFindsAc3AfterAnId3TagAndWithin8192Bytes() throws Exception {
        assertTrue(new Ac3Extractor().a(new d_2(ac3(0, 6))));
        assertTrue(new Ac3Extractor().a(new d_2(withId3(ac3(0, 6)))));
        assertTrue(new Ac3Extractor().a(new d_2(ac3(8191, 6))));
        // 8192 junk bytes put the first sync word exactly at the search limit, so the sniff
        // returns false.
        assertFalse(new Ac3Extractor().a(new d_2(ac3(8192, 6))));
        assertFalse(new Ac3Extractor().a(new d_2(new byte[9000])));
    }

    @Test
    public void readHandsOnEachFrameWithRisingTimes() throws Exception {
        byte[] data = ac3(0, 40);
        List<byte[]> frames = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        o_2 track = (frame, timeUs) -> {
            frames.add(frame);
            times.add(timeUs);
        };
        Ac3Extractor extractor = new Ac3Extractor();
        extractor.b(new h_2() {
            public o_2 c(int id, int type) {
                return track;
            }

            public void a() {
            }

            public void f(m_2 seekMap) {
            }
        });
        d_2 input = new d_2(data);
        // Loops until c returns -1 at the end of the input.
        while (extractor.c(input, null) != -1) {
        }
        assertEquals(40, frames.size());
        assertArrayEquals(java.util.Arrays.copyOfRange(data, 39 * 128, 40 * 128), frames.get(39));
        for (int i = 0; i < 40; i++) {
            // Frame i starts at i times 32 ms; for example, frame 39 starts at 1248000 µs.
            assertEquals(i * 32000L, (long) times.get(i));
        }
    }
}
