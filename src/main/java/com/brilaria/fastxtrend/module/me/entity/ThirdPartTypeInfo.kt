/*
 * A serializable data class wrapping the list of third-party login options together with the last
 * login type.
 */
package com.brilaria.fastxtrend.module.me.entity

import java.io.Serializable

/**
 * :module=ME
 */
data class ThirdPartTypeInfo(
    var thirdPartyModelList: List<ThirdPartLoginInfo>,
    var lastLoginType: Int
):Serializable {
    override fun toString(): String {
        return "ThirdPartTypeObj(thirdPartyModelList=$thirdPartyModelList, lastLoginType=$lastLoginType)"
    }
}
