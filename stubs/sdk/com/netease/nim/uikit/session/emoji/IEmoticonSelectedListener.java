// Stand-in for the NetEase NIM UIKit's emoticon picker listener.
package com.netease.nim.uikit.session.emoji;

public interface IEmoticonSelectedListener {
    /** key: the emoji text to insert, or "/DEL" for the delete key. */
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
