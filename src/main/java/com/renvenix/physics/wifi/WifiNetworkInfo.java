/*
 * Holds a network id, an Android WifiConfiguration and a password together, and builds
 * WifiConfiguration objects from an SSID, a security code and a password. Code 0 sets open key
 * management, 1 sets open and shared authentication with the password in WEP key slot 0, and 2
 * sets WPA-PSK with the password as the pre-shared key. Any other code leaves only the SSID set.
 */
package com.renvenix.physics.wifi;

import android.net.wifi.WifiConfiguration;

import com.renvenix.physics.utils.LogUtils;

public class WifiNetworkInfo
{
	private int netId;

	private WifiConfiguration configuration;

	private String password;

	public WifiNetworkInfo()
	{
		// Starts with Android's invalid network id and no configuration or password, so no network
		// is chosen yet.
		this(WifiConfiguration.INVALID_NETWORK_ID, null, null);
	}	
	
	public WifiNetworkInfo(int netId, WifiConfiguration configuration, String password)
	{
		super();
		this.netId = netId;
		this.configuration = configuration;
		this.password = password;
	}

	public int getNetId()
	{
		return netId;
	}

	public void setNetId(int netId)
	{
		this.netId = netId;
	}

	public WifiConfiguration getConfiguration()
	{
		return configuration;
	}

	public void setConfiguration(WifiConfiguration configuration)
	{
		this.configuration = configuration;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public static WifiConfiguration createWifiConfiguration(String SSID, int security, String password)
	{
		WifiConfiguration Config = new WifiConfiguration();
		if (LogUtils.isDebug)
		{
			LogUtils.log("", String.format(" WifiConfiguration SSID=%s Security=%d Password=%s", SSID,
					security, "***"));
		}
		// Stored as given; Android expects a quoted name here, so any quoting is up to the caller.
		Config.SSID = SSID;
		switch (security)
		{
		case 0:
			Config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			break;
		case 1:
			Config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			Config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			Config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);

			// A null password throws a NullPointerException for codes 1 and 2, and an empty one
			// leaves the key unset.
			if (password.length() != 0)
			{
				// Either branch stores the password unchanged, so a 10-character key and a
				// 7-character one end up alike.
				int length = password.length();
				// WEP-40, WEP-104, and 256-bit WEP (WEP-232?)
				if ((length == 10 || length == 26 || length == 58)
						&& password.matches(""))
				{
					Config.wepKeys[0] = password;
				}
				else
				{
					Config.wepKeys[0] = password;
				}
			}
			break;
		case 2:
			Config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			// As with WEP, the password becomes the pre-shared key unchanged on both branches.
			if (password.length() != 0)
			{
				if (password.matches(""))
				{
					Config.preSharedKey = password;
				}
				else
				{
					Config.preSharedKey = password;
				}
			}
			break;
		}
		if (LogUtils.isDebug)
		{
			LogUtils.log("", String.format(" WifiConfiguration SSID=%s Security=%d Password=%s,%s",
					SSID, security, "***", "***"));
		}
		return Config;
	}
}
