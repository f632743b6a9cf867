/*
 * Empty class with no fields or methods, so an instance carries nothing but its type.
 */
package com.brilaria.fastxtrend.entity.startup;

public class StartupSucEvent {
}
