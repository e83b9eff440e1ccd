/*
 * Wraps a Baidu LocationClient so callers can register listeners, start and stop positioning, and
 * replace the options. The constructor builds the client and applies a lazily built default option
 * set, so the client exists before any other method is called. start and stop check isStarted
 * under a shared lock, which keeps repeated calls from starting or stopping the client twice.
 * setOption stops a running client before it applies the new options and never restarts it, so
 * callers must call start again afterwards.
 */
package com.sydalio.nhbbs.services;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {

	// 定位客户端
	private LocationClient locationClient = null;
	/**
	 * Holds only options passed to setOption, so it stays null until then even though the default
	 * options are in effect.
	 */
	private LocationClientOption option;
	// 使用默认选项
	private LocationClientOption defaultOption = null;
	// 线程锁
	private Object lock = new Object();

	public LocationHelper(Context context) {
		synchronized (lock) {
			if (locationClient == null) {
				locationClient = new LocationClient(context);
				locationClient.setLocOption(getDefaultOption());
			}
		}
	}

	/**
	 * 
	 * 注册定位监听器
	 * 
	 */
	public boolean registerListener(BDAbstractLocationListener listener) {
		// Returns false only for a null listener; any other listener is handed to the client.
		boolean isSuccess = false;
		if (listener != null) {
			locationClient.registerLocationListener(listener);
			isSuccess = true;
		}
		return isSuccess;
	}

	/**
	 * 请求WIFI热点状态
	 * */
	public boolean getHotSpotState() {
		return locationClient.requestHotSpotState();
	}

	/**
	 * 
	 * 注销定位监听器
	 * 
	 */
	public void unregisterListener(BDAbstractLocationListener listener) {
		if (listener != null) {
			locationClient.unRegisterLocationListener(listener);
		}
	}

	/**
	 * 
	 * 开启定位
	 * 
	 */
	public void start() {
		synchronized (lock) {
			if (locationClient != null && !locationClient.isStarted()) {
				locationClient.start();
			}
		}
	}

	/**
	 * 
	 * 停止定位
	 * 
	 */
	public void stop() {
		synchronized (lock) {
			if (locationClient != null && locationClient.isStarted()) {
				locationClient.stop();
			}
		}
	}

	/**
	 * 
	 * 注销定位监听器
	 * 
	 */
	public void unregisterLocationListener(BDLocationListener listener) {
		if (listener != null) {
			locationClient.unRegisterLocationListener(listener);
		}
	}

	/**
	 * 
	 * 获取当前参数设置
	 * 
	 */
	public LocationClientOption getOption() {
		return option;
	}

	/**
	 * 
	 * 参数设置
	 * 
	 */
	public boolean setOption(LocationClientOption option) {
		boolean isSuccess = false;
		if (option != null) {
			// Stopping first means the new options take effect only on the next start(), and the
			// client stays stopped until then.
			if (locationClient.isStarted()) {
				locationClient.stop();
			}
			this.option = option;
			locationClient.setLocOption(option);
			isSuccess = true;
		}
		return isSuccess;
	}

	/**
	 * 
	 * 获取默认参数
	 * 
	 */
	public LocationClientOption getDefaultOption() {
		// The default set is built once per helper and the same object is returned on later calls,
		// so changing it affects every later use.
		if (defaultOption == null) {
			defaultOption = new LocationClientOption();
			defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			// Coordinates are reported in Baidu's bd09ll system.
			defaultOption.setCoorType("bd09ll");
			// While started, the client requests a fix every 3000 ms, that is every 3 seconds.
			defaultOption.setScanSpan(3000);
			defaultOption.setIsNeedAddress(true);
			defaultOption.setIsNeedLocationDescribe(true);
			defaultOption.setNeedDeviceDirect(false);
			defaultOption.setLocationNotify(false);
			defaultOption.setIgnoreKillProcess(true);
			defaultOption.setIsNeedLocationDescribe(true);// 需要地址描述
			defaultOption.setIsNeedLocationPoiList(true);// 获取周边POI信息
			defaultOption.SetIgnoreCacheException(false);// 收集GPS异常信息
			defaultOption.setIsNeedAltitude(false);// 不需要高度信息
		}
		return defaultOption;
	}
}
