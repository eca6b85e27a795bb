// Stand-in for the media library's extractor output: c gives a track, a ends the tracks, f takes
// the seek map.
package t2;

public interface h_2 {
    o_2 c(int id, int type);

    void a();

    void f(m_2 seekMap);
}
