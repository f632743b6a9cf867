// The chat (conversation) row of ChatDao.
package com.landaria.echatsdk.datalib.entity;

public class Chat {
}
