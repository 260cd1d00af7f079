package com.example.mideaoem.data;

import android.app.Application;

import com.branoro.api.command.B1Status;
import com.branoro.stub.appliance.AirConditioner;
import com.branoro.stub.appliance.Dehumidifier;
import com.branoro.stub.appliance.HeatPump;
import com.example.mideaoem.data.air2water.DataBodyDevATWQuery;
import com.example.mideaoem.data.dehumidificator.DataBodyDeHumiRequest;
import com.example.mideaoem.data.dehumidificator.DataResponseDeHumi;
import com.example.mideaoem.data.dehumidificator.DeHumidification;
import com.example.mideaoem.model.CmdB5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Frame rules, checked against the appliance stand-ins and the project's own parsers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FramesTest {

    @Test
    public void headerChecksumAndCrc() {
        // Bytes from offset 10 up to, but not including, the last form the body; the CRC over all
        // but the body's own last byte must be 0xCD.
        byte[] atwQuery = new DataBodyDevATWQuery().toBytes();
        byte[] body = Arrays.copyOfRange(atwQuery, 10, atwQuery.length - 1);
        assertEquals(0xCD, FactoryDataBody.getCRC(body, body.length - 1));
        // A fixed vector: the CRC of B5 01 11 over all three bytes is 0x8E.
        assertEquals(0x8E, FactoryDataBody.getCRC(new byte[]{(byte) 0xB5, 0x01, 0x11}, 3));

        byte[] frame = new DataBodyQueryBFive((byte) 0xC3).toBytes();
        // Header: a 0xAA start byte, a length byte equal to the frame length minus 1, the
        // appliance type passed in at offset 2, and the message type at offset 9.
        assertEquals((byte) 0xAA, frame[0]);
        assertEquals(frame.length - 1, frame[1]);
        assertEquals((byte) 0xC3, frame[2]);
        assertEquals(FactoryDataBody.MSG_QUERY, frame[9]);
        // Every byte after the start byte, the final one included, must sum to 0 mod 256, so those
        // bytes balance out to zero.
        int sum = 0;
        for (int i = 1; i < frame.length; i++) {
            sum += frame[i];
        }
        assertEquals(0, sum & 0xFF);
    }

    @Test
    public void acSetpointAndStatusRoundTrip() {
        AirConditioner ac = new AirConditioner("1", "SN1", "AC");
        DeviceStatus set = new DeviceStatus();
        set.powerStatus = 1;
        set.mode = 2;
        set.fanSpeed = 60;
        set.tempUnit = 1;
        set.setTemperature = 76;
        DeviceStatus got = send(ac, set);
        assertEquals(24.5, ac.setTemperature, 0);
        assertEquals(76, got.setTemperature);
        assertEquals(1, got.tempUnit);
        assertEquals(2, got.mode);
        assertEquals(60, got.fanSpeed);

        // With tempUnit 0 the value is taken as Celsius and stored as 16.0.
        set.tempUnit = 0;
        set.setTemperature = 16;
        assertEquals(16, send(ac, set).setTemperature);
        assertEquals(16.0, ac.setTemperature, 0);

        ac.indoorTemperature = 22.5;
        byte[] reply = ac.answer(FactoryDataBody.createQueryRequest().toBytes());
        DeviceStatus polled = (DeviceStatus) new DataResponseOld().toObject(reply);
        assertEquals(22.5, polled.indoor_temp, 0);
        assertTrue(polled.powerCal);

        DeviceStatus energy = (DeviceStatus) new DataResponseOldEnergy()
                .toObject(true, ac.answer(FactoryDataBody.createQueryEnergyRequest().toBytes()));
        assertEquals(Math.round(ac.watts()), Math.round(energy.curRealTimePower * 1000));
    }

    private static DeviceStatus send(AirConditioner ac, DeviceStatus status) {
        FactoryDataBody body = FactoryDataBody.createFactoryDataBody(0x40);
        body.updateProtocol((byte) 3);
        body.setDataBodyStatus(status);
        return (DeviceStatus) FactoryDataBody.cmdResponse(0).toObject(ac.answer(body.toBytes()));
    }

    @Test
    public void heatPumpSetpoints() {
        HeatPump hp = new HeatPump("2", "SN2", "HP");
        DeviceStatus set = new DeviceStatus();
        set.powerStatus = 1;
        set.tempUnit = 1;
        set.setTemperature = 119;
        set.atwDhwSetTemperature = 122;
        FactoryDataBody body = FactoryDataBody.createFactoryDataBody(0x40);
        body.setDataBodyStatus(set);
        // Heat-pump setpoints go out through toAtwBytes rather than toBytes.
        hp.answer(body.toAtwBytes());
        assertEquals(48.5, hp.setTemperature, 0);
        assertEquals(50.0, hp.dhwSetTemperature, 0);

        DeviceStatus got = (DeviceStatus) new DataResponseOld().toObject(hp.answer(new DataBodyDevATWQuery().toBytes()));
        assertEquals(119, got.setTemperature);
        assertEquals(122, got.atwDhwSetTemperature);
    }

    @Test
    public void capabilitiesAndFeatures() {
        AirConditioner ac = new AirConditioner("3", "SN3", "AC");
        CmdB5 b5 = new CmdB5();
        // The capability reply must report COLDHOT_AC, these features and the limits 17 and 30.
        b5.getDeviceBean(ac.answer(new DataBodyQueryBFive().toBytes()));
        assertEquals(CmdB5.COLDHOT_AC, b5.hotcold);
        assertTrue(b5.eco && b5.leftrightFan && b5.updownFan && b5.powerCal && b5.hasSmartEye && b5.isHavePoint);
        assertEquals(17, b5.cool_adjust_down_temp);
        assertEquals(30, b5.hot_adjust_up_temp);

        ac.answer(FactoryDataBody.createNewDataBodyDev(AirConditioner.AVOID, (byte) 1, (byte) 0).toBytes());
        B1Status b0 = new B1Status().getB1Status(
                ac.answer(FactoryDataBody.createNewDataBodyDev(AirConditioner.BLOWING, (byte) 1, (byte) 0).toBytes()));
        assertTrue(b0.isBlowingPeople);
        B1Status b1 = new B1Status().getB1Status(ac.answer(FactoryDataBody.createB1QueryRequest().toBytes()));
        assertTrue(b1.isBlowingPeople);
        assertFalse(b1.isAvoidPeople);
    }

    @Test
    public void dehumidifierHumiditySetpoint() {
        Dehumidifier dh = new Dehumidifier("4", "SN4", "DH");
        DeHumidification set = new DeHumidification();
        set.powerMode = 1;
        set.setMode = 2;
        set.humidity_set = 55;
        set.humidity_dot_set = 5;
        DataBodyDeHumiRequest request = new DataBodyDeHumiRequest();
        request.setDataBodyStatus(set);
        DeHumidification got = (DeHumidification) new DataResponseDeHumi().toObject(dh.answer(request.toBytes()));
        assertEquals(5, dh.humidityDot);
        assertEquals(55, got.humidity_set);
        assertEquals(2, got.setMode);
        assertEquals(1, got.powerMode);
    }
}
