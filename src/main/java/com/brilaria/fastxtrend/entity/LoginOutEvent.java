package com.brilaria.fastxtrend.entity;

/** Posted on the EventBus when the user logs out. */
public class LoginOutEvent {
}
