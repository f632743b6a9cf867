package com.brilaria.fastxtrend.dao;

/**
 * dao接口
 */
public interface DaoContract {

}
