/*
 * Keeps app-wide settings in the SharedPreferences file "setting": the GPS prompt flags, host
 * mode, swipe-back mode, city name, guide version, city data stamp, the push switch and the
 * shuttle animation flags. The first getInstance call builds the single instance, and its
 * constructor runs init with the DeviceInfo context. Every setter writes through the one shared
 * editor and commits at once, and every getter reads its key with a fixed default.
 */
package com.talnelia.fenbeitong.airline;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.talnelia.fenbeitong.AppConfig;
import com.talnelia.fenbeitong.app.DeviceInfo;

public class AppSettingsPrefs {

	private Context context;
	private SharedPreferences prefs;
	/**
	 * The class loader creates the instance the first time getInstance touches Holder, so creation
	 * is lazy and runs only once, even with several threads.
	 */
	private static class Holder {
		private static final AppSettingsPrefs instance = new AppSettingsPrefs();
	}

	public static AppSettingsPrefs getInstance() {
		return Holder.instance;
	}

	private SharedPreferences.Editor editor;

	private AppSettingsPrefs() {
		// The first call needs a non-null context, because with null this.context is still null
		// when getSharedPreferences is called.
		init(DeviceInfo.getContext());
	}

	/**
	 * init can be called again later to rebind; it replaces both prefs and editor, and the old
	 * editor is no longer used.
	 */
	public void init(Context context) {
		
		if (context != null) {
			// Keeping the application context means this long-lived singleton does not keep an
			// Activity alive.
			this.context = context.getApplicationContext();
		}

		int mode = Context.MODE_PRIVATE;
		// On SDK 8 and below the mode stays MODE_PRIVATE, a single-process file.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			mode = Context.MODE_MULTI_PROCESS;
		}
		prefs = this.context.getSharedPreferences("setting", mode);
		// All setters share this single editor, and each one commits right away, so no edit is
		// left pending.
		editor = prefs.edit();
	}


	/**设置用户是否显示GPS提示框*/
	public void setGpsDialogDisplay(boolean display){
		editor.putBoolean("gps_dialog_display", display).commit();
	}


	/**查看是否显示GPS提示框*/
	public boolean isGpsDialogDisplay(){
		return prefs.getBoolean("gps_dialog_display", true);
	}

	/**设置是否在给定行程规则时显示GPS提示框*/
	public void setGpsDialogDisplayInRule(boolean display){
		editor.putBoolean("gps_dialog_display_in_rule", display).commit();
	}

	public void setHostMode(int mode){
		editor.putInt("host_mode", mode).commit();
	}

	/**获取Host地址类型，对用户透明*/
	public int getHostMode(){
		// While no host mode is stored, the result follows AppConfig.USE_TEST_HOST: 1 when it is
		// true, 0 when it is false.
		int defaultValue = AppConfig.USE_TEST_HOST ? 1 : 0;

		return prefs.getInt("host_mode", defaultValue);
	}

	public void setSwipeBackMode(int mode){
		editor.putInt("swipe_back_mode", mode).commit();
	}

	/**获取手势返回模式*/
	public int getSwipeBackMode(){
		return prefs.getInt("swipe_back_mode", 1);
	}

    /**设置buyer当前定位或定位的城市名称*/
    public void setCurrentCityName(String cityName){
        editor.putString("current_city_name", cityName).commit();
    }

    /**获取buyer当前定位的城市名称*/
    public String getCurrentCityName(){
        // Returns "" when no city has been saved.
        return prefs.getString("current_city_name", "");
    }
    //引导页版本号
	public void setGuideVersionCode(int code){
		editor.putInt("guide_version_code", code).commit();
	}

	public int getGuideVersionCode(){
		return prefs.getInt("guide_version_code", 1);
	}


	/**territory数据更新时间*/
	public void setCityDataUpdateStamp(long stamp){
		editor.putLong("city_data_update_stamp", stamp).commit();
	}

	/**获取territory数据的更新时间*/
	public long getCityDataUpdateStamp(){
		// A result of 0 means no update time has been stored yet.
		return prefs.getLong("city_data_update_stamp", 0);
	}

	/** buyer同事列表更新log id*/
	public long getOrgStaffLogId(){
		return prefs.getLong("org_staff_log_id", 0);
	}

	/**buyer组织列表更新log id*/
	public long getOrgDepartmentLogId(){
		return prefs.getLong("org_department_log_id", 0);
	}

	/**Push总开关*/
	public void setPushEnabled(boolean enabled){
		editor.putBoolean("push_enable", enabled).commit();
	}

	public boolean isPushEnabled(){
		// Push counts as on until it is explicitly set to false.
		return prefs.getBoolean("push_enable", true);
	}

    /**班车页缩圈动画使用过后不再显示*/
    public void setShuttleCircleUsed(boolean used){
        editor.putBoolean("shuttle_circle_used", used).commit();
    }


    public boolean isShuttleCircleUsed(){
        return prefs.getBoolean("shuttle_circle_used", false);
    }

    /**班车页弹出动画使用过后不再显示*/
    public void setShuttlePopUsed(boolean used){
        editor.putBoolean("shuttle_pop_used", used).commit();
    }
}
