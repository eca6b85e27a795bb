// Stand-in for the ad library's full-screen content callback: i dismissed, j failed, k shown.
package a4;

public abstract class l {
    public void i() {
    }

    public void j(a_2 error) {
    }

    public void k() {
    }
}
