/*
 * Captures a card photo with the camera, or takes one picked from the gallery, and uploads it as a
 * multipart JPEG to a recognition endpoint. It then hands the parsed fields and an image path back
 * to the caller through setResult. The capture path runs take_shot, save, startAnimation, sendImg;
 * the gallery path runs onActivityResult, downscale and compress into the cache dir,
 * startAnimation, sendImg. sendImg's callbacks split the response into JSON and a cropped JPEG,
 * fill a CardNetBean through resolveData, overwrite the file at imagepath with the crop, and
 * finish. imagepath, client and retryCount are state shared across these steps, and the camera is
 * opened in onCreate or onResume and released in onPause.
 */
package com.dormevik.happyselling.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CardNetBean;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.ECUtils;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.util.SensorControler;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.CameraView;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:使用CameraView的
 */
public class TakePhotoActivity extends BaseActivity implements SensorControler.CameraFocusListener {

    public final static String IMAGE_TYPE = "ImageType";

    /**
     * Request code for the photo picker; onActivityResult acts only on results carrying this code.
     */
    protected static final int REQUEST_IMAGE = 3;
    @BindView(R.id.cover1)
    View cover1;
    @BindView(R.id.cover2)
    View cover2;

    /**
     * Content type of the multipart "img" part built in sendImg.
     */
    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
    @BindView(R.id.image)
    ImageView image;
    private Camera camera;
    private CameraView cameraPreview;
    /**
     * Guards take_shot against starting a second capture while one is in progress; it is reset
     * only when saving the shot fails.
     */
    private boolean isTaken = false;
    private ToneGenerator tone;
    private ValueAnimator animator;
    @BindView(R.id.move_line)
    ImageView move_line;
    @BindView(R.id.scan_pop)
    ImageView scan_pop;
    @BindView(R.id.scan_pop2)
    ImageView scan_pop2;
    @BindView(R.id.scan_content)
    RelativeLayout scan_content;
    @BindView(R.id.scan_content1)
    RelativeLayout scan_content1;

    /**
     * Path of the image being processed, shared by the capture, pick, upload and crop-saving
     * steps; each step may replace it with a new file.
     */
    private String imagepath;
    /**
     * Kept in a field so onPause can cancel the upload that is in flight.
     */
    private OkHttpClient client;
    /**
     * Filled from TelephonyManager.getDeviceId in onCreate and sent as the PIN query parameter.
     */
    private String PIN="";
    private String user="YOUR_BCR_USER";
    private String pass="YOUR_BCR_PASSWORD";
    private String json="1";
    /**
     * Byte length of the uploaded file, recomputed on every sendImg call and sent as the size
     * query parameter.
     */
    private long size;
    private String URL;

    @Override
    public int getContentViewId() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取屏幕分辨率
        int screenHeight = CommonUtil.getScreenHeight(this);
        int statusBarHeight01 = getStatusBarHeight(this);
        int i = CommonUtil.dp2px(this, 507);
        // Splits the vertical space left over after the status bar and a fixed 507dp block between
        // the two covers. For example, a 1920px screen with a 72px status bar and 507dp equal to
        // 1521px leaves 327px, so each cover gets 163px.
        int height = screenHeight - statusBarHeight01 - i;
        //cover
        if (height != 0) {
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams)cover1.getLayoutParams();
            params1.height = height / 2;
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams)cover2.getLayoutParams();
            params2.height = height / 2;
        }

        // Must run before the CameraView is built, since the view is given the camera instance,
        // which may still be null if opening failed.
        initCamera();// 创建照相机
        cameraPreview = new CameraView(this, camera);
        scan_content1.addView(cameraPreview);
        // Registers this activity so that onFocus is called back to trigger autofocus.
        SensorControler.getInstance().setCameraFocusListener(this);

        //获取设备的一些信息
        TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        PIN = tm.getDeviceId();
    }

    private int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status bar dimension resource; if it is not found, the method
        // returns 0 and no status bar height is subtracted.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        SensorControler.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SensorControler.getInstance().onStop();
        // Runs after onStop so a focus lock taken in onPictureTaken does not outlast the visible
        // activity.
        SensorControler.getInstance().unlockFocus();
    }

    private void initCamera() {
        if (Camera.getNumberOfCameras() > 0) { // getNumberOfCameras>0 说明有摄像头
            try {
                // Any exception from opening is swallowed, leaving camera null, so the take_shot
                // and onFocus handlers skip their camera calls.
                camera = Camera.open(0); // 打开后置摄像头
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.show("该设备没有摄像头");
        }
    }

    @OnClick({R.id.left_icon1, R.id.take_shot,R.id.right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon1:
                onBackPressed();
                break;

            case R.id.take_shot://拍照
                // Needs both a free capture slot and an opened camera; otherwise the tap does
                // nothing.
                if (!isTaken && camera != null) {
                    isTaken = true;
                    // No raw-data callback is given; only the JPEG bytes reach onPictureTaken.
                    camera.takePicture(shutterCallback, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            // Focus stays locked while the shot is saved and uploaded, and is
                            // unlocked again below if saving fails.
                            SensorControler.getInstance().lockFocus();
                            imagepath = save(data);
                            if (imagepath == null) {
                                ToastUtil.show("图片保存失败");
                                SensorControler.getInstance().unlockFocus();
                                // Preview stops after takePicture, so it is restarted here to let
                                // the user retry, and isTaken is cleared for the next tap.
                                camera.startPreview();
                                isTaken = false;
                                return;
                            }
                            startAnimation();
                            sendImg();
                        }
                    });
                }
                break;
            case R.id.right_text://选照片

                Intent photoPickerIntent = new Intent(this, PhotoPickerActivity.class);
                // Configures the picker to hide its camera entry and return exactly one path,
                // which onActivityResult reads from "picker_result".
                photoPickerIntent.putExtra("is_show_camera", false);
                photoPickerIntent.putExtra("max_num", 1);
                photoPickerIntent.putExtra("select_mode", 1);
                startActivityForResult(photoPickerIntent, REQUEST_IMAGE);
                break;
            default:
                break;
        }
    }

    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            // The ToneGenerator is created on the first shutter and then reused for later shots;
            // onDestroy releases it.
            if (tone == null) {
                // 发出提示用户的声音
                tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            }
            tone.startTone(ToneGenerator.TONE_PROP_BEEP2);
        }
    };

    //保存图片
    private String save(byte[] data) {
        // The directory is created before the storage state is checked, and a failure to create it
        // surfaces later as an exception caught below.
        File file = new File("/sdcard/JLM");
        if (!file.exists()) {
            file.mkdir();
        }
        // A file name made from the current milliseconds keeps each capture in its own file.
        String path = "/sdcard/JLM/" + System.currentTimeMillis() + ".jpg";
        try {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                File pictureFile = new File(path);
                if (!pictureFile.exists()) {
                    pictureFile.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(pictureFile);
                try {
                    fos.write(data);
                } finally {
                    fos.close();
                }
                Log.e("sssssss", path);
            } else {
                // A null return tells onPictureTaken to report the failure and restart preview
                // instead of uploading.
                path = null;
            }
        } catch (Exception error) {
            error.printStackTrace();
            path = null;
        }
        return path;
    }

    private void startAnimation() {
        move_line.setVisibility(View.VISIBLE);
        scan_pop2.setVisibility(View.VISIBLE);
        // Moves from 0 to 385dp in 5 seconds, then back, and repeats until onDestroy cancels it.
        animator = ValueAnimator.ofFloat(0, CommonUtil.dp2px(TakePhotoActivity.this, 385));
        animator.setDuration(5000);
        animator.setRepeatCount(ValueAnimator.INFINITE);//无限循环
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float d = (float) animation.getAnimatedValue();
                // Each frame gives scan_pop a height of the current offset plus 6px and moves
                // move_line down by that offset, so the area grows with the line.
                scan_pop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) d + 6));
                move_line.setTranslationY(d);
            }
        });
        animator.start();
    }

    /**
     * Counts failed upload attempts for the current image; onPause resets it to 0.
     */
    int retryCount = 0;
    @Override
    protected void onPause() {
        super.onPause();
        retryCount = 0;
        if (client !=null ){
            // newBuilder keeps the dispatcher of the client from OkHttpUtils, so this cancels
            // every call queued or running on that dispatcher, not just the upload.
            client.dispatcher().cancelAll();
        }
        // The preview goes first: its surface going away stops and releases the camera itself, which fails once released
        scan_content1.removeView(cameraPreview);
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview has no parent only after onPause has removed it; on the first resume after
        // onCreate the camera is already open, so this is skipped.
        if (cameraPreview.getParent() == null) {// 离开后回来，重新打开照相机
            initCamera();
            cameraPreview = new CameraView(this, camera);
            scan_content1.addView(cameraPreview);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onFocus() {
        if (camera != null) {
            // Passes no callback, so the autofocus result is ignored; the null check covers the
            // time after onPause.
            camera.autoFocus(null);
        }
    }

    /**
     * Sent unchanged as the lang query parameter in sendImg.
     */
    private String lang="15";
    private Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // The first decode reads only the dimensions into outWidth and outHeight, without
        // allocating pixels.
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        float hh = 800f;
        float ww = 480f;
        int be = 1;
        // The longer side decides the sample size: a 3264x2448 image gives (int)(3264/480) = 6,
        // and a 2448x3264 image gives (int)(3264/800) = 4. A square 1000x1000 image falls into the
        // second branch and gets (int)(1000/800) = 1.
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w <= h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;

        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return compressImage(bitmap);
    }

    private Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Re-encodes at a quality lowered by 10 on each pass until the JPEG is 100 KB or less. The
        // first pass repeats quality 100, then tries 90, 80, and so on.
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // Returns the bitmap decoded from the final compressed bytes, so it carries that
        // compression.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Only the first entry is read, matching the max_num of 1 set when the picker was
            // launched.
            imagepath = data.getStringArrayListExtra("picker_result").get(0);
            image.setVisibility(View.VISIBLE);
            LogUtil.e(imagepath+"s");
            File file = new File(imagepath);
            // Files of 1024 bytes or less are rejected with a toast and nothing is uploaded.
            if(file.length()>1024){
                Glide.with(TakePhotoActivity.this).load(imagepath).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The preview shown to the user passes through ECUtils.degreeBitmap with a
                        // fixed 90; the uploaded copy below uses the degree read from the file
                        // instead.
                        image.setImageBitmap(ECUtils.degreeBitmap(resource,90));
                    }
                });
                startAnimation();
                int degree = ECUtils.readPictureDegree(imagepath);
                // getimage downsamples the file and compresses it to about 100 KB before
                // degreeBitmap is applied; a null result means the file could not be decoded.
                Bitmap bitmaps = ECUtils.degreeBitmap(getimage(imagepath),degree);
                if(bitmaps == null){
                    ToastUtil.show("图片无法识别");
                } else{
                    // The scaled copy (and later the cropped one) goes to the app's cache, so the picked photo stays as it is.
                    imagepath = new File(getCacheDir(), System.currentTimeMillis() + ".jpg").getPath();
                    try {
                        FileOutputStream fos = new FileOutputStream(imagepath);
                        // Quality 100 here re-encodes the already compressed bitmap, and sendImg
                        // uploads the resulting file.
                        bitmaps.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                    } catch (IOException e) {
                        ToastUtil.show("图片无法识别");
                        return;
                    }
                    LogUtil.e("返回的正面路径是："+imagepath);
                    sendImg();
                }
            }else{
                ToastUtil.show("图片无法识别");
            }
        }
    }


    private void sendImg() {
        // Builds a new client on each call, with a 30 second connect timeout, and replaces the
        // field so onPause cancels through the latest client.
        client = OkHttpUtils.getOkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File f = new File(imagepath);
        LogUtil.e("文件的大小是："+f.length());
        size = f.length();
        // The query string carries the device id, account values, the json and lang flags and the
        // file's byte size; the image itself goes in the multipart body.
        URL = "https://bcr1.intsig.net/BCRService/BCR_Crop?PIN="+PIN
                +"&user="+user+"&pass="+pass+"&json="+json+"&lang="+lang+"&size="+size;
        builder.addFormDataPart("img", f.getName(), RequestBody.create(MEDIA_TYPE_JPEG, f));

        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(URL)
                .post(requestBody)
                .build();

        // Both callbacks run on an OkHttp background thread, which is why the toast below goes
        // through runOnUiThread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("发送名片图片错误：" + e.toString());
                retryCount++;
                // Allows three attempts in all: failures 1 and 2 resend, and failure 3 finishes
                // with an empty CardNetBean and the unchanged image path. The toast is shown after
                // every failure.
                if(retryCount < 3) {
                    sendImg();
                }else{
                    Intent intent = new Intent();
                    CardNetBean cardNetBean = new CardNetBean();
                    intent.putExtra("cardNetBean",cardNetBean);
                    intent.putExtra("imagePath", imagepath);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("未能识别名片");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] responseData = response.body().bytes();
                // The response is JSON followed by the cropped JPEG; find where the JPEG starts
                byte[] jpeg={-1,-40};
                int pos=0;
                // Takes the first position where the two marker bytes appear together. If they
                // never appear, pos stays 0, the whole body is treated as image bytes, and the
                // JSON string is empty.
                for(int j=0;j<responseData.length-1;j++){
                    if(responseData[j]==jpeg[0] && responseData[j+1]==jpeg[1]){
                        pos=j;
                        break;
                    }
                }
                // For a body holding 300 bytes of JSON followed by the image, pos is 300: bytes 0
                // to 299 become the JSON text and the rest becomes the bitmap bytes.
                byte bitmap[]=new byte[responseData.length-pos];
                System.arraycopy(responseData, pos, bitmap, 0, bitmap.length);
                byte jsonbytes[] = new byte[pos];
                System.arraycopy(responseData,0,jsonbytes,0,jsonbytes.length);
                // Decoded with the platform's default charset.
                String sJson=new String(jsonbytes);
                CardNetBean cardNetbean = resolveData(sJson);
                Bitmap bt = BitmapFactory.decodeByteArray(bitmap,0,bitmap.length);

                LogUtil.e("图片路径是："+imagepath);
                // Only a decodable crop replaces the file, so the caller gets either the cropped
                // image or the one that was uploaded, at the same path.
                if(bt != null && imagepath != null && !TextUtils.isEmpty(imagepath)) {
                    LogUtil.e("切边图保存成功");
                    saveMyBitmap(bt,imagepath);
                }

                Intent intent = new Intent();
                intent.putExtra("cardNetBean",cardNetbean);
                intent.putExtra("imagePath", imagepath);
                setResult(RESULT_OK,intent);
                finish();
            }

        });


    }

    /**
     * Uses the same bounds-then-decode sampling as getimage, except a square image skips the
     * height branch and keeps a sample size of 1; the result is returned without recompression.
     */
    private Bitmap compressImageFromFile(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;//只读边,不读内容
        BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        float hh = 800f;
        float ww = 480f;
        int be = 1;
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;//设置采样率 按2的幂进行缩放

        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;//该模式是默认的,可不设
        newOpts.inPurgeable = true;// 同时设置才会有效
        newOpts.inInputShareable = true;//当系统内存不够时候图片自动被回收

        return BitmapFactory.decodeFile(srcPath, newOpts);
    }

    /**
     * Fills only the fields whose keys are present. A JSONException stops parsing where it occurs
     * but still returns the fields set so far, and an empty or invalid string returns an empty
     * bean.
     */
    private CardNetBean resolveData(String json){
        CardNetBean cardNetbean = new CardNetBean();
        LogUtil.e("名片识别出来的json是：" + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("address")) {
                JSONArray jarr = jsonObject.getJSONArray("address");
                JSONObject j3 = firstItem(jarr);
                // The parts are joined with no separator, so country "A" and region "B" give "AB".
                StringBuffer sb = new StringBuffer();
                if (j3.has("country")) {
                    String province = j3.getString("country");
                    sb.append(province);
                }
                if (j3.has("region")) {
                    String city = j3.getString("region");
                    sb.append(city);
                }
                if (j3.has("locality")) {
                    String district = j3.getString("locality");
                    sb.append(district);
                }
                if (j3.has("street")) {
                    String address01 = j3.getString("street");
                    sb.append(address01);
                }
                cardNetbean.address = sb.toString();
                Log.e("测试","解析出来的地址是:"+cardNetbean.address);
            }


            if (jsonObject.has("name")) {
                JSONArray jarr = jsonObject.getJSONArray("name");
                JSONObject j5 = firstItem(jarr);
                StringBuffer sb = new StringBuffer();
                if (j5.has("family_name")) {
                    String familyName = j5.getString("family_name");
                    sb.append(familyName);
                }
                if (j5.has("given_name")) {
                    String givenName = j5.getString("given_name");
                    sb.append(givenName);
                }
                cardNetbean.name = sb.toString();
                Log.e("测试","解析出来的姓名是:"+cardNetbean.name);
            }


            // A title takes priority for job; only when it is absent does the organization's unit
            // fill job, with "" when there is no unit.
            if (jsonObject.has("title")) {
                JSONArray jarr = jsonObject.getJSONArray("title");
                String job = firstString(jarr);
                cardNetbean.job = job;
            } else if (jsonObject.has("organization")) {
                JSONArray jarr = jsonObject.getJSONArray("organization");
                JSONObject j3 = firstItem(jarr);
                if (j3.has("unit")) {
                   cardNetbean.job = j3.getString("unit");
                }else{
                  cardNetbean.job = "";
                }
                Log.e("测试","解析出来的工作是:"+cardNetbean.job);
            }

            if (jsonObject.has("telephone")) {
                JSONArray jArr6 = jsonObject.getJSONArray("telephone");
                if(jArr6.length()>0){
                    JSONObject j6 = firstItem(jArr6);
                    // Gives null instead of throwing when the first entry has no number.
                    String phone =j6.optString("number", null);
                    cardNetbean.phone = phone;
                    Log.e("测试","解析出来的办公电话是:"+cardNetbean.phone);
                }

            }

            //公司名称和部门名称
            if (jsonObject.has("organization")) {
                JSONArray jArr6 = jsonObject.getJSONArray("organization");
                if(jArr6.length()>0){
                    JSONObject j6 = firstItem(jArr6);
                    if (j6.has("name")){
                        String company = j6.getString("name");
                        cardNetbean.company = company;
                        Log.e("测试","解析出来的公司名称是:"+cardNetbean.company);
                    }
                    if (j6.has("unit")){
                        String unit = j6.getString("unit");
                        cardNetbean.unit = unit;
                        Log.e("测试","解析出来的部门名称是:"+cardNetbean.unit);
                    }
                }
            }

            if (jsonObject.has("url")) {
                JSONArray jArr6 = jsonObject.getJSONArray("url");
                if(jArr6.length()>0){
                    String web =firstString(jArr6);
                    cardNetbean.web = web;
                    Log.e("测试","解析出来的网址是:"+cardNetbean.web);
                }
            }

            if (jsonObject.has("email")) {
                JSONArray jArr6 = jsonObject.getJSONArray("email");
                if(jArr6.length()>0){
                    String email =firstString(jArr6);
                    cardNetbean.email = email;
                    Log.e("测试","解析出来的邮箱是:"+cardNetbean.email);
                }
            }

            if (jsonObject.has("sns")) {
                JSONArray jArr6 = jsonObject.getJSONArray("sns");
                if(jArr6.length()>0){
                    String qq =firstString(jArr6);
                    cardNetbean.qq = qq;
                    Log.e("测试","解析出来的QQ是:"+cardNetbean.qq);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cardNetbean;
    }

    private JSONObject firstItem(JSONArray jarr) {
        // Returns the "item" object of the first element, for example {"country":"X"} from
        // [{"item":{"country":"X"}}]. An empty array or a missing item gives an empty object, so
        // every has check in the caller is false.
        JSONObject first = jarr.optJSONObject(0);
        JSONObject item = first == null ? null : first.optJSONObject("item");
        return item == null ? new JSONObject() : item;
    }

    private String firstString(JSONArray jarr) {
        JSONObject first = jarr.optJSONObject(0);
        // For [{"item":"a@b"}] this returns "a@b"; an empty array or a missing item gives null.
        return first == null ? null : first.optString("item", null);
    }

    /**
     * 保存bitmap到本地
     *
     * @param mBitmap
     * @param f
     *            保存路径
     */
    public void saveMyBitmap(Bitmap mBitmap, String f) {
        File file = new File(f);
        // Writes only over a file that exists and is not empty, since a missing file has length 0;
        // otherwise the bitmap is not saved.
        if(file.length()!=0) {
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(new File(f));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            try {
                fOut.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Usually null by now because onPause releases the camera and clears the field; the check
        // covers the other case.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
        }
        if (animator != null) {
            animator.cancel();
        }
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }
}
