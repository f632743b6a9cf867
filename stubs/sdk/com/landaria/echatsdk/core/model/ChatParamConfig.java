// Stand-in for the EChat SDK's chat parameters: the visitor's own data handed to a chat.
package com.landaria.echatsdk.core.model;

public class ChatParamConfig {
    private String myData;

    public void setMyData(String myData) {
        this.myData = myData;
    }
}
