/*
 * Loads and updates the user's basic profile and fetches the economic questions. Each operation
 * sends an asynchronous request through HttpHelper and posts the raw HttpResponse to its own
 * LiveData. basicProfile is created eagerly; the question and update-result LiveData are created
 * lazily by their getters, which the callbacks also use, so no call order is required.
 */
package com.brilaria.fastxtrend.module.me.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.module.me.entity.EconomicQuestion;
import com.brilaria.fastxtrend.module.me.entity.PersonalInfo;
import com.brilaria.fastxtrend.module.me.entity.UserSettings;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileViewModel extends ViewModel {

    /**
     * Created eagerly because fetchBasicProfile posts to the field directly rather than through a
     * getter.
     */
    public MutableLiveData<HttpResponse<PersonalInfo>> basicProfile = new MutableLiveData<>();

    private MutableLiveData<HttpResponse<List<EconomicQuestion>>> economicQuestions;

    private MutableLiveData<HttpResponse<UserSettings>> updateProfileResult;

    public MutableLiveData<HttpResponse<List<EconomicQuestion>>> getEconomicQuestions() {
        if (economicQuestions == null) {
            economicQuestions = new MutableLiveData<>();
        }
        return economicQuestions;
    }

    public MutableLiveData<HttpResponse<UserSettings>> getUpdateProfileResult() {
        if (updateProfileResult == null) {
            updateProfileResult = new MutableLiveData<>();
        }
        return updateProfileResult;
    }

    /**
     * Uses enqueueWithParams with an empty map rather than enqueue; the request carries no
     * parameters.
     */
    public void fetchBasicProfile() {
        HttpHelper.enqueueWithParams(
                "/user/profile/select/basicprofile",
                new HashMap<String, String>(),
                new JsonCallback<PersonalInfo>() {
                    @Override
                    public void onResult(HttpResponse<PersonalInfo> response) {
                        basicProfile.postValue(response);
                    }
                }
        );
    }

    /**
     * Uses enqueue with no parameter map and posts the question list through the lazy getter.
     */
    public void fetchEconomicQuestions() {
        HttpHelper.enqueue(
                "/user/profile/select/economicque",
                new JsonCallback<List<EconomicQuestion>>() {
                    @Override
                    public void onResult(HttpResponse<List<EconomicQuestion>> response) {
                        getEconomicQuestions().postValue(response);
                    }
                }
        );
    }

    /**
     * The caller's raw Map is passed to HttpHelper unchanged, so its keys and value types are the
     * caller's responsibility; the response is typed as UserSettings.
     */
    public void updateBasicProfile(Map map) {
        HttpHelper.enqueueWithParams(
                "/user/profile/update/basicprofile",
                map,
                new JsonCallback<UserSettings>() {
                    @Override
                    public void onResult(HttpResponse<UserSettings> response) {
                        getUpdateProfileResult().postValue(response);
                    }
                }
        );
    }

}
