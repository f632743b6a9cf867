/*
 * Sends profile document requests through HttpHelper and posts each response into its own
 * MutableLiveData: upload, card verification lookup and update, signature, commit count, and SOF
 * select and delete. Each method builds a map of string parameters, enqueues the request, and
 * posts the response in the callback. postValue lets that callback run on any thread, and
 * observers receive the value on the main thread. Nothing is cached or combined between calls.
 * Each field holds only the latest response, so posts that land before observers run may be merged
 * into the last one.
 */
package com.brilaria.fastxtrend.module.profile.vm;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.FileUploader;

import app.funds.CardVerifyInfo;
import app.funds.FundsSource;
import app.funds.SupportPic;
import app.funds.UploadInfo;

import java.util.HashMap;
import java.util.List;

public class ProfileUploadViewModel extends ViewModel {

    /**
     * Every field receives whatever HttpResponse its callback gets, without any check for success.
     */
    public MutableLiveData<HttpResponse<UploadInfo>> uploadResult = new MutableLiveData<>();
    public MutableLiveData<HttpResponse<CardVerifyInfo>> poiPorResult = new MutableLiveData<>();
    public MutableLiveData<HttpResponse<List<SupportPic>>> supportPicsResult = new MutableLiveData<>();
    public MutableLiveData<HttpResponse<String>> updatePoiPorResult = new MutableLiveData<>();
    public MutableLiveData<HttpResponse<String>> signatureResult = new MutableLiveData<>();
    public MutableLiveData<HttpResponse<FundsSource.SourceDetail>> sofSelectResult = new MutableLiveData<>();
    public MutableLiveData<HttpResponse<String>> sofDeleteResult = new MutableLiveData<>();
    public MutableLiveData<HttpResponse<FundsSource.SourceInfo>> sofSelectAllResult = new MutableLiveData<>();
    public MutableLiveData<HttpResponse<Integer>> commitNumResult = new MutableLiveData<>();

    /**
     * picType is sent as a decimal string, and the response is posted unchanged.
     */
    public void checkCommitNum(int picType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("picType", String.valueOf(picType));
        HttpHelper.enqueueWithParams("/user/profile/check/commit/num", params, new JsonCallback<Integer>() {
            @Override
            public void onResult(HttpResponse<Integer> response) {

                commitNumResult.postValue(response);

            }
        });
    }


    public void uploadImage(String baseStr, String sufix, int cardType, String filePath) {
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf turns a null argument into the text "null", so these two keys are always
        // sent.
        params.put("baseStr", String.valueOf(baseStr));
        params.put("sufix", String.valueOf(sufix));
        params.put("cardType", String.valueOf(cardType));
        // fileName is added only for a non-empty local path.
        if (!TextUtils.isEmpty(filePath))
            params.put("fileName", FileUploader.getFileName(filePath));
        HttpHelper.enqueueWithParams("/user/profile/upload", params, new JsonCallback<UploadInfo>() {
            @Override
            public void onResult(HttpResponse<UploadInfo> response) {
                // Adds the local path and its file name to the returned UploadInfo, so observers
                // can match the response to the file they sent.
                if(response.getData() != null && response.getData() instanceof UploadInfo){
                    response.getData().setUploadFilePath(filePath);
                    String sdName = FileUploader.getFileName(filePath);
                    response.getData().setFileSdName(sdName);
                }
                uploadResult.postValue(response);
            }
        });
    }

    /**
     * type is always sent.
     */
    public void queryPoiPor(int type,int cardType) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));

        if (cardType != 0){// 默认为0，为0时不传
            params.put("cardType", String.valueOf(cardType));
        }

        HttpHelper.enqueueWithParams("/user/profile/poipor/select", params,
                new JsonCallback<CardVerifyInfo>() {
                    @Override
                    public void onResult(HttpResponse<CardVerifyInfo> response) {
                        poiPorResult.postValue(response);
                    }
                });
    }

    /**
     * 根据类型获取支持的图片类型
     */
    public void querySupportPics(int type) {
        // When not logged in, nothing is sent and supportPicsResult is not updated, so observers
        // get no callback.
        if (!UserDao.isLoggedIn())
            return;

        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        HttpHelper.enqueueWithParams("/user/profile/poipor/supportPics", params,
                new JsonCallback<List<SupportPic>>() {
                    @Override
                    public void onResult(HttpResponse<List<SupportPic>> response) {
                        supportPicsResult.postValue(response);
                    }
                });
    }

    /**
     * The signPath argument goes to key cardPic3, and the signature argument goes to key signPath.
     */
    public void updatePoiPor(int cardType, int picType, String poiPath, String porPath, String signPath,
                             String signature, String sof, String id) {
        HashMap<String, String> params = new HashMap<>();

        params.put("cardType", String.valueOf(cardType));
        params.put("picType", String.valueOf(picType));
        // cardPic1 is always sent. The other keys below are added only when non-empty, so passing
        // "" for id leaves picId out.
        params.put("cardPic1", String.valueOf(poiPath));
        if (!TextUtils.isEmpty(porPath))
            params.put("cardPic2", String.valueOf(porPath));
        if (!TextUtils.isEmpty(signPath))
            params.put("cardPic3", String.valueOf(signPath));

        if (StringUtils.isNotEmpty(sof)) {
            params.put("sourceOfEntry", sof);
        }
        if (StringUtils.isNotEmpty(signature)) {
            params.put("signPath", signature);
        }
        if (StringUtils.isNotEmpty(id)) {
            params.put("picId", id);
        }

        HttpHelper.enqueueWithParams("/user/profile/poipor/update", params, new JsonCallback<String>() {
            @Override
            public void onResult(HttpResponse<String> response) {
                updatePoiPorResult.postValue(response);
            }
        });
    }


    /**
     * 选择更新文件 不带ID
     */
    public void updatePoiPorWithoutId(int cardType, int picType, String poiPath, String porPath, String signPath,
                                      String signature, String sof) {
        // 不带入 ID
        updatePoiPor(cardType, picType, poiPath, porPath, signPath, signature, sof, "");
    }

    /**
     * 跟新用户签名
     */
    public void updateSignature(String updatepath, String sof) {
        // Both keys are optional. With both empty, the request is sent with an empty map.
        HashMap<String, String> params = new HashMap<>();
        if (StringUtils.isNotEmpty(updatepath)){
            params.put("picPath",updatepath);
        }
        if(StringUtils.isNotEmpty(sof)){
            params.put("sourceOfEntry",sof);
        }
        HttpHelper.enqueueWithParams("/user/profile/signature/update", params, new JsonCallback<String>() {
            @Override
            public void onResult(HttpResponse<String> response) {
                signatureResult.postValue(response);
            }
        });
    }

    /**
     * 删除文件 接口
     */
    public void deleteSofPic(String picId, Integer cardType, Integer picStatus) {
        // picId goes in unconverted. The Integer arguments pass through String.valueOf, so a null
        // one is sent as the text "null".
        HashMap<String, String> params = new HashMap<>();
        params.put("picId", picId);
        params.put("cardType", String.valueOf(cardType));
        params.put("picStatus", String.valueOf(picStatus));
        HttpHelper.enqueueWithParams("/user/profile/sof/delete", params, new JsonCallback<String>() {
            @Override
            public void onResult(HttpResponse<String> response) {
                sofDeleteResult.postValue(response);
            }
        });
    }

    /**
     * 查询sof 详情接口
     */
    public void querySofPic(int cardType) {
        HashMap<String, String> params = new HashMap<>();
        // The cardType argument is sent under the key type.
        params.put("type", String.valueOf(cardType));
        HttpHelper.enqueueWithParams("/user/profile/sof/select", params, new JsonCallback<FundsSource.SourceDetail>() {
            @Override
            public void onResult(HttpResponse<FundsSource.SourceDetail> response) {
                sofSelectResult.postValue(response);
            }
        });
    }

    /**
     * 查询全部 sof 接口
     */
    public void querySofAll() {
        // Takes no parameters, so it uses the enqueue variant without a map.
        HttpHelper.enqueue("/user/profile/sof/select/all",new JsonCallback<FundsSource.SourceInfo>() {
            @Override
            public void onResult(HttpResponse<FundsSource.SourceInfo> response) {
                sofSelectAllResult.postValue(response);
            }
        });
    }


}
