package com.brilaria.fastxtrend.module.accountlevel.entity;

/**
 * The drawables of one level: its badge, the status icon beside the user's name and the frame
 * around the avatar.
 */
public class AccountLevelIcons {
    private int levelIcon;
    private int userStatusIcon;
    private int headFrame;

    public int getLevelIcon() {
        return levelIcon;
    }

    public int getUserStatusIcon() {
        return userStatusIcon;
    }

    public AccountLevelIcons setLevelIcon(int levelIcon) {
        this.levelIcon = levelIcon;
        return this;
    }

    public AccountLevelIcons setUserStatusIcon(int userStatusIcon) {
        this.userStatusIcon = userStatusIcon;
        return this;
    }

    public AccountLevelIcons setHeadFrame(int headFrame) {
        this.headFrame = headFrame;
        return this;
    }
}
