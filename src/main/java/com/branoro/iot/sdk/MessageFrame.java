/*
 * Serializable description of one message packet with its name, command, flags, sequence number,
 * payload and timeout; both constructors mark the frame active and ready.
 */
package com.branoro.iot.sdk;

import java.io.Serializable;

/**
 * @function: Internal class to describe a message packet
 */
public class MessageFrame implements Serializable {
    public String name;
    public int sequence;
    public short command;
    public short flags;
    public byte[] payload;
    public int timeoutMs;
    public boolean highBitSet;
    public boolean ready;
    public boolean active;

    /**
     * Uses a 10 second timeout and sets highBitSet when flags, read unsigned, exceed 32768: flags
     * 0x8001 give 32769 and true, while 0x8000 gives exactly 32768 and false.
     */
    public MessageFrame(String name, short command, short flags, int sequence, byte[] payload) {
        this.name = name;
        this.command = command;
        this.flags = flags;
        this.sequence = sequence;
        this.payload = payload;

        timeoutMs = 10 * 1000;
        highBitSet = ((int) flags & 0xFFFF) > 32768;
        active = true;
        ready = true;
    }

    /**
     * Takes an explicit timeout and, unlike the other constructor, leaves highBitSet false
     * whatever the flags; setHighBitSet can change it later.
     */
    public MessageFrame(String name, short command, short flags, int sequence, byte[] payload, int timeoutMs) {
        this.name = name;
        this.command = command;
        this.flags = flags;
        this.sequence = sequence;
        this.payload = payload;

        this.timeoutMs = timeoutMs;
        this.active = true;
        this.ready = true;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getName() {
        return name;
    }

    public int getSequence() {
        return sequence;
    }

    public short getCommand() {
        return command;
    }

    public short getFlags() {
        return flags;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isHighBitSet() {
        return highBitSet;
    }

    public boolean isActive() {
        return active;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setHighBitSet(boolean value) {
        this.highBitSet = value;
    }
}
