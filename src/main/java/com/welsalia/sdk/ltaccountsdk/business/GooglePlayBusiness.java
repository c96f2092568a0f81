/*
 * Sends Google Play purchase data to the pay server as an HTTP POST through the inherited doTask
 * and reports the server's reply to the caller as a string. It also finds a GoogleGood by product
 * id. A reply of "1" sets the pay_info flag in SettingSharedPreferences, and a missing reply is
 * reported as "-1".
 */
package com.welsalia.sdk.ltaccountsdk.business;

import android.util.Log;

import com.welsalia.sdk.ltaccountsdk.bean.GoogleGood;
import com.welsalia.sdk.ltaccountsdk.business.interfaces.LtCallback;
import com.welsalia.sdk.ltaccountsdk.utils.httputils.HttpUtils;

import java.util.List;

public class GooglePlayBusiness extends BaseBusiness {
    private static GooglePlayBusiness googlePlayBusiness;
    private static List<GoogleGood> list;

    /**
     * Creates the single instance on first use; the inner null check under the class lock keeps
     * two racing threads from each creating one.
     */
    public static GooglePlayBusiness getInstance(){
        if(googlePlayBusiness == null){
            synchronized (GooglePlayBusiness.class){
                if(googlePlayBusiness == null){
                    googlePlayBusiness = new GooglePlayBusiness();
                }
            }
        }
        return googlePlayBusiness;
    }


    //请求方式同步转异步
    public void asyncReqPost(final String url,final String params, IBusinessCallback callback, final int tag){
        doTask(new IBusinessExecute() {
            @Override
            public Object doExecute() {
                return HttpUtils.doPost(url,params);
            }
        }, callback, tag, true);
    }


    //发送google支付的服务器的数据
    public void sendGooglePayInfo(String uri, String params, final LtCallback ltCallback){

        asyncReqPost(uri, params, new IBusinessCallback() {
            @Override
            public void onResult(Object object) {
                if(object!=null){
                    try{
                        // The reply reaches the caller first; then a reply of exactly "1" sets
                        // pay_info if it is not already set. If anything here throws, it is logged
                        // and the flag is left as it was.
                        ltCallback.onResult(object.toString());

                        if(object.toString().equals("1")&&!SettingSharedPreferences.getInstance().getBoolean("pay_info")){
                            SettingSharedPreferences.getInstance().setBoolean("pay_info",true);
                        }
                    }catch (Exception e){
                        Log.e("sendGooglePayInfo","返回数据异常!");
                    }
                }else {
                    // A null reply from the request is reported as "-1".
                    ltCallback.onResult(Integer.toString(-1));
                }
            }
        },LTSelectLogin.GOOGLEPAY);
    }


    //根据产品id在产品信息集合中获取产品信息
    public GoogleGood getProductInfo(String goodId,List<GoogleGood> list){
        // Linear search that returns the first product whose goodId equals the given id, or null
        // when none matches.
        GoogleGood goodsInfo = null;
        for(int i = 0; i<list.size();i++){
            goodsInfo = list.get(i);
            if(goodId.equals(goodsInfo.getGoodId())){
                return goodsInfo;
            }
        }
        return null;
    }

}
