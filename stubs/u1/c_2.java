// Stand-in for the native-ad list adapter: it shows exactly the wrapped adapter's rows, with no
// ads, and follows the wrapped adapter's changes.
package u1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped;

    @SuppressWarnings("unchecked")
    public c_2(a_2 settings) {
        this.wrapped = settings.b;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }

    /** The settings: a the ad unit id, b the wrapped adapter, c the ad interval, d the layout. */
    public static class a_2 {
        public String a;
        public RecyclerView.Adapter b;
        public int c;
        public String d;
    }

    public static class b_2 {
        public final a_2 a = new a_2();

        public static b_2 b(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            b_2 builder = new b_2();
            builder.a.a = adUnitId;
            builder.a.b = adapter;
            builder.a.d = layout;
            return builder;
        }

        public c_2 a() {
            return new c_2(a);
        }
    }
}
