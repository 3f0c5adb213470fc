/*
 * Handles the account flows that call the server: register code, register, password-reset code,
 * reset verification and two password-setting calls. Each method builds or receives a request
 * object and posts it under its own namespace. It then reads the reply's scode and remark: "200"
 * sends the remark to onSuccess, and any other code sends it to onError. Transport failures and
 * JSON that cannot be parsed, or that lacks either key, both reach onError as "网络错误". The Context
 * from the constructor is the only shared state.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.request.FindPsdRequest;
import com.dormevik.happyselling.bussiness.request.RegisterCodeRequest;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter {

	/**
	 * Handed to each CustomStringCallBack; every request here passes false as the second argument.
	 */
	private Context context;
	
	public RegisterPresenter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * 注册获取验证码
	 * @param phone
	 * @param callBack
	 */
	public void sendCord(String phone, final AsynCallBack callBack){
		RegisterCodeRequest request = new RegisterCodeRequest();
		// Only the phone is set, and the caller gets back just the server's remark text.
		request.setPhone(phone);
		OkHttpUtils.postString()
        .nameSpace("register/mailcode")
        .content(request)
        .build()
        .execute(new CustomStringCallBack(context, false) {


			@Override
			public void onResponse(String response, int id) {
				try {
					JSONObject obj = new JSONObject(response);
					// Both keys are read before the branch, so a reply without remark fails as a
					// parse error even when scode is "200".
					String scode = obj.getString("scode");
					String remark = obj.getString("remark");
					if("200".equals(scode)){
						callBack.onSuccess(remark);
					}else {
						callBack.onError(remark);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Malformed replies are reported with the same text as transport failures, so
					// the caller cannot tell the two apart.
					callBack.onError("网络错误");
				}
				
			}
			
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
				callBack.onError("网络错误");
			}

		}); 
	}
	
	/**
	 * 注册
	 * @param request
	 * @param callBack
	 */
	public void register(Request request, final AsynCallBack callBack){
		// The request arrives already built; this method only posts it and reports the remark.
		OkHttpUtils.postString()
        .nameSpace("register/")
        .content(request)
        .build()
        .execute(new CustomStringCallBack(context, false) {


			@Override
			public void onResponse(String response, int id) {
				try {
					JSONObject obj = new JSONObject(response);
					String scode = obj.getString("scode");
					String remark = obj.getString("remark");
					if("200".equals(scode)){
						callBack.onSuccess(remark);
					}else {
						callBack.onError(remark);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callBack.onError("网络错误");
				}
				
			}
			
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
				callBack.onError("网络错误");
			}

		}); 
	}
	
	
	/**
	 * 发送找回密码验证码
	 * @param phone
	 * @param callBack
	 */
	public void findPwdCord(String phone, final AsynCallBack callBack){
		// Same body shape as sendCord, but posted under the reset namespace.
		RegisterCodeRequest request = new RegisterCodeRequest();
		request.setPhone(phone);
		OkHttpUtils.postString()
        .nameSpace("reset/mailcode")
        .content(request)
        .build()
        .execute(new CustomStringCallBack(context, false) {

			@Override
			public void onResponse(String response, int id) {
				try {
					JSONObject obj = new JSONObject(response);
					String scode = obj.getString("scode");
					String remark = obj.getString("remark");
					if("200".equals(scode)){
						callBack.onSuccess(remark);
					}else {
						callBack.onError(remark);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callBack.onError("网络错误");
				}
				
			}
			
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
				callBack.onError("网络错误");
			}

		}); 

	}
	/**
	 * Posts the caller-built request under reset/verification; the reply is handled the same way
	 * as in the other methods.
	 */
	public void findPsw(Request request, final AsynCallBack callBack){
		OkHttpUtils.postString()
        .nameSpace("reset/verification")
        .content(request)
        .build()
        .execute(new CustomStringCallBack(context, false) {

			@Override
			public void onResponse(String response, int id) {
				try {
					JSONObject obj = new JSONObject(response);
					String scode = obj.getString("scode");
					String remark = obj.getString("remark");
					if("200".equals(scode)){
						callBack.onSuccess(remark);
					}else {
						callBack.onError(remark);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callBack.onError("网络错误");
				}
				
			}
			
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
				callBack.onError("网络错误");
			}

		}); 
	}
	
	
	public void settingPsw(String phone, String psw, final AsynCallBack callBack){
		// Sends phone and password without a code; settingPswCode sends the same request type with
		// the code set as well.
		FindPsdRequest request = new FindPsdRequest();
		request.setPhone(phone);
		request.setPwd(psw);
		OkHttpUtils.postString()
        .nameSpace("reset")
        .content(request)
        .build()
        .execute(new CustomStringCallBack(context, false) {

			@Override
			public void onResponse(String response, int id) {
				try {
					JSONObject obj = new JSONObject(response);
					String scode = obj.getString("scode");
					String remark = obj.getString("remark");
					if("200".equals(scode)){
						callBack.onSuccess(remark);
					}else {
						callBack.onError(remark);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callBack.onError("网络错误");
				}
				
			}
			
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
				callBack.onError("网络错误");
			}

		}); 
	}
	
	

	public void settingPswCode(String phone, String psw, String code, final AsynCallBack callBack){
		FindPsdRequest request = new FindPsdRequest();
		request.setPhone(phone);
		request.setPwd(psw);
		// The code is the only field that sets this body apart from the one settingPsw sends.
		request.setCode(code);
		OkHttpUtils.postString()
        .nameSpace("reset/pwd")
        .content(request)
        .build()
        .execute(new CustomStringCallBack(context, false) {

			@Override
			public void onResponse(String response, int id) {
				try {
					JSONObject obj = new JSONObject(response);
					String scode = obj.getString("scode");
					String remark = obj.getString("remark");
					if("200".equals(scode)){
						callBack.onSuccess(remark);
					}else {
						callBack.onError(remark);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callBack.onError("网络错误");
				}
				
			}
			
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
				callBack.onError("网络错误");
			}

		}); 
	}
	
	
}
