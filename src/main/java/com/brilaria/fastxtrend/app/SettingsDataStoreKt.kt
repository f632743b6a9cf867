/*
 * Gives callers one preferences DataStore, stored as preference_settings_latest and taken from the
 * application context.
 */
package com.brilaria.fastxtrend.app

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

 val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "preference_settings_latest")

/**
 * This is read when the file loads, so MyApplication.getInstance() must already work by then.
 */
private val instance : DataStore<Preferences> = MyApplication.getInstance().dataStore

 fun getSettingsDataStore(): DataStore<Preferences> {
  return instance

}
