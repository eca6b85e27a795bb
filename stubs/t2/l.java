// Stand-in for the media library's seek position holder.
package t2;

/**
 * Empty; the library's holder carries the position to seek to.
 */
public final class l {
}
