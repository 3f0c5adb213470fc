/*
 * Manages the app's folders and files on external storage and reads the server key and token.
 * Folder paths are built once, when the class loads, from the storage root plus a JLM subfolder.
 * initFileAccess creates the main folders. Each get…PathName method checks that storage is mounted
 * and creates its folder if needed before returning it. getAppKey and getAppToken use shared
 * preferences when a custom server is enabled. Otherwise they read config.txt through
 * readContentByFile and fall back to stored preferences.
 */
package com.dormevik.happyselling.util;

import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.common.MApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 文件路径
 */
public class FileAccessor {
	public final static String TAG = FileAccessor.class.getName();

	/**
	 * These paths are computed once at class load; if storage was not mounted then,
	 * getExternalStorePath returned null and every path starts with the text "null".
	 */
	public static String EXTERNAL_STOREPATH = getExternalStorePath();
	public static final String APPS_ROOT_DIR = getExternalStorePath()+ "/" +"JLM";
	public static final String EXPORT_DIR = getExternalStorePath()+ "/" +"JLM/EC_IM";
	public static final String CAMERA_PATH = getExternalStorePath()+ "/" +"DCIM/ECSDK";

	public static final String TACK_PIC_PATH = getExternalStorePath() + "/" + "JLM/.tempchat";
	/** 语音目录 */
	public static final String IMESSAGE_VOICE = getExternalStorePath()+ "/" +"JLM/voice";
	/** 图片目录 */
	public static final String IMESSAGE_IMAGE = getExternalStorePath()+ "/" +"JLM/image";
	/** 头像目录 */
	public static final String IMESSAGE_AVATAR = getExternalStorePath()+ "/" +"JLM/avatar";
	/** 视频目录 */
	public static final String IMESSAGE_VIDEO = getExternalStorePath()+ "/" +"JLM/video";
	/** 文件目录 */
	public static final String IMESSAGE_FILE = getExternalStorePath()+ "/" +"JLM/file";

	/**富文本存放的路径*/
	public final static String IMESSAGE_RICH_TEXT = getExternalStorePath() + "/" + "JLM/richtext";


	//读取配置文件 app key token
	public static final String LOCAL_PATH = APPS_ROOT_DIR + "/config.txt";
	/**
	 * 初始化文件访问
	 * */
	public static void initFileAccess() {
		// mkdir creates only one level, so the JLM root must be made before its children; the
		// video, export, camera and .tempchat folders are not created here.
		File f = new File(APPS_ROOT_DIR);
		if (!f.exists()) {
			f.mkdir();
		}

		f = new File(IMESSAGE_VOICE);
		if (!f.exists()) {
			f.mkdir();
		}

		f = new File(IMESSAGE_IMAGE);
		if (!f.exists()) {
			f.mkdir();
		}

		f = new File(IMESSAGE_FILE);
		if (!f.exists()) {
			f.mkdir();
		}

		f = new File(IMESSAGE_AVATAR);
		if (!f.exists()) {
			f.mkdir();
		}


		f = new File(IMESSAGE_RICH_TEXT);
		if (!f.exists()) {
			f.mkdir();
		}
	}
	


	/**
	 * Returns null, after a toast, when storage is not mounted or the folder cannot be created;
	 * mkdirs also creates any missing parents.
	 */
	public static File getVideoPathName() {
		File file = null;
		if (!isExistExternalStore()) {
			ToastUtil.show(R.string.media_ejected);
		}else{
			file = new File(IMESSAGE_VIDEO);

			if (!file.exists()) {
				if (!file.mkdirs()) {
					ToastUtil.show("Path to file could not be created");
					file = null;
				}
			}
		}
		return file;
	}

	/**
	 * 获取服务器加密的Key
	 * @return
	 */
	public static String getAppKey() {
		// The custom-server flag picks the source: a custom key from preferences, or else
		// config.txt and then the default preference.
		boolean customServer = ECPreferences.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_SERVER_CUSTOM.getId(),
				(Boolean) ECPreferenceSettings.SETTINGS_SERVER_CUSTOM.getDefaultValue());
		String serverAddress;
		if(customServer) {
			serverAddress=ECPreferences.getSharedPreferences().getString(ECPreferenceSettings.SETTINGS_CUSTOM_APPKEY.getId(),
					(String) ECPreferenceSettings.SETTINGS_CUSTOM_APPKEY.getDefaultValue());
		}else {
			//读取本地配置文件 app key
			if (isExistExternalStore()) {
				// The file is expected to read like "appkey=A,apptoken=B" after its lines are
				// joined; the first comma field "appkey=A" yields "A".
				String localBack = readContentByFile(LOCAL_PATH);
				if (localBack != null) {
					try {
						String appkey = localBack.split(",")[0];
						// A file with no "appkey=" in its first field falls through to the
						// preference value rather than returning.
						if(appkey!=null && appkey.contains("appkey=")) {
							return appkey.replace("appkey=", "");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			serverAddress = getConfig(ECPreferenceSettings.SETTINGS_APPKEY);
		}
		return serverAddress;
	}

	/**
	 * 获取服务器加密的Token
	 * @return
	 */
	public static String getAppToken() {
		boolean customServer = ECPreferences.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_SERVER_CUSTOM.getId(),
				(Boolean) ECPreferenceSettings.SETTINGS_SERVER_CUSTOM.getDefaultValue());
		String token;
		if(customServer) {
			token=ECPreferences.getSharedPreferences().getString(ECPreferenceSettings.SETTINGS_CUSTOM_TOKEN.getId(),
					(String) ECPreferenceSettings.SETTINGS_CUSTOM_TOKEN.getDefaultValue());
		}else {
			//读取本地配置文件 app token
			if (isExistExternalStore()) {
				String localBack = readContentByFile(LOCAL_PATH);
				if (localBack != null) {
					try {
						// The token is the second comma field; a file with no comma makes index 1
						// throw, which is caught so the stored preference is used instead.
						String appkey = localBack.split(",")[1];
						if(appkey!=null && appkey.contains("apptoken=")) {
							return appkey.replace("apptoken=", "");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			token = getConfig(ECPreferenceSettings.SETTINGS_TOKEN);
		}
		return token;
	}
	/**
	 * 获取配置
	 * @param ecPreferenceSettings 配置项
	 * @return
	 */
	private static String getConfig(ECPreferenceSettings ecPreferenceSettings) {
		SharedPreferences sp = ECPreferences.getSharedPreferences();
		// Falls back to the setting's declared default when the key has never been saved.
		return sp.getString(ecPreferenceSettings.getId(),(String) ecPreferenceSettings.getDefaultValue());
	}

	/**
	 * 根据文件的路径获取文件内容
	 *
	 * @param filePath
	 *            文件路径
	 * @return 文件内容
	 */
	public static String readContentByFile(String filePath) {

		// Each line is trimmed and appended with no separator, so "appkey=A,\n apptoken=B" becomes
		// "appkey=A,apptoken=B".
		StringBuilder content = new StringBuilder();
		BufferedReader reader = null;
		try {
			File loginfile = new File(filePath);
			if (!loginfile.exists()) {
				// A missing file and a read error both give null, while an existing empty file
				// gives "", so callers must handle both.
				return null;
			}
			reader = new BufferedReader(new FileReader(loginfile));
			String line = "";
			while ((line = reader.readLine()) != null) {
				content.append(line.trim());
			}
			return content.toString().trim();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// The reader is closed on every path, including the early return inside try.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static File getVoicePathName() {
		File file = null;
		if (!isExistExternalStore()) {
			// Shows the same toasts as the other folder getters but passes the application context
			// explicitly.
			ToastUtil.show(MApplication.getContext(), R.string.media_ejected);
		}else{
			file = new File(IMESSAGE_VOICE);

			if (!file.exists()) {
				if (!file.mkdirs()) {
					ToastUtil.show(MApplication.getContext(), "Path to file could not be created");
					file = null;
				}
			}
		}
		return file;
	}

	public static File getAvatarPathName() {
		File file = null;
		if (!isExistExternalStore()) {
			ToastUtil.show(MApplication.getContext(), R.string.media_ejected);
		}else{
			file = new File(IMESSAGE_AVATAR);
			if (!file.exists()) {
				if (!file.mkdirs()) {
					ToastUtil.show("Path to file could not be created");
					file = null;
				}
			}
		}
		return file;
	}

	public static File getFilePathName() {
		File file = null;
		if (!isExistExternalStore()) {
			ToastUtil.show(R.string.media_ejected);
		}else{
			file = new File(IMESSAGE_FILE);

			if (!file.exists()) {
				if (!file.mkdirs()) {
					ToastUtil.show("Path to file could not be created");
					file = null;
				}
			}
		}
		return file;
	}

	public static File getImagePathName() {
		File file = null;
		if (!isExistExternalStore()) {
			ToastUtil.show(R.string.media_ejected);
		}else{
			file = new File(IMESSAGE_IMAGE);

			if (!file.exists()) {
				if (!file.mkdirs()) {
					ToastUtil.show("Path to file could not be created");
					file = null;
				}
			}
		}
		return file;
	}

	/**
	 * 获取文件名称
	 * @param pathandname
	 * @return
	 */
	public static String getFileName(String pathandname){
		// Takes the text after the last "/", e.g. "a/b/c.jpg" gives "c.jpg"; a name without "/" is
		// returned unchanged.
		int start=pathandname.lastIndexOf("/");
		if(start!=-1){
			return pathandname.substring(start+1, pathandname.length());
		}else{
			return pathandname;
		}
	}

	/**
	 * 获储存媒体路径
	 *
	 * @return
	 */
	public static String getExternalStorePath() {
		// Returns null when storage is not mounted, which the static path fields inherit at class
		// load.
		if (isExistExternalStore()) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			return sdcardDir.getAbsolutePath();
		}
		return null;
	}

	/**
	 * SD卡是否可用
	 *
	 * @return
	 */
	public static boolean isExistExternalStore() {
		// Only a read-write mount counts; a read-only mount returns false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取APP上下文目录
	 *
	 * @return
	 */
	public static String getAppContextPath() {
		// Uses the app's internal files folder, which does not depend on external storage.
		return MApplication.getInstance().getFilesDir().getAbsolutePath();
	}
	/**
	 * 获取文件路径（根据文件名）
	 * @param fileName 传递文件名或url
	 * */
	public static String getFileUrlByFileName(String fileName) {
		// Places images in two nested folders taken from the name, e.g. "abcdef.jpg" gives
		// IMESSAGE_IMAGE + "/ab/cd/abcdef.jpg".
		return IMESSAGE_IMAGE + File.separator + getSecondLevelDirectory(fileName) + File.separator + fileName;
	}
	
	/**
	 * 删除文件列表
	 * @param urls 传递文件全路径
	 * */
	public static void delFiles(ArrayList<String> urls) {
		for (String str : urls) {
			// Null or empty entries are skipped, and the per-file delete results are not
			// collected.
			if (!TextUtils.isEmpty(str)) {
				delFile(str);
			}
		}
	}
	
	/**
	 * 删除文件
	 * @param url 传递文件全路径
	 * */
	public static boolean delFile(String url) {
		// Reports true when the file is already absent; false only when an existing file fails to
		// delete.
		boolean result = true;
		File file = new File(url);
		if (file != null && file.exists()) {
			result = file.delete();
		}
		return result;
	}
	
	
	/**
	 * 获取二级目录
	 * @param url 文件名
	 * */
	public static String getSecondLevelDirectory(String url) {
		String directory = null;
		// Names shorter than four characters give null; otherwise the first two pairs of
		// characters become "ab/cd".
		if (!TextUtils.isEmpty(url) && url.length() >= 4) {
			String one = url.substring(0, 2);
			String two = url.substring(2, 4);
			directory = one + File.separator + two;
		}
		return directory;
	}


	public static void renameTo(String path , String oldFileName , String newFileName){
		if(!TextUtils.isEmpty(path) && !TextUtils.isEmpty(oldFileName) && !TextUtils.isEmpty(newFileName)){
			// path is joined directly to the names, so it must end with a separator, e.g. "/x/" +
			// "a.jpg"; the rename result is not returned.
			File file = new File(path+oldFileName);
			File newFile = new File(path+newFileName);
			if(file.exists()){
				file.renameTo(newFile);
			}
		}
	}

	public static File getTackPicFilePath() {
		// Every call points at the same temp.jpg under ECSDK/.tempchat, which differs from
		// TACK_PIC_PATH; it does not check whether storage is mounted and returns null if the
		// folder cannot be made.
		File file = new File(FileAccessor.getExternalStorePath() + "/ECSDK/.tempchat", "temp.jpg");
		if (!file.getParentFile().exists()) {
			if (!file.getParentFile().mkdirs()) {
				LogUtil.e("hhe", "SD卡不存在");
				file = null;
			}
		}
		return file;
	}

}
