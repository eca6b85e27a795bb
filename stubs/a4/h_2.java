// Stand-in for the ad library's banner view: it sits in its container and loads no ad.
// It measures to the size given by setAdSize (width x height in dp), and to nothing before a size is set.
package a4;

import android.content.Context;
import android.view.View;

public class h_2 extends View {
    public String adUnitId;
    public f_2 adSize;
    public e_2 request;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /** Loads the request: with no ad network here, the banner stays blank. */
    public void a(e_2 request) {
        this.request = request;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : Math.round(adSize.a * density);
        int height = adSize == null ? 0 : Math.round(adSize.b * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
