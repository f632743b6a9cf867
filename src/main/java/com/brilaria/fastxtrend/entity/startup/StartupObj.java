/*
 * Holds a nested startup settings block with plain getters and setters. It has a game URL, an
 * image, a link and title, a recommended app URL, an address given as ip and port, a field named k
 * and two display flags.
 */
package com.brilaria.fastxtrend.entity.startup;

import java.io.Serializable;

public class StartupObj implements Serializable {
    private String gameUrl;
    private String image;
    private String link;
    private String title;
    /**
     * k is a plain String and gets no processing here.
     */
    private String k;
    private String ip;
    private String recommendAppUrl;
    /**
     * port is 0 and both flags are false until set, which are the defaults for their types.
     */
    private int port;
    /**
     * show and showImage are separate flags, so one can be true while the other is false.
     */
    private boolean show;
    private boolean showImage;

    public String getGameUrl() {
        return gameUrl;
    }

    public String getImage() {
        return image;
    }

    public String getIp() {
        return ip;
    }

    public String getK() {
        return k;
    }

    public String getLink() {
        return link;
    }

    public int getPort() {
        return port;
    }

    public String getRecommendAppUrl() {
        return recommendAppUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isShowImage() {
        return showImage;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setK(String k) {
        this.k = k;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setRecommendAppUrl(String recommendAppUrl) {
        this.recommendAppUrl = recommendAppUrl;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
