// Stand-in for the media library's track format.
package o2;

/**
 * Empty, unlike the library's format, which describes a track's samples.
 */
public final class w_2 {
}
