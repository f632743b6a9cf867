/*
 * Loads two pieces of data for a country-selection screen: the list of countries and a banner
 * configuration for a given telephone code. Each fetch sends an asynchronous HTTP request through
 * HttpHelper, and its callback posts the whole HttpResponse into a LiveData that the screen
 * observes. The banner LiveData exists from construction, while the country-list LiveData is
 * created on first access, so observers and callbacks always share one instance.
 */
package com.brilaria.fastxtrend.module.me.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.module.me.entity.CountryInfo;
import com.brilaria.fastxtrend.module.me.entity.InvestSymbolConfig;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryBannerViewModel extends ViewModel {
    /**
     * Created eagerly so the banner callback can post into it without a null check.
     */
    public MutableLiveData<HttpResponse<InvestSymbolConfig>> banner = new MutableLiveData<>();

    MutableLiveData<HttpResponse<List<CountryInfo>>> countryList;


    /**
     * Lazily creates the LiveData on first call; later calls return the same instance, so
     * observers and the fetch callback share it.
     */
    public MutableLiveData<HttpResponse<List<CountryInfo>>> getCountryList() {
        if (countryList == null) {
            countryList = new MutableLiveData<>();
        }
        return countryList;
    }

    /**
     * Sends loginStatus as the only request parameter and posts the response, success or failure,
     * without inspecting it.
     */
    public void fetchCountries(String loginStatus) {
        HashMap<String,String> map = new HashMap<>( );
        map.put("loginStatus",loginStatus);
        HttpHelper.enqueueWithParams(
                "/news/api/dict/country",
                map,
                new JsonCallback<List<CountryInfo>>() {
                    @Override
                    public void onResult(HttpResponse<List<CountryInfo>> response) {
                        // postValue is used because the callback may run off the main thread; if
                        // several posts land before dispatch, observers see only the last.
                        getCountryList().postValue(response);
                    }
                }
        );
    }

    /**
     * Sends telCode as the only parameter and posts the raw response into banner.
     */
    public void fetchBanner(String telCode) {
        Map<String, String> map = new HashMap<>();
        map.put("telCode", telCode);
        HttpHelper.enqueueWithParams(
                "/api/banner/data/trade211",
                map,
                new JsonCallback<InvestSymbolConfig>() {
                    @Override
                    public void onResult(HttpResponse<InvestSymbolConfig> response) {
                        banner.postValue(response);
                    }
                }
        );
    }


}
