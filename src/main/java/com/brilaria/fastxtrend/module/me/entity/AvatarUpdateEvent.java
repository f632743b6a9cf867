package com.brilaria.fastxtrend.module.me.entity;

/**
 * Posted after a new avatar was uploaded.
 */
public class AvatarUpdateEvent {
}
