package com.example.mideaoem.model;

import com.branoro.iot.sdk.Family;

/**
 * The user's family (home group) as Content keeps it: the SDK's family.
 */
public class FamilyInfo extends Family {
}
