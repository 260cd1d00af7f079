/*
 * Models the features an air-conditioning unit reports, as on/off flags plus Celsius and
 * Fahrenheit temperature limits, and converts between that model and the B5 capability exchange.
 * toBytes builds a fixed four-byte query. getDeviceBean takes the reply, drops a ten-byte header
 * and walks its length-prefixed records, handing each one to setFuncEnable, which sets flags on
 * this same object. The constructor applies setBaseFunc, and the preset methods overwrite whole
 * groups of flags, so a preset called after a parse replaces the parsed values. setNewCmdB5 merges
 * a newly parsed instance into an older one.
 */
package com.example.mideaoem.model;

import android.util.Log;

import com.example.mideaoem.bean.DeviceBean;
import com.example.mideaoem.utils.TemperatureUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

/**
 * getDeviceBean and toBytes override DeviceBean, so callers can use this class through the base
 * type to both build the query and parse the reply.
 */
public class CmdB5 extends DeviceBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean isTimerOut = false;
	/**
	 * In this class the private flags are changed only by the preset methods and read only by
	 * setNewCmdB5 and toString; no record in setFuncEnable sets them.
	 */
	private boolean power = true;
	private boolean mode = true;
	private boolean temperature = true;
	private boolean windSpeed = true;
	private boolean airCheck = false;
	private boolean indoor_temperature = false;
	public boolean turbo = false;
	private boolean outdoor_temperature = false;
	public boolean updownFan = false;
	public boolean unitChangeable = true;
	public boolean eco = false;
	public boolean special_eco = false;
	public boolean leftrightFan = true;
	public boolean eightHot = false;
	public boolean cool = true;
	public boolean hot = true;
	public boolean dry = true;
	public boolean auto = true;
	public boolean wind = true;
	public boolean multiTemp = true;
	/**
	 * Set from the raw byte of the 0x14 record and returned unchanged by getDeviceType; it stays 0
	 * (COLD_AC) until such a record arrives.
	 */
	public int hotcold;// 制冷制热类型，取值见下方常量
	public static final int COLDHOT_AC = 1;
	public static final int COLD_AC = 0;
	public static final int HOT_AC = 2;
	public static final int COLD_AC_SUB = 3;//次级制冷
	public static final int COLD_WIND_HOT_AC = 4;//新节能型空调 冷风 或者 冷暖
	// 智能控电
	public boolean powerCal = false;
	/**
	 * Starts true; only values 0x04 and 0x05 of the 0x16 record clear it.
	 */
	public boolean powerCalBCD = true;
	public boolean powerCalSetting = false;
	// 自检
	public boolean selfcheck = true;

	public boolean nestCheck = true;// 新风
	/**
	 * Written only by the 0x17 record, whose values 0x03 and 0x04 are the only ones that set it.
	 */
	public boolean nestNeedChange = true;
	private boolean dishui = false;

	public boolean dianfure = false;// 电辅热

	/**
	 * Both are also rewritten by the 0x1A record, whose value 0x03 is the only one that turns
	 * strongCool off while turning strongHot on.
	 */
	public boolean strongCool = true;// 强劲制冷
	public boolean strongHot = false;// 强劲制热

	public boolean hasNoWindFeel = false;// 无风感
	public boolean hasBlowingPeople = false;// 不对人吹
	public boolean hasAvoidPeople = false;// 躲避人

	public boolean hasSelfClean = false;// 自净功能
	public boolean hasOneKeyNoWindOnMe = false;// 一键无风感

	public boolean hasSmartEye = false;// 智慧眼

	public boolean hasIndoorHumidity = false;
	public boolean hasNoWindSpeed = false;// 无风速
	/**
	 * The 0x1F record sets this pair: 0 turns both off, 1 auto only, 2 both, 3 hand only.
	 */
	public boolean hasAutoClearHumidity = false;// 自动上下吹，用来操作烘干自动清洁（Auto Drying ）
	public boolean hasHandClearHumidity = false;// 手动上下吹，用来操作烘干手动清洁（Hand Drying）

	// 温度范围

	public int cool_adjust_up_temp = 30;
	/**
	 * The Fahrenheit twins start at 86 and 62, matching 30 and 17 Celsius with 62.6 written as 62,
	 * and are recomputed whenever a 0x25 record is parsed.
	 */
	public int cool_adjust_up_temp_f = 86;

	public int cool_adjust_down_temp = 17;
	public int cool_adjust_down_temp_f = 62;

	public int auto_adjust_up_temp = 30;
	public int auto_adjust_up_temp_f = 86;

	public int auto_adjust_down_temp = 17;
	public int auto_adjust_down_temp_f = 62;

	public int hot_adjust_up_temp = 30;
	public int hot_adjust_up_temp_f = 86;

	public int hot_adjust_down_temp = 17;
	public int hot_adjust_down_temp_f = 62;

	/**
	 * Taken from the seventh byte of the 0x25 record, and false when that record carries only six
	 * bytes.
	 */
	public boolean isHavePoint = false;

	/**
	 * Holds the last byte of the payload after the ten-byte header and is overwritten on every
	 * getDeviceBean call.
	 */
	public byte zNum = 0;
	/**
	 * The raw 0x14 byte is read a second time as this mode. atwHeat is forced true on each such
	 * record, and values above 3 leave atwCool and atwDhw as they were.
	 */
	public byte atwDeviceMode = 0;
	public boolean atwHeat = true;
	public boolean atwCool = false;
	public boolean atwDhw = false;

	/**
	 * setBaseFunc overrides several field initializers. For example, turbo ends true and
	 * leftrightFan ends false, while fields it does not touch, such as powerCalBCD and selfcheck,
	 * keep their initial values.
	 */
	public CmdB5() {
		setBaseFunc();
	}

	/**
	 * Merges by OR for the listed flags: a flag set in newb5 turns on in oldCmdB5, but a flag set
	 * in oldCmdB5 is never cleared. Flags missing from the list, such as strongCool, special_eco
	 * and the has… flags, keep their old values. Null arguments throw.
	 */
	public CmdB5 setNewCmdB5(CmdB5 oldCmdB5, CmdB5 newb5) {
		// Unlike the flags, hotcold is copied whenever it differs, so the merge can lower it, for
		// example from 1 to 0.
		if (oldCmdB5.hotcold != newb5.hotcold) {
			oldCmdB5.hotcold = newb5.hotcold;
		}
		if (!oldCmdB5.hot && newb5.hot) {
			oldCmdB5.hot = newb5.hot;
		}
		if (!oldCmdB5.eightHot && newb5.eightHot) {
			oldCmdB5.eightHot = newb5.eightHot;
		}
		if (!oldCmdB5.power && newb5.power) {
			oldCmdB5.power = newb5.power;
		}
		if (!oldCmdB5.mode && newb5.mode) {
			oldCmdB5.mode = newb5.mode;
		}
		if (!oldCmdB5.temperature && newb5.temperature) {
			oldCmdB5.temperature = newb5.temperature;
		}
		if (!oldCmdB5.windSpeed && newb5.windSpeed) {
			oldCmdB5.windSpeed = newb5.windSpeed;
		}
		if (!oldCmdB5.airCheck && newb5.airCheck) {
			oldCmdB5.airCheck = newb5.airCheck;
		}
		if (!oldCmdB5.unitChangeable && newb5.unitChangeable) {
			oldCmdB5.unitChangeable = newb5.unitChangeable;
		}
		if (!oldCmdB5.eco && newb5.eco) {
			oldCmdB5.eco = newb5.eco;
		}
		if (!oldCmdB5.indoor_temperature && newb5.indoor_temperature) {
			oldCmdB5.indoor_temperature = newb5.indoor_temperature;
		}
		if (!oldCmdB5.outdoor_temperature && newb5.outdoor_temperature) {
			oldCmdB5.outdoor_temperature = newb5.outdoor_temperature;
		}
		if (!oldCmdB5.turbo && newb5.turbo) {
			oldCmdB5.turbo = newb5.turbo;
		}
		if (!oldCmdB5.updownFan && newb5.updownFan) {
			oldCmdB5.updownFan = newb5.updownFan;
		}
		if (!oldCmdB5.leftrightFan && newb5.leftrightFan) {
			oldCmdB5.leftrightFan = newb5.leftrightFan;
		}
		if (!oldCmdB5.hasSmartEye && newb5.hasSmartEye) {
			oldCmdB5.hasSmartEye = newb5.hasSmartEye;
		}
		if (!oldCmdB5.cool && newb5.cool) {
			oldCmdB5.cool = newb5.cool;
		}
		if (!oldCmdB5.dry && newb5.dry) {
			oldCmdB5.dry = newb5.dry;
		}
		if (!oldCmdB5.auto && newb5.auto) {
			oldCmdB5.auto = newb5.auto;
		}
		if (!oldCmdB5.wind && newb5.wind) {
			oldCmdB5.wind = newb5.wind;
		}
		if (!oldCmdB5.multiTemp && newb5.multiTemp) {
			oldCmdB5.multiTemp = newb5.multiTemp;
		}
		if (!oldCmdB5.strongHot && newb5.strongHot) {
			oldCmdB5.strongHot = newb5.strongHot;
		}
		if (!oldCmdB5.powerCal && newb5.powerCal) {
			oldCmdB5.powerCal = newb5.powerCal;
		}
		if (!oldCmdB5.powerCalBCD && newb5.powerCalBCD) {
			oldCmdB5.powerCalBCD = newb5.powerCalBCD;
		}
		if (!oldCmdB5.nestCheck && newb5.nestCheck) {
			oldCmdB5.nestCheck = newb5.nestCheck;
		}
		if (!oldCmdB5.dianfure && newb5.dianfure) {
			oldCmdB5.dianfure = newb5.dianfure;
		}
		// The instance this method is called on is neither read nor changed.
		return oldCmdB5;
	}

	/**
	 * A narrower baseline than setBaseFunc: only cool and wind stay on among the modes, the unit
	 * can't be switched, and selfcheck is cleared. The has… flags, nestCheck, dianfure and
	 * powerCalBCD are left as they were.
	 */
	public void setBaseFuncNew() {
		this.power = true;
		this.mode = true;
		this.temperature = true;
		this.windSpeed = true;
		this.airCheck = false;
		this.unitChangeable = false;
		this.eco = false;
		this.indoor_temperature = false;
		this.turbo = false;
		this.outdoor_temperature = false;
		this.updownFan = false;
		this.leftrightFan = false;
		this.eightHot = false;
		this.cool = true;
		this.hot = false;
		this.dry = false;
		this.auto = false;
		this.wind = true;
		this.multiTemp = false;
		this.powerCal = false;
		this.strongCool = false;//强劲制冷
		this.strongHot = false;//强劲制热
		this.selfcheck = false;
	}

	/**
	 * The default profile from the constructor. Compared with setBaseFuncNew it keeps hot, dry,
	 * auto, multiTemp, turbo, unitChangeable and strongCool on, and it does not touch selfcheck.
	 */
	public void setBaseFunc() {
		this.power = true;
		this.mode = true;
		this.temperature = true;
		this.windSpeed = true;
		this.turbo = true;
		this.airCheck = false;
		this.unitChangeable = true;
		this.eco = false;
		this.indoor_temperature = false;
		this.outdoor_temperature = false;
		this.updownFan = false;
		this.leftrightFan = false;
		this.eightHot = false;
		this.cool = true;
		this.hot = true;
		this.dry = true;
		this.auto = true;
		this.wind = true;
		this.multiTemp = true;
		this.powerCal = false;
		this.strongCool = true;//强劲制冷
		this.strongHot = false;//强劲制热
	}

	/**
	 * Allows cooling only, with no auto or dry mode. It returns this so calls can be chained.
	 */
	public CmdB5 toSubCool() {// 只有冷没有热模式
		this.auto = false;
		this.hot = false;
		this.eightHot = false;
		this.cool = true;
		this.dry = false;
		this.eco = true;
		this.leftrightFan = true;
		this.unitChangeable = true;
		this.turbo = true;
		this.strongCool = true;
		return this;
	}

	/**
	 * Allows cooling together with dry and auto but no heating. It returns this.
	 */
	public CmdB5 toOnlyCool() {
		this.auto = true;
		this.hot = false;
		this.eightHot = false;
		this.cool = true;
		this.dry = true;
		this.eco = true;
		this.leftrightFan = true;
		this.unitChangeable = true;
		this.turbo = true;
		this.strongCool = true;
		return this;
	}

	/**
	 * Allows heating, including eightHot, with auto but no cool or dry mode. strongCool is still
	 * set true. It returns this.
	 */
	public CmdB5 toOnlyHot() {
		this.auto = true;
		this.cool = false;
		this.dry = false;
		this.hot = true;
		this.eightHot = true;
		this.eco = true;
		this.leftrightFan = true;
		this.unitChangeable = true;
		this.turbo = true;
		this.strongCool = true;
		return this;
	}

	/**
	 * Also turns on hasNoWindFeel and hasSmartEye but clears hasBlowingPeople, hasAvoidPeople and
	 * hasAutoClearHumidity, so it is not a full enable of the has… flags.
	 */
	public CmdB5 toAllEnable() {// 全功能开启
		this.auto = true;
		this.hot = true;
		this.eightHot = true;
		this.cool = true;
		this.dry = true;
		this.eco = true;
		this.leftrightFan = true;
		this.unitChangeable = true;
		this.turbo = true;
		this.strongCool = true;

		this.hasNoWindFeel = true;
		this.hasSmartEye = true;
		this.hasBlowingPeople = false;
		this.hasAvoidPeople = false;
		this.hasAutoClearHumidity = false;
		return this;
	}

	/**
	 * Leaves powerCal, selfcheck and all has… flags unchanged.
	 */
	public void everythingEnable() {// 全功能开启
		this.hot = true;
		this.eightHot = true;
		this.power = true;
		this.mode = true;
		this.temperature = true;
		this.windSpeed = true;
		this.airCheck = true;
		this.unitChangeable = true;
		this.eco = true;
		this.indoor_temperature = true;
		this.turbo = true;
		this.outdoor_temperature = true;
		this.updownFan = true;
		this.leftrightFan = true;
		this.cool = true;
		this.dry = true;
		this.auto = true;
		this.wind = true;
		this.multiTemp = true;
		this.strongHot = true;
		this.nestCheck = true;
		this.dianfure = true;
		this.strongCool = true;
	}

	/**
	 * Clears powerCal but leaves strongCool, selfcheck and the has… flags unchanged.
	 */
	public void everythingDisable() {// 全功能关闭
		this.hot = false;
		this.eightHot = false;
		this.power = false;
		this.mode = false;
		this.temperature = false;
		this.windSpeed = false;
		this.airCheck = false;
		this.unitChangeable = false;
		this.eco = false;
		this.indoor_temperature = false;
		this.turbo = false;
		this.outdoor_temperature = false;
		this.updownFan = false;
		this.leftrightFan = false;
		this.cool = false;
		this.dry = false;
		this.auto = false;
		this.wind = false;
		this.multiTemp = false;
		this.strongHot = false;
		this.powerCal = false;
		this.nestCheck = false;
		this.dianfure = false;
	}

	@Override
	public byte[] toBytes() {
		// Layout: 0xB5, 0x01, 0x11, then a check byte in slot 3.
		byte[] result = new byte[4];
		result[0] = (byte) 0xB5;
		result[1] = 0x01;
		result[2] = 0x11;
		// The check covers only the first three bytes. A copy is passed so getCRC cannot change
		// result before the check byte is written.
		byte temp = (byte) Utils.getCRC(result.clone(), 3);
		result[result.length - 1] = temp;
		return result;
	}

	public static String printHexString(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < b.length; i++) {
			// Masking with 0xFF stops sign extension, so 0xB5 prints as "b5" rather than
			// "ffffffb5".
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}

			// Each byte gets a trailing comma, so {0xB5, 0x01} prints as "b5,01,".
			sb.append(hex + ",");
		}
		return sb.toString();
	}

	@Override
	public DeviceBean getDeviceBean(byte[] b) {
		Log.i("rawData", "result = " + printHexString(b));
		// The first ten bytes are dropped as a header. Input shorter than 11 bytes throws here or
		// on the next line, because realData would be empty or the range invalid.
		byte[] realData = Arrays.copyOfRange(b, 10, b.length);
		byte temp = realData[realData.length - 1];

		if (realData[0] == (byte) 0xB5) {
			// Byte 1 is the record count, read as a signed value. A count of 4 is raised to 6, so
			// up to six records are read.
			int num = realData[1];
			if (num == 0x04) {
				num = num + 2;
			}
			byte d1;
			byte d2;
			int k = 0;
			// 每个功能项：两字节功能码 + 一字节长度 + 数据
			for (int i = 4; i < realData.length; i++) {

				// i always indexes a record's length byte, and the two code bytes sit just before
				// it with the low code d2 first. For example, B5 01 12 02 01 01 gives d2=0x12,
				// d1=0x02, length 1, data {01}, which sets eco.
				if (i - 2 > 0 && i - 1 > 0) {
					d1 = realData[i - 1];
					d2 = realData[i - 2];
					int length = realData[i] & 0xFF;
					// A zero-length record is not dispatched but still counts toward num.
					if (length > 0) {
						byte[] data = new byte[length];
						for (int j = 0; j < length; j++) {
							// If the buffer ends early, the rest of data stays zero instead of
							// throwing.
							if (j < length && (i + j + 1) < realData.length) {
								data[j] = realData[i + j + 1];
							}
						}
						Log.v("", "d1 = " + d1 + " d2 = " + d2);
						setFuncEnable(d1, d2, data, this);
					}
					// After the loop's i++, i lands on the next length byte, one record (length +
					// 3 bytes) later: from 4 with length 1 it moves to 8.
					i = i + length + 3 - 1;
					k++;
					// k starts counting at 1, so a count of 0 or a negative count never matches,
					// and parsing then runs until the buffer ends.
					if (k == num) {
						break;
					}
				}
			}
		}
		// zNum is stored even when the payload did not start with 0xB5.
		zNum=temp;
		return this;
	}

	/**
	 * Dispatches on the code group d1 (0x02 or 0x00) and the code d2, and ignores unknown codes.
	 * data[0] always exists because the caller only passes length > 0. The temperature and atw
	 * fields are written on this rather than on b5, which are the same object when called from
	 * getDeviceBean.
	 */
	private void setFuncEnable(byte d1, byte d2, byte[] data, CmdB5 b5) {
		Log.i("JUNEKWOKB5", "d1 = " + Integer.toHexString(d1) + "  d2 = " + Integer.toHexString(d2) + "  data = "
				+ Arrays.toString(data));
		if (d1 == (byte) 0x02) {
			if (d2 == (byte) 0x12) {
				// eco and special_eco are mutually exclusive: 1 sets eco, 2 sets special_eco, and
				// any other value clears both.
				b5.eco = data[0] == 0x01;
				b5.special_eco = data[0] == 0x02;
				Log.i("rawData", "eco = " + b5.eco);

			} else if (d2 == (byte) 0x10) {
				b5.hasNoWindSpeed = data[0] == 0x01;
			} else if (d2 == (byte) 0x15) {
				// Swing support: 0 up-down only, 1 both, 2 neither, 3 left-right only; other
				// values leave both flags as they were.
				if (data[0] == 0x00) {
					b5.leftrightFan = false;
					b5.updownFan = true;
				} else if (data[0] == 0x01) {
					b5.leftrightFan = true;
					b5.updownFan = true;
				} else if (data[0] == 0x02) {
					b5.leftrightFan = false;
					b5.updownFan = false;
				} else if (data[0] == 0x03) {
					b5.leftrightFan = true;
					b5.updownFan = false;
				}
				Log.i("rawData", "leftright = " + b5.leftrightFan);
			
			} else if (d2 == (byte) 0x14) {
				// COLD_AC (0) and any unknown value fall through to the final else branch, which
				// means cool, dry and auto without heat. Only COLD_WIND_HOT_AC also sets wind.
				b5.hotcold = data[0];
				if (b5.hotcold == COLDHOT_AC) {
					b5.cool = true;
					b5.hot = true;
					b5.dry = true;
					b5.auto = true;
				} else if (b5.hotcold == HOT_AC) {
					b5.cool = false;
					b5.hot = true;
					b5.dry = false;
					b5.auto = true;
				} else if (b5.hotcold == COLD_AC_SUB) {
					b5.cool = true;
					b5.hot = false;
					b5.dry = false;
					b5.auto = false;
				}else if (b5.hotcold == COLD_WIND_HOT_AC) {
					b5.cool = true;
					b5.hot = true;
					b5.dry = false;
					b5.auto = false;
					b5.wind = true;
				}else {
					b5.cool = true;
					b5.hot = false;
					b5.dry = true;
					b5.auto = true;
				}
				Log.i("rawData", "cool = " + b5.cool + " hot = " + b5.hot + "  dry = " + b5.dry);

				atwDeviceMode=data[0];
				atwHeat=true;
				switch (atwDeviceMode){
					case 0x00:
						atwCool=false;
						atwDhw=false;
						break;
					case 0x01:
						atwCool=false;
						atwDhw=true;
						break;
					case 0x02:
						atwCool=true;
						atwDhw=false;
						break;
					case 0x03:
						atwCool=true;
						atwDhw=true;
						break;
						default:break;
				}

				Log.d("rawData", "atwDeviceMode = " + atwDeviceMode + " atwHeat = " + atwHeat+"  atwDhw = " + atwDhw);

			} else if (d2 == (byte) 0x22) {
				// The flag is inverted: 0x00 means the unit can be switched, and any other value
				// means it cannot.
				b5.unitChangeable = data[0] == 0x00;
				Log.i("rawData", "dealing unitChangeable = " + b5.unitChangeable);

			} else if (d2 == (byte) 0x1F) {
				if (data[0] == 0x00) {
					b5.hasAutoClearHumidity = false;
					b5.hasHandClearHumidity = false;
				} else if (data[0] == 0x01) {
					// 开启自动除湿功能
					b5.hasAutoClearHumidity = true;
					b5.hasHandClearHumidity = false;
				} else if (data[0] == 0x02) {
					b5.hasAutoClearHumidity = true;
					b5.hasHandClearHumidity = true;
				} else if (data[0] == 0x03) {
					b5.hasAutoClearHumidity = false;
					b5.hasHandClearHumidity = true;
				}

			} else if (d2 == (byte) 0x13) {
				b5.eightHot = data[0] == 0x01;
				Log.i("rawData", "eightHot = " + b5.eightHot);
			} else if (d2 == (byte) 0x25) {
				if (data.length < 6) {
					return;
				}
				// Limits come in half-degree steps and are truncated by integer division: 0x22
				// (34) gives 17, 0x3C (60) gives 30, and 35 also gives 17. Bytes above 0x7F are
				// negative as signed values and give negative limits.
				cool_adjust_down_temp = (data[0] / 2);
				cool_adjust_up_temp = (data[1] / 2);
				auto_adjust_down_temp = (data[2] / 2);
				auto_adjust_up_temp = (data[3] / 2);
				hot_adjust_down_temp = (data[4] / 2);
				hot_adjust_up_temp = (data[5] / 2);
				// Each Celsius limit is formatted as, for example, "17.0" with an English locale
				// and passed to TemperatureUtil, and the result is parsed as an integer. If any
				// step throws, the Fahrenheit fields after it keep their earlier values.
				try {
					DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.ENGLISH);
					format.applyPattern("0.0");
					cool_adjust_down_temp_f = Integer.valueOf(TemperatureUtil.centigrade2Fahrenheit("" + format.format(cool_adjust_down_temp)));
					cool_adjust_up_temp_f = Integer.valueOf(TemperatureUtil.centigrade2Fahrenheit("" + format.format(cool_adjust_up_temp)));
					auto_adjust_down_temp_f = Integer.valueOf(TemperatureUtil.centigrade2Fahrenheit("" + format.format(auto_adjust_down_temp)));
					auto_adjust_up_temp_f = Integer.valueOf(TemperatureUtil.centigrade2Fahrenheit("" + format.format(auto_adjust_up_temp)));
					hot_adjust_down_temp_f = Integer.valueOf(TemperatureUtil.centigrade2Fahrenheit("" + format.format(hot_adjust_down_temp)));
					hot_adjust_up_temp_f = Integer.valueOf(TemperatureUtil.centigrade2Fahrenheit("" + format.format(hot_adjust_up_temp)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (data.length > 6) {
					isHavePoint = data[6] != 0;
				} else {
					isHavePoint = false;
				}
			} else if (d2 == (byte) 0x19) {
				b5.dianfure = (data[0] == 0x01);
			} else if (d2 == (byte) 0x1A) {
				// 0 sets cool only, 1 sets both, 2 sets neither, and 3 sets heat only; other
				// values leave both flags as they were.
				if (data[0] == 0x00) {
					b5.strongCool = true;
					b5.strongHot = false;
				} else if (data[0] == 0x01) {
					b5.strongCool = true;
					b5.strongHot = true;
				} else if (data[0] == 0x02) {
					b5.strongCool = false;
					b5.strongHot = false;
				} else if (data[0] == 0x03) {
					//处理强制制热
					b5.strongHot = true;
					b5.strongCool = false;
				}
			} else if (d2 == (byte) 0x16) {
				// Values 0 and 1 give the same result. 2 and 3 set BCD with setting off and on, 4
				// and 5 set non-BCD with setting off and on.
				if (data[0] == 0x00 || data[0] == 0x01) {
					b5.powerCal = false;
					b5.powerCalSetting = false;
					b5.powerCalBCD = true;
				} else if (data[0] == 0x02) {
					// BCD传输，默认功能开启
					b5.powerCal = true;
					b5.powerCalSetting = false;
					b5.powerCalBCD = true;
				} else if (data[0] == 0x03) {
					b5.powerCal = true;
					b5.powerCalSetting = true;
					b5.powerCalBCD = true;
				} else if (data[0] == 0x04) {
					b5.powerCal = true;
					b5.powerCalSetting = false;
					b5.powerCalBCD = false;
				} else if (data[0] == 0x05) {
					b5.powerCal = true;
					b5.powerCalSetting = true;
					b5.powerCalBCD = false;
				}
				Log.i("rawData", "powerCal = " + b5.powerCal + "powerCalSetting = " + b5.powerCalSetting);

			} else if (d2 == (byte) 0x17) {
				// Values 1 and 2 give the same result; only 3 and 4 set nestNeedChange.
				if (data[0] == 0x00) {
					b5.nestCheck = false;
					b5.nestNeedChange = false;
				} else if (data[0] == 0x01) {
					b5.nestCheck = true;
					b5.nestNeedChange = false;
				} else if (data[0] == 0x02) {
					b5.nestCheck = true;
					b5.nestNeedChange = false;
				} else if (data[0] == 0x03) {
					b5.nestCheck = false;
					b5.nestNeedChange = true;
				} else if (data[0] == 0x04) {
					b5.nestCheck = true;
					b5.nestNeedChange = true;
				}
				Log.i("rawData", "nest = " + b5.nestCheck);
			}
		} else if (d1 == (byte) 0x00) {
			// Each code in this group is a plain switch where only 0x01 turns the feature on and
			// any other byte turns it off.
			if (d2 == (byte) 0x18) {
				b5.hasNoWindFeel = data[0] == 0x01;
			} else if (d2 == (byte) 0x33) {
				b5.hasAvoidPeople = data[0] == 0x01;
			} else if (d2 == (byte) 0x32) {
				b5.hasBlowingPeople = data[0] == 0x01;
			} else if (d2 == (byte) 0x39) {
				b5.hasSelfClean = data[0] == 0x01;
			} else if (d2 == (byte) 0x30) {
				b5.hasSmartEye = data[0] == 0x01;
			} else if (d2 == (byte) 0x15) {
				b5.hasIndoorHumidity = (data[0] == 0x01);
			} else if (d2 == (byte) 0x42) {
				// 一键无风感
				b5.hasOneKeyNoWindOnMe = (data[0] == 0x01);
			}
		}

	}

	@Override
	public String toString() {
		// The Fahrenheit limits and the atw fields are not included.
		return "CmdB5{" +
				"isTimerOut=" + isTimerOut +
				", power=" + power +
				", mode=" + mode +
				", temperature=" + temperature +
				", windSpeed=" + windSpeed +
				", airCheck=" + airCheck +
				", indoor_temperature=" + indoor_temperature +
				", turbo=" + turbo +
				", outdoor_temperature=" + outdoor_temperature +
				", updownFan=" + updownFan +
				", unitChangeable=" + unitChangeable +
				", eco=" + eco +
				", special_eco=" + special_eco +
				", leftrightFan=" + leftrightFan +
				", eightHot=" + eightHot +
				", cool=" + cool +
				", hot=" + hot +
				", dry=" + dry +
				", auto=" + auto +
				", wind=" + wind +
				", multiTemp=" + multiTemp +
				", hotcold=" + hotcold +
				", powerCal=" + powerCal +
				", powerCalBCD=" + powerCalBCD +
				", powerCalSetting=" + powerCalSetting +
				", selfcheck=" + selfcheck +
				", nestCheck=" + nestCheck +
				", nestNeedChange=" + nestNeedChange +
				", dishui=" + dishui +
				", dianfure=" + dianfure +
				", strongCool=" + strongCool +
				", strongHot=" + strongHot +
				", hasNoWindFeel=" + hasNoWindFeel +
				", hasBlowingPeople=" + hasBlowingPeople +
				", hasAvoidPeople=" + hasAvoidPeople +
				", hasSelfClean=" + hasSelfClean +
				", hasOneKeyNoWindOnMe=" + hasOneKeyNoWindOnMe +
				", hasNoWindSpeed=" + hasNoWindSpeed +
				", hasAutoClearHumidity=" + hasAutoClearHumidity +
				", hasHandClearHumidity=" + hasHandClearHumidity +
				", cool_adjust_up_temp=" + cool_adjust_up_temp +
				", cool_adjust_down_temp=" + cool_adjust_down_temp +
				", auto_adjust_up_temp=" + auto_adjust_up_temp +
				", auto_adjust_down_temp=" + auto_adjust_down_temp +
				", hot_adjust_up_temp=" + hot_adjust_up_temp +
				", hot_adjust_down_temp=" + hot_adjust_down_temp +
				", isHavePoint=" + isHavePoint +
				", zNum=" + zNum +
				'}';
	}

	public int getDeviceType()
	{
		// Returns the raw hotcold byte, so callers compare it against the COLD_AC to
		// COLD_WIND_HOT_AC constants.
		return hotcold;
	}
}
