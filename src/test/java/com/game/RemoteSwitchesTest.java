/*
 * Checks how CustomEvents turns the custom data into switch values, and that only a successful
 * data request starts the timed interstitial. A switch that is off or has an unusable value gets
 * its default, and JSON that cannot be parsed leaves the earlier values in place.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;

import com.game.ad.sdk.CustomEvents;
import com.hn.union.hnu.pub.HNCUnionSDK;

import org.junit.Test;

/** The remote switches: requestCustomData, parsed by CustomEvents. */
public class RemoteSwitchesTest extends GameTestBase {
    @Test
    public void sdkInitSuccessStartsTheInterstitialTimerAndFailureStartsNone() {
        // With no custom data property the request fails, and the test expects no interstitial
        // even 200 s later.
        System.clearProperty(HNCUnionSDK.CUSTOM_DATA);
        long failed = SystemClock.uptimeMillis();
        startGame();
        idleTo(failed + 200_000);
        assertNull(fullScreenAd());

        System.setProperty(HNCUnionSDK.CUSTOM_DATA, REMOTE_DATA);
        long started = SystemClock.uptimeMillis();
        startGame();
        // The served data sets AD_6 to 60, so the interstitial is checked one second before 60 s
        // and one second after.
        assertEquals(60, CustomEvents.getEventSwitch(CustomEvents.AD_6));
        idleTo(started + 59_000);
        assertNull(fullScreenAd());
        idleTo(started + 61_000);
        assertEquals(INTERSTITIAL, fullScreenAd());
        closeFullScreenAd();
    }

    @Test
    public void wholeValuesStayAndDottedValuesAreHundredths() {
        // A dotted value is read as hundredths, so 0.3 gives 30, the same as the whole value 30.
        switches(CustomEvents.AD_1, "30", CustomEvents.AD_2, "0.3");
        assertEquals(30, CustomEvents.getEventSwitch(CustomEvents.AD_1));
        assertEquals(30, CustomEvents.getEventSwitch(CustomEvents.AD_2));
    }

    @Test
    public void unusableValuesAndNoConfigurationGiveTheDefaults() {
        CustomEvents.initCustomEvents("{\"customEvents\":["
                + "{\"eventId\":\"AD_6\",\"eventSwitch\":false,\"eventValue\":\"30\"},"
                + "{\"eventId\":\"AD_11\",\"eventSwitch\":true,\"eventValue\":\"\"},"
                + "{\"eventId\":\"Game_3\",\"eventSwitch\":true,\"eventValue\":\"soon\"}]}");
        // AD_6 is switched off, and the values of AD_11 and Game_3 are not numbers.
        assertEquals(90, CustomEvents.getEventSwitch(CustomEvents.AD_6));
        assertEquals(30, CustomEvents.getEventSwitch(CustomEvents.AD_11));
        assertEquals(120, CustomEvents.getEventSwitch(CustomEvents.Game_3));
        assertEquals(20, CustomEvents.getEventSwitch(CustomEvents.AD_0));

        CustomEvents.initCustomEvents("{}");
        assertEquals(5, CustomEvents.getEventSwitch(CustomEvents.AD_9));
        assertEquals(0, CustomEvents.getEventSwitch(CustomEvents.AD_10));
        assertEquals(50, CustomEvents.getEventSwitch(CustomEvents.Game_4));
    }

    @Test
    public void malformedJsonKeepsTheEarlierConfiguration() {
        switches(CustomEvents.AD_6, "45");
        // The array never closes, so parsing fails and AD_6 keeps the 45 set just before.
        CustomEvents.initCustomEvents("{\"customEvents\":[");
        assertEquals(45, CustomEvents.getEventSwitch(CustomEvents.AD_6));
    }
}
