package app.dao;

import java.util.List;

import app.items.Channel2;

public interface FavoriteChannelDao {

    /** 1 when the channel id is saved, else 0. */
    int isFavorite(int id);

    void removeFavorite(Channel2 channel);

    List<Channel2> getFavoriteChannels();
}
