/*
 * Plain data holder that can be read in full but changed only in its image path. ChannelsFragment
 * builds it from Firestore documents, and FavoriteAddListener copies every field except the image
 * path into the favourites table.
 */
package com.torrono.tvonlinefree.channel;

/**
 * A TV channel. Genre and language hold the keys of gen_array_firebase and lang_array_firebase;
 * the no-argument constructor lets Firestore map a document onto it.
 */
public class Channel {
    private String name;
    private String urldirection;
    private String language;
    private String genre;
    /**
     * Boxed, so it can be null; FavoriteAddListener stores both null and false as 0.
     */
    private Boolean cast;
    private String urlimage;

    public Channel() {
    }

    public Channel(String name, String urldirection, String language, String genre, Boolean cast,
                   String urlimage) {
        this.name = name;
        this.urldirection = urldirection;
        this.language = language;
        this.genre = genre;
        this.cast = cast;
        this.urlimage = urlimage;
    }

    public String getName() {
        return name;
    }

    public String getUrldirection() {
        return urldirection;
    }

    public String getLanguage() {
        return language;
    }

    public String getGenre() {
        return genre;
    }

    public Boolean getCast() {
        return cast;
    }

    public String getUrlimage() {
        return urlimage;
    }

    public void setUrlimage(String urlimage) {
        this.urlimage = urlimage;
    }
}
