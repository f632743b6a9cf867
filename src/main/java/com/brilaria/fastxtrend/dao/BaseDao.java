/*
 * Abstract base for the DAO singletons, tying them to DaoContract.
 */
package com.brilaria.fastxtrend.dao;

/**
 * dao基类
 */
public abstract class BaseDao implements DaoContract {

    public BaseDao() {

    }
}
