// Stand-in for the EChat SDK's chat (conversation) entity, the type of the app's ChatDao rows.
package com.landaria.echatsdk.datalib.entity;

public class Chat {
}
