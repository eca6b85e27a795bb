package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int position = holder != null ? holder.getAdapterPosition() : -1; // Lấy vị trí hiện tại của phần tử trong danh sách
        // Any int mod 1 is 0, so every item is column 0 and gets the full spacing on both left and
        // right. spanCount and includeEdge are ignored.
        int column = position % 1; // Lấy chỉ số cột của phần tử trong danh sách

        // Đặt giá trị cho khoảng cách giữa các phần tử
        outRect.left = spacing - column * spacing / 1;
        outRect.right = (column + 1) * spacing / 1;

        // Only position 0, or -1 when there is no holder, gets top spacing.
        if (position < 1) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
