// Stand-in for a shrunk library type: what ItemSource returns its items as.
package t5;

public class g_2<T> {
}
