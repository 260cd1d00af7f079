/*
 * Runs the device's function page, which shows the on and off timer rows, the sleep-curve switch
 * and the 8-degree heat switch, and links to device check, sharing, schedules and other pages.
 * When a user and device are set, onResume fetches the appointment list and, in mode 2 or 4, the
 * sleep curves. Server and SDK callbacks post their results to UIHandler, and handleMsg then
 * updates the views and the shared holders in Content that the timer and sleep pages read.
 * Content.currstatus decides every power and mode check. setEightHeat edits set_DeviceStatus,
 * sends it to the device, and replaces Content.currstatus with the status decoded from a 0xc0
 * reply.
 */
package com.branoro.ai.aircondition.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.config.OemConfig;
import com.example.mideaoem.data.DataBodyDevOld;
import com.example.mideaoem.data.DeviceStatus;
import com.example.mideaoem.data.FactoryDataBody;
import com.example.mideaoem.utils.DataUtils;
import com.example.mideatest.network.Content;
import com.branoro.ac.oversea.beans.Appoint;
import com.branoro.ac.oversea.tools.RequestUtils;
import com.branoro.ai.aircondition.activities.timer.ScheduleListActivity;
import com.branoro.ai.aircondition.tools.JumpUtils;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.ai.aircondition.tools.TimerUtil;
import com.branoro.aircondition.R;
import com.branoro.api.BusinessApi;
import com.branoro.api.handler.DateZoomTransformer;
import com.branoro.api.handler.ResponseHandler;
import com.branoro.api.model.CurveSleep;
import com.branoro.api.model.DeviceAppoint;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserDeviceManager;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能入口
 */
public class FunctionActivity extends JBaseActivity implements View.OnClickListener {

	/**
	 * Message code for a fetched appointment list. handleMsg clears the first-found flags, runs
	 * case 1 on the list and then redraws from mAppoints.
	 */
	public static final int APPOINT_CODE=121;
	public static final int SLEEP_CODE=122;
	
	/**
	 * This holds the same object as Content.currstatus when the page is built, so edits made by
	 * setEightHeat or dianfure also show through Content.currstatus until one of the two is
	 * re-pointed (cases 0 and 18 do that).
	 */
	DeviceStatus set_DeviceStatus = Content.currstatus;
    
    private TextView tv_on_time;
    private TextView tv_off_time;
    private TextView tv_on_week;
    private TextView tv_off_week;
    private ImageView iv_on_time;
    private ImageView iv_off_time;
    private ImageView iv_sleep;
    private ImageView iv_heat_8;
    
    private TextView tv_timer11;
    private TextView tv_time22;
    
    private boolean is_on_time;
    private boolean is_off_time;
    private boolean is_sleep;
    
    /**
     * These record whether the appointment fetch (isclose1) and the sleep fetch (isclose2) have
     * answered. Cases 1 and 2 hide the loader only when both are true.
     */
    boolean isclose1;
    boolean isclose2;
    private ImageView iv_heat;
    private boolean isHeatOn;
    
    
    String MonTuesWedThurFriSatSun; //星期组合  周一周二周三周四周五周六周日
    private String Mon;//周一
    private String Thur;//周四
    private String Tues;//周二
    private String Wed;//周三
    private String Fri;//周五
    private String Sat;//周六
    private String Sun;//周日
    private String Everyday;//每天
    
    /**
     * These are set once case 1, 101 or 102 has filled the on or off row from a DeviceAppoint, so
     * later entries of the same kind in that list are skipped.
     */
    boolean isget_on_time;
    boolean isget_off_time;
    List<DeviceAppoint> currappointlist;
	
	/**
	 * Holds the path that sendRequest last chose; getUrl hands it to RequestUtils.
	 */
	String url;
	@Override
	public String getUrl() {
		return url;
	}
	@Override
	public void setUrl(String urlString) {
		this.url=urlString;
	}
	
	/**
	 * Appointments as returned by the server. refresh draws from this list, and the timer rows in
	 * onClick pick from it the one to edit.
	 */
	List<Appoint> mAppoints = new ArrayList<>() ;
	/**
	 * Set by updateUI to the Appoint object held in mAppoints, so a toggle changes the list entry
	 * itself. It stays null until an appointment of that kind has been drawn, and until then
	 * tapping its switch does nothing.
	 */
	private Appoint mTimerOnAppoint;
	private Appoint mTimerOffAppoint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_function);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void initBar() {
		super.initBar();
		initTopLeft(true, R.drawable.icon_back);
		initTitle(R.string.function);
		initTopRight(true, 0, R.drawable.icon_set);
	}
	
	/**
	 * Both fetches run each time the page comes to the front, so edits made on the timer or sleep
	 * pages show on return. Without a user or device only a toast is shown.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		//刚进来时，主动获取一下定时列表
    	if(Content.currUser!=null&&Content.currDevice!=null){
	    	getAppoint();
	    	getSleep(2);
    	}
    	else {
    		Toast.makeText(this, "Device is'not connected.", Toast.LENGTH_SHORT).show();
    	}
	}
	
	/**
	 * Fetches the sleep curves and posts them as a CurveSleep array under handler_index (2, 201 or
	 * 205), which chooses what handleMsg does after picking the current curve. In any mode other
	 * than 2 or 4 nothing is fetched, and isclose2 is set so the appointment fetch alone can hide
	 * the loader.
	 */
	private void getSleep(final int handler_index) {
		if(Content.currstatus.mode!=2 && Content.currstatus.mode!=4){
			isclose2 = true;
			return;
		}
		showLoad();
		isclose2 = false;
		BusinessApi.getInstance().getSleepCurveStatus(Content.currDevice.getApplianceId(), Content.currstatus.mode, new ResponseHandler() {
			@Override
			public void DataReceive(String jsonString) {

				JSONObject jsonobj = (JSONObject) JSONObject.parse(jsonString);
				if(jsonobj.containsKey("errCode")){
					// An errCode that can't be read as an integer leaves errorcode at 0 and so
					// takes the success branch. A reply with no errCode key posts nothing at all.
					int errorcode = 0;
					try {
						 errorcode = Integer.valueOf(jsonobj.getString("errCode")) ;
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Marked as answered before branching, so both success and error count toward
					// hiding the loader.
					isclose2 = true;
					if(errorcode==0){
						List<CurveSleep> curvelist = new ArrayList<CurveSleep>();
						if(jsonobj.containsKey("result")){
							JSONArray jsonarray = jsonobj.getJSONArray("result") ;
							// Each entry gives a status, a type and ten values value0 to value9,
							// which become the curve's float array in that order.
							for(int i = 0; i<jsonarray.size(); i++){
								JSONObject obj = jsonarray.getJSONObject(i);
								CurveSleep curve = new CurveSleep();
								curve.setCurveStatus(obj.getInteger("status"));
								curve.setCurveType(obj.getInteger("type").toString());
								curve.setValues(new float[]{obj.getFloat("value0"), obj.getFloat("value1"),
										obj.getFloat("value2"), obj.getFloat("value3"), 
										obj.getFloat("value4"), obj.getFloat("value5"),
										obj.getFloat("value6"), obj.getFloat("value7"), 
										obj.getFloat("value8"), obj.getFloat("value9")});
								curvelist.add(curve);
							}
						}
						// The list is turned into an array because handleMsg casts msg.obj to
						// CurveSleep[].
						CurveSleep[] curves = new CurveSleep[curvelist.size()];
						for(int i = 0; i<curves.length; i++)
							curves[i] = curvelist.get(i);
						UIHandler.obtainMessage(handler_index, curves).sendToTarget();
					}else {
						UIHandler.obtainMessage(0, StringUtils.errorCodeToString(errorcode)).sendToTarget();
						// These three codes send the user to LoginActivity and close this page.
						// Every server callback in this class treats the same codes the same way.
						if(errorcode==3106 || errorcode==3204|| errorcode==3205) {
							Intent intent = new Intent(FunctionActivity.this,LoginActivity.class);
							startActivity(intent);
							finish();
						}
					}
				}
			}
		});
	}
	
	/**
	 * Fetches the device's appointment list and posts it under APPOINT_CODE. Any non-zero errCode
	 * is posted as a toast through case 0.
	 */
	private void getAppoint() {
		showLoad();
		isclose1 = false;
		BusinessApi.getInstance().getAppointList(Content.currDevice.getApplianceId(), new ResponseHandler() {
			@Override
			public void DataReceive(String jsonString) {
				Log.v("", "");
				Log.i("JUNE", jsonString);
				// The same result array is parsed twice: into Appoint objects kept in mAppoints,
				// and into DeviceAppoint objects sent with APPOINT_CODE. The APPOINT_CODE branch
				// hands the DeviceAppoint list to case 1, which fills Content's on/off holders the
				// timer pages read, and then redraws from mAppoints through refresh().
				JSONObject jsonobj = (JSONObject) JSONObject.parse(jsonString);
				if(jsonobj.containsKey("errCode")){
					int errorcode = jsonobj.getInteger("errCode");
					isclose1 = true;
					if(errorcode == 0){
						// The list is emptied in place and not replaced, so it is the same list
						// object from fetch to fetch.
						if(getAppoints()==null){
							setAppoints(new ArrayList<>());
						}
						getAppoints().clear();
						List<DeviceAppoint> list = new ArrayList<DeviceAppoint>();
						if(jsonobj.containsKey("result")){
							JSONArray jsonarray = jsonobj.getJSONArray("result");
							getAppoints().addAll(JSON.parseArray(jsonarray.toJSONString(),Appoint.class));
							for(int i = 0; i<jsonarray.size(); i++){
								JSONObject obj = jsonarray.getJSONObject(i);
								Log.i("JUNE", obj.toJSONString());
								DeviceAppoint device = new DeviceAppoint();
								device.setApplianceAppointId(obj.get("id").toString());
								device.setApplianceId(obj.get("applianceid").toString());
								// Each server flag is mapped so that 2 becomes true and any other
								// value false. For example switcher 2 means an on timer and repeat
								// 2 means a weekly repeat.
								device.setSwitcher((int)obj.get("switcher") == 2 ? true : false);
								// The server time is converted to local time here. updateUI does
								// its own conversion from the raw Appoint time.
								device.setTime(DateZoomTransformer.getInstance().toLocal(obj.get("time").toString()));
								device.setWeek(obj.get("week").toString());
								device.setRepeat((int)obj.get("repeat") == 2? true : false);
								device.setStatus((int)obj.get("status") == 2 ? true : false);
								list.add(device);
							}
						}
						
						//设备定时的信息处理
						UIHandler.obtainMessage(APPOINT_CODE, list).sendToTarget();
					}else {
						UIHandler.obtainMessage(0, StringUtils.errorCodeToString(errorcode)).sendToTarget();
						if(errorcode==3106|| errorcode==3204|| errorcode==3205) {
							Intent intent = new Intent(FunctionActivity.this,LoginActivity.class);
							startActivity(intent);
							finish();
						}
					}
				}
			}
		});
	}

	/**
	 * mAppoints is set up non-null, and getAppoint puts a new list in place if it ever becomes
	 * null.
	 */
	public List<Appoint> getAppoints() {
		return mAppoints;
	}

	public void setAppoints(List<Appoint> appoints) {
		this.mAppoints =appoints;
	}

	/**
	 * Reads the week-day labels used by weekToString and sets the visibility and listeners of each
	 * row. Some rows depend on the capability flags in Content.acCmdB5, and those rows stay in
	 * their layout state when acCmdB5 is null.
	 */
	@Override
	public void initView() {
		MonTuesWedThurFriSatSun=getResources().getString(R.string.MonTuesWedThurFriSatSun);
		Mon=getResources().getString(R.string.Mon);
		 Tues=getResources().getString(R.string.Tues);
		 Wed=getResources().getString(R.string.Wed);
		 Thur=getResources().getString(R.string.Thur);
		 Fri=getResources().getString(R.string.Fri);
		 Sat=getResources().getString(R.string.Sat);
		 Sun=getResources().getString(R.string.Sun);
		 Everyday=getResources().getString(R.string.Everyday);
		
		//设置8度加热
	  	if(Content.acCmdB5!=null && Content.acCmdB5.eightHot && !this.getPackageName().contains("com.actron")) {
	  		RelativeLayout layout = (RelativeLayout) findViewById(R.id.heat_layout);
	  		layout.setVisibility(View.VISIBLE);
	  		mTextHeat = (TextView) layout.findViewById(R.id.tv_heat);
	  		// 8 °C and 46 °F are the same heat level (8 × 9/5 + 32 = 46.4), and isF chooses the
	  		// unit shown.
	  		mTextHeat.setText(getString(R.string.heat8, isF() ? "46℉ " : "8℃ "));
	  	}
	  	
	  	//设备检测
	  	RelativeLayout layout_check = (RelativeLayout) findViewById(R.id.relativeLayout4);
	  	layout_check.setOnClickListener(this);
	  	// The device check row is hidden only when the capabilities are known and selfcheck is
	  	// false. A null acCmdB5 leaves it visible.
	  	if(Content.acCmdB5!=null && !Content.acCmdB5.selfcheck)
	  		layout_check.setVisibility(View.GONE);
	  	else layout_check.setVisibility(View.VISIBLE);
	  	
	  	//能耗管理
	  	RelativeLayout layout_electirc = (RelativeLayout) findViewById(R.id.relativeLayout5);
	  	layout_electirc.setOnClickListener(this);
	  	// The energy row always starts hidden, whatever powerCal says.
	  	layout_electirc.setVisibility(View.GONE);
	  	
	  	//限电模式
	  		RelativeLayout layout_limitpower = (RelativeLayout) findViewById(R.id.relativeLayout6);
	  		layout_limitpower.setOnClickListener(this);
	  	//定时
		findViewById(R.id.relativeLayout1).setOnClickListener(this);
		findViewById(R.id.relativeLayout2).setOnClickListener(this);
		findViewById(R.id.relativeLayout3).setOnClickListener(this);
		findViewById(R.id.imageView33).setOnClickListener(this);
		
		tv_on_time= (TextView) findViewById(R.id.timer11);
		tv_off_time = (TextView) findViewById(R.id.time22);
		
		tv_on_week=(TextView)findViewById(R.id.textView1);
		tv_off_week=(TextView)findViewById(R.id.textView2);
		
		
		iv_on_time = (ImageView) findViewById(R.id.imageView1);
		iv_off_time = (ImageView) findViewById(R.id.imageView2);
		
		iv_sleep = (ImageView) findViewById(R.id.imageView3);
		
		
		iv_sleep.setOnClickListener(this);
		
		iv_on_time.setOnClickListener(this);
		iv_off_time.setOnClickListener(this);
		
		iv_heat = (ImageView) findViewById(R.id.iv_heat);
		iv_heat.setOnClickListener(this);
		// Sharing is offered only when the OEM flag is on and the current user owns the device.
		// Otherwise the listener is removed as well as the view hidden.
		if (OemConfig.isShareDeviceEnable && Content.currDevice != null && Content.currDevice.isDeviceOwner()) {
			findViewById(R.id.rl_share_device).setOnClickListener(this);
			findViewById(R.id.rl_share_device).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.rl_share_device).setOnClickListener(null);
			findViewById(R.id.rl_share_device).setVisibility(View.GONE);
		}
		// The heat switch starts on only when mode is 4 and Eight_Hot is 1. A null status shows it
		// off.
		if (Content.currstatus != null && Content.currstatus.mode == 4 && Content.currstatus.Eight_Hot == 1) {
			isHeatOn = true;
			iv_heat.setImageResource(R.drawable.switch_on);
		} else {
			isHeatOn = false;
			iv_heat.setImageResource(R.drawable.switch_off);
		}
		// The limit-power row gets a listener above but is always hidden here.
		layout_limitpower.setVisibility(View.GONE);
		findViewById(R.id.schedule_parent).setOnClickListener(this);
	}
	
	/**
	 * Routes taps by view id. Most device actions first check Content.currstatus for power and
	 * mode, and answer with a toast or dialog when the check fails.
	 */
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.layout_top_left://左边的按钮
			JumpUtils.goToAcControlPage(this);
			finish();
			break;

		case R.id.right_part://右边的按钮
			startActivity(new Intent(FunctionActivity.this,InformationActivity.class));
			break;
		case R.id.imageView33:
		case R.id.relativeLayout3:
			// Opening the sleep page needs power on, mode 2 or 4, and no 8-degree heat. Each
			// failing check posts its toast code with a 500 ms delay. When no curve is loaded yet,
			// the curves are fetched first and case 201 opens the page.
			if(Content.currstatus.powerStatus!=1)
				UIHandler.sendEmptyMessageDelayed(444, 500);
			else if(Content.currstatus.mode!=2 && Content.currstatus.mode!=4)
				UIHandler.sendEmptyMessageDelayed(222, 500);
			else if(Content.currstatus.mode==4 && Content.currstatus.Eight_Hot==1)
				UIHandler.sendEmptyMessageDelayed(333, 500);
			else if(Content.currCurve==null){
				getSleep(201);
			}else{
				startActivity(new Intent(FunctionActivity.this,SleepCurveActivity.class));finish();
			}
			break;
		case R.id.relativeLayout1://定时开
		{
			// Starts from a blank on timer (switcher 2) for this device. The loop has no break, so
			// the last on-appointment in mAppoints is the one edited, and a copy of it is sent so
			// the list entry stays unchanged until the next fetch.
			if (getAppoints() != null && Content.currDevice != null) {
				Intent intent = new Intent(FunctionActivity.this, TimerNewActivity.class);
				Appoint appoint = new Appoint(Long.valueOf(Content.currDevice.getApplianceId()));
				appoint.setSwitcher(2);
				if(getAppoints() != null && !getAppoints().isEmpty()) {
					for (Appoint appoint1 : getAppoints()){
						if (appoint1 != null && appoint1.getSwitcher() == 2) {
							appoint = new Appoint(appoint1);
						}
					}
				}
				intent.putExtra("Appoint", appoint);
				startActivity(intent);
			}


			break;
		}
		// Same as the on timer, but with switcher 1. For example, with off entries A then B in the
		// list, B is the one passed to TimerNewActivity.
		case R.id.relativeLayout2://定时关
		{
			if(getAppoints() != null && Content.currDevice != null) {
				Intent intent = new Intent(FunctionActivity.this, TimerNewActivity.class);
				Appoint appoint = new Appoint(Long.valueOf(Content.currDevice.getApplianceId()));
				appoint.setSwitcher(1);
				if (getAppoints() != null && !getAppoints().isEmpty()) {
					for (Appoint appoint1 : getAppoints()) {
						if (appoint1 != null && appoint1.getSwitcher() == 1) {
							appoint = new Appoint(appoint1);
						}
					}

				}
				intent.putExtra("Appoint", appoint);
				startActivity(intent);
			}
			break;
		}
		case R.id.imageView1://定时开开关
		{
		   // Status flips between 2 and 1. For example 2 becomes 1, and sendRequest then calls the
		   // close path. If the request fails, sendRequest flips it back.
		   if (mTimerOnAppoint != null) {
					mTimerOnAppoint.setStatus(mTimerOnAppoint.getStatus() == 2 ? 1 : 2);
					sendRequest(mTimerOnAppoint,true);
				}
			break;
		}
		case R.id.imageView2://定时关开关
		{
			if(mTimerOffAppoint != null) {
				mTimerOffAppoint.setStatus(mTimerOffAppoint.getStatus() == 2 ? 1 : 2);
				sendRequest(mTimerOffAppoint,true);
			}
			break;
		}
		case R.id.rl_share_device: {
			startActivity(new Intent(this, ShareDeviceActivity.class));
			break;
		}
		case R.id.iv_heat: {
			// 8-degree heat needs power on. When the capabilities are known, it also needs both
			// hot and eightHot. A null acCmdB5 passes this check.
			if(Content.currstatus.powerStatus!=1)
				Toast.makeText(this,R.string.EightHeatisnotsupportinthisdevicepoweroff, Toast.LENGTH_LONG).show();
			else if(Content.acCmdB5!=null && !Content.acCmdB5.hot || Content.acCmdB5!=null && !Content.acCmdB5.eightHot)
				Toast.makeText(this,R.string.EightHeatisnotsupportinthisdevice, Toast.LENGTH_LONG).show();
			else {
				// Outside mode 4 only a dialog is shown and nothing is sent.
				if(Content.currstatus.mode != 4) {
					new AlertDialog.Builder(this)
							.setMessage(getString(R.string.this_function_can_only_used_in_heat_mode))
							.setCancelable(true)
							.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
				} else {
					// Turning the switch off sends Eight_Hot 0 at once. Turning it on while sleep
					// is active first asks the user to end sleep.
					if (isHeatOn) {
						setEightHeat((byte) 0);
					} else {
						if (is_sleep) {
							new AlertDialog.Builder(this)
									.setMessage(getString(R.string.terminate_the_sleep_mode))
									.setCancelable(true)
									.setNegativeButton(getString(R.string.no_but), new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).setPositiveButton(getString(R.string.yes_but), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Both the ptcAssis choice and the heat command go into
									// set_DeviceStatus, so dianfure must run before setEightHeat
									// builds the frame.
									if (Content.currstatus.mode != 4) {
										dianfure();
									}
									// The curve status and sleep switch are set to stopped locally
									// before the server answers. Case 15 later sets the same
									// values again.
									setEightHeat((byte) 1);
									// 发送停止睡眠
									Content.currCurve.setCurveStatus(1);
									iv_sleep.setImageResource(R.drawable.switch_off);
									BusinessApi.getInstance().stopSleepCurve(Content.currDevice.getApplianceId(), new ResponseHandler() {

										@Override
										public void DataReceive(String jsonString) {
											JSONObject jsonobj = (JSONObject) JSONObject.parse(jsonString);
											if (jsonobj.containsKey("errCode")) {
												int errorcode = jsonobj.getInteger("errCode");
												jsonobj.getString("errMsg");
												if (errorcode == 0) {
													UIHandler.sendEmptyMessage(15);
													is_sleep = false;
												} else {
													UIHandler.obtainMessage(0, StringUtils.errorCodeToString(errorcode)).sendToTarget();
													if (errorcode == 3106 || errorcode == 3204 || errorcode == 3205) {
														Intent intent = new Intent(FunctionActivity.this, LoginActivity.class);
														startActivity(intent);
														finish();
													}
												}
											}
										}
									});

								}
							}).create().show();
						}else {
							// dianfure runs before setEightHeat so that its ptcAssis value is part
							// of the frame that setEightHeat sends.
							if (Content.currstatus.mode != 4) {
								dianfure();
							}
							setEightHeat((byte) 1);
						}
					}
				}
			}
			break;
		}
		case R.id.imageView3:{
			// Uses the same power, mode and 8-degree checks as the sleep page row. A missing user,
			// device, status or curve leads to fetching the curves instead (code 201), which then
			// opens the sleep page.
			if(Content.currstatus.powerStatus!=1)
				Toast.makeText(this, R.string.EightHeatisnotsupportinthisdevicepoweroff, Toast.LENGTH_LONG).show();
			else if(Content.currstatus.mode!=2 && Content.currstatus.mode!=4)
				Toast.makeText(getApplicationContext(), R.string.Sleepfunctioncanbeusedonlyundercoolandheatmode, Toast.LENGTH_LONG).show();
			else if(Content.currstatus.mode==4 && Content.currstatus.Eight_Hot==1)
				Toast.makeText(getApplicationContext(), R.string.Sleepfunctioncantbeusedunder8Heat, Toast.LENGTH_LONG).show();
			else if(Content.currUser==null||Content.currDevice==null||Content.currstatus==null||Content.currCurve==null) getSleep(201);
			else {
				
				if(Content.currstatus.mode==2 || Content.currstatus.mode==4) {
					
					showLoad();
					// is_sleep chooses the call. Stop posts 15 and start posts 16 on success, and
					// each also updates is_sleep in its callback.
					if(is_sleep){
						//发送停止睡眠
						BusinessApi.getInstance().stopSleepCurve(Content.currDevice.getApplianceId(), new ResponseHandler() {
							
							@Override
							public void DataReceive(String jsonString) {
								JSONObject jsonobj = (JSONObject) JSONObject.parse(jsonString);
								if(jsonobj.containsKey("errCode")){
									int errorcode = jsonobj.getInteger("errCode");
									jsonobj.getString("errMsg");
									if(errorcode==0){
										UIHandler.sendEmptyMessage(15);
										is_sleep = false;
									}else {
										UIHandler.obtainMessage(0, StringUtils.errorCodeToString(errorcode)).sendToTarget();
										if(errorcode==3106|| errorcode==3204|| errorcode==3205) {
											Intent intent = new Intent(FunctionActivity.this,LoginActivity.class);
											startActivity(intent);
											finish();
										}
									}
								}
							}
						});
					
					}else {
						//发送开始睡眠
						BusinessApi.getInstance().startSleepCurve(Content.currDevice.getApplianceId(), Content.currCurve, new ResponseHandler() {
							
							@Override
							public void DataReceive(String jsonString) {
								JSONObject jsonobj = (JSONObject) JSONObject.parse(jsonString);
								if(jsonobj.containsKey("errCode")){
									int errorcode = jsonobj.getInteger("errCode");
									jsonobj.getString("errMsg");
									if(errorcode==0){
										// is_sleep only changes once the server confirms. On error
										// the switch keeps its last image, and case 0 hides the
										// loader.
										UIHandler.sendEmptyMessage(16);
										is_sleep = true;
									}else {
										UIHandler.obtainMessage(0, StringUtils.errorCodeToString(errorcode)).sendToTarget();
										if(errorcode==3106|| errorcode==3204|| errorcode==3205) {
											Intent intent = new Intent(FunctionActivity.this,LoginActivity.class);
											startActivity(intent);
											finish();
										}
									}
								}
							}
						});
					}
				}
			}
			break;
		}
		case R.id.relativeLayout4:
			//设备检测
			startActivity(new Intent(FunctionActivity.this,DeviceCheckActivity.class));
			break;
		case R.id.relativeLayout5:
			// A null acCmdB5 counts as supported here, so only an explicit powerCal false shows
			// the toast.
			if(Content.acCmdB5!=null && !Content.acCmdB5.powerCal )
				Toast.makeText(getApplicationContext(), R.string.Energyisnotsupportedatthisdevice, Toast.LENGTH_LONG).show();
			else startActivity(new Intent(FunctionActivity.this,EnergyActivity.class));
			break;
		case R.id.relativeLayout6:
			startActivity(new Intent(FunctionActivity.this,LimitPowerActivity.class));
			break;
		case R.id.schedule_parent:
			navigate(ScheduleListActivity.class);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Runs on the UI thread for every result posted to UIHandler, and codes not listed are
	 * ignored. Case 1 is also called directly from APPOINT_CODE.
	 */
	@Override
	public void handleMsg(Message msg) {
		super.handleMsg(msg);
		switch (msg.what) {
		// Shows an error text. It also re-points set_DeviceStatus at the current
		// Content.currstatus object, so the next setEightHeat edits and sends the status that is
		// current now.
		case 0:
			hideLoad();
			set_DeviceStatus = Content.currstatus;
			Toast.makeText(getApplicationContext(), (String)msg.obj, Toast.LENGTH_SHORT).show();
			break;
		// Fills the on and off rows and Content's week strings and on_appoint/off_appoint from the
		// first on (switcher true) and first off DeviceAppoint. The week text appears only for
		// repeating entries, and when all seven days are set it shows the Everyday label.
		case 1:
			currappointlist = (List<DeviceAppoint>) msg.obj;
			Log.d("tag", "currappointlist="+currappointlist.toString());
			if(currappointlist!=null){
				for (DeviceAppoint deviceAppoint : currappointlist) {
					// Only the first on appointment (switcher true) and the first off appointment
					// are shown. APPOINT_CODE resets isget_on_time and isget_off_time before each
					// list it hands on, so a new list replaces them.
					if(!isget_on_time){
						if(deviceAppoint.isSwitcher()){
							String set_week=deviceAppoint.getWeek();
							Log.d("tag", "on="+set_week);
							Content.set_on_week =Content.on_week =weekToString(set_week);
							tv_on_time.setText(deviceAppoint.getTime());
							tv_on_week.setText("");
							if (Content.on_week.equals(MonTuesWedThurFriSatSun)) {
								if(deviceAppoint.isRepeat())
									tv_on_week.setText(Everyday);
							} else {
								if(deviceAppoint.isRepeat())
								tv_on_week.setText(Content.on_week);
							}
							is_on_time = deviceAppoint.isStatus();
							if (is_on_time) {
								iv_on_time.setImageResource(R.drawable.switch_on);
							} else {
								iv_on_time.setImageResource(R.drawable.switch_off);
							}
							Content.on_appoint=deviceAppoint;

							isget_on_time=true;
						}
					}
					if(!isget_off_time){
						if(!deviceAppoint.isSwitcher()){
							Content.set_off_week=Content.off_week	=weekToString(deviceAppoint.getWeek());
							tv_off_time.setText(deviceAppoint.getTime());
							tv_off_week.setText("");
							if (Content.off_week.equals(MonTuesWedThurFriSatSun)) {
								if(deviceAppoint.isRepeat())
									tv_off_week.setText(Everyday);
							} else {
								if(deviceAppoint.isRepeat())
								tv_off_week.setText(Content.off_week);
							}
							is_off_time = deviceAppoint.isStatus();
							if (is_off_time) {
								iv_off_time.setImageResource(R.drawable.switch_on);
							} else {
								iv_off_time.setImageResource(R.drawable.switch_off);
							}
							Content.off_appoint=deviceAppoint;
							isget_off_time=true;
						}
					}
				}
			}
			
			// The loader goes away only when the sleep fetch has answered too, or was skipped
			// because of the mode.
			if (isclose1 && isclose2) {
				hideLoad();
			}
			break;

		// Picks the current curve from the fetched array and sets the sleep switch to match, then
		// sets its mode to the device's mode.
		case 2://睡眠曲线获取
			
			Content.curves = (CurveSleep[]) msg.obj;
			// The first curve with status 2 wins and stops the loop. Until one is found, each pass
			// falls back to curves[3]. For example statuses 1,1,2 give curves[3] twice and then
			// curves[2] with is_sleep true. If the first curve isn't active, the array must hold
			// at least four entries.
			for(CurveSleep sleep:Content.curves){
				if(sleep.getCurveStatus()==2){
					Content.currCurve = sleep;
					Content.set_currCurve = Content.currCurve;
					Content.currCurve.setCurveMode(Content.currstatus.mode);
					Content.set_currCurve.setCurveMode(Content.currstatus.mode);
					is_sleep = true;
					iv_sleep.setImageResource(R.drawable.switch_on);
					break;
				}else {
					// curves[3] is the default when no curve is active. set_currCurve is the same
					// object as currCurve, so setting the mode twice changes one object.
					Content.currCurve = Content.curves[3];
					Content.set_currCurve = Content.currCurve;
					Content.currCurve.setCurveMode(Content.currstatus.mode);
					Content.set_currCurve.setCurveMode(Content.currstatus.mode);
					is_sleep = false;
					iv_sleep.setImageResource(R.drawable.switch_off);
				}
			}
			Log.d("tag", "sleep_i="+Content.set_currCurve.getCurveType());
			
			if (isclose1 && isclose2) {
				hideLoad();
			}
			
			break;
			
		// Same choice as case 2, but this fetch was started from a tap, so in mode 2 or 4 the
		// sleep page opens and this page closes.
		case 201://获取睡眠曲线
			
			Content.curves = (CurveSleep[]) msg.obj;
			for(CurveSleep sleep:Content.curves){
				if(sleep.getCurveStatus()==2){
					Content.currCurve = sleep;
					Content.set_currCurve = Content.currCurve;
					Content.currCurve.setCurveMode(Content.currstatus.mode);
					Content.set_currCurve.setCurveMode(Content.currstatus.mode);
					is_sleep = true;
					iv_sleep.setImageResource(R.drawable.switch_on);
					break;
				}else{
					Content.currCurve = Content.curves[3];
					Content.set_currCurve = Content.currCurve;
					Content.currCurve.setCurveMode(Content.currstatus.mode);
					Content.set_currCurve.setCurveMode(Content.currstatus.mode);
					is_sleep = false;
					iv_sleep.setImageResource(R.drawable.switch_off);
				}
			}
			Log.d("tag", "sleep_i="+Content.set_currCurve.getCurveType());
			// The mode is checked again because Content.currstatus may have changed while the
			// fetch ran.
			if(Content.currstatus.mode==2 || Content.currstatus.mode==4){
				startActivity(new Intent(FunctionActivity.this,SleepCurveActivity.class));finish();
			}
			
			hideLoad();
			break;
		// Same choice as case 2, used after a heat reply to refresh only the sleep switch.
		case 205:
			
			Content.curves = (CurveSleep[]) msg.obj;
			for(CurveSleep sleep:Content.curves){
				if(sleep.getCurveStatus()==2){
					Content.currCurve = sleep;
					Content.set_currCurve = Content.currCurve;
					Content.currCurve.setCurveMode(Content.currstatus.mode);
					Content.set_currCurve.setCurveMode(Content.currstatus.mode);
					is_sleep = true;
					iv_sleep.setImageResource(R.drawable.switch_on);
					break;
				}else{
					Content.currCurve = Content.curves[3];
					Content.set_currCurve = Content.currCurve;
					Content.currCurve.setCurveMode(Content.currstatus.mode);
					Content.set_currCurve.setCurveMode(Content.currstatus.mode);
					is_sleep = false;
					iv_sleep.setImageResource(R.drawable.switch_off);
				}
			}
			hideLoad();
			break;
		// Handles the status decoded from a 0xc0 device reply and makes it the shared current
		// status. The heat switch is turned on only for mode 4 with Eight_Hot 1.
		case 18://指令执行结果回应
			Content.currstatus = (DeviceStatus) msg.obj;
			set_DeviceStatus = Content.currstatus;
			if(Content.currstatus!=null && Content.currstatus.mode==4 && Content.currstatus.Eight_Hot==1){
				isHeatOn = true;
				iv_heat.setImageResource(R.drawable.switch_on);
				// With no curve loaded, the sleep switch is set by a fresh fetch (code 205).
				// Otherwise it follows the loaded curve's status, where 2 means active.
				if(Content.currCurve==null) getSleep(205);
				else {
					if(Content.currCurve.getCurveStatus()==2)
						iv_sleep.setImageResource(R.drawable.switch_on);
					else iv_sleep.setImageResource(R.drawable.switch_off);
							
					hideLoad();
				}
			}else {
				isHeatOn = false;
				iv_heat.setImageResource(R.drawable.switch_off);
				hideLoad();
			}
			break;
		case APPOINT_CODE://设备定时的信息处理
			isget_on_time = isget_off_time = false;
			// Runs case 1 at once on this thread rather than queueing it. refresh then redraws the
			// rows from mAppoints, so the times shown come from the last matching Appoint, while
			// Content.on_appoint and off_appoint keep the first DeviceAppoint.
			handleMsg(UIHandler.obtainMessage(1, msg.obj));
			refresh();
			break;
		// Delayed toast codes posted by the sleep page row for power off (444), the wrong mode
		// (222) and 8-degree heat (333).
		case 222:
			Toast.makeText(getApplicationContext(), R.string.Sleepfunctioncanbeusedonlyundercoolandheatmode, Toast.LENGTH_SHORT).show();
			break;
		case 333:
			Toast.makeText(getApplicationContext(), R.string.Sleepfunctioncantbeusedunder8Heat, Toast.LENGTH_SHORT).show();
			break;
		case 444:
			Toast.makeText(getApplicationContext(), R.string.EightHeatisnotsupportinthisdevicepoweroff, Toast.LENGTH_SHORT).show();
			break;
		// Fills the same rows and Content holders as case 1, then opens TimerActivity and closes
		// this page. The first-found flags aren't cleared here, so a row already filled earlier
		// keeps its values.
		case 101:
			currappointlist = (List<DeviceAppoint>) msg.obj;
			if(currappointlist!=null){
				for (DeviceAppoint deviceAppoint : currappointlist) {
					if(!isget_on_time){
						if(deviceAppoint.isSwitcher()){
							String set_week=deviceAppoint.getWeek();
							Log.d("tag", "on="+set_week);
							Content.set_on_week =Content.on_week =weekToString(set_week);
							tv_on_time.setText(deviceAppoint.getTime());
							tv_on_week.setText("");
							if (Content.on_week.equals(MonTuesWedThurFriSatSun)) {
								if(deviceAppoint.isRepeat())
									tv_on_week.setText(Everyday);
							} else {
								if(deviceAppoint.isRepeat())
								tv_on_week.setText(Content.on_week);
							}
							is_on_time = deviceAppoint.isStatus();
							if (is_on_time) {
								iv_on_time.setImageResource(R.drawable.switch_on);
							} else {
								iv_on_time.setImageResource(R.drawable.switch_off);
							}
							Content.on_appoint=deviceAppoint;
							isget_on_time=true;
						}
					}
					if(!isget_off_time){
						if(!deviceAppoint.isSwitcher()){
							String set_week=deviceAppoint.getWeek();
							Log.d("tag", "off="+set_week);
							Content.set_off_week=Content.off_week	=weekToString(set_week);
							tv_off_time.setText(deviceAppoint.getTime());
							tv_off_week.setText("");
							if (Content.off_week.equals(MonTuesWedThurFriSatSun)) {
								if(deviceAppoint.isRepeat())
									tv_off_week.setText(Everyday);
							} else {
								if(deviceAppoint.isRepeat())
								tv_off_week.setText(Content.off_week);
							}
							is_off_time = deviceAppoint.isStatus();
							if (is_off_time) {
								iv_off_time.setImageResource(R.drawable.switch_on);
							} else {
								iv_off_time.setImageResource(R.drawable.switch_off);
							}
							Content.off_appoint=deviceAppoint;
							isget_off_time=true;
						}
					}
				}
			}
			// TimerActivity reads Content.on_appoint and on_week, which were just filled above.
			startActivity(new Intent(FunctionActivity.this,TimerActivity.class));
			finish();
			break;
		// Same as case 101, but it opens TimerOffActivity for the off appointment.
		case 102:
			hideLoad();
			currappointlist = (List<DeviceAppoint>) msg.obj;
			if(currappointlist!=null){
				for (DeviceAppoint deviceAppoint : currappointlist) {
					if(!isget_on_time){
						if(deviceAppoint.isSwitcher()){
							String set_week=deviceAppoint.getWeek();
							Log.d("tag", "on="+set_week);
							Content.set_on_week =Content.on_week =weekToString(set_week);
							tv_on_time.setText(deviceAppoint.getTime());
							tv_on_week.setText("");
							if (Content.on_week.equals(MonTuesWedThurFriSatSun)) {
								if(deviceAppoint.isRepeat())
									tv_on_week.setText(Everyday);
							} else {
								if(deviceAppoint.isRepeat())
								tv_on_week.setText(Content.on_week);
							}
							is_on_time = deviceAppoint.isStatus();
							if (is_on_time) {
								iv_on_time.setImageResource(R.drawable.switch_on);
							} else {
								iv_on_time.setImageResource(R.drawable.switch_off);
							}
							Content.on_appoint=deviceAppoint;
							isget_on_time=true;
						}
					}
					if(!isget_off_time){
						if(!deviceAppoint.isSwitcher()){
							String set_week=deviceAppoint.getWeek();
							Log.d("tag", "off="+set_week);
							Content.set_off_week=Content.off_week	=weekToString(set_week);
							tv_off_time.setText(deviceAppoint.getTime());
							tv_off_week.setText("");
							if (Content.off_week.equals(MonTuesWedThurFriSatSun)) {
								if(deviceAppoint.isRepeat())
									tv_off_week.setText(Everyday);
							} else {
								if(deviceAppoint.isRepeat())
								tv_off_week.setText(Content.off_week);
							}
							is_off_time = deviceAppoint.isStatus();
							if (is_off_time) {
								iv_off_time.setImageResource(R.drawable.switch_on);
							} else {
								iv_off_time.setImageResource(R.drawable.switch_off);
							}
							Content.off_appoint=deviceAppoint;
							isget_off_time=true;
						}
					}
				}
			}
			startActivity(new Intent(FunctionActivity.this,TimerOffActivity.class));
			finish();
			hideLoad();
			break;
		// Codes 11 to 14 set the on (11, 12) and off (13, 14) switch images to off or on and hide
		// the loader.
		case 11:
			hideLoad();
			iv_on_time.setImageResource(R.drawable.switch_off);
			break;
		case 12:
			hideLoad();
			iv_on_time.setImageResource(R.drawable.switch_on);
			break;
		case 13:
			hideLoad();
			iv_off_time.setImageResource(R.drawable.switch_off);
			break;
		case 14:
			hideLoad();
			iv_off_time.setImageResource(R.drawable.switch_on);
			break;
		// Sleep stopped (15) or started (16) on the server: the curve status becomes 1 or 2 to
		// match the switch.
		case 15:
			hideLoad();
			Content.currCurve.setCurveStatus(1);
			iv_sleep.setImageResource(R.drawable.switch_off);
			break;
		case 16:
			hideLoad();
			Content.currCurve.setCurveStatus(2);
			iv_sleep.setImageResource(R.drawable.switch_on);
			break;
		default:
			break;
		}
	}

	/**
	 * Redraws both timer rows from mAppoints. When the list holds several entries of one kind, the
	 * last one drawn is what the row shows.
	 */
	@Override
	public void refresh() {

		hideLoad();
		if (getAppoints() != null && !getAppoints().isEmpty()) {
			for (Appoint appoint : getAppoints()) {
				updateUI(appoint);
			}
		}
	}

	/**
	 * Switcher 2 fills the on row and switcher 1 the off row, and each stores the Appoint for its
	 * switch. Any other switcher value is ignored.
	 */
	private void updateUI(Appoint appoint) {
		// is24 is the negation of the stored preference (default "0"), and it chooses the clock
		// format passed to getTimeStr.
		boolean is24 = !SharedPreferencesTool.getBooleanBySharedPreferences(this, "IS_USER_SELECT24","0");

		if(appoint.getSwitcher() == 2) {
			mTimerOnAppoint = appoint;
			tv_on_time.setText(TimerUtil.getTimeStr(is24,TimerUtil.toLOCALTime(appoint.getTime())));
			if(appoint.getWeek()!=null && 2 == appoint.getRepeat()){
				// The days are copied into a new list before being converted, so the Appoint's own
				// week list is not changed by the set calls.
				List<Integer> currWeek = new ArrayList<>();
				currWeek.addAll( appoint.getWeek() ) ;
				String time = TimerUtil.toLOCALTime(appoint.getTime());
				for(int i = 0 ;i < currWeek.size(); i++){
					// Each stored weekday is mapped with the local time of the appointment, and
					// the result is sorted so the days are listed in order.
					currWeek.set(i,TimerUtil.toLocalWeek(time,currWeek.get(i)));
				}
				Collections.sort(currWeek);
				tv_on_week.setText(TimerUtil.getWeekStr(this,currWeek));
			}else{
				tv_on_week.setText("");
			}

			iv_on_time.setImageResource(appoint.getStatus() == 2 ? R.drawable.switch_on : R.drawable.switch_off);
		} else if(appoint.getSwitcher() == 1){
			// The off row works the same way as the on row, using tv_off_time, tv_off_week and
			// iv_off_time.
			mTimerOffAppoint = appoint;
			tv_off_time.setText(TimerUtil.getTimeStr(is24,TimerUtil.toLOCALTime(appoint.getTime())));
			if(appoint.getWeek() != null && 2 == appoint.getRepeat()) {
				List<Integer> currWeek = new ArrayList<>();
				currWeek.addAll(appoint.getWeek());
				String time = TimerUtil.toLOCALTime(appoint.getTime());
				for (int i = 0; i < currWeek.size(); i++) {
					currWeek.set(i, TimerUtil.toLocalWeek(time, currWeek.get(i)));
				}
				Collections.sort(currWeek);
				tv_off_week.setText(TimerUtil.getWeekStr(this, currWeek));
			}else {
				tv_off_week.setText("");
			}

			iv_off_time.setImageResource(appoint.getStatus() == 2 ? R.drawable.switch_on : R.drawable.switch_off);
		}
	}
	
	/**
	 * Sends the appointment with its new status to the server path chosen below. isLoad shows the
	 * loader, which refresh or onError hides.
	 */
	private void sendRequest(final Appoint appoint,boolean isLoad ) {

		if(isLoad){
		     showLoad();
		}

		// Status 2 starts the appointment on the server, and any other value closes it. On success
		// the screen is redrawn from mAppoints; on error the status flipped by the caller is put
		// back and the loader hidden.
		if(appoint.getStatus() == 2){
			setUrl("/applianceappoint/startApplianceAppoint");
		} else {
			setUrl("/applianceappoint/closeApplianceAppoint");
		}

		// The callback does not check the bundle's contents. Completion alone triggers the redraw.
		RequestUtils.request(getUrl(), appoint, new MSmartDataCallback<Bundle>() {
			@Override
			public void onComplete(Bundle bundle) {
				refresh();
			}

			@Override
			public void onError(MSmartErrorMessage mSmartErrorMessage) {
				// Puts back the status that the caller flipped, so mAppoints again matches the
				// server. The switch image is not redrawn here.
				appoint.setStatus(appoint.getStatus() == 2 ? 1 : 2);
				hideLoad();
			}
		});
	}

	/**
	 * tempUnit 1 selects the Fahrenheit label. A null status uses Celsius.
	 */
	private boolean isF(){
		return Content.currstatus!=null && Content.currstatus.tempUnit==1;
	}
	
	/**
	 * Back goes to the control page and closes this one, the same as the top-left button.
	 */
	@Override
	public void onBackPressed() {
		JumpUtils.goToAcControlPage(this);
		finish();
	}
	
	/**
	 * Writes the heat flag into the shared status along with eco 0, mode 4 and power on, then
	 * sends the whole status to the device. With a user and device but no current status, nothing
	 * is sent and no message is shown.
	 */
	private void setEightHeat(byte eightHeatFlag){
		if(Content.currUser!=null && Content.currDevice!=null){
			if(Content.currstatus!=null){
				
			showLoad();
			// These four values are saved so that onError can undo the edits below, which also
			// show through Content.currstatus while it is the same object.
			final byte oldEightHot = set_DeviceStatus.Eight_Hot;
			final byte oldEco = set_DeviceStatus.eco;
			final byte oldMode = set_DeviceStatus.mode;
			final byte oldPower = set_DeviceStatus.powerStatus;
			set_DeviceStatus.Eight_Hot = eightHeatFlag;
			set_DeviceStatus.eco = 0;
			set_DeviceStatus.mode = 4;
			set_DeviceStatus.powerStatus = 1;
			// Builds the device frame from set_DeviceStatus with protocol 3. The values written
			// above must already be set when setDataBodyStatus runs.
			FactoryDataBody databody = FactoryDataBody.createFactoryDataBody(64);
			databody.updateProtocol((byte) 3);
			databody.setDataBodyStatus(set_DeviceStatus);
			// The body is cast to DataBodyDevOld to call toBytes(false) for the bytes sent. The
			// hex log uses the plain toBytes().
			byte[] cm = ((DataBodyDevOld) databody).toBytes(false);
			Log.i("more", "新查询：" + DataUtils.getByteArrayToHexString(databody.toBytes()));
		        MSmartUserDeviceManager manager = (MSmartUserDeviceManager) MSmartSDK.getInstance().getSDKManager("deviceManager");
		        // The SDK's deviceManager sends the frame to the current appliance, and the reply
		        // arrives in onComplete or onError.
		        manager.sendDeviceData(Content.currDevice.getApplianceId().toString(), cm, new MSmartDataCallback<byte[]>() {
        	@Override
		public void onComplete(byte[] bs) {
			hideLoad();
			if(bs != null &&bs.length > 0) {
				// Byte 10 of the reply is tested against 0xc0 and 0xa0. Only a 0xc0 reply is
				// decoded into a DeviceStatus and posted as code 18.
				if(bs[10] == (byte) 0xc0|| bs[10] ==  (byte) 0xc0|| bs[10] == (byte) 0xa0|| bs[10] == (byte) 0xa0){
				Log.i("", "");
				if(bs[10] == (byte) 0xc0 ||bs[10] == (byte) 0xc0){
		
						FactoryDataBody data_factory = FactoryDataBody.cmdResponse(0);
		                DeviceStatus data = (DeviceStatus) data_factory.toObject(bs);
		                Log.i("", "");
		                UIHandler.obtainMessage(18,data).sendToTarget();
				}
				}
			}
			Log.i("", "");
		}
	
	@Override
		public void onError(MSmartErrorMessage mSmartErrorMessage) {
		Log.i("", "");
		hideLoad();
		int errorcode = mSmartErrorMessage.getErrorCode();
		mSmartErrorMessage.getErrorMessage();
		// On failure the four saved fields are restored, so the shared status goes back to its
		// state before the command.
		set_DeviceStatus.Eight_Hot = oldEightHot;
		set_DeviceStatus.eco = oldEco;
		set_DeviceStatus.mode = oldMode;
		set_DeviceStatus.powerStatus = oldPower;
		UIHandler.obtainMessage(0, StringUtils.errorCodeToString(errorcode)).sendToTarget();
		// The error code is also passed to api.sessionInvalid with LoginActivity as the target
		// page.
		api.sessionInvalid(errorcode,FunctionActivity.this, LoginActivity.class);
	}
	});
			}
		}else {
			// Shown only when the user or device is missing.
			Toast.makeText(this, R.string.Deviceisnotconnected, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Sets ptcAssis to 1 when the capabilities report dianfure, otherwise to 0. Content.acCmdB5
	 * must be non-null here.
	 */
	private void dianfure() {
		if(Content.acCmdB5.dianfure){
			set_DeviceStatus.ptcAssis = 1;
		}else {
			set_DeviceStatus.ptcAssis = 0;
		}
	}
	/**
	 * Label of the 8-degree heat row. It is set only when initView shows that row.
	 */
	TextView mTextHeat;
	
	/**
	 * Checks for each digit 1 to 7 anywhere in the string and appends that day's label in
	 * Monday-to-Sunday order. For example "7,1,3" gives the Mon, Wed and Sun labels in that order,
	 * and repeated digits add a day only once. An empty string gives "".
	 */
	private String weekToString(String str){
		
		StringBuilder builder=new StringBuilder();
		builder.append("");
		if(str.indexOf("1")!=-1){
			builder.append(Mon);
		}
		if(str.indexOf("2")!=-1){
			builder.append(Tues);
		}
		if(str.indexOf("3")!=-1){
			builder.append(Wed);
		}
		if(str.indexOf("4")!=-1){
			builder.append(Thur);
		}
		if(str.indexOf("5")!=-1){
			builder.append(Fri);
		}
		if(str.indexOf("6")!=-1){
			builder.append(Sat);
		}
		if(str.indexOf("7")!=-1){
			builder.append(Sun);
		}
		
		return builder.toString();
	}
}
