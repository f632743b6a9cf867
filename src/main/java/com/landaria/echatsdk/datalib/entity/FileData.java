// The file row (table files) of FileDaoImpl, with the columns it binds and reads.
package com.landaria.echatsdk.datalib.entity;

/**
 * Plain mutable holder with no checks: every setter stores its argument as given, so unset strings
 * stay null.
 */
public class FileData {
    /**
     * A primitive int, so a row whose id was never set reads as 0 rather than null; type behaves
     * the same way.
     */
    private int echatId;
    private String identityKey;
    /**
     * url and filePath are separate fields, so a row may carry either, both or neither.
     */
    private String url;
    private String filePath;
    private int type;

    public int getEchatId() {
        return echatId;
    }

    public void setEchatId(int echatId) {
        this.echatId = echatId;
    }

    public String getIdentityKey() {
        return identityKey;
    }

    public void setIdentityKey(String identityKey) {
        this.identityKey = identityKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
