/*
 * Looks up a company by key on the server and delivers the result to an AsynCallBack.
 * queryCustomerInfo posts the key and hands the reply to resolveJson, which reads the nested
 * company object into a QueryCustomerInfoBean. queryCustomerInfoAdd posts the same request shape
 * to a second endpoint and reports only whether the reply's scode was "200". Both methods pass
 * false to CustomStringCallBack and report transport failures as "网络错误". The only state is the
 * Context given at construction, which each request's callback receives.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.QueryCustomerInfoBean;
import com.dormevik.happyselling.bussiness.request.QueryCustomerInfoRequest;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryCustomerInfoPresenter {

	/**
	 * Passed to every CustomStringCallBack this presenter creates; it is set once in the
	 * constructor.
	 */
	private Context context;

	public QueryCustomerInfoPresenter(Context context) {
		super();
		this.context = context;
	}
	
	public void queryCustomerInfo(String CompanyKey, final AsynCallBack callBack){
		QueryCustomerInfoRequest queryCustomerInfoRequest = new QueryCustomerInfoRequest();
		// The key is the only field set on the request, which content() sends as the POST body.
		queryCustomerInfoRequest.setKey(CompanyKey);
		OkHttpUtils.postString().nameSpace("qianzhan/orgcompanydetail")
		.content(queryCustomerInfoRequest)
		.build()
		.execute(new CustomStringCallBack(context, false) {

            @Override
			public void onResponse(String json, int id) {
            	super.onResponse(json, id);
            	// Parsing is left to resolveJson, so the callBack receives a bean or an error and
            	// never the raw JSON.
            	resolveJson(json, callBack);
			}
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
				// Any transport failure reaches the caller as the fixed text "网络错误" instead of the
				// exception.
				callBack.onError("网络错误");
			}

		});
	}
	/**
	 * 添加公司
	 * @param CompanyKey
	 * @param callBack
	 */
	public void queryCustomerInfoAdd(String CompanyKey, final AsynCallBack callBack){
		QueryCustomerInfoRequest queryCustomerInfoRequest = new QueryCustomerInfoRequest();
		queryCustomerInfoRequest.setKey(CompanyKey);
		OkHttpUtils.postString().nameSpace("qianzhan/orgcompanydetailtwo")
		.content(queryCustomerInfoRequest)
		.build()
		.execute(new CustomStringCallBack(context, false) {

            @Override
			public void onResponse(String json, int id) {
            	super.onResponse(json, id);
            	try {
					JSONObject obj = new JSONObject(json);
					// getString throws when scode is absent, which lands in the catch below as
					// "json数据错误".
					String scode = obj.getString("scode");
					// callBack gets onSuccess only for scode "200". Other codes and parse failures
					// are reported through onError.
					if("200".equals(scode)){
						callBack.onSuccess("添加成功");
					}else {
						callBack.onError("添加失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callBack.onError("json数据错误");
				}
			}
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
				callBack.onError("网络错误");
			}

		});
	}

	private void resolveJson(String json, AsynCallBack callback){
		try {
			JSONObject obj = new JSONObject(json);
			// The company fields sit two levels deep, as {"detail": {"result": {...}}}; a missing
			// detail or result object throws JSONException and takes the error path.
			JSONObject detail = obj.getJSONObject("detail");
			JSONObject jsonObj = detail.getJSONObject("result");
			QueryCustomerInfoBean q = new QueryCustomerInfoBean();
			
			// getString throws when a key is absent, so companyName through issueTime and
			// companyKey are required: if any one is missing the parse stops and no bean is
			// delivered.
			String 	 	companyName 	= jsonObj.getString("companyName"); 	 	//公司名称
			q.companyName = companyName;

			String 	 	businessStatus	= jsonObj.getString("businessStatus"); 		//经营状态
			q.businessStatus = businessStatus;

			String 	 	address 	 	= jsonObj.getString("address"); 	 		//联系地址
			q.address = address;

			String 	 	email 	 		= jsonObj.getString("email"); 	 			//电子邮箱
			q.email = email;

			String 	 	webSite 	 	= jsonObj.getString("webSite"); 	 		//公司主页
			q.webSite = webSite;

			String 	 	phone 	 		= jsonObj.getString("phone"); 	 			//电话
			q.phone = phone;

			String 	 	issueTime 	 	= jsonObj.getString("issueTime"); 	 		//开业时间
			q.issueTime = issueTime;
			
			// Boss, BossPhone, WeiXin, CusTurnover and CusNumber are optional; each absent key
			// leaves its field as an empty string instead of null, so readers of the bean need no
			// null checks for these five.
			if(jsonObj.has("Boss")){
				String 	 	Boss 	 	= jsonObj.getString("Boss");		 		//老板姓名
				q.Boss = Boss;
			}else {
				q.Boss = "";
			}
			
			if(jsonObj.has("BossPhone")){
				String 	 	BossPhone 	= jsonObj.getString("BossPhone"); 	 		//老板电话
				q.BossPhone = BossPhone;
			}else {
				q.BossPhone = "";
			}
			
			if(jsonObj.has("WeiXin")){
				String 	 	WeiXin 	 	= jsonObj.getString("WeiXin"); 	 		//老板微信
				q.WeiXin = WeiXin;
			}else {
				q.WeiXin = "";
			}
			
			if(jsonObj.has("CusTurnover")){
				String 	 	CusTurnover = jsonObj.getString("CusTurnover"); 	 	//客户流水
				q.CusTurnover = CusTurnover;
			}else {
				q.CusTurnover = "";
			}
			
			if(jsonObj.has("CusNumber")){
				String 	 	CusNumber 	= jsonObj.getString("CusNumber"); 	 		//客户量级
				q.CusNumber = CusNumber;
			}else{
				q.CusNumber = "";
			}
			
			String 	 	companyKey 	 	= jsonObj.getString("companyKey"); 	 		//公司标识
			q.companyKey = companyKey;
			
			// Reached only when every required key was read, so the callback never receives a
			// partly filled bean.
			callback.onSuccess(q);
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onError(e);
			callback.onError("json数据错误");
		}
	}

}
