/*
 * Interface for checking, removing and listing favorite channels by their id_chaine.
 */
package app.dao;

import java.util.List;

import app.items.FavoriteChannel;

public interface FavoriteChannelDao {

    /** 1 when the channel id is saved, else 0. */
    int isFavorite(int id);

    void removeFavorite(FavoriteChannel channel);

    List<FavoriteChannel> getFavoriteChannels();
}
