// Stand-in for the media library's extractor input, over a stream's bytes. f is the peek
// position, counted from the read position.
package t2;

import java.io.EOFException;

public class d_2 {
    public final byte[] data;
    public int position;
    public int f;

    public d_2(byte[] data) {
        this.data = data;
    }

    /** Copies the bytes at the peek position and moves it past them. */
    public boolean e(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws EOFException {
        int start = position + f;
        if (!a(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, start, buffer, offset, length);
        return true;
    }

    /** Moves the peek position; false at the very end of the input when that is allowed. */
    public boolean a(int length, boolean allowEndOfInput) throws EOFException {
        int start = position + f;
        if (start + length > data.length) {
            if (allowEndOfInput && start == data.length) {
                return false;
            }
            throw new EOFException();
        }
        f += length;
        return true;
    }

    /** Reads up to length bytes, or -1 at the end, and resets the peek position. */
    public int f(byte[] buffer, int offset, int length) {
        f = 0;
        if (position >= data.length) {
            return -1;
        }
        int count = Math.min(length, data.length - position);
        System.arraycopy(data, position, buffer, offset, count);
        position += count;
        return count;
    }
}
