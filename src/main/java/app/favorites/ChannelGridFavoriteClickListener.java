/*
 * Toggles a Channel's favorite state from the grid. It copies the channel's id, title, path and
 * logo URL into a FavoriteChannel and checks the adapter's FavoriteChannelDao. It then either
 * inserts through the DAO implementation's own database and insertion adapter inside an explicit
 * transaction, or calls removeFavorite. Only the icon changes; no toast is shown.
 */
package app.favorites;

import android.view.View;

import app.dao.FavoriteChannelDaoImpl;
import app.items.Channel;
import app.items.FavoriteChannel;
import us.pelnovia.configaddons.R;

public class  ChannelGridFavoriteClickListener implements View.OnClickListener {

    public final Channel item;
    public final ChannelGridAdapter.ChannelGridViewHolder holder;
    public final ChannelGridAdapter adapter;

    public ChannelGridFavoriteClickListener(ChannelGridAdapter adapter, Channel item, ChannelGridAdapter.ChannelGridViewHolder holder) {
        this.item=item;
        this.holder=holder;
        this.adapter=adapter;
    }

    @Override
    public void onClick(View view) {
        FavoriteChannel fitem = new FavoriteChannel();
        int id_chaine = item.getIdChaine();
        String title = item.getTitle();
        String path = item.getPath();
        String logoUrl = item.getLogoUrl();

        fitem.setId_chaine(id_chaine);
        fitem.setPath(path);
        fitem.setTitle(title);
        fitem.setLogoUrl(logoUrl);

        // Any result other than 1 is treated as not stored and leads to an insert.
        if (adapter.dao.isFavorite(id_chaine)!=1){
            holder.favIcon.setImageResource(R.drawable.fab_green);
            // insert the channel inside a database transaction
            FavoriteChannelDaoImpl channelDao = (FavoriteChannelDaoImpl) adapter.dao;
            // The cast just above requires adapter.dao to be a FavoriteChannelDaoImpl; otherwise a
            // ClassCastException is thrown before anything is written.
            channelDao.db.assertNotSuspendingTransaction();
            channelDao.db.beginTransaction();
            try {
                // If insert throws, the transaction ends without being marked successful, so
                // nothing is committed, although the icon has already turned green.
                channelDao.insertionAdapter.insert(fitem);
                // The transaction is marked successful only after insert returns normally.
                channelDao.db.setTransactionSuccessful();
            } finally {
                // endTransaction() sits in finally, so it runs even when insert throws.
                channelDao.db.endTransaction();
            }
        }else {
            holder.favIcon.setImageResource(R.drawable.fab_white);
            // The removal passes a FavoriteChannel carrying the same channel id.
            adapter.dao.removeFavorite(fitem);
        }

    }
}
