package com.branoro.iot.sdk;

/**
 * The router's channel as the appliance takes it: a Wi-Fi frequency in MHz (2412, 5180, ...) is
 * turned into its channel number, a channel number stays.
 */
public class ChannelUtils {
    public static int toChannelCode(int channel) {
        if (channel == 2484) {
            return 14;
        }
        if (channel >= 2412 && channel < 2484) {
            return (channel - 2407) / 5;
        }
        if (channel >= 5000 && channel < 6000) {
            return (channel - 5000) / 5;
        }
        return channel & 0xFF;
    }
}
