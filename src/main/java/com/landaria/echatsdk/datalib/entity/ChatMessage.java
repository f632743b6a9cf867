// The chat message row of MessageDao.
package com.landaria.echatsdk.datalib.entity;

public class ChatMessage {
}
