/*
 * Builds every AdRequest that the AdMob agents send, from static state held for the whole process:
 * a set of test device ids, a count of warnings shown, and an optional maximum content rating.
 * AdmobPlatform.init adds the configured test devices and sets the rating, and buildRequest
 * applies both to each request. Because the state is static, settings made through one platform
 * reach requests from every agent in the package.
 */
package com.prisario.adv.admob;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.prisario.adv.AdLog;
import com.lb.library.AppDebugFlags;
import com.lb.library.AppHolder;
import com.lb.library.ToastUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdmobRequestHelper {

	/**
	 * A set, so an id added both here and through addTestDevices is registered once.
	 */
	private static final Set<String> testDeviceIds;
	/**
	 * Counts the warning toasts shown, which are capped at three per process.
	 */
	private static int testDeviceWarnings;
	private static String maxAdContentRating;

	static {
		testDeviceIds = new HashSet<String>();
		// The built-in ids are added only when the app flags or the ad log are in debug mode.
		// Otherwise the set starts empty and only addTestDevices can fill it.
		if (AppDebugFlags.debug || AdLog.isDebug()) {
			testDeviceIds.add("FE61E8C138163B41499EC3AD2E248C1A");
			testDeviceIds.add("F160B52F6FFA1F6E52441FEC49129B43");
			testDeviceIds.add("09DFB9DF659EC1F0EFB7ABBFC48FFDBD");
            testDeviceIds.add("333CA96A872CC34866ED6601D7311369");
            testDeviceIds.add("DEB2C3D35C82F896BFA25DBDFC030AC3");
            testDeviceIds.add("DC20A7DD343FFC1A9E8A1B978F8F18FC");
            testDeviceIds.add("FF7EA29BCA5F5984A5C7B0107BF4BCA1");
            testDeviceIds.add("5833D05E4040F35BE1B7F34FC4C1FE93");
            testDeviceIds.add("C00E3E8D1A25F36A4EDB5654A7392DA6");
            testDeviceIds.add("84791BF8B4DEC03DBD1A01D3AD76EF68");
            testDeviceIds.add("FBF783853DB9067423D64D75A56374F5");
            testDeviceIds.add("BCC407350A972C0FF56FA02006C368C3");
            testDeviceIds.add("817E1F781C4A1AC0005FE2BE0E6C8470");
		    testDeviceIds.add("4E06B44138ADDF74D45EB4EA18A47ED5");
		    testDeviceIds.add("98F223E89665BCC034C60F2161656538");
		    testDeviceIds.add("50F16F955915E11E911551BD81F9FEEA");
		    testDeviceIds.add("841B09E3F127EBDB8E7F30E85AFD6A3F");
		    testDeviceIds.add("8C2D93C5A5779786CD1B266EC7ECB443");
		    testDeviceIds.add("1707DFE8D9B4C250F44294836E439A42");
		    testDeviceIds.add("154248FBE9BF20FF2C6C36A72DE41B93");
		    testDeviceIds.add("2E791351BE1BFBDD4751F62C20370CFB");
		    testDeviceIds.add("CDDA9039DE4B25D62CD45FDB217BED6C");
		    testDeviceIds.add("EEC2638769BC44DBA1A18F34A9337A36");
		    testDeviceIds.add("1D18258135B32C4BDBEACA87F7A7EB34");
		    testDeviceIds.add("4A4866CA9C2B84A79DC09C46554C4CC8");
		    testDeviceIds.add("274383F7B7D056BD42552DB4AA1C52CC");
		    testDeviceIds.add("7EC1EF812089036DB3CDB405A70807A0");
		    testDeviceIds.add("AFD97DA7F90B038E46567586D4386494");
		    testDeviceIds.add("2FB7A40D6F3ED27CBF4DDD1C663508EA");
		    testDeviceIds.add("4F8140CD21AFEDA5C8E9CB4921FB9A61");
		    testDeviceIds.add("62B10815E40F4207BE29445A03E49352");
		    testDeviceIds.add("6BFAF1443A5D7B12A5C7A70AA9A8748E");
		    testDeviceIds.add("1A6449B9A2C1BECF98198767F06F4BFC");
		    testDeviceIds.add("E05EDA5F4589F8E253B7FFF8DE44FE26");
		    testDeviceIds.add("B2F62990D65F6A33FC5D0E8DE000BF39");
		    testDeviceIds.add("2D1B7702490A6E2DCB009294D812FB20");
		    testDeviceIds.add("A1A5EBDF613AD5D35BCCB4B6DFB638A0");
		    testDeviceIds.add("CD379F973CDE3CBC24BA02784A1E6442");
		    testDeviceIds.add("F26066D854953793647E5ADC25A16D2C");
		    testDeviceIds.add("2F071847658FF4BBE644881DD6AB02F2");
		    testDeviceIds.add("4FC1CC177A83FB201E9897DD1C90136F");
        }
	}

	public static AdRequest buildRequest() {
		AdRequest.Builder builder = new AdRequest.Builder();
		// Any test device, built in or added, enables the warning toast.
		if (!testDeviceIds.isEmpty()) {
			for (String deviceId : testDeviceIds) {
				builder.addTestDevice(deviceId);
			}
			// warn at most three times that test devices are registered
			if (testDeviceWarnings < 3) {
				// The counter rises before the toast, so the first three requests that carry test
				// devices warn and later ones stay silent. For example, the fourth such request
				// shows no toast.
				testDeviceWarnings++;
				// Uses the application context from AppHolder, so no Activity is needed. The
				// message warns that test ids are in use and must be cleared before release.
				ToastUtils.show(AppHolder.getInstance().getContext(), "正在使用测试id, 请在发布版本中清空所有TestDevice!");
			}
		}
		// The rating travels in a network extras bundle for the AdMob adapter under the
		// max_ad_content_rating key. With no rating set, no extras are added.
		if (maxAdContentRating != null) {
			Bundle extras = new Bundle();
			extras.putString("max_ad_content_rating", maxAdContentRating);
			builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
		}
		return builder.build();
	}

	/**
	 * Passing null removes the rating from later requests.
	 */
	public static void setMaxAdContentRating(String maxAdContentRating) {
		AdmobRequestHelper.maxAdContentRating = maxAdContentRating;
	}

	/**
	 * Adds to the existing set rather than replacing it, so ids build up across calls. A null list
	 * makes addAll throw a NullPointerException.
	 */
	public static void addTestDevices(List<String> testDevices) {
		testDeviceIds.addAll(testDevices);
	}
}
