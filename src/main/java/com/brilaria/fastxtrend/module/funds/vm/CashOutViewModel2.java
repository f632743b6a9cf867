/*
 * A ViewModel for the withdrawal screens: most methods build or take a map of string parameters,
 * enqueue it through HttpHelper to a cash-out endpoint, and post the typed HttpResponse into a
 * MutableLiveData kept for that kind of request. Observers get those LiveData objects from getters
 * that create them on first use. Several callbacks write to the field directly instead of calling
 * the getter, so the matching getter must have been called before that response arrives. Many
 * methods pick between a base path and a local-currency path by checking whether the configured
 * currency equals "USD". Nothing is cached: each call sends a new request and replaces the value
 * that observers see.
 */
package com.brilaria.fastxtrend.module.funds.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.CashOutBankResObj;
import com.brilaria.fastxtrend.entity.trade.CashOutWireResObj;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.BankCard;
import com.brilaria.fastxtrend.module.funds.entity.BankCardItem;
import com.brilaria.fastxtrend.module.funds.entity.CashOutInfo;
import com.brilaria.fastxtrend.module.funds.entity.CashOutTab;
import com.brilaria.fastxtrend.module.funds.entity.RemitInfo;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawDetail;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawLimits;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawPreview;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawRecord;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.FileUploader;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashOutViewModel2 extends ViewModel {

    private MutableLiveData<HttpResponse<List<CashOutTab>>> cashOutTypes;
    private MutableLiveData<HttpResponse<WithdrawDetail>>   indonesiaBanks;
    private MutableLiveData<HttpResponse<PopupInfo>> profileTip;
    private MutableLiveData<HttpResponse<WithdrawRecord>>    cashOutDetail;
    private MutableLiveData<HttpResponse<String>>    cancelResult;
    private MutableLiveData<HttpResponse<RemitInfo>>    dynamicBanks;
    private MutableLiveData<HttpResponse<CashOutBankResObj>>    transferResult;
    /**
     * Both lists are filled from the same pair of field-selection endpoints. loadBankFields posts
     * to bankFields and loadBankFieldsLocal posts to bankFieldsLocal, so observers of one do not
     * get responses requested for the other.
     */
    private MutableLiveData<HttpResponse<List<BankCardItem>>>    bankFields,bankFieldsLocal;
    private MutableLiveData<HttpResponse<String>>           insertResult;
    private MutableLiveData<HttpResponse<String>>           deleteResult;
    private MutableLiveData<HttpResponse<WithdrawPreview>>    splitList;
    private MutableLiveData<HttpResponse<WithdrawLimits>> authority;
    private MutableLiveData<HttpResponse<CashOutInfo>> aggregationBanks;
    private MutableLiveData<HttpResponse<WithdrawPreview>>    aggregationSplitList;
    private MutableLiveData<HttpResponse<CashOutBankResObj>>    aggregationTransferResult;
    private MutableLiveData<HttpResponse<String>>    feeResult;
    private MutableLiveData<HttpResponse<String>>    aggregationCancelResult;
    private MutableLiveData<HttpResponse<List<BankCardItem>>>    updateBranchResult;
    private MutableLiveData<HttpResponse<List<BankCard>>>    encryptedCardList;
    private MutableLiveData<HttpResponse<Object>>    updateCardResult;

    /**
     * On success this carries the card type passed to checkBeforeAddCard, not the number the
     * server returned.
     */
    private MutableLiveData<HttpResponse<Integer>>    cardCheckResult;

    /**
     * Unlike the other fields, this one is public and created eagerly. Both upload methods post
     * here, so a value does not show which of them produced it.
     */
    public MutableLiveData<HttpResponse<app.funds.UploadInfo>> uploadResult = new MutableLiveData<>();


    /**
     * Each getter creates its LiveData on the first call and returns the same instance after that,
     * so all observers and all posts for one kind of request share a single object for the life of
     * the ViewModel.
     */
    public MutableLiveData<HttpResponse<CashOutBankResObj>> getTransferResult() {
        if(transferResult == null) {
            transferResult = new MutableLiveData<>();
        }
        return transferResult;
    }

    public MutableLiveData<HttpResponse<List<BankCardItem>>> getUpdateBranchResult() {
        if(updateBranchResult == null) {
            updateBranchResult = new MutableLiveData<>();
        }
        return updateBranchResult;
    }


    public MutableLiveData<HttpResponse<List<BankCardItem>>> getBankFieldsLocal() {
        if(bankFieldsLocal == null) {
            bankFieldsLocal = new MutableLiveData<>();
        }
        return bankFieldsLocal;
    }

    public MutableLiveData<HttpResponse<List<BankCard>>> getEncryptedCardList() {
        if(encryptedCardList == null) {
            encryptedCardList = new MutableLiveData<>();
        }
        return encryptedCardList;
    }

    public MutableLiveData<HttpResponse<WithdrawDetail>> getIndonesiaBanks() {
        if(indonesiaBanks == null) {
            indonesiaBanks = new MutableLiveData<>();
        }
        return indonesiaBanks;
    }

    public MutableLiveData<HttpResponse<PopupInfo>> getProfileTip() {
        if(profileTip == null) {
            profileTip = new MutableLiveData<>();
        }
        return profileTip;
    }

    public MutableLiveData<HttpResponse<Object>> getUpdateCardResult() {
        if(updateCardResult == null) {
            updateCardResult = new MutableLiveData<>();
        }
        return updateCardResult;
    }

    public MutableLiveData<HttpResponse<WithdrawLimits>> getAuthority() {
        if(authority == null) {
            authority = new MutableLiveData<>();
        }
        return authority;
    }

    public MutableLiveData<HttpResponse<app.funds.UploadInfo>> getUploadResult() {
        if(uploadResult == null) {
            uploadResult = new MutableLiveData<>();
        }
        return uploadResult;
    }

    /**
     * 添加卡前校验
     */
    public void checkBeforeAddCard(String logId, int addCardType){
        // Ints are sent as decimal text, for example addCardType 3 becomes "3".
        Map<String, String> body = new HashMap<>();
        body.put("logId", logId);
        body.put("addCardType", addCardType+"");
        HttpHelper.enqueueWithParams("/app/cashOut/add/card/before/check/v2", body,
                new JsonCallback<Integer>() {
                    @Override
                    public void onResult(HttpResponse<Integer> result) {
                        //成功时把卡类型作为结果数据
                        if (result.isSuccess()) {
                            // Replaces the server payload, so for addCardType 3 observers receive
                            // 3 whatever number the server sent. A failed response is posted with
                            // the server's own data left unchanged.
                            result.setData(addCardType);
                        }
                        // Goes through the getter, so the LiveData exists even if nobody has
                        // observed it yet.
                        getCardCheckResult().postValue(result);
                    }
                });
    }

    /**
     * 聚合支付支持的银行列表
     */
    public void loadAggregationBanks(){
        // The map stays empty, but the params variant of enqueue is still used.
        Map<String, String> body = new HashMap<>();
        HttpHelper.enqueueWithParams("/app/cashOut/user/aggregation/banks/v4", body,
                new JsonCallback<CashOutInfo>() {
                    @Override
                    public void onResult(HttpResponse<CashOutInfo> result) {
                        getAggregationBanks().postValue(result);
                    }
                });
    }

    /**
     * 获取服务器已存的加密银行卡列表
     */
    public void loadEncryptedCardList(String prefix){
        Map<String, String> body = new HashMap<>();
        // The prefix is put into the body exactly as passed.
        body.put("prefix", prefix);
        HttpHelper.enqueueWithParams("/app/cashOut/get/encrypt/bank/card/list", body,
                new JsonCallback<List<BankCard>>() {
                    @Override
                    public void onResult(HttpResponse<List<BankCard>> result) {
                        getEncryptedCardList().postValue(result);
                    }
                });
    }

    /**
     * 获取印尼银行列表
     */
    public void loadIndonesiaBanks(){
        Map<String, String> body = new HashMap<>();
        HttpHelper.enqueueWithParams("/app/whwp/exchange/cashOut/indonesia/user/banks", body,
                new JsonCallback<WithdrawDetail>() {
                    @Override
                    public void onResult(HttpResponse result) {
                        // Posts straight to the field, so getIndonesiaBanks must have run before
                        // the response comes back.
                        indonesiaBanks.postValue(result);
                    }
                });
    }

    /**
     * 获取用户等级权限
     */
    public void loadAuthority(){
        Map<String, String> body = new HashMap<>();
        HttpHelper.enqueueWithParams("/user/level/v2/authority", body,
                new JsonCallback<WithdrawLimits>() {
                    @Override
                    public void onResult(HttpResponse<WithdrawLimits> result) {
                        getAuthority().postValue(result);
                    }
                });
    }

    /**
     * 登录后获取资料未认证提示
     */
    public void loadProfileTip(int source) {
        // When no user is logged in, no request is sent and nothing is posted, so observers keep
        // whatever value they last had.
        if (!UserDao.isLoggedIn()) {
            return;
        }
        final HashMap<String, String> args = new HashMap<>();
        args.put("source", String.valueOf(source));
        HttpHelper.enqueueWithParams("/user/info/profileNoVerifyTip", args, new JsonCallback<PopupInfo>() {
            @Override
            public void onResult(HttpResponse<PopupInfo> result) {
                getProfileTip().postValue(result);
            }
        });
    }

    /**
     * 获取动态银行列表
     */
    public void loadDynamicBanks(int type, int countryId){
        Map<String, String> body = new HashMap<>();
        body.put("type", type+"");
        body.put("countryId", countryId+"");//国家ID
        // Adds the version key and number defined on CashInNewAct to the request.
        body.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        //动态路径的适配本地卡
        String url = "/app/cashOut/dynamic/user/banks";
        // "USD".equals(...) is false for a null currency, so null takes the local path just as any
        // non-USD code does. Only "USD" keeps /app/cashOut/dynamic/user/banks. No bankCurrency is
        // added on this path.
        if (!"USD".equals(AppConfig.getInstance().getCurrency())) {
            url = "/app/cashOut/local/currency/dynamic/user/banks";
        }
        HttpHelper.enqueueWithParams(url, body,
                new JsonCallback<RemitInfo>() {
                    @Override
                    public void onResult(HttpResponse<RemitInfo> result) {
                        getDynamicBanks().postValue(result);
                    }
                });
    }

    /**
     * 获取动态银行字段
     */
    public void loadBankFields(int type, int countryId, String currency){
        Map<String, String> body = new HashMap<>();
        body.put("type", type+"");
        body.put("countryId", countryId+"");//国家ID
        //动态路径的适配本地卡
        String url = "/app/cashOut/dynamic/bank/fileds/select";
        if (!"USD".equals(AppConfig.getInstance().getCurrency())) {
            // The currency argument is only sent on the local path. When the configured currency
            // is "USD", the argument is ignored.
            body.put("bankCurrency", currency);
            url = "/app/cashOut/local/currency/dynamic/bank/fileds/select/v2";
        }
        HttpHelper.enqueueWithParams(url, body,
                new JsonCallback<List<BankCardItem>>() {
                    @Override
                    public void onResult(HttpResponse<List<BankCardItem>> result) {
                        // Delivered to bankFields, which is separate from the bankFieldsLocal
                        // stream fed by the same request.
                        getBankFields().postValue(result);
                    }
                });
    }


    /**
     * Posts the cardId as decimal text together with the password. The local-currency delete
     * endpoint is used whatever the configured currency is.
     */
    public void deleteBank(long cardId, String password){
        Map<String, String> body = new HashMap<>();
        body.put("cardId", cardId+"");
        body.put("password", password);
        HttpHelper.enqueueWithParams("/app/cashOut/local/currency/bank/delete",
                body, new JsonCallback<String>() {
                    @Override
                    public void onResult(HttpResponse<String> result) {
                        getDeleteResult().postValue(result);
                    }
                });
    }

    /**
     * type is a boxed Long, so a null type is sent as the text "null" by string concatenation.
     */
    public void insertBank(Long type, int countryId, String bankFileds, String sourceOfEntry, String currency){
        Map<String, String> body = new HashMap<>();
        body.put("type", type + "");
        body.put("countryId", countryId + "");
        // bankFileds is forwarded as one opaque string, with no parsing or checking here.
        body.put("bankFileds", bankFileds);

        // sourceOfEntry is left out entirely when it is null or empty, so the server never gets a
        // blank value for it.
        if (StringUtils.isNotEmpty(sourceOfEntry)) {
            body.put("sourceOfEntry", sourceOfEntry);
        }
        //动态路径的适配本地卡
        String url = "/app/cashOut/dynamic/bank/insert";
        // Same USD switch as loadBankFields: a non-USD or null configured currency adds
        // bankCurrency and uses the v2 local insert path.
        if (!"USD".equals(AppConfig.getInstance().getCurrency())) {
            body.put("bankCurrency", currency);
            url = "/app/cashOut/local/currency/dynamic/bank/insert/v2";
        }
        HttpHelper.enqueueWithParams(url, body,
                new JsonCallback<String>() {
                    @Override
                    public void onResult(HttpResponse<String> result) {
                        getInsertResult().postValue(result);
                    }
                });
    }

    /**
     * 动态转账
     */
    public void insertTransfer(Map<String, String> body){
        //动态路径的适配本地卡
        String url = "/app/cashOut/dynamic/transfer/insert";
        // The caller's body is sent as given. Only the path depends on the configured currency.
        if (!"USD".equals(AppConfig.getInstance().getCurrency())) {
            url = "/app/cashOut/local/currency/dynamic/transfer/insert";
        }
        HttpHelper.enqueueWithParams(url, body,
                new JsonCallback<CashOutBankResObj>() {
                    @Override
                    public void onResult(HttpResponse<CashOutBankResObj> result) {
                        // Uses the getter, so the LiveData is created here if it does not exist
                        // yet.
                        getTransferResult().postValue(result);
                    }
                });
    }

    /**
     * Builds exactly the same request as loadBankFields, but its result goes only to
     * bankFieldsLocal.
     */
    public void loadBankFieldsLocal(int type, int countryId, String currency){
        Map<String, String> body = new HashMap<>();
        body.put("type", type+"");
        body.put("countryId", countryId+"");//国家ID
        //动态路径的适配本地卡
        String url = "/app/cashOut/dynamic/bank/fileds/select";
        if (!"USD".equals(AppConfig.getInstance().getCurrency())) {
            body.put("bankCurrency", currency);
            url = "/app/cashOut/local/currency/dynamic/bank/fileds/select/v2";
        }
        HttpHelper.enqueueWithParams(url, body,
                new JsonCallback<List<BankCardItem>>() {
                    @Override
                    public void onResult(HttpResponse<List<BankCardItem>> result) {
                        getBankFieldsLocal().postValue(result);
                    }
                });
    }

    /**
     * 上传照片
     * @param filePath 本地照片路径
     */
    public void uploadCard(String baseStr, String sufize, String filePath, String cardType) {
        HashMap<String, String> args = new HashMap<>();
        // String.valueOf turns a null baseStr or sufize into the text "null", which is then sent
        // as is.
        args.put("baseStr", String.valueOf(baseStr));
        args.put("sufix", String.valueOf(sufize)); //后缀:例如图片 .png
        args.put("cardType", cardType);
        // fileName is sent only when a non-empty local path is given. It is derived from that path
        // by FileUploader.
        if (!TextUtils.isEmpty(filePath)) {
            args.put("fileName", FileUploader.getFileName(filePath));
        }
        HttpHelper.enqueueWithParams("/app/cashOut/upload", args, new JsonCallback<app.funds.UploadInfo>() {
            @Override
            public void onResult(HttpResponse<app.funds.UploadInfo> result) {
                // Only a response that carries data gets the local path and derived file name
                // attached, so observers can match it to the file that was picked. Responses
                // without data are posted unchanged.
                if (result.getData() != null && result.getData() instanceof app.funds.UploadInfo) {
                    //本地路径
                    result.getData().setUploadFilePath(filePath);
                    //服务器文件名称
                    String sdPath = FileUploader.getFileName(filePath);
                    result.getData().setFileSdName(sdPath);
                }
                // Success and failure both reach uploadResult. Observers must check isSuccess
                // themselves.
                getUploadResult().postValue(result);
            }
        });
    }

    /**
     * 上传照片，只提交第一张图片
     */
    public void uploadCardWithPath(String baseStr, String sufize, String filePath, String cardBackBaseStr, String cardBackSufize, String cardBackFilePath, String cardType) {
        // Builds the same request as uploadCard from the first image's arguments and handles the
        // response the same way.
        HashMap<String, String> args = new HashMap<>();
        args.put("baseStr", String.valueOf(baseStr));
        args.put("sufix", String.valueOf(sufize)); //后缀:例如图片 .png
        args.put("cardType", cardType);
        if (!TextUtils.isEmpty(filePath)) {
            args.put("fileName", FileUploader.getFileName(filePath));
        }
        HttpHelper.enqueueWithParams("/app/cashOut/upload", args, new JsonCallback<app.funds.UploadInfo>() {
            @Override
            public void onResult(HttpResponse<app.funds.UploadInfo> result) {
                if (result.getData() != null && result.getData() instanceof app.funds.UploadInfo) {
                    //本地路径
                    result.getData().setUploadFilePath(filePath);
                    //服务器文件名称
                    String sdPath = FileUploader.getFileName(filePath);
                    result.getData().setFileSdName(sdPath);
                }
                getUploadResult().postValue(result);
            }
        });
    }

    /**
     * 获取动态拆分列表
     */
    public void loadSplitList(Map<String, String> body){
        //动态路径的适配本地卡
        String url = "/app/cashOut/dynamic/split/list";
        // A non-USD or null configured currency switches to the local-currency split-list path.
        // The caller's body is forwarded without change.
        if (!"USD".equals(AppConfig.getInstance().getCurrency())) {
            url = "/app/cashOut/local/currency/dynamic/split/list";
        }
        HttpHelper.enqueueWithParams(url, body,
                new JsonCallback<WithdrawPreview>() {
                    @Override
                    public void onResult(HttpResponse result) {
                        // Writes the field directly, so getSplitList must have been called before
                        // the response arrives.
                        splitList.postValue(result);
                    }
                });
    }

    /**
     * 修改支行名称
     */
    public void updateBranchName(String id, String bankBranchCode, String bankBranchName, String currency){
        Map<String, String> body = new HashMap<>();
        // id and both branch values are put in the body exactly as given.
        body.put("id", id);
        body.put("bankBranchCode", bankBranchCode);
        body.put("bankBranchName", bankBranchName);
        //动态路径的适配本地卡
        String url = "/app/cashOut/dynamic/bank/update/branch/name";
        if (!"USD".equals(AppConfig.getInstance().getCurrency())) {
            // bankCurrency is added only together with the local-currency path, following the same
            // USD check as the other bank methods.
            body.put("bankCurrency", currency);
            url = "/app/cashOut/local/currency/dynamic/bank/update/branch/name";
        }
        HttpHelper.enqueueWithParams(url, body,
                new JsonCallback<List<BankCardItem>>() {
                    @Override
                    public void onResult(HttpResponse<List<BankCardItem>> result) {
                        // The server's reply is typed as a list of bank card items and delivered
                        // through updateBranchResult.
                        getUpdateBranchResult().postValue(result);
                    }
                });
    }

    /**
     * 修改加密银行卡
     */
    public void updateEncryptedCard(String cardId, String prefix, String bankCard){
        Map<String, String> body = new HashMap<>();
        // All three values are strings and are sent unchanged. The endpoint does not depend on the
        // configured currency.
        body.put("cardId", cardId);
        body.put("prefix", prefix);
        body.put("bankCard", bankCard);
        HttpHelper.enqueueWithParams("/app/cashOut/update/encrypt/bank/card", body,
                new JsonCallback<Object>() {
                    @Override
                    public void onResult(HttpResponse<Object> result) {
                        getUpdateCardResult().postValue(result);
                    }
                });
    }

    /**
     * 取消提现
     */
    public void cancelTransfer(Map<String, String> body){
        //动态路径的适配本地卡
        String url = "/app/cashOut/cancel";
        // Cancellation goes to a separate path for any non-USD or null configured currency. The
        // body is not changed.
        if (!"USD".equals(AppConfig.getInstance().getCurrency())) {
            url = "/app/cashOut/india/transfer/cancel";
        }
        HttpHelper.enqueueWithParams(url, body,
                new JsonCallback<String>() {
                    @Override
                    public void onResult(HttpResponse result) {
                        // Posts straight to cancelResult, so getCancelResult must have run first.
                        cancelResult.postValue(result);
                    }
                });
    }

    /**
     * 查询费率
     */
    public void queryFee(String text){
        Map<String, String> body = new HashMap<>();
        // The text is sent under the key "amounts" exactly as given, with no number parsing here.
        body.put("amounts", text);
        HttpHelper.enqueueWithParams("/app/cashOut/aggregation/fee", body,
                new JsonCallback<String>() {
                    @Override
                    public void onResult(HttpResponse<String> result) {
                        // Written directly, so getFeeResult must have been called before this
                        // callback runs.
                        feeResult.postValue(result);
                    }
                });
    }

    public MutableLiveData<HttpResponse<Integer>> getCardCheckResult() {
        if(cardCheckResult == null) {
            cardCheckResult = new MutableLiveData<>();
        }
        return cardCheckResult;
    }

    public MutableLiveData<HttpResponse<String>> getCancelResult() {
        if(cancelResult == null) {
            cancelResult = new MutableLiveData<>();
        }
        return cancelResult;
    }

    public MutableLiveData<HttpResponse<WithdrawRecord>> getCashOutDetail() {
        if(cashOutDetail == null) {
            cashOutDetail = new MutableLiveData<>();
        }
        return cashOutDetail;
    }

    public MutableLiveData<HttpResponse<List<CashOutTab>>> getCashOutTypes() {
        if(cashOutTypes == null) {
            cashOutTypes = new MutableLiveData<>();
        }
        return cashOutTypes;
    }

    public MutableLiveData<HttpResponse<CashOutBankResObj>> getAggregationTransferResult() {
        if(aggregationTransferResult == null) {
            aggregationTransferResult = new MutableLiveData<>();
        }
        return aggregationTransferResult;
    }

    public MutableLiveData<HttpResponse<String>> getAggregationCancelResult() {
        if(aggregationCancelResult == null) {
            aggregationCancelResult = new MutableLiveData<>();
        }
        return aggregationCancelResult;
    }

    public MutableLiveData<HttpResponse<CashOutInfo>> getAggregationBanks() {
        if(aggregationBanks == null) {
            aggregationBanks = new MutableLiveData<>();
        }
        return aggregationBanks;
    }

    public MutableLiveData<HttpResponse<WithdrawPreview>> getAggregationSplitList() {
        if(aggregationSplitList == null) {
            aggregationSplitList = new MutableLiveData<>();
        }
        return aggregationSplitList;
    }

    public MutableLiveData<HttpResponse<WithdrawPreview>> getSplitList() {
        if(splitList == null) {
            splitList = new MutableLiveData<>();
        }
        return splitList;
    }

    public MutableLiveData<HttpResponse<String>> getFeeResult() {
        if(feeResult == null) {
            feeResult = new MutableLiveData<>();
        }
        return feeResult;
    }

    public MutableLiveData<HttpResponse<RemitInfo>> getDynamicBanks() {
        if(dynamicBanks == null) {
            dynamicBanks = new MutableLiveData<>();
        }
        return dynamicBanks;
    }

    public MutableLiveData<HttpResponse<List<BankCardItem>>> getBankFields() {
        if(bankFields == null) {
            bankFields = new MutableLiveData<>();
        }
        return bankFields;
    }

    public MutableLiveData<HttpResponse<String>> getDeleteResult() {
        if(deleteResult == null) {
            deleteResult = new MutableLiveData<>();
        }
        return deleteResult;
    }

    public MutableLiveData<HttpResponse<String>> getInsertResult() {
        if(insertResult == null) {
            insertResult = new MutableLiveData<>();
        }
        return insertResult;
    }

    /**
     * The caller's body goes to one fixed detail endpoint, with no currency switch. The result is
     * written straight to cashOutDetail, so getCashOutDetail must be called first.
     */
    public void loadCashOutDetail(Map<String, String> body) {
        HttpHelper.enqueueWithParams("/app/cashOut/detail", body,
                new JsonCallback<WithdrawRecord>() {
                    @Override
                    public void onResult(HttpResponse result) {
                        cashOutDetail.postValue(result);
                    }
                });
    }

    /**
     * 获取出金类型
     */
    public void loadCashOutTypes() {
        // The only request here with no parameters at all. The result is posted directly to
        // cashOutTypes, which getCashOutTypes must already have created.
        HttpHelper.enqueue("/app/cashOut/types",
                new JsonCallback<List<CashOutTab>>() {
                    @Override
                    public void onResult(HttpResponse result) {
                        cashOutTypes.postValue(result);
                    }
                });
    }

    /**
     * 聚合查询提现
     */
    public void loadAggregationSplitList(Map<String, String> body){
        // Aggregation endpoints use fixed paths with no currency switch. This result goes straight
        // into aggregationSplitList, so getAggregationSplitList must run first.
        HttpHelper.enqueueWithParams("/app/cashOut/aggregation/split/list/v4", body,
                new JsonCallback<WithdrawPreview>() {
                    @Override
                    public void onResult(HttpResponse<WithdrawPreview> result) {
                        aggregationSplitList.postValue(result);
                    }
                });
    }

    /**
     * 聚合转账
     */
    public void insertAggregationTransfer(Map<String, String> body){
        // Forwards the caller's body unchanged. The response is written to
        // aggregationTransferResult without the getter, so getAggregationTransferResult must be
        // called before it arrives.
        HttpHelper.enqueueWithParams("/app/cashOut/aggregation/transfer/insert/v2", body,
                new JsonCallback<CashOutBankResObj>() {
                    @Override
                    public void onResult(HttpResponse result) {
                        aggregationTransferResult.postValue(result);
                    }
                });
    }

    /**
     * 聚合取消
     */
    public void cancelAggregationTransfer(Map<String, String> body){
        // Same pattern: fixed path, the caller's body, and a direct write to
        // aggregationCancelResult, which must already exist through its getter.
        HttpHelper.enqueueWithParams("/app/cashOut/aggregation/cancel", body,
                new JsonCallback<String>() {
                    @Override
                    public void onResult(HttpResponse result) {
                        aggregationCancelResult.postValue(result);
                    }
                });
    }
}
