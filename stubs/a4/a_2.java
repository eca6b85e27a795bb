// Stand-in for the ad library's ad error.
package a4;

public class a_2 {
}
