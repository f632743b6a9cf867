/*
 * Has no fields or behavior and only provides a public no-argument constructor.
 */
package com.brilaria.fastxtrend.module.me.entity;

public class EmptyEntity  {

    public EmptyEntity(){}

}
