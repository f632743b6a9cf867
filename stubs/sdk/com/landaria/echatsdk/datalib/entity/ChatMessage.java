// Stand-in for the EChat SDK's chat message entity, the type of the app's MessageDao rows.
package com.landaria.echatsdk.datalib.entity;

public class ChatMessage {
}
