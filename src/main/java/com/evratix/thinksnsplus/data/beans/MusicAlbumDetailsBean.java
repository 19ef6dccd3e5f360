package com.evratix.thinksnsplus.data.beans;

/** A row of the community database's MUSIC_ALBUM_DETAILS_BEAN table, keyed by id. */
public class MusicAlbumDetailsBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
